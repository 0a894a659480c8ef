// Stand-in for Crashlytics' native component deferred proxy (not served with these members): only what the app's code calls.
package s8;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>();
}
