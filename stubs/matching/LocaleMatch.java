// Stand-in for the locale library's match result (LocaleChanger, not served).
package matching;

import java.util.Locale;

public class LocaleMatch {
    public final Locale requestedLocale;
    public final Locale matchedLocale;

    public LocaleMatch(Locale requestedLocale, Locale matchedLocale) {
        this.requestedLocale = requestedLocale;
        this.matchedLocale = matchedLocale;
    }
}
