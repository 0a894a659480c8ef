// Stand-in for the locale library's matching policy type (LocaleChanger, not served).
package matching;

public interface LocaleMatcher {
}
