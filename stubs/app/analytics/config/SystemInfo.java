// Stand-in for the HMS analytics SDK's system-property reader: calls a properties class's static
// get(key, def) by reflection, giving def where the class is absent.
package app.analytics.config;

public class SystemInfo {
    public static String getProperty(String className, String key, String def) {
        try {
            Object value = Class.forName(className).getMethod("get", String.class, String.class).invoke(null, key, def);
            return value == null ? def : (String) value;
        } catch (Exception e) {
            return def;
        }
    }

    /** The vendor system version, empty on other systems. */
    public static String readSystemId() {
        return getProperty("com.huawei.android.os.SystemPropertiesEx", "ro.build.version.emui", "");
    }
}
