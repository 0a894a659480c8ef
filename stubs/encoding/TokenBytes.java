// Stand-in for Firestore's stream token bytes (not served with these members): only what the app's code calls.
package encoding;

public class TokenBytes {
    public final byte[] bytes;

    public TokenBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
