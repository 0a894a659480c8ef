// Stand-in for the HMS analytics SDK's work-key holder: the current event key and its encryption.
package app.analytics.config;

public class WorkKeyManager {
    public static final WorkKeyManager INSTANCE = new WorkKeyManager();
    public final KeyState keyState = new KeyState();

    public static class KeyState {
        public long createTime;
        public String workKey;
        public String encryptedKey;
    }
}
