// Stand-in for an R8-merged HMS analytics class (no appcompat class): an analytics instance (tag and
// its InstanceConfig, registered under the tag) or a device-id pair (type and value).
package androidx.appcompat.widget;

import app.analytics.config.ConfigRegistry;
import app.analytics.config.DeviceIdType;
import app.analytics.config.InstanceConfig;

public class l_2 {
    public final Object b;
    public final Object u;

    public l_2(String tag, int selector) {
        InstanceConfig config = new InstanceConfig();
        b = tag;
        u = config;
        ConfigRegistry.getInstance().instances.put(tag, config);
    }

    public l_2(DeviceIdType type, String value) {
        b = type;
        u = value;
    }
}
