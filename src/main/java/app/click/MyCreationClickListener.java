/*
 * Handles the two buttons of the saved-creations screen. Code 0 goes back; any other code returns
 * to HomeActivity with CLEAR_TOP and NEW_TASK set and then finishes this screen.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.memegenerator.activity.HomeActivity;
import com.example.memegenerator.activity.MyCreationActivity;

import java.util.Objects;

public final class MyCreationClickListener
        implements View.OnClickListener {
    public final int action;
    public final MyCreationActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                this.activity.onBackPressed();
                break;
            }
            default: {
                Activity activity = this.activity;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, HomeActivity.class);
                // With CLEAR_TOP, if a HomeActivity is already in the task, the activities above
                // it are closed instead of a new one being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

    /**
     * The action code is stored as given; only 0 is handled specially.
     */
    public MyCreationClickListener(MyCreationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
