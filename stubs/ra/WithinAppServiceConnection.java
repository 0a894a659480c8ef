// Stand-in for FCM's WithinAppServiceConnection with its bind request (not served with these members): only what the app's code calls.
package ra;

public class WithinAppServiceConnection {
    public interface BindRequest {
        void finish();
    }
}
