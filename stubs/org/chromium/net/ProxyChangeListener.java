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
    public ProxyConfig current;

    /** Takes the new proxy settings. */
    public void proxySettingsChanged(ProxyConfig config) {
        current = config;
    }

    /** Receives the system's proxy-change broadcast and hands it on to the listener's thread. */
    public static class ProxyReceiver extends BroadcastReceiver {
        public final ProxyChangeListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public ProxyReceiver(ProxyChangeListener owner) {
            listener = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                handler.post(new ProxyBroadcastTask(this, intent));
            }
        }
    }

    /** Proxy settings read from a ProxyInfo. */
    public static class ProxyConfig {
        public final String host;
        public final int port;
        public final String pacUrl;
        public final String[] exclusionList;

        public ProxyConfig(String host, int port, String pacUrl, String[] exclusionList) {
            this.host = host;
            this.port = port;
            this.pacUrl = pacUrl;
            this.exclusionList = exclusionList;
        }

        public static ProxyConfig fromProxyInfo(ProxyInfo info) {
            if (info == null) {
                return null;
            }
            String pac = android.net.Uri.EMPTY.equals(info.getPacFileUrl()) ? null : info.getPacFileUrl().toString();
            return new ProxyConfig(info.getHost(), info.getPort(), pac, info.getExclusionList());
        }
    }
}
