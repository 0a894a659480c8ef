// Stand-in for Firestore's MutationBatch (not served with these members): only what the app's code calls.
package mutation;

import java.util.List;

public class MutationBatch {
    public final List<Mutation> mutations;

    public MutationBatch(List<Mutation> mutations) {
        this.mutations = mutations;
    }
}
