// Stand-in for the HMS analytics SDK's environment block of an upload.
package app.analytics.config;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvInfo {
    public String systemId;
    public String packageName;
    public String extraInfo;
    public String channel;
    public String mcc;
    public String mnc;
    public String romVersion;
    public String configInfo;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("systemid", systemId).put("package", packageName).put("extrainfo", extraInfo)
                .put("channel", channel).put("mcc", mcc).put("mnc", mnc).put("romversion", romVersion)
                .put("configinfo", configInfo);
    }
}
