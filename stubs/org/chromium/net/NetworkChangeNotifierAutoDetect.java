// Stand-in for Chromium's NetworkChangeNotifierAutoDetect: records whether connectivity is being
// watched; its registration policies decide when.
package org.chromium.net;

public class NetworkChangeNotifierAutoDetect {
    public boolean registered;

    public void register() {
        registered = true;
    }

    /** Stops watching connectivity. */
    public void g() {
        registered = false;
    }

    /** Decides when the detector watches connectivity. */
    public abstract static class g_2 {
        public NetworkChangeNotifierAutoDetect a;

        /** Ends the policy. */
        public abstract void a();

        /** Starts the policy for a detector. */
        public void b(NetworkChangeNotifierAutoDetect detector) {
            a = detector;
        }

        /** Starts watching through the detector. */
        public final void c() {
            a.register();
        }
    }
}
