/*
 * Holds the exit sheet's root, its title and message texts and its yes and no buttons, all passed
 * in by the caller. getRoot returns the same view as the public root field.
 */
package layouts;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of fragment_exit_bottom_sheet. */
public class ExitBottomSheetBinding {
    public final RelativeLayout root;
    public final Button btnNo, btnYes;
    public final TextView tvMessage, tvTitle;

    public ExitBottomSheetBinding(RelativeLayout root, Button btnNo, Button btnYes, TextView tvMessage, TextView tvTitle) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
