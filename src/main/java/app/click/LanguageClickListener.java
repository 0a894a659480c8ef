package app.click;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.HomeActivity;
import com.example.memegenerator.activity.LanguageActivity;

import java.util.Locale;
import java.util.Objects;

import locale.LocaleUtils;

/**
 * Click handler for the language screen. Actions 1 to 8 each mark one language option as selected
 * and clear the other seven. Action 0 goes back, and any index above 8 confirms the choice. Until
 * confirm, the choice lives only in the views' selected state.
 */
public final class LanguageClickListener
        implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Back leaves without saving anything. No preference or locale changes on this path.
            case 0: {
                LanguageActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            // Every selection case must clear all seven other options, because confirm takes the
            // first selected option it finds. A new language needs a field here, a clear in every
            // case and a confirm branch.
            case 1: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // Each selection click increments mediaCount, and so does confirm.
                MyApplication.instance.mediaCount++;
                activity.hindiOption.setSelected(true);
                activity.englishOption.setSelected(false);
                activity.koreanOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                break;
            }
            case 2: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.englishOption.setSelected(true);
                activity.koreanOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                activity.hindiOption.setSelected(false);
                break;
            }
            case 3: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(true);
                activity.koreanOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                activity.hindiOption.setSelected(false);
                break;
            }
            case 4: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.frenchOption.setSelected(true);
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.koreanOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                activity.hindiOption.setSelected(false);
                break;
            }
            case 5: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.germanOption.setSelected(true);
                activity.frenchOption.setSelected(false);
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.koreanOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                activity.hindiOption.setSelected(false);
                break;
            }
            case 6: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(true);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                activity.koreanOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                activity.hindiOption.setSelected(false);
                break;
            }
            case 7: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.koreanOption.setSelected(true);
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                activity.vietnameseOption.setSelected(false);
                activity.hindiOption.setSelected(false);
                break;
            }
            case 8: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                MyApplication.instance.mediaCount++;
                activity.koreanOption.setSelected(false);
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                activity.vietnameseOption.setSelected(true);
                activity.hindiOption.setSelected(false);
                break;
            }
            default: {
                // Store the chosen language, apply its locale and reopen the home screen
                LanguageActivity activity = this.activity;
                // The first-time flag is written before the language checks, so it is set even
                // when no option is selected.
                SharedPreferences.Editor editor2 = activity.prefs.sharedPreferences.edit();
                editor2.putBoolean("pref_key_first_time_langugae_selected", true);
                editor2.commit();
                // Options are tested in this fixed order, and only the first selected one is
                // stored. If none is selected, no language, code or locale changes, but the home
                // screen still reopens.
                if (activity.koreanOption.isSelected()) {
                    SharedPreferences.Editor editor3 = activity.prefs.sharedPreferences.edit();
                    // The name and the code are committed in two separate synchronous writes.
                    // Whatever reads these keys must use the exact key spellings and stored names,
                    // such as "vietname" and "france".
                    editor3.putString("pref_key_selected_langugae", "Korean");
                    editor3.commit();
                    SharedPreferences.Editor editor4 = activity.prefs.sharedPreferences.edit();
                    editor4.putString("pref_key_langugage_code", "ko");
                    editor4.commit();
                    // Korean is paired with country KR. Each branch sets both the JVM default
                    // locale and LocaleUtils.
                    Locale locale = new Locale("ko", "KR");
                    Locale.setDefault(locale);
                    LocaleUtils.setLocale(locale);
                } else if (activity.englishOption.isSelected()) {
                    SharedPreferences.Editor editor5 = activity.prefs.sharedPreferences.edit();
                    editor5.putString("pref_key_selected_langugae", "English");
                    editor5.commit();
                    SharedPreferences.Editor editor6 = activity.prefs.sharedPreferences.edit();
                    editor6.putString("pref_key_langugage_code", "en");
                    editor6.commit();
                    Locale.setDefault(new Locale("en", "US"));
                    Locale locale = new Locale("en", "US");
                    Locale.setDefault(locale);
                    LocaleUtils.setLocale(locale);
                } else if (activity.portugueseOption.isSelected()) {
                    SharedPreferences.Editor editor5 = activity.prefs.sharedPreferences.edit();
                    editor5.putString("pref_key_selected_langugae", "Portuguese");
                    editor5.commit();
                    SharedPreferences.Editor editor6 = activity.prefs.sharedPreferences.edit();
                    editor6.putString("pref_key_langugage_code", "pt");
                    editor6.commit();
                    Locale locale = new Locale("pt", "BR");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.spanishOption.isSelected()) {
                    SharedPreferences.Editor editor7 = activity.prefs.sharedPreferences.edit();
                    editor7.putString("pref_key_selected_langugae", "Spanish");
                    editor7.commit();
                    SharedPreferences.Editor editor8 = activity.prefs.sharedPreferences.edit();
                    editor8.putString("pref_key_langugage_code", "es");
                    editor8.commit();
                    Locale locale = new Locale("es", "ES");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.vietnameseOption.isSelected()) {
                    SharedPreferences.Editor editor9 = activity.prefs.sharedPreferences.edit();
                    editor9.putString("pref_key_selected_langugae", "vietname");
                    editor9.commit();
                    SharedPreferences.Editor editor10 = activity.prefs.sharedPreferences.edit();
                    editor10.putString("pref_key_langugage_code", "vi");
                    editor10.commit();
                    Locale locale = new Locale("vi", "VN");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.frenchOption.isSelected()) {
                    SharedPreferences.Editor editor11 = activity.prefs.sharedPreferences.edit();
                    editor11.putString("pref_key_selected_langugae", "france");
                    editor11.commit();
                    SharedPreferences.Editor editor12 = activity.prefs.sharedPreferences.edit();
                    editor12.putString("pref_key_langugage_code", "fr");
                    editor12.commit();
                    Locale locale = new Locale("fr", "FR");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.germanOption.isSelected()) {
                    SharedPreferences.Editor editor13 = activity.prefs.sharedPreferences.edit();
                    editor13.putString("pref_key_selected_langugae", "German");
                    editor13.commit();
                    SharedPreferences.Editor editor14 = activity.prefs.sharedPreferences.edit();
                    editor14.putString("pref_key_langugage_code", "de");
                    editor14.commit();
                    Locale locale = new Locale("de", "DE");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.hindiOption.isSelected()) {
                    SharedPreferences.Editor editor15 = activity.prefs.sharedPreferences.edit();
                    editor15.putString("pref_key_selected_langugae", "Hindi");
                    editor15.commit();
                    SharedPreferences.Editor editor16 = activity.prefs.sharedPreferences.edit();
                    editor16.putString("pref_key_langugage_code", "hi");
                    editor16.commit();
                    Locale locale = new Locale("hi", "IN");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                }
                // The counter is bumped once more on confirm, on top of any selection clicks
                // before it.
                MyApplication.instance.mediaCount++;
                Intent intent = null;
                // Both paths open HomeActivity. After the first launch, the home and drawer
                // screens held on MyApplication are finished first, so no screen built with the
                // old language stays behind. Either reference may be null when that screen is not
                // open.
                if (activity.firstLaunch) {
                    intent = new Intent(activity, HomeActivity.class);
                } else {
                    Activity homeActivity = MyApplication.instance.homeActivity;
                    if (homeActivity != null) {
                        homeActivity.finish();
                    }
                    Activity drawerActivity = MyApplication.instance.drawerActivity;
                    if (drawerActivity != null) {
                        drawerActivity.finish();
                    }
                    intent = new Intent(activity, HomeActivity.class);
                }
                activity.startActivity(intent);
                // The language screen finishes after starting home, so it is not kept on the back
                // stack.
                activity.finish();
                break;
            }
        }
    }

    /**
     * Only a default branch exists, so every action stores the same activity.
     */
    public LanguageClickListener(LanguageActivity activity, int action) {
        this.action = action;
        switch (action) {
            default: {
                this.activity = activity;
                break;
            }
        }
    }
}
