// Stand-in for the HMS analytics SDK's instance registry: the default instance.
package app.analytics.config;

public class InstanceRegistry {
    public static final InstanceRegistry INSTANCE = new InstanceRegistry();
    public volatile androidx.appcompat.widget.KeyedValue defaultInstance;
}
