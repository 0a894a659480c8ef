package app.obvano.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

public class CustomProgressDialog extends Dialog {

    public Activity activity;  //store the activity which is showing in

    public CustomProgressDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progressbar);
        setCancelable(false);
        // Only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 80% of screen width, e.g. 1080 px gives 864; height spans the full screen.
        int screenWidth
                = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80);
        int screenHeight
                = activity.getResources().getDisplayMetrics().heightPixels * 1;
        // set dialog window size
        getWindow().setLayout(screenWidth, screenHeight);

    }
}
