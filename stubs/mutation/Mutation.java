// Stand-in for Firestore's Mutation (not served with these members): only what the app's code calls.
package mutation;

public class Mutation {
    public final Object key;

    public Mutation(Object key) {
        this.key = key;
    }
}
