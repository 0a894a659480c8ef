// Stand-in for a null check (not served with these members): only what the app's code calls.
package h9;

import java.util.Objects;

public class h_2 {
    public static void a(Object value) {
        Objects.requireNonNull(value);
    }
}
