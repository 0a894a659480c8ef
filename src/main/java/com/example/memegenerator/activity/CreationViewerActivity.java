/*
 * Lists the saved creations, picks the starting one by path or by a clamped index, and shows each
 * file in a pager page loaded by Glide. A back button and a delete button sit over the pager.
 * Delete first asks for confirmation. When the screen was opened from my creations, back starts
 * that screen again.
 */
package com.example.memegenerator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.click.BackClickListener;
import app.click.CreationPageListener;
import app.click.DeleteConfirmListener;
import app.click.DismissDialogListener;
import app.pager.ViewPagerAdapter;

import com.bumptech.glide.Glide;

import databinding.ActivityCreationViewerBinding;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.File;
import java.util.ArrayList;

/** Pages through the saved images, starting at the one tapped, and deletes the one shown. */
public class CreationViewerActivity extends AppCompatActivity {
    /**
     * Filled from MyCreationActivity.listCreations(); the adapter reads this list live.
     */
    public ArrayList<String> files = new ArrayList<>();
    public int currentIndex;
    public File currentFile;
    public boolean isFromMain;
    public ActivityCreationViewerBinding binding;
    public ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreationViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        files = MyCreationActivity.listCreations();
        isFromMain = getIntent().getBooleanExtra("isFromMain", false);
        // indexOf gives -1 when the path is not listed, including when the extra is missing.
        currentIndex = files.indexOf(getIntent().getStringExtra("img_path"));
        if (currentIndex < 0) {
            // Falls back to the "id" extra, clamped into range, e.g. id 9 with 4 files gives 3; an
            // empty list gives 0.
            currentIndex = Math.min(getIntent().getIntExtra("id", 0), Math.max(0, files.size() - 1));
        }
        adapter = new ViewPagerAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Glide loads the file asynchronously, scoped to this activity.
                Glide.with(CreationViewerActivity.this).load(files.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new CreationPageListener(this));
        // Runs after the adapter and page listener are set, so the pager can show and report the
        // start page.
        binding.viewPager.setCurrentItem(currentIndex);
        binding.btnBack.setOnClickListener(new BackClickListener(this));
        // Yes goes to DeleteConfirmListener and no to DismissDialogListener; the dialog only asks.
        binding.btnDelete.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.delete_msg)
                .setPositiveButton(R.string.yes, new DeleteConfirmListener(this))
                .setNegativeButton(R.string.no, new DismissDialogListener(this))
                .show());
    }

    @Override
    public void onBackPressed() {
        // My creations closed itself when it opened the viewer, so back returns to it.
        if (isFromMain) {
            startActivity(new Intent(this, MyCreationActivity.class));
        }
        super.onBackPressed();
    }
}
