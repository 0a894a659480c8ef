package app.network;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * A queued task used when no network is available. It makes no request itself; it passes attempt +
 * 1 to the owner's retry policy.
 */
public final class RetryCallback implements SynchronizationGuard.CriticalSection<Object> {
    public final int attempt;
    public final NetworkRequestHandler owner;
    public final TransportContext request;

    public RetryCallback(NetworkRequestHandler networkRequestHandler, TransportContext networkRequest, int i) {
        this.owner = networkRequestHandler;
        this.request = networkRequest;
        this.attempt = i;
    }

    @Override  // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NetworkRequestHandler networkRequestHandler = this.owner;
        TransportContext networkRequest = this.request;
        int i = this.attempt;
        networkRequestHandler.retryPolicy.schedule(networkRequest, i + 1);
        // No result value; the return only satisfies the Task contract.
        return null;
    }
}
