// Stand-in for an HMS analytics class (no appcompat class) with two uses: an analytics instance (tag
// and its InstanceConfig, registered under the tag) or a device-id pair (type and value).
package androidx.appcompat.widget;

import app.analytics.config.ConfigRegistry;
import app.analytics.config.DeviceIdType;
import app.analytics.config.InstanceConfig;

public class KeyedValue {
    public final Object key;
    public final Object value;

    public KeyedValue(String tag, int selector) {
        InstanceConfig config = new InstanceConfig();
        key = tag;
        value = config;
        ConfigRegistry.getInstance().instances.put(tag, config);
    }

    public KeyedValue(DeviceIdType type, String value) {
        key = type;
        this.value = value;
    }
}
