// Stand-in for a Firebase deferred component holder (not served with these members): only what the app's code calls.
package f9;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public final AtomicReference<p8.b_2> availableComponent = new AtomicReference<>();
}
