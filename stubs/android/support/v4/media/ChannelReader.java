// Stand-in for an HMS analytics helper (not the support library): the install channel,
// which is the package that installed the app, or "" when none did.
package android.support.v4.media;

import android.content.Context;

public class ChannelReader {
    public static String getChannel(Context context, String tag, String type) {
        if (context == null) {
            return "";
        }
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
