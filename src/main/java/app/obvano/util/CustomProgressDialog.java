package app.obvano.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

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
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or the window
        // rejects it.
        requestWindowFeature(1);
        setContentView(R.layout.custom_progressbar);
        setCancelable(false);
        // Color 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 80% of screen width, e.g. 1080 px gives 864; height spans the full screen.
        int screenWidth
                = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80);
        int screenHeight
                = activity.getResources().getDisplayMetrics().heightPixels * 1;
        // set dialog window size
        getWindow().setLayout(screenWidth, screenHeight);

    }
}
