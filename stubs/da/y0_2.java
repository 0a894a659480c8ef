// Stand-in for Firestore's TargetData (not served with these members): only what the app's code calls.
package da;

public class y0_2 {
    public final ea.s_2 e;
    public final ea.s_2 lastLimboFreeSnapshotVersion;

    public y0_2(ea.s_2 snapshotVersion, ea.s_2 lastLimboFreeSnapshotVersion) {
        this.e = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
    }

    public y0_2 a(ea.s_2 lastLimboFreeSnapshotVersion) {
        return new y0_2(e, lastLimboFreeSnapshotVersion);
    }
}
