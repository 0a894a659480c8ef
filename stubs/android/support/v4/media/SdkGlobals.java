// Stand-in for an HMS analytics helper (not the support library): the SDK's context and
// app id.
package android.support.v4.media;

import android.content.Context;

import app.analytics.config.ConfigRegistry;

public class SdkGlobals {
    public static Context getContext() {
        return ConfigRegistry.getInstance().globals.context;
    }

    public static String getAppId() {
        return ConfigRegistry.getInstance().globals.appId;
    }
}
