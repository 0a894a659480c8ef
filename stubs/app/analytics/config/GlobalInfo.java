// Stand-in for the HMS analytics SDK's process-wide values.
package app.analytics.config;

import android.content.Context;

public class GlobalInfo {
    public Context context;
    public String packageName;
    public String appId;
    public String systemId;
    public String mcc;
    public String mnc;
    public String publicKeyVersion;
    public String operPublicKey;
    public String maintPublicKey;
    public String publicKeyInterval;
    public String publicKeyLastTime;
}
