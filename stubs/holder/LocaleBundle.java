// Stand-in for the locale-changer library's configuration and manager (not served).
package holder;

import java.util.List;
import java.util.Locale;

import localechanger.LocaleApplier;
import localechanger.LocalePersistor;
import localechanger.LocalePreference;
import localechanger.UnsupportedLocaleException;
import localematching.LocaleMatcher;

public class LocaleBundle {
    public Object primary, secondary, tertiary, quaternary;

    public LocaleBundle(List<Locale> supported, List<Locale> device, LocaleMatcher matcher, LocalePreference preference) {
        primary = supported;
        secondary = device;
        tertiary = matcher;
        quaternary = preference;
    }

    public LocaleBundle(LocalePersistor persistor, LocaleBundle config, LocaleApplier applier) {
        primary = persistor;
        secondary = config;
        tertiary = applier;
    }

    public Locale resolve(Locale locale) throws UnsupportedLocaleException {
        if (((List<?>) primary).contains(locale)) {
            return locale;
        }
        throw new UnsupportedLocaleException();
    }
}
