// Stand-in for the HMS analytics SDK's registry: the global values and the instance configs by tag.
package app.analytics.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final GlobalInfo globals = new GlobalInfo();
    public final Map<String, InstanceConfig> instances = new ConcurrentHashMap<>();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public InstanceConfig getInstanceConfig(String tag) {
        return tag == null ? null : instances.get(tag);
    }
}
