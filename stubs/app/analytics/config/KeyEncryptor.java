// Stand-in for the HMS analytics SDK's work-key encryption: RSA under the Base64 X.509 public key.
package app.analytics.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class KeyEncryptor {
    public static String encrypt(String publicKey, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            SdkLog.error("WorkKeyHandler", "encrypt work key failed: " + e.getMessage());
            return "";
        }
    }
}
