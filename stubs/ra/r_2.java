// Stand-in for FCM's Rpc (not served with these members): only what the app's code calls.
package ra;

public class r_2 {
}
