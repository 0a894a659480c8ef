/*
 * Robolectric tests for the meme screens, run against a local content server that serves the stubs
 * directory. Before each test, openHome starts the server, points app files at a fresh temp
 * directory, deletes the favourites file, goes online and loads the home screen. Helpers lay out a
 * list to reach a given row, switch the home pager and fetch the favourites fragment, and poll for
 * a started editor while draining the main looper. assertEditor checks the extras the editor
 * receives for the first catalogue meme, which all the editor-opening tests share.
 */
package app.meme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.meme.creation.*;
import app.ratedialog.FavoriteFragment;
import com.example.memegenerator.HomeJobsTest;
import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.CategoryMemeImgActivity;
import com.example.memegenerator.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;
import contentserver.ContentServer;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;
import java.io.File;
import java.nio.file.Files;
import model.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import utils.ThemePrefs;

/** Home, category and favourite meme rows open the editor, share, and keep favourites. */
@RunWith(RobolectricTestRunner.class)
public class MemeJobsTest {
    HttpServer server;
    String memes;
    HomeActivity home;

    @Before
    public void openHome() throws Exception {
        // Every URL built from contentUrl() resolves against this server, so stopping it simulates
        // lost content.
        server = ContentServer.start(new File("stubs/contentserver/content"));
        memes = HomeActivity.contentUrl() + "memes/";
        MyApplication.appFilesDir = Files.createTempDirectory("files").toFile();
        // Removing the favourites file means each test starts with no favourites.
        new File(MyApplication.favouritePath).delete();
        HomeJobsTest.setOnline(true);
        home = HomeJobsTest.loadedHome();
    }

    @After
    public void stop() {
        server.stop(0);
        new File(MyApplication.favouritePath).delete();
    }

