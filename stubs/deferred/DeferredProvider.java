// Stand-in for Firebase's OptionalProvider (not served with these members): only what the app's code calls.
package deferred;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class DeferredProvider {
    public Provider delegate = EmptyProviders.EMPTY;
    public Deferred.DeferredHandler pendingCallback = provider -> {
    };
}
