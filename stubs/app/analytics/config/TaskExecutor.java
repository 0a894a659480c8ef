// Stand-in for the HMS analytics SDK's task queues: one background thread each for key fetches,
// stores and sends.
package app.analytics.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static TaskExecutor keyExecutor = new TaskExecutor(Executors.newSingleThreadExecutor());
    public static TaskExecutor storeExecutor = new TaskExecutor(Executors.newSingleThreadExecutor());
    public static TaskExecutor sendExecutor = new TaskExecutor(Executors.newSingleThreadExecutor());
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
