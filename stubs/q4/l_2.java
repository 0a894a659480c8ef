// Stand-in for DataTransport's WorkInitializer (its fields are private) (not served with these members): only what the app's code calls.
package q4;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class l_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public l_2(EventStore store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
