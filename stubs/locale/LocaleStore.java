// Stand-in for the locale library's persistor (LocaleChanger, not served): keeps the chosen locale
// in SharedPreferences under language/country/variant.
package locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocaleStore {
    public static SharedPreferences preferences;

    public LocaleStore(Context context) {
        preferences = context.getSharedPreferences("LocaleStore", Context.MODE_PRIVATE);
    }

    public void persist(Locale locale) {
        preferences.edit()
                .putString("language", locale.getLanguage())
                .putString("country", locale.getCountry())
                .putString("variant", locale.getVariant())
                .commit();
    }
}
