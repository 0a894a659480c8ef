// Stand-in for Firebase's not-yet-provided sentinel (not served with these members): only what the app's code calls.
package deferred;

import com.google.firebase.inject.Provider;

public class EmptyProviders {
    public static final Provider<Object> EMPTY = () -> null;
}
