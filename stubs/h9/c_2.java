// Stand-in for a Firebase error callback (not served with these members): only what the app's code calls.
package h9;

public class c_2 {
    public interface a_2 {
        void onError(String error);
    }
}
