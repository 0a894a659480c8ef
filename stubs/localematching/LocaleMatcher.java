// Stand-in for the locale-changer library (not served).
package localematching;

import java.util.List;
import java.util.Locale;

public class LocaleMatcher {
    /** First candidate with the same language, else null. */
    public static Locale findMatch(Locale localeToMatch, List<Locale> candidates) {
        for (Locale candidate : candidates) {
            if (candidate.getLanguage().equals(localeToMatch.getLanguage())) {
                return candidate;
            }
        }
        return null;
    }
}
