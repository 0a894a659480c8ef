// Stand-in for the locale-changer library's entry point (not served).
package locale;

import holder.LocaleBundle;

public class LocaleUtils {
    public static LocaleBundle delegate;
}
