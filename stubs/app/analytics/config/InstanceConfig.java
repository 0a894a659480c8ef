// Stand-in for the HMS analytics SDK's settings of one instance: the oper and maint report configs.
package app.analytics.config;

public class InstanceConfig {
    public ReportConfig operConfig;
    public ReportConfig maintConfig;

    public ReportConfig getConfig(String type) {
        if ("oper".equals(type)) {
            return operConfig;
        }
        return "maint".equals(type) ? maintConfig : null;
    }
}
