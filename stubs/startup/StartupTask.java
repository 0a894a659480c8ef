// Stand-in for a Firebase start-up component (not served): does nothing.
package startup;

public class StartupTask {
    public void run() {
    }
}
