/*
 * Handles the language screen. Code 0 goes back, codes 1 to 8 each pick one of eight language
 * options, and any other code confirms the choice. The pick is kept only in the option views'
 * selected flags; confirm reads those flags in a fixed order, stores the language name and code in
 * shared preferences, and sets the JVM default locale and LocaleUtils. Confirm then starts
 * HomeActivity and finishes this screen. Every branch except back increments
 * MyApplication.instance.languageClickCount.
 */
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

public final class LanguageClickListener
        implements View.OnClickListener {
    /**
     * Code mapping: 1 Hindi, 2 English, 3 Spanish, 4 French, 5 German, 6 Portuguese, 7 Korean, 8
     * Vietnamese, 0 back, and any other value confirm.
     */
    public final int action;
    public final LanguageActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LanguageActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            case 1: {
                LanguageActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // Each selection click increments languageClickCount, and so does confirm.
                MyApplication.instance.languageClickCount++;
                // Each selection case sets its own option true and the other seven false, so right
                // after the click only that option is selected. The order of the calls varies
                // between cases but does not matter.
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
                MyApplication.instance.languageClickCount++;
                // English is set true, and all seven other options, Hindi included, are cleared.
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
                MyApplication.instance.languageClickCount++;
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                // Spanish is the selected option here, even though English and Portuguese are
                // cleared before it in the call order.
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
                MyApplication.instance.languageClickCount++;
                // French is set first, then the other seven are cleared.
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
                MyApplication.instance.languageClickCount++;
                // German becomes the only selected option after this click.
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
                MyApplication.instance.languageClickCount++;
                activity.englishOption.setSelected(false);
                // Portuguese is the selected one; the call order is the same as in the Spanish
                // case.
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
                MyApplication.instance.languageClickCount++;
                // Korean is set true and the other seven cleared.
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
                MyApplication.instance.languageClickCount++;
                activity.koreanOption.setSelected(false);
                activity.englishOption.setSelected(false);
                activity.portugueseOption.setSelected(false);
                activity.spanishOption.setSelected(false);
                activity.germanOption.setSelected(false);
                activity.frenchOption.setSelected(false);
                // Vietnamese is set true near the end of the list; the result is the same as if it
                // were set first.
                activity.vietnameseOption.setSelected(true);
                activity.hindiOption.setSelected(false);
                break;
            }
            default: {
                // Store the chosen language, apply its locale and reopen the home screen
                LanguageActivity activity = this.activity;
                // The first-time flag is committed before any option is checked, so it is stored
                // even when no option is selected. The key names are used exactly as spelled.
                SharedPreferences.Editor firstTimeEditor = activity.prefs.sharedPreferences.edit();
                firstTimeEditor.putBoolean("pref_key_first_time_langugae_selected", true);
                firstTimeEditor.commit();
                // The options are checked in the order Korean, English, Portuguese, Spanish,
                // Vietnamese, French, German, Hindi, and the first selected one wins. If none is
                // selected, no name, code or locale is written, but the screen still moves on to
                // HomeActivity.
                if (activity.koreanOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    // Each branch uses two editors and two synchronous commit() calls, one for the
                    // display name and one for the two-letter code; Korean stores "Korean" and
                    // "ko".
                    languageEditor.putString("pref_key_selected_langugae", "Korean");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "ko");
                    codeEditor.commit();
                    // Korean is paired with country KR. Each branch sets both the JVM default
                    // locale and LocaleUtils.
                    Locale locale = new Locale("ko", "KR");
                    Locale.setDefault(locale);
                    LocaleUtils.setLocale(locale);
                } else if (activity.englishOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    languageEditor.putString("pref_key_selected_langugae", "English");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "en");
                    codeEditor.commit();
                    Locale.setDefault(new Locale("en", "US"));
                    Locale locale = new Locale("en", "US");
                    Locale.setDefault(locale);
                    LocaleUtils.setLocale(locale);
                } else if (activity.portugueseOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    languageEditor.putString("pref_key_selected_langugae", "Portuguese");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "pt");
                    codeEditor.commit();
                    // From Portuguese onward, LocaleUtils is set before Locale.setDefault, the
                    // reverse of the Korean and English branches; both orders leave the same
                    // locale in place.
                    Locale locale = new Locale("pt", "BR");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.spanishOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    languageEditor.putString("pref_key_selected_langugae", "Spanish");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "es");
                    codeEditor.commit();
                    Locale locale = new Locale("es", "ES");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.vietnameseOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    // The stored names do not follow one pattern ("vietname", "france"), so any
                    // code that reads this preference back must compare against these exact
                    // strings.
                    languageEditor.putString("pref_key_selected_langugae", "vietname");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "vi");
                    codeEditor.commit();
                    // Country pairs used: pt-BR, es-ES, vi-VN, fr-FR, de-DE and hi-IN, along with
                    // ko-KR and en-US above.
                    Locale locale = new Locale("vi", "VN");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.frenchOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    languageEditor.putString("pref_key_selected_langugae", "france");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "fr");
                    codeEditor.commit();
                    Locale locale = new Locale("fr", "FR");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.germanOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    languageEditor.putString("pref_key_selected_langugae", "German");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "de");
                    codeEditor.commit();
                    Locale locale = new Locale("de", "DE");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                } else if (activity.hindiOption.isSelected()) {
                    SharedPreferences.Editor languageEditor = activity.prefs.sharedPreferences.edit();
                    languageEditor.putString("pref_key_selected_langugae", "Hindi");
                    languageEditor.commit();
                    SharedPreferences.Editor codeEditor = activity.prefs.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", "hi");
                    codeEditor.commit();
                    Locale locale = new Locale("hi", "IN");
                    LocaleUtils.setLocale(locale);
                    Locale.setDefault(locale);
                }
                // The confirm click is counted too, so picking one language and confirming adds 2
                // to languageClickCount.
                MyApplication.instance.languageClickCount++;
                Intent intent = null;
                // Both branches start HomeActivity. When this is not the first launch, any home
                // and drawer activities recorded in MyApplication are finished first, so only the
                // new HomeActivity remains; a null field is skipped.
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
                // Starting HomeActivity before finishing this screen removes the language screen
                // from the back stack.
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

    /**
     * The switch has only a default branch, so the activity is stored the same way for every code.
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
