// Stand-in for Firestore's stream header whitelist (not served with these members): only what the app's code calls.
package ha;

import java.util.Set;

public class g_2 {
    public static final Set<String> d = Set.of("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace");
}
