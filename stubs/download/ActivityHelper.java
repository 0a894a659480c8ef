// Stand-in for the file-download library the app calls as download.* (not served): initialisation.
package download;

import android.content.Context;

public class ActivityHelper {
    public static Context context;

    public static void init(Context context) {
        ActivityHelper.context = context.getApplicationContext();
    }
}
