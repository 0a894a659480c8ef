// Stand-in for the HMS analytics SDK's SharedPreferences helper.
package app.analytics.config;

import android.content.Context;

public class SpUtil {
    public static void put(Context context, String spName, String key, String value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String spName, String key, String def) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, def);
    }
}
