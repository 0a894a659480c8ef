package org.chromium.net;

import android.content.Intent;
import android.net.ProxyInfo;
import android.os.Bundle;

/**
 * Passes the proxy info carried by a broadcast intent on to the listener.
 */
public final class ProxyBroadcastTask implements Runnable {
    public final ProxyChangeListener.ProxyReceiver receiver;
    public final Intent intent;

    @Override
    public final void run() {
        ProxyChangeListener proxyListener = receiver.listener;
        Bundle extras = intent.getExtras();
        // An intent without extras passes null. Otherwise the PROXY_INFO extra is passed through
        // ProxyConfig.fromProxyInfo; get returns null when that key is absent.
        proxyListener.proxySettingsChanged(extras == null ? null
                : ProxyChangeListener.ProxyConfig.fromProxyInfo((ProxyInfo) extras.get("android.intent.extra.PROXY_INFO")));
    }

    public ProxyBroadcastTask(ProxyChangeListener.ProxyReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }
}
