// Stand-in for Chromium's ApplicationStatus: the application's activity state and the listeners told
// when it changes.
package org.chromium.base;

public class ApplicationStatus {
    /** 1 running activities, 2 paused, 3 stopped, 4 destroyed or none. */
    private static int state = 4;
    public static final ObserverList applicationStateListeners = new ObserverList();

    public static int getStateForApplication() {
        return state;
    }

    /** Records a new state and tells every listener. */
    public static void onStateChange(int newState) {
        state = newState;
        ObserverList listeners = applicationStateListeners;
        listeners.iterationDepth++;
        for (int i = 0; i < listeners.observers.size(); i++) {
            Object listener = listeners.observers.get(i);
            if (listener != null) {
                ((ApplicationStateListener) listener).onApplicationStateChange(newState);
            }
        }
        if (--listeners.iterationDepth == 0 && listeners.needsCompact) {
            listeners.observers.removeIf(o -> o == null);
            listeners.needsCompact = false;
        }
    }

    public interface ApplicationStateListener {
        void onApplicationStateChange(int newState);
    }
}
