// Stand-in for a message source (not served with these members): only what the app's code calls.
package runtime;

public interface MessageSource {
    interface Listener {
        void onMessage(String message);
    }
}
