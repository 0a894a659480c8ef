// Stand-in for the HMS analytics SDK's upload header, one class for both headers. Kind 1 is the
// service header; kind 0 the device header, whose fields hold android id (appId), identifier
// (cipherKey), header info (requestId), header extra (sign), UDID (serviceTag), IMEI (timestamp)
// and serial (serviceName).
package app.analytics.config;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderModel {
    public final int kind;
    public String appId;
    public String cipherKey;
    public String timestamp;
    public String serviceName;
    public String serviceTag;
    public String sign;
    public String requestId;

    public HeaderModel(int kind) {
        this.kind = kind;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (kind == 0) {
            return json.put("androidid", appId).put("identifier", cipherKey).put("headerinfo", requestId)
                    .put("headerextra", sign).put("udid", serviceTag).put("imei", timestamp).put("sn", serviceName);
        }
        return json.put("appid", appId).put("cipherkey", cipherKey).put("servicetag", serviceTag)
                .put("requestid", requestId).put("servicename", serviceName).put("timestamp", timestamp).put("sign", sign);
    }
}
