// Stand-in for Chromium's ProxyChangeListener: keeps the proxy settings that the system broadcasts,
// where Chromium hands them to its native network stack.
package org.chromium.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ProxyInfo;
import android.os.Handler;
import android.os.Looper;

public class ProxyChangeListener {
    /** The proxy settings last handed on; null means a direct connection. */
    public b_2 current;

    /** Takes the new proxy settings. */
    public void a(b_2 config) {
        current = config;
    }

    /** Receives the system's proxy-change broadcast and hands it on to the listener's thread. */
    public static class ProxyReceiver extends BroadcastReceiver {
        public final ProxyChangeListener this$0;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public ProxyReceiver(ProxyChangeListener owner) {
            this$0 = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                handler.post(new k_2(this, intent));
            }
        }
    }

    /** Proxy settings read from a ProxyInfo. */
    public static class b_2 {
        public final String host;
        public final int port;
        public final String pacUrl;
        public final String[] exclusionList;

        public b_2(String host, int port, String pacUrl, String[] exclusionList) {
            this.host = host;
            this.port = port;
            this.pacUrl = pacUrl;
            this.exclusionList = exclusionList;
        }

        public static b_2 a(ProxyInfo info) {
            if (info == null) {
                return null;
            }
            String pac = android.net.Uri.EMPTY.equals(info.getPacFileUrl()) ? null : info.getPacFileUrl().toString();
            return new b_2(info.getHost(), info.getPort(), pac, info.getExclusionList());
        }
    }
}
