// Stand-in for Firestore's SnapshotVersion (not served with these members): only what the app's code calls.
package ea;

public class s_2 {
    public final long micros;

    public s_2(long micros) {
        this.micros = micros;
    }
}
