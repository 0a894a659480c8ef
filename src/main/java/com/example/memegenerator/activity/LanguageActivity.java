/*
 * Shows eight language options plus back and done, each wired to a LanguageClickListener by its
 * position in one array. The stored language code picks which option starts selected, and
 * firstLaunch records whether a language has ever been confirmed.
 */
package com.example.memegenerator.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.Arrays;

import app.click.LanguageClickListener;
import helper.PreferenceHelper;

/**
 * Language screen: eight options (actions 1 to 8), back (0) and confirm (9). The option of the
 * stored language code starts selected.
 */
public class LanguageActivity extends AppCompatActivity {
    public PreferenceHelper prefs;
    public boolean firstLaunch;
    public View hindiOption, englishOption, spanishOption, frenchOption, germanOption,
            portugueseOption, koreanOption, vietnameseOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        prefs = PreferenceHelper.getInstance(this);
        // A missing flag reads as false, so a fresh install counts as a first launch.
        firstLaunch = !prefs.sharedPreferences.getBoolean("pref_key_first_time_langugae_selected", false);
        hindiOption = findViewById(R.id.hindiOption);
        englishOption = findViewById(R.id.englishOption);
        spanishOption = findViewById(R.id.spanishOption);
        frenchOption = findViewById(R.id.frenchOption);
        germanOption = findViewById(R.id.germanOption);
        portugueseOption = findViewById(R.id.portugueseOption);
        koreanOption = findViewById(R.id.koreanOption);
        vietnameseOption = findViewById(R.id.vietnameseOption);
        // The array order gives the listener's action numbers: 0 back, 1 to 8 the options in the
        // order of the code list below, 9 done.
        View[] actions = {findViewById(R.id.ivBack), hindiOption, englishOption, spanishOption, frenchOption,
                germanOption, portugueseOption, koreanOption, vietnameseOption, findViewById(R.id.tvDone)};
        for (int i = 0; i < actions.length; i++) {
            actions[i].setOnClickListener(new LanguageClickListener(this, i));
        }
        // A code's index plus one is its option's place in actions; for example "es" is index 2,
        // so actions[3], spanishOption, is selected. With no stored code "en" is used, and an
        // unknown code gives -1 and selects nothing.
        int selected = Arrays.asList("hi", "en", "es", "fr", "de", "pt", "ko", "vi")
                .indexOf(prefs.sharedPreferences.getString("pref_key_langugage_code", "en"));
        if (selected >= 0) {
            actions[selected + 1].setSelected(true);
        }
    }
}
