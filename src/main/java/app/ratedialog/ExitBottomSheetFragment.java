/*
 * Bottom sheet that asks whether to leave the app. onCreate applies the bottomDialog style before
 * any view exists. onCreateView inflates the layout and looks up four required children one at a
 * time. With all four found, it builds the binding, fills the title and message from string
 * resources and gives each button an ExitClickListener: code 0 for No and 1 for Yes. If any child
 * is missing, it throws a NullPointerException that names the resource of the first missing view.
 */
package app.ratedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import layouts.ExitBottomSheetBinding;

import viewbinding.ViewBinderUtil;

public class ExitBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Null until onCreateView has found all four views, and set again on each successful
     * onCreateView.
     */
    public ExitBottomSheetBinding binding;

    /**
     * Action code for the No button; ExitClickListener only dismisses for 0 and treats any other
     * value as exit.
     */
    public final static int DEFAULT_CODE = 0;


    // No initialization necessary
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    // Setting the bottom dialog style
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(
                STYLE_NORMAL,
                R.style.bottomDialog
        );
    }

    // Inflate the sheet and respond to button-clicks
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Uses the inflater passed in when it is set, otherwise the fragment's own.
        // The container argument is ignored, so the view is inflated with no parent and is not
        // attached here.
        View view = (inflater == null ? getLayoutInflater() : inflater)
                .inflate(R.layout.fragment_exit_bottom_sheet, null, false);
        // id always holds the view being looked up, so a failed check leaves it naming that view;
        // e.g. with btnNo present and btnYes absent, id is btnYes when control reaches the throw.
        int id = R.id.btnNo;
        Button btnNo = (Button) ViewBinderUtil.findChildViewById(view, R.id.btnNo);
        if (btnNo != null) {
            id = R.id.btnYes;
            Button btnYes = (Button) ViewBinderUtil.findChildViewById(view, R.id.btnYes);
            if (btnYes != null) {
                id = R.id.tvMessage;
                TextView tvMessage = (TextView) ViewBinderUtil.findChildViewById(view, R.id.tvMessage);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBinderUtil.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The cast assumes the inflated layout's root is a RelativeLayout.
                        binding = new ExitBottomSheetBinding((RelativeLayout) view, btnNo, btnYes, tvMessage, tvTitle);
                        RelativeLayout rootView = binding.getRoot();
                        binding.tvTitle.setText(getString(R.string.exit));
                        binding.tvMessage.setText(getString(R.string.exit_msg));
                        binding.btnNo.setOnClickListener(new ExitClickListener(this,
                                DEFAULT_CODE));
                        // Any code other than 0, here 1, makes the listener dismiss the sheet and
                        // then finish the activity's whole task affinity.
                        binding.btnYes.setOnClickListener(new ExitClickListener(this, 1));

                        return rootView;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
