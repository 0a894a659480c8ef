// Stand-in for the HMS analytics SDK's upload body: headers, environment and the events, which are
// AES-GCM encrypted with the 16-character work key (Base64 of IV and cipher text).
package common;

import android.util.Base64;

import app.analytics.config.EnvInfo;
import app.analytics.config.Event;
import app.analytics.config.HeaderModel;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadModel {
    private final String workKey;
    public HeaderModel serviceHeader;
    public HeaderModel deviceHeader;
    public EnvInfo envInfo;
    public String uploadExtra = "";
    public List events;

    public UploadModel(String workKey) {
        this.workKey = workKey;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (Object event : events) {
            array.put(((Event) event).toJson());
        }
        String encrypted;
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(workKey.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, iv));
            byte[] data = cipher.doFinal(array.toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            encrypted = Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new JSONException("events encryption failed: " + e.getMessage());
        }
        return new JSONObject().put("header", serviceHeader.toJson()).put("device", deviceHeader.toJson())
                .put("env", envInfo.toJson()).put("extra", uploadExtra).put("events", encrypted);
    }
}
