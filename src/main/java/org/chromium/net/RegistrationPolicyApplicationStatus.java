package org.chromium.net;

import org.chromium.base.ApplicationStatus;

public class RegistrationPolicyApplicationStatus extends NetworkChangeNotifierAutoDetect.RegistrationPolicy
        implements ApplicationStatus.ApplicationStateListener {
    public boolean destroyed;

    @Override
    public void destroy() {
        // The flag destroyed makes removal run once; later calls return early.
        if (destroyed) {
            return;
        }
        // Removes this observer; while the list is being iterated its slot is only cleared.
        org.chromium.base.ObserverList listeners = ApplicationStatus.applicationStateListeners;
        int index = listeners.observers.indexOf(this);
        if (index != -1) {
            if (listeners.iterationDepth == 0) {
                listeners.observers.remove(index);
            } else {
                listeners.needsCompact = true;
                listeners.observers.set(index, null);
            }
            // count drops by one in both branches, including when the slot is only cleared.
            listeners.count--;
        }
        destroyed = true;
    }

    @Override
    public void init(NetworkChangeNotifierAutoDetect detector) {
        this.notifier = detector;
        ApplicationStatus.applicationStateListeners.addObserver(this);
        int applicationState = ApplicationStatus.getStateForApplication();
        // State 1 calls register() and state 2 calls unregister() on the detector. Any other state
        // does neither.
        if (applicationState == 1) {
            register();
        } else if (applicationState == 2) {
            this.notifier.unregister();
        }
    }

    /** Later state changes follow the same rule as the state at init. */
    @Override
    public void onApplicationStateChange(int newState) {
        if (newState == 1) {
            register();
        } else if (newState == 2) {
            this.notifier.unregister();
        }
    }

}
