// Stand-in for Firestore's stream state (not served with these members): only what the app's code calls.
package remote;

public enum StreamState {
    Initial, Open, Error
}
