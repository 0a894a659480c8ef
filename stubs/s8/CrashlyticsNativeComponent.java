// Stand-in for Crashlytics' native component (not served with these members): only what the app's code calls.
package s8;

public interface CrashlyticsNativeComponent {
}
