package org.chromium.net;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.appcompat.widget.g1_2;

import org.chromium.base.ThreadUtils;

/** Holds the network country ISO and the network and SIM operators. */
public class a_2 {
    public static volatile a_2 d;
    public volatile String a;
    public volatile String b;
    public volatile String c;

    /** Returns the shared instance; when it is created, a task for it runs on the UI thread. */
    public static a_2 a() {
        // This is double-checked locking. Because d is volatile, a thread that reads it as
        // non-null sees a fully built instance.
        a_2 instance = a_2.d;
        if (instance == null) {
            synchronized (a_2.class) {
                instance = a_2.d;
                if (instance == null) {
                    instance = new a_2();
                    g1_2 task = new g1_2(instance);
                    // On the UI thread the task runs before d is published. Elsewhere it is only
                    // posted, so callers may get the instance while a, b and c are still null.
                    if (ThreadUtils.d()) {
                        task.run();
                    } else {
                        ThreadUtils.a().post(task);
                    }
                    a_2.d = instance;
                }
            }
        }
        return instance;
    }

    public static TelephonyManager b() {
        return (TelephonyManager) org.chromium.base.a_2.a.getSystemService("phone");
    }

    /** Refreshes the stored values whenever the service state changes. */
    public class b_2 extends PhoneStateListener {

        public ServiceState a;

        public b_2() {}

        @Override
        public void onServiceStateChanged(ServiceState state) {
            ServiceState last = a;
            // A repeated callback with an equal state skips re-reading the telephony values.
            if (last == null || !last.equals(state)) {
                a = state;
                TelephonyManager manager = a_2.b();
                // With no manager, the stored values keep their previous content.
                if (manager != null) {
                    a_2.this.a = manager.getNetworkCountryIso();
                    a_2.this.b = manager.getNetworkOperator();
                    a_2.this.c = manager.getSimOperator();
                }
            }
        }
    }
}
