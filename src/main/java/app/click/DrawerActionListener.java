/*
 * Handles taps on the items of DrawerActivity's drawer, choosing what to do from an action code
 * fixed when the listener is built. Depending on the code, it closes the drawer activity, opens
 * the language or saved-creations screen, shows the rate dialog, opens the privacy policy page, or
 * shares the app's store link. Each instance holds one activity and one code and keeps no other
 * state, so a separate listener is created per drawer item.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.DrawerActivity;
import com.example.memegenerator.activity.LanguageActivity;
import com.example.memegenerator.activity.MyCreationActivity;

import app.ratedialog.RateUsDialogFragment;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.Objects;

import app.util.ConnectionUtils;

public final class DrawerActionListener
        implements View.OnClickListener {
    /**
     * Code that selects the branch in onClick: 0 finishes the activity, 1 opens LanguageActivity,
     * 2 opens MyCreationActivity, 3 shows the rate dialog, 4 opens the policy page, and any other
     * value, negatives included, shares the app.
     */
    public final int action;
    public final DrawerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                break;
            }
            case 1: {
                Activity activity = this.activity;
                Objects.requireNonNull(activity);
                // The ad load is requested before the screen starts, and only in cases 1 and 2.
                MyApplication.instance.loadNotificationNativeAd();
                Intent intent = new Intent(activity, LanguageActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                Activity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.loadNotificationNativeAd();
                Intent intent = new Intent(activity, MyCreationActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                DrawerActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // The dialog is given the activity and the source label "Settings"; the tag passed
                // to show lets the fragment manager find this dialog again.
                RateUsDialogFragment rateUsDialogFragment = new RateUsDialogFragment(activity, "Settings");
                rateUsDialogFragment.show(activity.getSupportFragmentManager(), "RateusDialogFragment");
                break;
            }
            case 4: {
                DrawerActivity activity = this.activity;
                Objects.requireNonNull(activity);
                ConnectionUtils.openUrl(activity, "https://privacy.example/policy");
                break;
            }
            default: {
                DrawerActivity activity = this.activity;
                Resources resources = activity.getResources();
                int id = R.string.app_name;
                String name = resources.getString(id);
                // The subject is the app name, and the body is the app name, a prompt and a store
                // link built from the runtime package name; for package "a.b" the link ends in
                // "?id=a.b".
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.app_name) +
                                " Try it NOW! https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
                sendIntent.setType("text/plain");
                // Wrapping the intent in a chooser makes the user pick a target app for each share
                // instead of using a remembered default.
                activity.startActivity(Intent.createChooser(sendIntent, "Share " + "Image"));
                break;
            }
        }
    }

    /**
     * Binds one drawer item's action code to its activity; the code is not checked here, so an
     * unknown value later falls to the share branch.
     */
    public DrawerActionListener(DrawerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
