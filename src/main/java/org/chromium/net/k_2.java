package org.chromium.net;

import android.content.Intent;
import android.net.ProxyInfo;
import android.os.Bundle;

/**
 * Passes the proxy info carried by a broadcast intent on to the listener.
 */
public final class k_2 implements Runnable {
    public final ProxyChangeListener.ProxyReceiver a;
    public final Intent b;

    @Override
    public final void run() {
        final ProxyChangeListener.ProxyReceiver proxyReceiver = this.a;
        final Intent i = this.b;
        ProxyChangeListener proxyListener = proxyReceiver.this$0;
        Bundle extras = i.getExtras();
        // An intent without extras passes null. Otherwise the PROXY_INFO extra is passed through
        // b_2.a; get returns null when that key is absent.
        proxyListener.a(extras == null ? null
                : ProxyChangeListener.b_2.a((ProxyInfo) extras.get("android.intent.extra.PROXY_INFO")));
    }

    public k_2(ProxyChangeListener.ProxyReceiver a, Intent b) {
        this.a = a;
        this.b = b;
    }
}
