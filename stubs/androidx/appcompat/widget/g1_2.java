// Stand-in for an R8-merged Chromium task (no appcompat class): starts the telephony cache's
// service-state listener.
package androidx.appcompat.widget;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class g1_2 implements Runnable {
    private final org.chromium.net.a_2 cache;

    public g1_2(org.chromium.net.a_2 cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        TelephonyManager manager = org.chromium.net.a_2.b();
        if (manager != null) {
            manager.listen(cache.new b_2(), PhoneStateListener.LISTEN_SERVICE_STATE);
        }
    }
}
