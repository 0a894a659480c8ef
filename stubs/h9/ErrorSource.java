// Stand-in for a Firebase error source and its error listener (not served with these members): only what the app's code calls.
package h9;

public class ErrorSource {
    public interface Listener {
        void onError(String error);
    }
}
