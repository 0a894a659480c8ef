// Stand-in for Firestore's TargetData (not served with these members): only what the app's code calls.
package da;

public class TargetData {
    public final ea.SnapshotVersion snapshotVersion;
    public final ea.SnapshotVersion lastLimboFreeSnapshotVersion;

    public TargetData(ea.SnapshotVersion snapshotVersion, ea.SnapshotVersion lastLimboFreeSnapshotVersion) {
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
    }

    public TargetData withLastLimboFreeSnapshotVersion(ea.SnapshotVersion lastLimboFreeSnapshotVersion) {
        return new TargetData(snapshotVersion, lastLimboFreeSnapshotVersion);
    }
}
