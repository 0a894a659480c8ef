/*
 * Handles the welcome screen's buttons. Codes 0 and 1 both open the same privacy policy page. Any
 * other code continues via onPermissionsGranted when the activity's PermissionHelper reports every
 * permission held, and otherwise requests the helper's permission list with request code 10000.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import com.example.memegenerator.activity.WelcomeActivity;

import java.util.Objects;

import androidx.core.app.ActivityCompat;
import app.util.ConnectionUtils;
import app.util.PermissionHelper;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int action;
    public final WelcomeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                WelcomeActivity activity = this.activity;
                Objects.requireNonNull(activity);
                ConnectionUtils.openUrl(activity, "https://privacy.example/policy");
                break;
            }
            case 1: {
                WelcomeActivity activity = this.activity;
                Objects.requireNonNull(activity);
                ConnectionUtils.openUrl(activity, "https://privacy.example/policy");
                break;
            }
            default: {
                WelcomeActivity activity = this.activity;
                // Both the permission check and the request use activity.hostActivity rather than
                // the welcome activity itself.
                if (activity.permissionHelper.hasPermissions(activity.hostActivity)) {
                    activity.onPermissionsGranted();
                } else {
                    PermissionHelper permissionHelper = activity.permissionHelper;
                    Activity hostActivity = activity.hostActivity;
                    if (!permissionHelper.hasPermissions(hostActivity)) {
                        // requestPermissions returns at once; the user's answer arrives in the
                        // host activity's onRequestPermissionsResult with request code 10000, so
                        // onPermissionsGranted is not called from this click in that case.
                        ActivityCompat.requestPermissions(hostActivity, permissionHelper.permissions, 10000);
                    }
                }
                break;
            }
        }
    }

    /**
     * Codes above 1 and negative codes all reach the permission branch.
     */
    public WelcomeClickListener(WelcomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
