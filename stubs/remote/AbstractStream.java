// Stand-in for Firestore's AbstractStream (not served with these members): only what the app's code calls.
package remote;

import rpc.Status;

public abstract class AbstractStream {
    public abstract void onNext(Object message);

    public abstract boolean isStarted();

    public abstract void close(StreamState state, Status status);

    public static class StreamCallback {
        public final AbstractStream this$0;

        public StreamCallback(AbstractStream stream) {
            this.this$0 = stream;
        }
    }
}
