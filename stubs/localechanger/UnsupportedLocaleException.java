// Stand-in for the locale-changer library (not served).
package localechanger;

public class UnsupportedLocaleException extends Exception {
}
