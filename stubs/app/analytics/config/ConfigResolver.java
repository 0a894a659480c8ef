// Stand-in for the HMS analytics SDK's config lookup by tag and type.
package app.analytics.config;

public class ConfigResolver {
    public static Object getConfigByType(String tag, String type) {
        return config.ConfigLookup.getConfig(tag, type);
    }
}
