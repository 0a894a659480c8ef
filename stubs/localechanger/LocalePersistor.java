// Stand-in for the locale-changer library (not served).
package localechanger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocalePersistor {
    public static SharedPreferences preferences;

    public LocalePersistor(Context context) {
        preferences = context.getSharedPreferences("LocalePersistence", Context.MODE_PRIVATE);
    }

    public void persist(Locale locale) {
        preferences.edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry())
                .putString("variant", locale.getVariant()).apply();
    }
}
