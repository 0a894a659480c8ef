/*
 * Runs one of two deferred jobs, picked by which constructor built it. Mode 0 sends a transport
 * request when the device has a connected network and otherwise schedules a retry, then runs a
 * completion callback. Mode 1 decodes a byte array and stores the result in a shared map. Fields
 * are typed Object and cast back in run() according to mode.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.obvano.util.TaskDispatcher;

import decoding.ResponseDecoder;

import caching.CacheEntry;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Map;
import java.util.Objects;

public final class NetworkTaskRunnable implements Runnable {
    public final Object extra;
    public final Object payload;
    public final int attempt;
    public final Object target;
    /**
     * The constructors set only 0 or 1; run() treats every value other than 0 as mode 1.
     */
    public final int mode;

    public NetworkTaskRunnable(NetworkRequestHandler networkRequestHandler, TransportContext networkRequest, int i, Runnable runnable) {
        this.mode = 0;
        this.target = networkRequestHandler;
        this.payload = networkRequest;
        this.attempt = i;
        this.extra = runnable;
    }

    public NetworkTaskRunnable(ResponseDecoder responseDecoder, byte[] bytes, int i, Map map) {
        this.mode = 1;
        this.target = responseDecoder;
        this.payload = bytes;
        this.attempt = i;
        this.extra = map;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                NetworkRequestHandler networkRequestHandler = (NetworkRequestHandler) this.target;
                TransportContext networkRequest = (TransportContext) this.payload;
                int i = this.attempt;
                Runnable runnable = (Runnable) this.extra;
                Objects.requireNonNull(networkRequestHandler);
                try {
                    EventStore cacheStore = networkRequestHandler.cacheStore;
                    Objects.requireNonNull(cacheStore);
                    // Runs a TaskDispatcher over the cache store inside the executor's critical
                    // section before connectivity is checked.
                    networkRequestHandler.executor.runCriticalSection(new TaskDispatcher(cacheStore));
                    ConnectivityManager connectivityManager = (ConnectivityManager) networkRequestHandler.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // No active network, or one that is not connected, defers the request:
                    // RetryCallback schedules it again with the next attempt, so attempt 2 becomes
                    // 3.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        networkRequestHandler.executor.runCriticalSection(new RetryCallback(networkRequestHandler, networkRequest, i));
                    } else {
                        networkRequestHandler.performRequest(networkRequest, i);
                    }
                    return;
                } catch (SynchronizationException unused) {
                    networkRequestHandler.retryPolicy.schedule(networkRequest, i + 1);
                    return;
                } finally {
                    // Runs on every exit from the try, including exceptions not caught here, so
                    // the caller's completion callback fires once per run.
                    runnable.run();
                }
            default:
                ResponseDecoder responseDecoder = (ResponseDecoder) this.target;
                byte[] bytes = (byte[]) this.payload;
                int attempt = this.attempt;
                Map map = (Map) this.extra;
                CacheEntry cacheEntry = responseDecoder.decode(bytes, attempt);
                // Puts from writers that also lock on this map are serialized; an entry whose key
                // is already present replaces the earlier one.
                synchronized (map) {
                    map.put(cacheEntry.key(), cacheEntry);
                }
                return;
        }
    }
}
