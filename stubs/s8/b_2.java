// Stand-in for Crashlytics' native component deferred proxy (not served with these members): only what the app's code calls.
package s8;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
