// Stand-in for the locale library's static entry point (LocaleChanger, not served). delegate is the
// manager that MyApplication builds: a WebSocketHandshake of kind 4 holding the store, the resolver
// (kind 5), the applier and the current locale.
package locale;

import app.websocket.WebSocketHandshake;

import java.util.Locale;

public class LocaleUtils {
    public static WebSocketHandshake delegate;

    public static void setLocale(Locale locale) {
        Locale resolved = ((WebSocketHandshake) delegate.secondary).resolveLocale(locale);
        ((LocaleStore) delegate.primary).persist(locale);
        delegate.quaternary = resolved;
        ((LocaleSettings) delegate.tertiary).apply(resolved);
    }
}
