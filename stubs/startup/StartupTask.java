// Stand-in for a Firebase component that runs once at launch (a crash-reporting start-up task);
// the reporting service itself is not rebuilt, so run only records that the task started.
package startup;

public class StartupTask {
    public boolean started;

    public void run() {
        started = true;
    }
}
