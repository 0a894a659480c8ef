// Stand-in for Firestore's RemoteStore (not served with these members): only what the app's code calls.
package remote;

import core.OnlineState;

public abstract class RemoteStore {
    public boolean networkEnabled;
    public final OnlineStateTracker onlineStateTracker = new OnlineStateTracker();

    public abstract void restartNetwork();

    public static class OnlineStateTracker {
        public OnlineState state = OnlineState.UNKNOWN;
    }
}
