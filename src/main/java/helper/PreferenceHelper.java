/*
 * Opens the private preferences file "slideshow_pref". getInstance builds a new helper on every
 * call, but within one process each helper wraps the same SharedPreferences object for that file
 * name.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings file "slideshow_pref", shared by every screen. */
public final class PreferenceHelper {
    public final SharedPreferences sharedPreferences;

    private PreferenceHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }
}
