// Stand-in for the HMS analytics SDK's backup cap: the size of the text a preferences file holds.
package app.analytics.config;

import android.content.Context;

public class BackupLimit {
    public static boolean isOverLimit(Context context, String spName, long maxBytes) {
        long size = 0;
        for (java.util.Map.Entry<String, ?> e : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getAll().entrySet()) {
            size += e.getKey().length() + String.valueOf(e.getValue()).length();
        }
        return size >= maxBytes;
    }
}
