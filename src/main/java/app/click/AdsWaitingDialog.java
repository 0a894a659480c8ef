/*
 * A bottom-sheet dialog that shows a running loading animation. onCreate applies the dialog style,
 * onCreateView inflates the layout and onViewCreated starts the animation. It also registers a
 * show listener that, once the sheet is on screen, sets the sheet's height to the measured height
 * of the layout root and expands it.
 */
package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.loadingview.LoadingView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

public class AdsWaitingDialog extends BottomSheetDialogFragment {

    /**
     * Held so the show listener can read its measured height, which is only known after a layout
     * pass.
     */
    public View cropRootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cropRootView = view.findViewById(R.id.rl_auto_crop_root);
        LoadingView loadingView = view.findViewById(R.id.loadingView);
        loadingView.start();


        // Registered here because the dialog already exists once the view is created. The listener
        // runs only after the sheet is shown, so the measured height is ready by then.
        requireDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // Size the sheet to the measured content height and expand it
                final BottomSheetBehavior bh = BottomSheetBehavior.from(bottomSheet);
                final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                if (params != null) {
                    params.height = cropRootView.getMeasuredHeight();
                }
                bottomSheet.setLayoutParams(params);
                // Forcing STATE_EXPANDED keeps the sheet from stopping at a peek height shorter
                // than the new layout height.
                bh.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * Cancelling the sheet runs no extra code here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate, so it is in place when the fragment later builds
        // its dialog.
        setStyle(STYLE_NORMAL, R.style.bottomDialog);


        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.ads_waiting_dailog, container, false);
    }


}
