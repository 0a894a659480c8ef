package app.meme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.listener.ValueListener;
import app.meme.creation.*;
import app.ratedialog.FavoriteFragment;
import com.example.memegenerator.MyApplication;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import model.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import utils.ThemePrefs;

/** Issue 4: catalogue, category and favourite meme rows open the editor, share, and keep favourites. */
@RunWith(RobolectricTestRunner.class)
public class MemeJobsTest {
    public static class Host extends AppCompatActivity implements ValueListener {
        public void selectPage(int page) { }
    }

    HttpServer server;
    String small, big;
    int fontRequests;
    Host host;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean found = !ex.getRequestURI().getPath().contains("missing");
            fontRequests += ex.getRequestURI().getPath().endsWith(".ttf") ? 1 : 0;
            ex.sendResponseHeaders(found ? 200 : 404, found ? 4 : -1);
            if (found) ex.getResponseBody().write("FONT".getBytes());
            ex.close();
        });
        server.start();
        small = "http://127.0.0.1:" + server.getAddress().getPort() + "/small/";
        big = "http://127.0.0.1:" + server.getAddress().getPort() + "/big/";
        MyApplication.appFilesDir = Files.createTempDirectory("files").toFile();
        MyApplication.favouritePath = "/data/data/" + MyApplication.instance.getPackageName() + "//favourite.json";
        new File(MyApplication.favouritePath).getParentFile().mkdirs();
        new File(MyApplication.favouritePath).delete();
        host = Robolectric.buildActivity(Host.class).setup().get();
        ConnectivityManager network = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        server.stop(0);
        new File(MyApplication.favouritePath).delete();
    }

    MemeItem meme(String font) {
        MemeItem item = new MemeItem();
        item.themeName = "Cat";
        item.themeInfo = "\"{\"fontFileName\":\"" + font + "\"}\"";
        item.thumbFileName = "thumb.png";
        item.imageFileName = "meme.png";
        return item;
    }

    Intent awaitEditor() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(host).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        return null;
    }

    void assertEditor(Intent editor) {
        assertEquals("com.example.memegenerator.activity.EditActivity", editor.getComponent().getClassName());
        assertEquals(small, editor.getStringExtra("thumb_small_path"));
        assertEquals(big + "thumb.png", editor.getStringExtra("thumbBigFullPath"));
        assertEquals("Cat", editor.getStringExtra("imgTitle"));
        assertEquals("font.ttf", ((ThemeInfo) editor.getSerializableExtra("responseString")).fontFileName);
        assertEquals(new File(MyApplication.appFilesDir, "font.ttf"), editor.getSerializableExtra("filenameCacheFullPath"));
    }

    <H extends RecyclerView.ViewHolder> H row(RecyclerView.Adapter<H> adapter) {
        H holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void catalogueRowDownloadsOnceOpensEditorAndTogglesFavourite() throws Exception {
        MemeCreationState catalogue = new MemeCreationState(host, big, small, new ArrayList<>(List.of(meme("font.ttf"))));
        MemeCreationState.ViewHolder row = row(catalogue);
        row.binding.imgMeme.performClick();
        assertEditor(awaitEditor());
        assertFalse(catalogue.progressDialog.isShowing());
        row.binding.layoutDownload.performClick();
        assertEditor(awaitEditor());
        assertEquals(1, fontRequests);
        row.binding.imgFavorite.performClick();
        assertTrue(row.binding.imgFavorite.isSelected());
        assertTrue(ThemePrefs.getThemes().contains("\"Theme_Name\":\"Cat\""));
        row.binding.imgFavorite.performClick();
        assertEquals("[]", ThemePrefs.getThemes());
    }

    @Test
    public void failedDownloadClosesProgressWithoutEditor() throws Exception {
        MemeCreationState catalogue = new MemeCreationState(host, big, small, List.of(meme("missing.ttf")));
        row(catalogue).binding.imgMeme.performClick();
        for (int i = 0; i < 600 && catalogue.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(catalogue.progressDialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
        FontDownloader font = new FontDownloader(small + "font.ttf");
        new TaskRunnable(font, "other.ttf").run();
        for (int i = 0; i < 600 && font.fontFile == null; i++) Thread.sleep(50);
        assertEquals("FONT", new String(Files.readAllBytes(font.fontFile.toPath())));
    }

    @Test
    public void categoryRowOpensEditor() throws Exception {
        CategoryMemeAdapter category = new CategoryMemeAdapter(host, big, small, List.of(meme("font.ttf")));
        row(category).itemView.performClick();
        assertEditor(awaitEditor());
        assertFalse(category.progressDialog.isShowing());
    }

    @Test
    public void favouritesTabListsStoreAndHeartRemoves() {
        ThemePrefs.saveThemes(new Gson().toJson(List.of(meme("font.ttf"))));
        FavoriteFragment tab = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString("thumb_big_path", big);
        args.putString("thumb_small_path", small);
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View placeholder = tab.requireView().findViewById(R.id.linearNoFavourite);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(1, tab.adapter.getItemCount());
        MemeAdapter.MemeViewHolder row = (MemeAdapter.MemeViewHolder) row(tab.adapter);
        assertTrue(row.binding.imgFavorite.isSelected());
        row.binding.imgFavorite.performClick();
        assertEquals("[]", ThemePrefs.getThemes());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // A meme hearted elsewhere shows when the pager brings the kept page back.
        ThemePrefs.saveThemes(new Gson().toJson(List.of(meme("font.ttf"))));
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tab, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tab, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void memeAdapterRowOpensSharesAndToastsOffline() throws Exception {
        MemeAdapter favourites = new MemeAdapter(host, big, small, new ArrayList<>(List.of(meme("font.ttf"))), new LinearLayout(host));
        MemeAdapter.MemeViewHolder row = (MemeAdapter.MemeViewHolder) row(favourites);
        row.binding.layoutDownload.performClick();
        assertEditor(awaitEditor());
        row.binding.layoutShare.performClick();
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(small + "meme.png", share.getStringExtra(Intent.EXTRA_TEXT));
        new File(MyApplication.appFilesDir, "font.ttf").delete();
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.binding.imgMeme.setEnabled(true);
        row.binding.imgMeme.performClick();
        assertEquals(host.getString(R.string.try_again_json), ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.progressDialog.isShowing());
    }
}
