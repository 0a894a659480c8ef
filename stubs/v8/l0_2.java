// Stand-in for Crashlytics' executors (not served with these members): only what the app's code calls.
package v8;

import java.util.concurrent.ExecutorService;

public class l0_2 {
    public static ExecutorService a;
}
