// Stand-in for Crashlytics' report uploader (not served with these members): only what the app's code calls.
package v8;

public class i0_2 {
}
