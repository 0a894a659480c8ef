// Stand-in for Chromium's ApplicationStatus: the application's activity state and the listeners told
// when it changes.
package org.chromium.base;

public class ApplicationStatus {
    /** 1 running activities, 2 paused, 3 stopped, 4 destroyed or none. */
    private static int state = 4;
    public static final c_2 c = new c_2();

    public static int getStateForApplication() {
        return state;
    }

    /** Records a new state and tells every listener. */
    public static void onStateChange(int newState) {
        state = newState;
        c.b++;
        for (int i = 0; i < c.a.size(); i++) {
            Object listener = c.a.get(i);
            if (listener != null) {
                ((b_2) listener).a(newState);
            }
        }
        if (--c.b == 0 && c.v) {
            c.a.removeIf(o -> o == null);
            c.v = false;
        }
    }

    public interface b_2 {
        void a(int newState);
    }
}