    static void idle() {
        // Runs all queued main-thread work, such as adapter updates and dialog dismissals.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // A fixed 480x4000 layout creates view holders for the visible rows; before layout, the
        // holder lookup returns null.
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    RecyclerView homeList() {
        return home.findViewById(R.id.rvMemes);
    }

    FavoriteFragment showPage(int page) {
        home.binding.viewPager.setCurrentItem(page, false);
        idle();
        // The favourites page's fragment is looked up under tag "f1" after the switch has settled.
        return (FavoriteFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
    }

    static Intent awaitEditor(Activity host) throws InterruptedException {
        // Polls at most 600 times with 50 ms sleeps, about 30 s, draining the looper each time so
        // callbacks from background downloads can start the editor. Returns null if nothing
        // starts.
        for (int i = 0; i < 600; i++) {
            idle();
            Intent started = shadowOf(host).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        return null;
    }

    /** The first meme of the sample catalogue, opened in the editor with its font cached. */
    void assertEditor(Intent editor) {
        assertEquals("com.example.memegenerator.activity.EditActivity", editor.getComponent().getClassName());
        // thumb_small_path is the memes base URL itself, while thumbBigFullPath adds the image
        // name.
        assertEquals(memes, editor.getStringExtra("thumb_small_path"));
        assertEquals(memes + "red.png", editor.getStringExtra("thumbBigFullPath"));
        assertEquals("Red Square", editor.getStringExtra("imgTitle"));
        assertEquals("DejaVuSans-Bold.ttf", ((ThemeInfo) editor.getSerializableExtra("responseString")).fontFileName);
        // The font must be cached under the app files directory under its own file name.
        assertEquals(new File(MyApplication.appFilesDir, "DejaVuSans-Bold.ttf"), editor.getSerializableExtra("filenameCacheFullPath"));
    }

    @Test
    public void catalogueRowDownloadsOnceOpensEditorAndTogglesFavourite() throws Exception {
        View row = row(homeList(), 0);
        row.findViewById(R.id.imgMeme).performClick();
        assertEditor(awaitEditor(home));
        // The progress dialog shown during the download must be closed once the editor opens.
        assertFalse(((CatalogMemeAdapter) homeList().getAdapter()).progressDialog.isShowing());
        // The font is kept: with the server gone, the meme still opens.
        server.stop(0);
        // The font is already in the files directory, so this click opens the editor without the
        // server.
        row.findViewById(R.id.layoutDownload).performClick();
        assertEditor(awaitEditor(home));
        View heart = row.findViewById(R.id.imgFavorite);
        heart.performClick();
        assertTrue(heart.isSelected());
        assertTrue(ThemePrefs.getThemes().contains("\"Theme_Name\":\"Red Square\""));
        heart.performClick();
        // Unfavouriting the only meme leaves an empty JSON array in ThemePrefs.
        assertEquals("[]", ThemePrefs.getThemes());
    }

    @Test
    public void failedDownloadClosesProgressWithoutEditor() throws Exception {
        FontDownloader font = new FontDownloader(memes + "DejaVuSans-Bold.ttf");
        // Downloads the stub font under the name other.ttf, so the catalogue font
        // DejaVuSans-Bold.ttf stays uncached.
        new TaskRunnable(font, "other.ttf").run();
        HomeJobsTest.waitFor(() -> font.fontFile != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/contentserver/content/memes/DejaVuSans-Bold.ttf").toPath()),
                Files.readAllBytes(font.fontFile.toPath()));
        server.stop(0);
        CatalogMemeAdapter catalogue = (CatalogMemeAdapter) homeList().getAdapter();
        // With the font uncached and the server stopped, the download fails.
        row(homeList(), 0).findViewById(R.id.imgMeme).performClick();
        HomeJobsTest.waitFor(() -> !catalogue.progressDialog.isShowing());
        assertFalse(catalogue.progressDialog.isShowing());
        // The failed download closes the dialog and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void categoryRowOpensEditor() throws Exception {
        CategoryMemeImgActivity category = Robolectric.buildActivity(CategoryMemeImgActivity.class,
                new Intent(home, CategoryMemeImgActivity.class).putExtra("catPosition", 0)).setup().get();
        idle();
        RecyclerView list = category.findViewById(R.id.rvMemes);
        row(list, 0).performClick();
        assertEditor(awaitEditor(category));
        assertFalse(((CategoryMemeAdapter) list.getAdapter()).progressDialog.isShowing());
    }

    @Test
    public void favouritesRemovedOnTheirTabClearHomeHearts() {
        row(homeList(), 0).findViewById(R.id.imgFavorite).performClick();
        row(homeList(), 1).findViewById(R.id.imgFavorite).performClick();
        FavoriteFragment tab = showPage(1);
        View placeholder = tab.requireView().findViewById(R.id.linearNoFavourite);
        RecyclerView favourites = tab.requireView().findViewById(R.id.recyclerViewFavourite);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(2, favourites.getAdapter().getItemCount());
        row(favourites, 0).findViewById(R.id.imgFavorite).performClick();
        // Removing the first favourite shifts the second into position 0, so the same position is
        // clicked twice.
        row(favourites, 0).findViewById(R.id.imgFavorite).performClick();
        assertEquals("[]", ThemePrefs.getThemes());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        showPage(0);
        View heart = row(homeList(), 0).findViewById(R.id.imgFavorite);
        // Hearts on home are cleared after removal on the favourites tab, and the meme can be
        // favourited again.
        assertFalse(heart.isSelected());
        assertFalse(row(homeList(), 1).findViewById(R.id.imgFavorite).isSelected());
        heart.performClick();
        assertTrue(ThemePrefs.getThemes().contains("\"Theme_Name\":\"Red Square\""));
    }

    @Test
    public void lastFavouriteRemovedOnHomeLeavesTheTabEmpty() {
        View heart = row(homeList(), 0).findViewById(R.id.imgFavorite);
        heart.performClick();
        FavoriteFragment tab = showPage(1);
        RecyclerView favourites = tab.requireView().findViewById(R.id.recyclerViewFavourite);
        assertEquals(1, favourites.getChildCount());
        showPage(0);
        // Unfavouriting on home must also empty the favourites tab the next time it is shown.
        heart.performClick();
        showPage(1);
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.linearNoFavourite).getVisibility());
        assertEquals(0, favourites.getChildCount());
    }

    @Test
    public void favouriteRowOpensSharesAndToastsOffline() throws Exception {
        row(homeList(), 0).findViewById(R.id.imgFavorite).performClick();
        RecyclerView favourites = showPage(1).requireView().findViewById(R.id.recyclerViewFavourite);
        View row = row(favourites, 0);
        row.findViewById(R.id.layoutDownload).performClick();
        assertEditor(awaitEditor(home));
        row.findViewById(R.id.layoutShare).performClick();
        // The share click starts a chooser whose EXTRA_INTENT carries the image URL as text.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(memes + "red.png", share.getStringExtra(Intent.EXTRA_TEXT));
        new File(MyApplication.appFilesDir, "DejaVuSans-Bold.ttf").delete();
        // Deleting the cached font and dropping the network leaves the editor without a font and
        // no way to fetch one.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View image = row.findViewById(R.id.imgMeme);
        // The test enables the image before clicking it, so the click reaches the offline check.
        image.setEnabled(true);
        image.performClick();
        // Offline, the click shows the try_again_json toast and leaves the progress dialog closed.
        assertEquals(home.getString(R.string.try_again_json), ShadowToast.getTextOfLatestToast());
        assertFalse(((MemeAdapter) favourites.getAdapter()).progressDialog.isShowing());
    }
}
