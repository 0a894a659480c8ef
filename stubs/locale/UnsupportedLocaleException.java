// Stand-in for the locale library's error for a locale outside the supported list (LocaleChanger).
package locale;

public class UnsupportedLocaleException extends RuntimeException {
    public UnsupportedLocaleException(String message) {
        super(message);
    }
}
