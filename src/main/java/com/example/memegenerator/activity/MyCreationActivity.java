/*
 * Lists the image files of the pictures folder, newest first, into the static imagePaths and shows
 * them in a two-column grid through GalleryAdapter. Each reload replaces the list and clears the
 * shared selection, and a refused system delete prompt triggers a reload so the image reappears.
 */
package com.example.memegenerator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.MyCreationClickListener;
import app.meme.creation.GalleryAdapter;

import com.example.memegenerator.MyApplication;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The saved images, newest first, with selection and delete. */
public class MyCreationActivity extends AppCompatActivity implements GalleryAdapter.OnItemClickListener {
    /** Positions selected in either creations list. */
    public static ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Static, so other screens see the list of the latest loadImages.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public GalleryAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        recyclerView = findViewById(R.id.rvCreations);
        emptyView = findViewById(R.id.tvEmpty);
        findViewById(R.id.btnBack).setOnClickListener(new MyCreationClickListener(this, 0));
        findViewById(R.id.btnHome).setOnClickListener(new MyCreationClickListener(this, 1));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Ids and view types are positions, which a removal animation can't follow.
        recyclerView.setItemAnimator(null);
        loadImages();
    }

    /** The .jpg, .jpeg and .png files of the pictures folder, newest first. */
    public static ArrayList<String> listCreations() {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles gives null when the folder is missing or can't be read, which leaves the list
        // empty.
        File[] files = new File(MyApplication.picturesFolderPath).listFiles();
        if (files != null) {
            // Sorted by last-modified time, largest first, before the extension filter runs.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                String name = file.getName();
                // The check is case-sensitive, so a name ending in ".JPG" is left out.
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    public void loadImages() {
        imagePaths = listCreations();
        // The old positions would point at entries of the new list, so the selection starts empty.
        selectedPositions.clear();
        adapter = new GalleryAdapter(this, imagePaths, this);
        recyclerView.setAdapter(adapter);
        emptyView.setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The last selected image was unselected. */
    public void onSelectionCleared() {
        // Rebinds every item so no selection mark stays.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListEmpty(int position) {
        // Called when the last image is removed; the position is not used.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 125 is the system's delete prompt; when it is refused the image stays and comes back.
        if (requestCode == 125 && resultCode != RESULT_OK) {
            loadImages();
        }
    }
}
