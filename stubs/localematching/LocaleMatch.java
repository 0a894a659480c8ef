// Stand-in for the locale-changer library (not served).
package localematching;

import java.util.Locale;

public class LocaleMatch {
    public final Locale supportedLocale;
    public final Locale deviceLocale;

    public LocaleMatch(Locale supportedLocale, Locale deviceLocale) {
        this.supportedLocale = supportedLocale;
        this.deviceLocale = deviceLocale;
    }
}
