/*
 * Sets up three lists, a horizontal album row, a three-column image grid and a horizontal strip of
 * slots, and wires them, together with Back and Done, to listener objects that get this activity
 * and a number saying which control they serve. Before the lists are built it stores the slot
 * count in MyApplication.imagesToPick and asks the shared MyApplication instance to load media,
 * ahead of the getMediaByBucket check. The crop result comes back through onActivityResult, which
 * hands the image to the editor and closes the picker.
 */
package com.example.memegenerator.foldergallery.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.gallery.listeners.ImageSelectionActionListener;
import app.gallery.listeners.ImageSelectionClickListener;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;

import databinding.ActivityImageSelectionBinding;
import gallery.AlbumImageAdapter;
import meme.gallery.AlbumAdapter;
import meme.gallery.ImageAdapter;

import java.util.ArrayList;

/**
 * The image picker: albums, the grid of the current album and a strip of NoOfImages slots. Done
 * goes on to the crop screen (request 69), whose result opens the editor.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    /**
     * One entry per slot, each starting as an empty string; e.g. NoOfImages 3 gives three empty
     * strings.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public int selectedIndex;
    public int lastPosition;
    public boolean multiSelect;
    public String source;
    public MyApplication selectionManager;
    public Parcelable savedState;
    public ActivityImageSelectionBinding binding;
    public AlbumAdapter albumAdapter;
    public ImageAdapter imageAdapter;
    public AlbumImageAdapter albumImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        selectionManager = MyApplication.instance;
        // Without the extra the count defaults to 1, which also leaves multiSelect false.
        MyApplication.imagesToPick = getIntent().getIntExtra("NoOfImages", 1);
        source = getIntent().getStringExtra("isFrom");
        if (source == null) {
            source = "";
        }
        multiSelect = MyApplication.imagesToPick > 1;
        for (int i = 0; i < MyApplication.imagesToPick; i++) {
            selectedPaths.add("");
        }
        // Runs before getMediaByBucket below reads the buckets.
        selectionManager.loadMediaFromStorage();

        binding.rvAlbums.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The album row is filled only when there is an album.
        if (!selectionManager.getMediaByBucket().isEmpty()) {
            albumAdapter = new AlbumAdapter(this);
            // The same listener class serves each list, told apart by its second argument: 0 for
            // albums, 1 for the grid, 2 for the slot strip.
            albumAdapter.clickListener = new ImageSelectionActionListener(this, 0);
            binding.rvAlbums.setAdapter(albumAdapter);
        }
        imageAdapter = new ImageAdapter(this);
        imageAdapter.clickListener = new ImageSelectionActionListener(this, 1);
        binding.rvImages.setAdapter(imageAdapter);
        albumImageAdapter = new AlbumImageAdapter(this);
        albumImageAdapter.listener = new ImageSelectionActionListener(this, 2);
        binding.recyclerView.setAdapter(albumImageAdapter);
        binding.btnBack.setOnClickListener(new ImageSelectionClickListener(this, 0));
        binding.btnDone.setOnClickListener(new ImageSelectionClickListener(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 69 && resultCode == RESULT_OK && data != null) {
            Uri output = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // The cropped file is decoded into the shared static bitmap, and its URI is also
            // passed on as the editor's intent data.
            MyApplication.sharedBitmap = BitmapFactory.decodeFile(output.getPath());
            startActivity(new Intent(this, EditActivity.class).setData(output));
            // Finishing removes the picker, so leaving the editor does not return here.
            finish();
        }
    }
}
