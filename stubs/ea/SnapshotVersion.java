// Stand-in for Firestore's SnapshotVersion (not served with these members): only what the app's code calls.
package ea;

public class SnapshotVersion {
    public final long micros;

    public SnapshotVersion(long micros) {
        this.micros = micros;
    }
}
