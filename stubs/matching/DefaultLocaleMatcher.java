// Stand-in for the locale library's default matching policy (LocaleChanger, not served): the
// candidate equal to the locale, else the first one with its language, else null.
package matching;

import java.util.List;
import java.util.Locale;

public class DefaultLocaleMatcher implements LocaleMatcher {
    public static Locale match(Locale locale, List<Locale> candidates) {
        if (candidates.contains(locale)) {
            return locale;
        }
        for (Locale candidate : candidates) {
            if (candidate.getLanguage().equals(locale.getLanguage())) {
                return candidate;
            }
        }
        return null;
    }
}
