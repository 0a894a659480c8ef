// Stand-in for the locale library's applier (LocaleChanger, not served): makes a locale the JVM
// default and the locale of the application's resource configuration.
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleSettings {
    private final Context context;

    public LocaleSettings(Context context) {
        this.context = context;
    }

    public void apply(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
