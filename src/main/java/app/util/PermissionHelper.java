/*
 * Checks whether an activity holds every gallery permission that applies to the running Android
 * version.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The runtime permissions the gallery needs: the images permission from Android 13, external
 * storage before it.
 */
public class PermissionHelper {
    /**
     * Chosen once for each instance from the platform version; there is always exactly one entry.
     */
    public final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public boolean hasPermissions(Activity activity) {
        for (String permission : permissions) {
            // Returns false at the first permission that is not granted, so it is true only when
            // all of them are held.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
