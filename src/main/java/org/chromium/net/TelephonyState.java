package org.chromium.net;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.appcompat.widget.ServiceStateListenTask;

import org.chromium.base.ContextUtils;
import org.chromium.base.ThreadUtils;

/** Holds the network country ISO and the network and SIM operators. */
public class TelephonyState {
    public static volatile TelephonyState instance;
    public volatile String networkCountryIso;
    public volatile String networkOperator;
    public volatile String simOperator;

    /** Returns the shared instance; when it is created, a task for it runs on the UI thread. */
    public static TelephonyState getInstance() {
        // This is double-checked locking. Because the field is volatile, a thread that reads it as
        // non-null sees a fully built instance.
        TelephonyState instance = TelephonyState.instance;
        if (instance == null) {
            synchronized (TelephonyState.class) {
                instance = TelephonyState.instance;
                if (instance == null) {
                    instance = new TelephonyState();
                    ServiceStateListenTask task = new ServiceStateListenTask(instance);
                    // On the UI thread the task runs before the field is set. Elsewhere it is only
                    // posted, so callers may get the instance while its values are still null.
                    if (ThreadUtils.runningOnUiThread()) {
                        task.run();
                    } else {
                        ThreadUtils.getUiThreadHandler().post(task);
                    }
                    TelephonyState.instance = instance;
                }
            }
        }
        return instance;
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) ContextUtils.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Refreshes the stored values whenever the service state changes. */
    public class ServiceStateListener extends PhoneStateListener {

        public ServiceState lastServiceState;

        public ServiceStateListener() {}

        @Override
        public void onServiceStateChanged(ServiceState state) {
            ServiceState last = lastServiceState;
            // A repeated callback with an equal state skips re-reading the telephony values.
            if (last == null || !last.equals(state)) {
                lastServiceState = state;
                TelephonyManager manager = TelephonyState.getTelephonyManager();
                // With no manager, the stored values keep their previous content.
                if (manager != null) {
                    TelephonyState.this.networkCountryIso = manager.getNetworkCountryIso();
                    TelephonyState.this.networkOperator = manager.getNetworkOperator();
                    TelephonyState.this.simOperator = manager.getSimOperator();
                }
            }
        }
    }
}
