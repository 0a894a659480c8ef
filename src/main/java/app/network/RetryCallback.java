package app.network;

import request.NetworkRequest;

import executor.TaskExecutor;

/**
 * A queued task used when no network is available. It makes no request itself; it passes attempt +
 * 1 to the owner's retry policy.
 */
public final class RetryCallback implements TaskExecutor.Task {
    public final int attempt;
    public final NetworkRequestHandler owner;
    public final NetworkRequest request;

    public RetryCallback(NetworkRequestHandler networkRequestHandler, NetworkRequest networkRequest, int i) {
        this.owner = networkRequestHandler;
        this.request = networkRequest;
        this.attempt = i;
    }

    @Override  // executor.TaskExecutor$Task
    public final Object call() {
        NetworkRequestHandler networkRequestHandler = this.owner;
        NetworkRequest networkRequest = this.request;
        int i = this.attempt;
        networkRequestHandler.retryPolicy.scheduleRetry(networkRequest, i + 1);
        // No result value; the return only satisfies the Task contract.
        return null;
    }
}
