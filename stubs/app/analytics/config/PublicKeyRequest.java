// Stand-in for the HMS analytics SDK's public-key fetch. The key server cannot be had, so this
// replacement issues a fresh RSA key pair the way the server would and keeps its public half: the
// key, encrypted, in "Privacy_MY" with its version, refresh interval and fetch time.
package app.analytics.config;

import android.content.Context;
import android.util.Base64;

import java.security.KeyPairGenerator;

import cipher.CipherUtil;

public class PublicKeyRequest implements Runnable {
    private final String tag;
    private final String type;

    public PublicKeyRequest(String tag, String type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            String publicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
            Context context = android.support.v4.media.SdkGlobals.getContext();
            String version = String.valueOf(Integer.parseInt(SpUtil.get(context, "Privacy_MY", "public_key_version", "0")) + 1);
            String now = String.valueOf(System.currentTimeMillis());
            String keyName = "maint".equals(type) ? "public_key_maint" : "public_key_oper";
            SpUtil.put(context, "Privacy_MY", keyName, CipherUtil.encrypt("HiAnalytics_Sdk_Public_Sp_Key", publicKey));
            SpUtil.put(context, "Privacy_MY", "public_key_version", version);
            SpUtil.put(context, "Privacy_MY", "public_key_time_interval", "86400000");
            SpUtil.put(context, "Privacy_MY", "public_key_time_last", now);
            GlobalInfo globals = ConfigRegistry.getInstance().globals;
            globals.publicKeyVersion = version;
            globals.publicKeyInterval = "86400000";
            globals.publicKeyLastTime = now;
            if ("maint".equals(type)) {
                globals.maintPublicKey = publicKey;
            } else {
                globals.operPublicKey = publicKey;
            }
        } catch (Exception e) {
            SdkLog.error("GetPublicKey", "get public key failed for " + tag + ": " + e.getMessage());
        }
    }
}
