// Stand-in for the HMS analytics SDK's data manager: holds the first context the SDK is given.
package app.analytics.config;

import android.content.Context;

public class DataManager {
    public static final Object LOCK = new Object();
    private static final DataManager INSTANCE = new DataManager();
    public Context context;

    public static DataManager getInstance() {
        return INSTANCE;
    }
}
