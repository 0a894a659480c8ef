/*
 * Critical section that reschedules a transport request through its owner's retry policy under the
 * next attempt number.
 */
package app.network;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryCallback implements SynchronizationGuard.CriticalSection<Object> {
    public final int attempt;
    public final NetworkRequestHandler owner;
    public final TransportContext request;

    public RetryCallback(NetworkRequestHandler owner, TransportContext request, int attempt) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
    }

    @Override  // SynchronizationGuard.CriticalSection
    public final Object execute() {
        owner.retryPolicy.schedule(request, attempt + 1);
        return null;
    }
}
