// Stand-in for the HMS analytics SDK's per-type report settings.
package app.analytics.config;

public class ReportConfig {
    public String collectUrl = "";
    public int cacheExpireDays = 7;
    public boolean identifierEnabled = true;
    public boolean mccMncEnabled;
    public String configInfo = "";
    public String uploadExtra = "";
    public String headerInfo = "";
    public String headerExtra = "";

    public ReportConfig() {
    }

    public ReportConfig(ReportConfig other) {
        collectUrl = other.collectUrl;
        cacheExpireDays = other.cacheExpireDays;
        identifierEnabled = other.identifierEnabled;
        mccMncEnabled = other.mccMncEnabled;
        configInfo = other.configInfo;
        uploadExtra = other.uploadExtra;
        headerInfo = other.headerInfo;
        headerExtra = other.headerExtra;
    }
}
