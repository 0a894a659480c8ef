package org.chromium.net;

public class RegistrationPolicyAlwaysRegister extends NetworkChangeNotifierAutoDetect.RegistrationPolicy {
    @Override
    public void destroy() {
    }

    /**
     * Stores the detector, then calls register() at once. destroy() has nothing to undo.
     */
    @Override
    public void init(NetworkChangeNotifierAutoDetect detector) {
        this.notifier = detector;
        register();
    }

}
