// Stand-in for Firestore's ConnectivityMonitor (not served with these members): only what the app's code calls.
package remote;

public interface ConnectivityMonitor {
    enum NetworkStatus {
        REACHABLE, UNREACHABLE
    }
}
