// Stand-in for Firestore's start-up transaction body (not served with these members): only what the app's code calls.
package local;

public class StartupTask implements Runnable {
    public final LocalStore localStore;
    public final int which;

    public StartupTask(LocalStore localStore, int which) {
        this.localStore = localStore;
        this.which = which;
    }

    @Override
    public void run() {
        // The stand-in's index manager and mutation queue have nothing to start.
    }
}
