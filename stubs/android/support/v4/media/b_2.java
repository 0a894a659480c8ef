// Stand-in for an obfuscated HMS analytics helper (not the support library): the SDK's context and
// app id.
package android.support.v4.media;

import android.content.Context;

import app.analytics.config.ConfigRegistry;

public class b_2 {
    public static Context c() {
        return ConfigRegistry.getInstance().globals.context;
    }

    public static String a() {
        return ConfigRegistry.getInstance().globals.appId;
    }
}
