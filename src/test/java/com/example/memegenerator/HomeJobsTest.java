/*
 * Robolectric tests of the home screen and the screens it opens, loading the catalogue from a
 * local content server that runs for the whole class. Helpers fake connectivity, poll the main
 * looper until background loading finishes, and read which activity a click started;
 * CreationsJobsTest reuses setOnline and loadedHome. The tests cover tab and pager syncing,
 * catalogue display, the offline view and retry, drawer actions, the image picker, empty states,
 * the category screen and the exit and ad-wait sheets.
 */
package com.example.memegenerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.memegenerator.activity.CategoryMemeImgActivity;
import com.example.memegenerator.activity.DrawerActivity;
import com.example.memegenerator.activity.HomeActivity;
import com.example.memegenerator.activity.LanguageActivity;
import com.example.memegenerator.activity.MyCreationActivity;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.click.AdsWaitingDialog;
import app.ratedialog.ExitBottomSheetFragment;
import app.ratedialog.FavoriteFragment;
import app.ratedialog.RateUsDialogFragment;
import contentserver.ContentServer;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Started once before all tests and stopped after them, so every test loads from the same
     * server.
     */
    static HttpServer server;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(new File("stubs/contentserver/content"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As on a fresh install, the app's data folder is not there yet.
        MyApplication.memeMakerFile = new File(tmp.getRoot(), "data/mememakerfile.json");
        MyApplication.memeFontStickerFile = new File(tmp.getRoot(), "data/memefontstickerfile.json");
        // Each test starts online; the offline test switches connectivity off itself.
        setOnline(true);
    }

    /**
     * Marks the default network active or not; only when online does it attach capabilities with
     * INTERNET to the active network, and going offline leaves capabilities as they were.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setDefaultNetworkActive(online);
        if (!online) {
            return;
        }
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 30 seconds, idling the main looper each round so results
        // posted from background threads get delivered; past the deadline it fails with timed out.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static HomeActivity loadedHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // catalog is set once the background load finishes; the extra idle lets views bound from
        // it settle.
        waitFor(() -> home.catalog != null);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static String startedClass(Activity activity) {
        // Consumes the next started intent, so consecutive calls check successive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTabsAndPagerFollowEachOther() throws Exception {
        HomeActivity home = loadedHome();
        // Tab and pager follow each other in both directions.
        home.binding.tabLayout.getTabAt(2).select();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        home.binding.viewPager.setCurrentItem(1, false);
        assertEquals(1, home.binding.tabLayout.getSelectedTabPosition());
        assertSame(home, MyApplication.instance.homeActivity);
    }

    @Test
    public void homeLoadsCatalogueFromServer() throws Exception {
        HomeActivity home = loadedHome();
        // The catalogue files are written even though their folder did not exist at setUp.
        assertTrue(MyApplication.memeMakerFile.length() > 0);
        assertTrue(MyApplication.memeFontStickerFile.length() > 0);
        RecyclerView list = home.findViewById(R.id.rvCategories);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Classic", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Reactions", ((TextView) list.getChildAt(1)).getText().toString());
        // A category row opens the category screen at that category.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryMemeImgActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("catPosition", -1));
        // The favourites page gets the catalogue's base paths on the server.
        home.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page fragment f plus its item id, so f1 is the
        // favourites page.
        FavoriteFragment favorite = (FavoriteFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(HomeActivity.contentUrl() + "memes/", favorite.thumbSmallPath);
    }

    @Test
    public void offlineShowsOfflineViewAndRetryRestoresContent() throws Exception {
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Offline from the start, the pager is hidden behind the offline view.
        assertEquals(View.VISIBLE, home.binding.offlineView.getVisibility());
        assertEquals(View.GONE, home.binding.viewPager.getVisibility());
        // Retry while still offline keeps the offline view and shows the try-again toast; once
        // online, retry hides it and loads the catalogue.
        home.binding.btnRetry.performClick();
        assertEquals(View.VISIBLE, home.binding.offlineView.getVisibility());
        assertEquals(app.getString(R.string.try_again_json), ShadowToast.getTextOfLatestToast());
        setOnline(true);
        home.binding.btnRetry.performClick();
        assertEquals(View.GONE, home.binding.offlineView.getVisibility());
        waitFor(() -> home.catalog != null);
        assertEquals(View.VISIBLE, home.binding.viewPager.getVisibility());
    }

    @Test
    public void drawerActionsDoTheirThing() throws Exception {
        HomeActivity home = loadedHome();
        home.binding.btnDrawer.performClick();
        assertEquals(DrawerActivity.class.getName(), startedClass(home));
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertSame(drawer, MyApplication.instance.drawerActivity);
        drawer.findViewById(R.id.btnLanguage).performClick();
        assertEquals(LanguageActivity.class.getName(), startedClass(drawer));
        drawer.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), startedClass(drawer));
        drawer.findViewById(R.id.btnPrivacy).performClick();
        assertEquals("https://privacy.example/policy", shadowOf(drawer).getNextStartedActivity().getDataString());
        drawer.findViewById(R.id.btnShare).performClick();
        // Share launches a chooser whose wrapped intent carries text ending with the app's package
        // id.
        Intent share = shadowOf(drawer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        drawer.findViewById(R.id.btnRateUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.getSupportFragmentManager().findFragmentByTag("RateusDialogFragment") instanceof RateUsDialogFragment);
        // Tapping the panel itself leaves the drawer open; only the close button finishes it.
        drawer.findViewById(R.id.drawerPanel).performClick();
        assertFalse(drawer.isFinishing());
        drawer.findViewById(R.id.btnClose).performClick();
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void createOpensImagePickerForOneImage() throws Exception {
        HomeActivity home = loadedHome();
        // The picker is asked for exactly one image and told where it was opened from.
        home.binding.btnCreate.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("NoOfImages", 0));
        assertEquals("DripMainActivity", intent.getStringExtra("isFrom"));
    }

    @Test
    public void emptyStateButtonsGoToFirstPage() throws Exception {
        // No favourites and no creations yet.
        new File(MyApplication.favouritePath).delete();
        // Inline AsyncTasks make each page's empty check finish before its visibility is asserted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = loadedHome();
        // Each row holds a pager page, the empty-state view expected there, and the button that
        // should bring the pager back to page 0.
        int[][] pages = {{1, R.id.linearNoFavourite, R.id.textAddFavrioute}, {2, R.id.rlNoImage, R.id.btnCreateNow}};
        for (int[] page : pages) {
            home.binding.viewPager.setCurrentItem(page[0], false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, home.findViewById(page[1]).getVisibility());
            home.findViewById(page[2]).performClick();
            assertEquals(0, home.binding.viewPager.getCurrentItem());
        }
    }

    @Test
    public void categoryScreenFollowsTabsAndGoesBack() throws Exception {
        // Only the loading done by loadedHome is needed here; the returned activity is not used.
        loadedHome();
        CategoryMemeImgActivity category = Robolectric.buildActivity(CategoryMemeImgActivity.class,
                new Intent(app, CategoryMemeImgActivity.class).putExtra("catPosition", 1)).setup().get();
        TabLayout tabs = category.binding.tabLayout;
        ViewPager2 pager = category.binding.viewPager;
        // Opened at catPosition 1, the screen selects tab and page 1 of two; tabs and pager then
        // follow each other.
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, pager.getCurrentItem());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());
        category.binding.btnBack.performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void backOffersExitSheet() throws Exception {
        HomeActivity home = loadedHome();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) home.getSupportFragmentManager()
                .findFragmentByTag("ExitBottomSheetFragment");
        assertEquals(app.getString(R.string.exit_msg), sheet.binding.tvMessage.getText().toString());
        // No and Yes read clearly on their fill.
        for (Button button : new Button[]{sheet.binding.btnNo, sheet.binding.btnYes}) {
            int fill = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
            // 4.5 to 1 is the WCAG minimum contrast for normal text.
            assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), fill) > 4.5);
        }
        // No dismisses the sheet and keeps home open; a second back press shows a fresh sheet
        // whose Yes finishes home.
        sheet.binding.btnNo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitBottomSheetFragment"));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((ExitBottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("ExitBottomSheetFragment"))
                .binding.btnYes.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adWaitSheetShowsExpandedAtContentHeight() throws Exception {
        HomeActivity home = loadedHome();
        AdsWaitingDialog sheet = new AdsWaitingDialog();
        sheet.show(home.getSupportFragmentManager(), "ads");
        shadowOf(Looper.getMainLooper()).idle();
        View frame = sheet.requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        assertTrue(sheet.requireDialog().isShowing());
        // The sheet opens fully expanded, with its frame height set to the content's measured
        // height.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(frame).getState());
        assertEquals(sheet.cropRootView.getMeasuredHeight(), frame.getLayoutParams().height);
    }
}
