/*
 * Sets up the home screen's three tabs and pager, then fetches its content. loadContent checks the
 * connection, downloads two JSON files from the base URL in contentUrl on a background thread into
 * the files MyApplication names, parses the catalogue with Gson, and then, back on the UI thread,
 * either stores it in catalog and rebuilds the pages or shows the offline view. The pages read
 * catalog only when showPages builds their fragments, so showPages must run again after catalog
 * changes. While it lives, the activity registers itself in MyApplication.instance.homeActivity.
 */
package com.example.memegenerator.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.fragment.CatalogFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.click.HomeClickListener;
import app.click.HomePageListener;
import app.click.HomeTabListener;
import app.listener.PageSelectListener;
import app.ratedialog.ExitBottomSheetFragment;
import app.ratedialog.FavoriteFragment;
import app.ratedialog.MyCreationFragment;
import app.util.ConnectionUtils;
import databinding.ActivityHomeBinding;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;
import model.MemeCatalog;

/**
 * Home screen: the catalogue, Favourites and My Creations pages under their tabs. The catalogue
 * and the font/sticker file come from the content server.
 */
public class HomeActivity extends AppCompatActivity implements PageSelectListener {
    /** System property holding the content server's base URL, ending in '/'. */
    public static final String CONTENT_URL_PROPERTY = "memegenerator.content.url";

    public ActivityHomeBinding binding;
    public MemeCatalog catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        MyApplication.instance.homeActivity = this;
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.home));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.favourite));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.my_creation));
        binding.tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
        binding.viewPager.registerOnPageChangeCallback(new HomePageListener(this));
        binding.btnDrawer.setOnClickListener(new HomeClickListener(this, 0));
        binding.btnCreate.setOnClickListener(new HomeClickListener(this, 1));
        binding.btnRefresh.setOnClickListener(new HomeClickListener(this, 2));
        binding.btnRetry.setOnClickListener(new HomeClickListener(this, 4));
        // Pages are shown before the download finishes, so the Favourites page first gets null
        // thumbnail paths; the catalogue reload then rebuilds it.
        showPages();
        loadContent();
    }

    @Override
    protected void onDestroy() {
        // Clears the link only if it still points here, so a newer HomeActivity that set itself in
        // its own onCreate keeps its place.
        if (MyApplication.instance.homeActivity == this) {
            MyApplication.instance.homeActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the screen; the exit sheet
        // decides.
        new ExitBottomSheetFragment().show(getSupportFragmentManager(), "ExitBottomSheetFragment");
    }

    @Override
    public void selectPage(int page) {
        // Page numbers follow showPages: 0 catalogue, 1 Favourites, 2 My Creations.
        binding.viewPager.setCurrentItem(page);
    }

    /**
     * Offline, shows the offline view. Online, downloads the catalogue and the font/sticker file
     * into MyApplication.memeMakerFile and memeFontStickerFile in the background, then shows the
     * catalogue, or the offline view when that failed.
     */
    public void loadContent() {
        if (!ConnectionUtils.isConnected(this)) {
            binding.offlineView.setVisibility(View.VISIBLE);
            setContentVisible(false);
            return;
        }
        // The base URL is read on the UI thread before the thread starts, and both files use the
        // same one.
        String baseUrl = contentUrl();
        new Thread(() -> {
            MemeCatalog loaded = null;
            try {
                // Both files must download before parsing. A failure in either goes to the catch
                // with loaded still null, so the offline view shows; a file already copied stays
                // on disk.
                download(baseUrl + "mememakerfile.json", MyApplication.memeMakerFile);
                download(baseUrl + "memefontstickerfile.json", MyApplication.memeFontStickerFile);
                loaded = readCatalog(MyApplication.memeMakerFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A separate final copy is needed because loaded is reassigned and so can't be
            // captured by the lambda.
            MemeCatalog result = loaded;
            // The views are changed only on the UI thread.
            runOnUiThread(() -> {
                if (result == null) {
                    binding.offlineView.setVisibility(View.VISIBLE);
                    setContentVisible(false);
                    return;
                }
                catalog = result;
                binding.offlineView.setVisibility(View.GONE);
                setContentVisible(true);
                // The adapter is rebuilt so the Favourites fragment is created again with the
                // catalogue's thumbnail paths.
                showPages();
            });
        }).start();
    }

    /** Shows or hides the tabs and pages; showing them loads the catalogue if it is missing. */
    public void setContentVisible(boolean visible) {
        binding.tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the content with no catalogue starts a download, whose failure hides the content
        // again instead of calling back here.
        if (visible && catalog == null) {
            loadContent();
        }
    }

    public void showPages() {
        // setAdapter moves the pager back to page 0, so the current page is kept and restored at
        // the end without animation.
        int current = binding.viewPager.getCurrentItem();
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return CatalogFragment.newInstance(-1);
                }
                if (position == 2) {
                    return new MyCreationFragment();
                }
                Bundle args = new Bundle();
                // The Favourites page gets catPosition 1 and thumbnail URLs made by prefixing the
                // base URL to the catalogue's relative paths.
                args.putInt("catPosition", position);
                args.putString("thumb_big_path", catalog == null ? null : contentUrl() + catalog.thumbBigPath);
                args.putString("thumb_small_path", catalog == null ? null : contentUrl() + catalog.thumbSmallPath);
                Fragment favorite = new FavoriteFragment();
                favorite.setArguments(args);
                return favorite;
            }

            @Override
            public int getItemCount() {
                // Fixed at three pages, one for each tab added in onCreate.
                return 3;
            }
        });
        binding.viewPager.setCurrentItem(current, false);
    }

    /** The content server's base URL: the one setting, read here only. */
    public static String contentUrl() {
        return System.getProperty(CONTENT_URL_PROPERTY);
    }

    public static void download(String url, File file) throws Exception {
        // The first download makes the app's data folder, where the fonts and favourites go too.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream even when the copy fails, and REPLACE_EXISTING
        // overwrites the previous download.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static MemeCatalog readCatalog(File file) throws Exception {
        try (Reader reader = new FileReader(file)) {
            // Gson returns null for an empty file, which loadContent treats as a failed load.
            return new Gson().fromJson(reader, MemeCatalog.class);
        }
    }
}
