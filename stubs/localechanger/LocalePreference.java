// Stand-in for the locale-changer library (not served).
package localechanger;

public enum LocalePreference {
    PreferSupportedLocale, PreferSystemLocale
}
