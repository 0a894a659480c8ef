// Stand-in for Firestore's DocumentKey helpers (not served with these members): only what the app's code calls.
package documents;

import collections.KeySet;

import java.util.Collections;

public class DocumentKeys {
    public static final KeySet EMPTY_SET = new KeySet(Collections.emptySet());
}
