/*
 * Robolectric tests for the rate-us dialog opened from the drawer. Before each test the
 * application is started again with FirebaseApp cleared, a DrawerActivity is built, its rate
 * button is clicked and the fragment is found by its tag. submitWithStars sets a rating, presses
 * submit and returns the newest dialog, which for low ratings is the feedback dialog. Feedback is
 * written to local database files under filesDir, which tests read back or block.
 */
package com.example.memegenerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.memegenerator.activity.DrawerActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ratedialog.RateUsDialogFragment;
import databinding.RateUsDialogBinding;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

@RunWith(RobolectricTestRunner.class)
public class RateUsJobsTest {
    Application app;
    DrawerActivity drawer;
    RateUsDialogFragment rateUs;

    @Before
    public void openFromDrawer() {
        app = RuntimeEnvironment.getApplication();
        // FirebaseApp outlives each test's application: the app's start makes it again for this one.
        FirebaseApp.clearInstancesForTest();
        app.onCreate();
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        drawer.findViewById(R.id.btnRateUs).performClick();
        // A dialog fragment is added through a fragment transaction that runs later on the main
        // looper, so findFragmentByTag sees it only after idling.
        idle();
        rateUs = (RateUsDialogFragment) drawer.getSupportFragmentManager().findFragmentByTag("RateusDialogFragment");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For 5 stars this hands the user to the store. For 3 or 2 stars the returned dialog is the
     * feedback dialog, which uses the same binding as the fragment.
     */
    Dialog submitWithStars(int stars) {
        rateUs.binding.ratingBar.setRating(stars);
        rateUs.binding.tvSubmit.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void starsShowTheirTextAndLaterCloses() {
        // Index stars-1 picks the text expected for each rating from 1 to 5.
        int[] texts = {R.string.onestar, R.string.twostar, R.string.threestar, R.string.fourstar, R.string.it_was_awesome};
        for (int stars = 1; stars <= 5; stars++) {
            rateUs.binding.ratingBar.setRating(stars);
            assertEquals(app.getString(texts[stars - 1]), rateUs.binding.tvThanks.getText().toString());
            assertEquals(stars, rateUs.rating, 0f);
        }
        rateUs.binding.tvLater.performClick();
        assertFalse(rateUs.dialog.isShowing());
        // Later closes the dialog and also resets the stored rating to 0.
        assertEquals(0f, rateUs.rating, 0f);
    }

    @Test
    public void submitWithoutStarsWarns() {
        submitWithStars(0);
        assertEquals(app.getString(R.string.empty_rate_msg), ShadowToast.getTextOfLatestToast());
        // Submitting a rating of 0 only warns and keeps the dialog open.
        assertTrue(rateUs.dialog.isShowing());
    }

    @Test
    public void fiveStarsOpenStorePage() {
        submitWithStars(5);
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
        assertFalse(rateUs.dialog.isShowing());
        // With activity checks on, starting an intent that nothing resolves throws, so this second
        // call shows openPlayStore's fallback toast.
        shadowOf(app).checkActivities(true);
        rateUs.openPlayStore(drawer);
        assertEquals(app.getString(R.string.google_play_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeStarsOpenFeedbackThatFollowsStarsAndCloses() {
        Dialog feedback = submitWithStars(3);
        RateUsDialogBinding binding = rateUs.binding;
        assertTrue(feedback.isShowing());
        // Both dialogs share one binding, so the fragment's binding fields point into the feedback
        // dialog.
        assertSame(feedback.findViewById(R.id.messageView), binding.messageView);
        assertEquals(app.getString(R.string.please_share), binding.messageView.getText().toString());
        assertEquals(3f, binding.ratingBar.getRating(), 0f);
        // Moving the bar inside feedback switches the view: 5 hides the input and thanks the user,
        // 2 shows it, and 0 hides the whole container.
        binding.ratingBar.setRating(5);
        assertEquals(View.GONE, binding.feedbackInput.getVisibility());
        assertEquals(app.getString(R.string.thanks), binding.messageView.getText().toString());
        binding.ratingBar.setRating(2);
        assertEquals(View.VISIBLE, binding.feedbackInput.getVisibility());
        binding.ratingBar.setRating(0);
        assertEquals(View.GONE, binding.feedbackContainer.getVisibility());
        binding.laterButton.performClick();
        assertFalse(feedback.isShowing());
    }

    @Test
    public void sendStoresFeedbackInBothDatabases() throws Exception {
        Dialog feedback = submitWithStars(3);
        rateUs.binding.feedbackInput.setText("Needs more cats");
        rateUs.binding.submitButton.performClick();
        idle();
        assertEquals(app.getString(R.string.feedback_submit), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isShowing());
        assertFalse(rateUs.progressDialog.isShowing());
        String rtdb = new String(Files.readAllBytes(new File(app.getFilesDir(), "rtdb/memegenerator-local.json").toPath()));
        // The Realtime Database file must hold exactly one generated user key under "users" whose
        // record carries the message.
        assertTrue(rtdb, rtdb.matches("\\{\"users\":\\{\"\\w+\":\\{.*\"feedbackMessage\":\"Needs more cats\".*\\}\\}\\}"));
        assertTrue(rtdb, rtdb.contains("\"rating\":3.0") && rtdb.contains("\"source\":\"Settings\"")
                && rtdb.contains("\"versionName\":\"1.0\""));
        File[] docs = new File(app.getFilesDir(), "firestore/memegenerator-local/(default)/users").listFiles();
        assertEquals(1, docs.length);
        assertTrue(new String(Files.readAllBytes(docs[0].toPath())).contains("Needs more cats"));
    }

    @Test
    public void failingStoreShowsError() throws Exception {
        // A plain file named "rtdb" takes the place the database needs, so the write fails; the
        // progress dialog is dismissed while the feedback dialog stays open for a retry.
        assertTrue(new File(app.getFilesDir(), "rtdb").createNewFile());
        Dialog feedback = submitWithStars(2);
        rateUs.binding.submitButton.performClick();
        idle();
        assertEquals(app.getString(R.string.feedback_submit_err), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
        assertFalse(rateUs.progressDialog.isShowing());
    }

    @Test
    public void ratingDialogReopenedByTheFrameworkCloses() {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        controller.get().findViewById(R.id.btnRateUs).performClick();
        idle();
        // After recreation the framework would restore the dialog fragment; it must not be found
        // afterwards.
        controller.recreate();
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("RateusDialogFragment"));
    }

    @Test
    public void toTitleCaseRaisesFirstLetterOfEachWord() {
        // Each word's first letter is raised and the rest is kept, so "wORLD" becomes "WORLD",
        // "3d" becomes "3D" and the double space survives; null and empty come back unchanged.
        assertEquals("Hello  3D WORLD", RateUsDialogFragment.toTitleCase("hello  3d wORLD"));
        assertNull(RateUsDialogFragment.toTitleCase(null));
        assertEquals("", RateUsDialogFragment.toTitleCase(""));
    }
}
