// Stand-in for a Chromium task (no appcompat class): starts the telephony cache's service-state
// listener.
package androidx.appcompat.widget;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.chromium.net.TelephonyState;

public class ServiceStateListenTask implements Runnable {
    private final TelephonyState cache;

    public ServiceStateListenTask(TelephonyState cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        TelephonyManager manager = TelephonyState.getTelephonyManager();
        if (manager != null) {
            manager.listen(cache.new ServiceStateListener(), PhoneStateListener.LISTEN_SERVICE_STATE);
        }
    }
}
