/*
 * Opens the side menu and records itself in the application object so other screens can reach it
 * while it is open. A tap on the dimmed background or any menu button goes to one
 * DrawerActionListener with an index. Taps on the panel itself are swallowed.
 */
package com.example.memegenerator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memegenerator.MyApplication;

import app.click.DrawerActionListener;
import app.click.NoOpClickListener;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** The side menu: a panel over a dimmed background that closes the menu when tapped. */
public class DrawerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Stored in the application object, and cleared again in onDestroy.
        MyApplication.instance.drawerActivity = this;
        // The background uses action 0, the same as the close button, so tapping outside the panel
        // closes the menu.
        findViewById(R.id.drawerRoot).setOnClickListener(new DrawerActionListener(this, 0));
        // A clickable panel consumes its own taps, so they do not fall through to the background's
        // close action.
        findViewById(R.id.drawerPanel).setOnClickListener(NoOpClickListener.INSTANCE);
        // A button's position here is its action number, e.g. btnRateUs is 3 and btnShare is 5.
        int[] items = {R.id.btnClose, R.id.btnLanguage, R.id.btnMyCreation, R.id.btnRateUs, R.id.btnPrivacy, R.id.btnShare};
        for (int i = 0; i < items.length; i++) {
            findViewById(items[i]).setOnClickListener(new DrawerActionListener(this, i));
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the reference if it still points here, so a newer drawer that registered
        // itself is not lost.
        if (MyApplication.instance.drawerActivity == this) {
            MyApplication.instance.drawerActivity = null;
        }
        super.onDestroy();
    }
}
