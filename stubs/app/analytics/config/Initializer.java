// Stand-in for the HMS analytics SDK's one-time start: reads the system id into the globals.
package app.analytics.config;

import android.content.Context;

public class Initializer {
    private static final Initializer INSTANCE = new Initializer();

    public static Initializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ConfigRegistry.getInstance().globals.systemId = SystemInfo.readSystemId();
        SdkLog.info("hmsSdk", "SDK started for " + context.getPackageName());
    }
}
