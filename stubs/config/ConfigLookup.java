// Stand-in for the HMS analytics SDK's report-config lookup: the tag's instance config for a type.
package config;

import app.analytics.config.ConfigRegistry;
import app.analytics.config.InstanceConfig;
import app.analytics.config.ReportConfig;

public class ConfigLookup {
    public static ReportConfig getConfig(String tag, String type) {
        InstanceConfig instance = ConfigRegistry.getInstance().getInstanceConfig(tag);
        return instance == null ? null : instance.getConfig(type);
    }
}
