/*
 * Robolectric tests for startup: the application's onCreate, the welcome screen and the language
 * screen. Tests change the SIM country, the default locale or preferences, then call app.onCreate
 * again to rerun startup, reading results from the "slideshow_pref" preferences and from the first
 * locale of the resources configuration. Welcome leads to language or home depending on permission
 * and a first-time flag, and the language screen writes that flag and applies the chosen locale.
 */
package com.example.memegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.LocaleList;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.example.memegenerator.activity.DrawerActivity;
import com.example.memegenerator.activity.HomeActivity;
import com.example.memegenerator.activity.LanguageActivity;
import com.example.memegenerator.activity.WelcomeActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.click.PreferenceUtils;
import locale.LocaleStore;
import services.AppServices;
import startup.StartupTask;

@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /**
     * The application Robolectric created for this test, cast so that its static paths and
     * activity fields can be read.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE);
    }

    private Locale configLocale() {
        return app.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void startUpStoresCountryPathsAndStartsServices() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("DE");
        app.onCreate();
        // The SIM country "DE" is stored in lowercase.
        assertEquals("de", prefs().getString("pref_key_default_country", null));
        String base = "/data/data/" + app.getPackageName();
        assertEquals(base + "/files", MyApplication.appFilesDir.getPath());
        assertEquals(base + "/mememakerfile.json", MyApplication.memeMakerFile.getPath());
        assertEquals(base + "//favourite.json", MyApplication.favouritePath);
        assertTrue(MyApplication.picturesFolderPath.endsWith("/Pictures/" + app.getString(R.string.folder_name)));
        // Startup also registers a StartupTask with the app services and marks it started.
        assertTrue(AppServices.getInstance().components.get(StartupTask.class).started);
    }

    @Test
    public void startUpMatchesDeviceLocaleThenKeepsPersistedOne() {
        // commit writes synchronously, so the next onCreate finds no stored locale and matches the
        // device one.
        LocaleStore.preferences.edit().clear().commit();
        LocaleList.setDefault(new LocaleList(new Locale("de", "AT")));
        app.onCreate();
        // Austrian German is matched by language to the supported de-DE. The second run shows that
        // a stored choice wins over a later change in the device locale.
        assertEquals(new Locale("de", "DE"), configLocale());
        LocaleList.setDefault(new LocaleList(new Locale("ja", "JP")));
        app.onCreate();
        assertEquals(new Locale("de", "DE"), configLocale());
    }

    @Test
    public void welcomeOpensPrivacyPolicyAndAsksForPermission() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://privacy.example/policy", link.getDataString());

        activity.findViewById(R.id.btnContinue).performClick();
        // Without the images permission, continue asks for it with code 10000 and stays open.
        assertEquals(10000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // 0 is PackageManager.PERMISSION_GRANTED; the permission is granted on the shadow too,
        // because the activity may check it again.
        activity.onRequestPermissionsResult(10000, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeContinueOpensLanguageOnFirstLaunchElseHome() {
        // With the permission already held, continue skips the request and moves on at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        first.findViewById(R.id.btnContinue).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The flag marks that a language has been chosen before, which sends welcome to home
        // instead of language.
        prefs().edit().putBoolean("pref_key_first_time_langugae_selected", true).commit();
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        later.findViewById(R.id.btnContinue).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languagePickSelectsOneAndConfirmPersistsAppliesAndOpensHome() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // English is preselected, and choosing any option clears the previous one, so only one
        // stays selected.
        assertTrue(activity.englishOption.isSelected());
        activity.frenchOption.performClick();
        assertTrue(activity.frenchOption.isSelected());
        assertFalse(activity.englishOption.isSelected());
        activity.germanOption.performClick();
        assertFalse(activity.frenchOption.isSelected());

        activity.findViewById(R.id.tvDone).performClick();
        // Done sets the first-time flag, stores the language name and code, applies the locale,
        // opens home and finishes. A rerun of onCreate keeps de-DE from the stored code.
        assertTrue(prefs().getBoolean("pref_key_first_time_langugae_selected", false));
        assertEquals("German", prefs().getString("pref_key_selected_langugae", null));
        assertEquals("de", prefs().getString("pref_key_langugage_code", null));
        assertEquals(new Locale("de", "DE"), configLocale());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        app.onCreate();
        assertEquals(new Locale("de", "DE"), configLocale());
    }

    @Test
    public void languageConfirmLaterFinishesOldHomeAndDrawer() {
        prefs().edit().putBoolean("pref_key_first_time_langugae_selected", true).commit();
        app.homeActivity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.drawerActivity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.koreanOption.performClick();
        activity.findViewById(R.id.tvDone).performClick();
        // When the flag is already set, confirming finishes the old home and drawer held on the
        // application so they can be shown in the new language.
        assertTrue(app.homeActivity.isFinishing());
        assertTrue(app.drawerActivity.isFinishing());
        assertEquals(new Locale("ko", "KR"), configLocale());
    }

    @Test
    public void languageBackLeavesWithNothingChanged() {
        Locale before = configLocale();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.koreanOption.performClick();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        // Back stores no language code, so nothing is applied even though Korean was tapped.
        assertFalse(prefs().contains("pref_key_langugage_code"));
        assertEquals(before, configLocale());
    }

    @Test
    public void saveStringCommitsTheValue() {
        PreferenceUtils.saveString(prefs(), "key", "value");
        // A fresh lookup of the same preferences file must return the value right away.
        assertEquals("value", app.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE).getString("key", null));
    }
}
