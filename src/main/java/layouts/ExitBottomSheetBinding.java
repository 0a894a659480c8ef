package layouts;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the exit and delete confirmation sheets. */
public final class ExitBottomSheetBinding {
    public final RelativeLayout rootView;
    public final Button btnNo;
    public final Button btnYes;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public ExitBottomSheetBinding(RelativeLayout rootView, Button btnNo, Button btnYes, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
