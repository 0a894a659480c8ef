/*
 * Stores one string under the given key and calls commit(), which writes synchronously before
 * returning, blocking the calling thread until then.
 */
package app.click;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static void saveString(SharedPreferences sharedPreferences, String key, String value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
