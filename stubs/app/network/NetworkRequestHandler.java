// Stand-in for DataTransport's Uploader, whose fields are private (not served with these members): only what the app's code calls.
package app.network;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/** The served Uploader, with the fields the app's code reads and its upload step by name. */
public class NetworkRequestHandler extends Uploader {
    public final Context context;
    public final EventStore cacheStore;
    public final WorkScheduler retryPolicy;
    /**
     * Holds the synchronization guard, whereas Uploader's own field of this name holds its
     * Executor.
     */
    public final SynchronizationGuard executor;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public NetworkRequestHandler(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, Executor executor, SynchronizationGuard guard, Clock clock, Clock uptimeClock, ClientHealthMetricsStore clientHealthMetricsStore) {
        super(context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock, clientHealthMetricsStore);
        this.context = context;
        this.cacheStore = eventStore;
        this.retryPolicy = workScheduler;
        this.executor = guard;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    public void performRequest(TransportContext transportContext, int attempt) {
        logAndUpdateState(transportContext, attempt);
    }
}
