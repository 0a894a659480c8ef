package org.chromium.net;

import org.chromium.base.ApplicationStatus;

public class m_2 extends NetworkChangeNotifierAutoDetect.g_2 implements ApplicationStatus.b_2 {
    public boolean b;

    @Override
    public void a() {
        // The flag b makes removal run once; later calls return early.
        if (b) {
            return;
        }
        // Removes this observer; while the list is being iterated its slot is only cleared.
        org.chromium.base.c_2 observers = ApplicationStatus.c;
        int index = observers.a.indexOf(this);
        if (index != -1) {
            if (observers.b == 0) {
                observers.a.remove(index);
            } else {
                observers.v = true;
                observers.a.set(index, null);
            }
            // u drops by one in both branches, including when the slot is only cleared.
            observers.u--;
        }
        b = true;
    }

    @Override
    public void b(NetworkChangeNotifierAutoDetect detector) {
        this.a = detector;
        ApplicationStatus.c.g(this);
        int applicationState = ApplicationStatus.getStateForApplication();
        // State 1 calls c() and state 2 calls g() on the detector. Any other state does neither.
        if (applicationState == 1) {
            c();
        } else if (applicationState == 2) {
            this.a.g();
        }
    }

    /** Later state changes follow the same rule as the state at init. */
    @Override
    public void a(int newState) {
        if (newState == 1) {
            c();
        } else if (newState == 2) {
            this.a.g();
        }
    }

}
