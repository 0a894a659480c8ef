// Stand-in for a permit-limited executor (not served with these members): only what the app's code calls.
package concurrency;

import java.util.concurrent.Semaphore;

public class SemaphoreExecutor {
    public final Semaphore permits;

    public SemaphoreExecutor(int permits) {
        this.permits = new Semaphore(permits);
    }
}
