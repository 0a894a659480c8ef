// Stand-in for Chromium's NetworkChangeNotifierAutoDetect: records whether connectivity is being
// watched; its registration policies decide when.
package org.chromium.net;

public class NetworkChangeNotifierAutoDetect {
    public boolean registered;

    public void register() {
        registered = true;
    }

    /** Stops watching connectivity. */
    public void unregister() {
        registered = false;
    }

    /** Decides when the detector watches connectivity. */
    public abstract static class RegistrationPolicy {
        public NetworkChangeNotifierAutoDetect notifier;

        /** Ends the policy. */
        public abstract void destroy();

        /** Starts the policy for a detector. */
        public void init(NetworkChangeNotifierAutoDetect detector) {
            notifier = detector;
        }

        /** Starts watching through the detector. */
        public final void register() {
            notifier.register();
        }
    }
}
