// Stand-in for FCM's GmsRpc (not served with these members): only what the app's code calls.
package ra;

public class GmsRpc {
}
