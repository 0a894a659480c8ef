/*
 * Reads the meme catalogue from file, then builds one tab and one pager page per category in the
 * same order. Tab index, page index and category index therefore all match. It then jumps to the
 * requested category. If the catalogue cannot be read, the screen closes before any tab or page is
 * built.
 */
package com.example.memegenerator.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.fragment.CatalogFragment;

import app.click.CategoryPageListener;
import app.click.CategoryTabListener;
import app.click.DispatchClickListener;
import databinding.ActivityCategoryMemeImgBinding;
import model.MemeCatalog;

/**
 * The memes of the catalogue by category, one tab and page each, opened at the category given as
 * the "catPosition" extra. The catalogue is read from MyApplication.memeMakerFile.
 */
public class CategoryMemeImgActivity extends AppCompatActivity {
    public ActivityCategoryMemeImgBinding binding;
    public MemeCatalog catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryMemeImgBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Wired before the catalogue is read, so back works even on the failing path.
        binding.btnBack.setOnClickListener(new DispatchClickListener(this));
        try {
            catalog = HomeActivity.readCatalog(MyApplication.memeMakerFile);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning right after finish() keeps the code below from touching a null catalogue.
            finish();
            return;
        }
        for (MemeCatalog.Category category : catalog.categories) {
            // Tabs are added in catalogue order so that tab i stands for category i and matches
            // page i.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.name));
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets only its category index and is left to find its memes from it.
                return CatalogFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                // Read live from the catalogue on every call rather than copied.
                return catalog.categories.size();
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new CategoryTabListener(this));
        // Both listeners are registered before the jump to catPosition, so that jump is already
        // delivered to them.
        binding.viewPager.registerOnPageChangeCallback(new CategoryPageListener(this));
        int catPosition = getIntent().getIntExtra("catPosition", 0);
        // false jumps straight to the page with no scrolling animation; a catPosition outside the
        // categories makes the get() below throw.
        binding.viewPager.setCurrentItem(catPosition, false);
        // Set directly so the title is right even if no tab or page callback fires for the
        // starting page.
        binding.tvTitle.setText(catalog.categories.get(catPosition).name);
    }
}
