// Stand-in for Firestore's hard assert (not served with these members): only what the app's code calls.
package assertions;

public class Assertions {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }
}
