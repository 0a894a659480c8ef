// Stand-in for the HMS analytics SDK's backup keys: one key per tag, type and request.
package app.analytics.config;

public class BackupKeys {
    public static String buildKey(String tag, String type, String requestId) {
        return tag + "-" + type + "-" + requestId;
    }
}
