// Stand-in for a null check (not served with these members): only what the app's code calls.
package h9;

import java.util.Objects;

public class NullCheck {
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
