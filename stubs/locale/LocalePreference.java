// Stand-in for the locale library's matching preference (LocaleChanger, not served).
package locale;

public enum LocalePreference {
    PreferSupportedLocale,
    PreferSystemLocale
}
