// Stand-in for Firestore's OnlineState (not served with these members): only what the app's code calls.
package core;

public enum OnlineState {
    UNKNOWN, ONLINE, OFFLINE
}
