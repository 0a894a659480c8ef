// Stand-in for Firestore's LocalViewChanges (not served with these members): only what the app's code calls.
package da;

public class LocalViewChanges {
    public final int targetId;
    public final boolean fromCache;
    public final g9.ImmutableSortedSet<ea.DocumentKey> added;
    public final g9.ImmutableSortedSet<ea.DocumentKey> removed;

    public LocalViewChanges(int targetId, boolean fromCache, g9.ImmutableSortedSet<ea.DocumentKey> added, g9.ImmutableSortedSet<ea.DocumentKey> removed) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.added = added;
        this.removed = removed;
    }
}
