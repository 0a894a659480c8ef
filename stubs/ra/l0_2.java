// Stand-in for FCM's bind request (not served with these members): only what the app's code calls.
package ra;

public class l0_2 {
    public interface a_2 {
        void a();
    }
}
