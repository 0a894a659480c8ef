// Stand-in for Firestore's Datastore, its stream header whitelist (not served with these members): only what the app's code calls.
package ha;

import java.util.Set;

public class Datastore {
    public static final Set<String> WHITE_LISTED_HEADERS = Set.of("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace");
}
