// Stand-in for Firestore's ExponentialBackoff (not served with these members): only what the app's code calls.
package ia;

public class ExponentialBackoff {
    public long lastAttemptTime;
}
