/*
 * Shows the policy links and a continue button whose listener requests permissions. Once they are
 * held, it opens the language screen or home, depending on whether a language was confirmed
 * before, and finishes.
 */
package com.example.memegenerator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import app.click.WelcomeClickListener;
import app.util.PermissionHelper;
import helper.PreferenceHelper;

/**
 * First screen: the privacy policy links and continue, which asks for the gallery permission and
 * then opens the language screen on the first launch, else home.
 */
public class WelcomeActivity extends AppCompatActivity {
    public PermissionHelper permissionHelper;
    public Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        permissionHelper = new PermissionHelper();
        // The same object as this, kept as an Activity for the permission check.
        hostActivity = this;
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new WelcomeClickListener(this, 0));
        findViewById(R.id.tvAgreement).setOnClickListener(new WelcomeClickListener(this, 1));
        findViewById(R.id.btnContinue).setOnClickListener(new WelcomeClickListener(this, 2));
    }

    public void onPermissionsGranted() {
        // The same flag LanguageActivity reads; false until a language has been confirmed.
        boolean languageChosen = PreferenceHelper.getInstance(this).sharedPreferences
                .getBoolean("pref_key_first_time_langugae_selected", false);
        // finish removes this screen, so back from the next one does not return here.
        startActivity(new Intent(this, languageChosen ? HomeActivity.class : LanguageActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 10000 is handled, and the permissions are checked again instead of reading
        // grantResults; if any is missing, the screen simply stays.
        if (requestCode == 10000 && permissionHelper.hasPermissions(hostActivity)) {
            onPermissionsGranted();
        }
    }
}
