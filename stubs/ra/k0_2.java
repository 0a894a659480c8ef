// Stand-in for FCM's bind request holder (not served with these members): only what the app's code calls.
package ra;

public class k0_2 {
    public static int b;
}
