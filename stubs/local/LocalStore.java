// Stand-in for Firestore's LocalStore (not served with these members): only what the app's code calls.
package local;

import auth.User;

import collections.KeySet;

import encoding.TokenBytes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mutation.MutationBatch;

public class LocalStore {
    public final MutationQueue mutationQueue = new MutationQueue();
    public final Persistence persistence = new Persistence();
    public final LocalDocuments localDocuments = new LocalDocuments();
    public User user;

    public void switchUser(User user) {
        this.user = user;
    }

    public static class MutationQueue {
        public final List<MutationBatch> batches = new ArrayList<>();
        public TokenBytes streamToken;

        public List<MutationBatch> getAllBatches() {
            return new ArrayList<>(batches);
        }

        public void setStreamToken(TokenBytes token) {
            streamToken = token;
        }
    }

    public static class Persistence {
        /**
         * Runs the body at once with no transaction and ignores the action name, unlike Firestore,
         * which runs it inside a persistence transaction.
         */
        public void runTransaction(String action, Runnable body) {
            body.run();
        }
    }

    public static class LocalDocuments {
        public final Map<Object, Object> documents = new HashMap<>();

        public Map<Object, Object> getDocuments(KeySet keys) {
            Map<Object, Object> result = new HashMap<>();
            for (Object key : keys.keys) {
                result.put(key, documents.get(key));
            }
            return result;
        }
    }
}
