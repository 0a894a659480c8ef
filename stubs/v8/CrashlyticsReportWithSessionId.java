// Stand-in for Crashlytics' report with session id (not served with these members): only what the app's code calls.
package v8;

import java.io.File;

public interface CrashlyticsReportWithSessionId {
    String getSessionId();

    File getReportFile();
}
