// Stand-in for Crashlytics' SessionReportingCoordinator, the report uploader (not served with these members): only what the app's code calls.
package v8;

public class SessionReportingCoordinator {
}
