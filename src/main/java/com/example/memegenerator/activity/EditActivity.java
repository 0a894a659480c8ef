/*
 * Runs the meme editor. It sets a base image, from a meme URL with its own font or from a picked
 * bitmap, in MyApplication.editBitmap and shows it. Text and image stickers sit on two separate
 * layers. Colours, seek bars and font taps change the selected text sticker through refreshText().
 * Effects, the eraser and background removal rework the base bitmap. Taps go through
 * EditClickListener by action number, and the font and sticker data are loaded off the main thread
 * and read back here when the lists are shown.
 */
package com.example.memegenerator.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.memegenerator.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.binding.EditBinding;
import app.click.AlphaSeekBarListener;
import app.click.DefaultTextRunnable;
import app.click.EditClickListener;
import app.click.EditTouchListener;
import app.click.EffectsLoaderRunnable;
import app.click.MediaScanListener;
import app.click.OfflineFontLoader;
import app.click.OfflineJsonLoader;
import app.click.ShadowSeekBarListener;
import app.click.StickerImageListener;
import app.click.StickerScaleSeekBarListener;
import app.click.StickerTextListener;
import app.click.StickerTextWatcher;
import app.listener.ItemListener;
import app.listener.ColorChangeListener;
import app.meme.creation.ColorAdapter;
import app.meme.creation.FilterThumbAdapter;
import app.model.JsonResponse;
import app.obvano.util.CustomProgressDialog;
import app.sticker.DrawableSticker;
import app.sticker.StickerText;
import app.util.ConnectionUtils;
import com.example.memegenerator.sticker.StickerView;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;
import model.FilterItem;

/**
 * The meme editor: a base image (a meme from the lists, or a picked image in
 * MyApplication.sharedBitmap) under an image-sticker layer and a text-sticker layer, with text
 * styles, colours, effects and saving.
 */
public class EditActivity extends AppCompatActivity implements ColorChangeListener, ItemListener {
    /**
     * Request code matched in onActivityResult to recognise the eraser's result.
     */
    public static final int ERASER_REQUEST = 7;

    public EditBinding binding;
    public EditActivity context;
    public EditActivity colorPickerListener;
    public Dialog progressDialog;
    /**
     * Set by showImage() once any base image has been shown.
     */
    public boolean imageApplied;
    /**
     * Follows the remove-background check box.
     */
    public boolean loadInBackground;
    /** 0 colours the canvas background, 1 the text, 2 the stroke and 3 the shadow. */
    public int selectedMode;
    /**
     * The screen width in pixels at creation time.
     */
    public int canvasWidth;
    /**
     * Stored as "width:height" and used as the image view's dimension ratio.
     */
    public String imageRatio;
    public ArrayList<FilterItem> effectList;
    public FilterThumbAdapter effectAdapter;
    public ColorAdapter colorAdapter;
    public nc.SegmenterClient processingClient;
    public int alphaProgress;
    public StickerText selectedTextSticker;
    public String shadowValue;
    public int shadowColor = Color.BLACK;
    public String textScaleValue;
    public String currentText;
    public String originalText;
    public String defaultText;
    /**
     * Stays null until loaded; showFontList() checks for null before using it.
     */
    public JsonResponse fontData;
    /**
     * Stays null until loaded; showStickerList() checks for null before using it.
     */
    public JsonResponse textData;
    /**
     * The meme's own font, or null if there was no font or it could not be loaded; new text
     * stickers use it when it is set.
     */
    public Typeface memeTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        colorPickerListener = this;
        // A static reference that lets other classes reach this editor.
        MyApplication.editActivity = this;
        progressDialog = new CustomProgressDialog(this);
        defaultText = getString(R.string.default_text);
        canvasWidth = getResources().getDisplayMetrics().widthPixels;

        // A meme from the lists comes as a URL, a picked image as MyApplication.sharedBitmap; with
        // neither, no base image is shown and imageApplied stays false.
        String memeImage = getIntent().getStringExtra("thumbBigFullPath");
        if (memeImage != null) {
            File fontFile = (File) getIntent().getSerializableExtra("filenameCacheFullPath");
            try {
                // createFromFile throws a RuntimeException for a missing or unreadable font file,
                // so text falls back to the sticker's default bold face.
                memeTypeface = Typeface.createFromFile(fontFile);
            } catch (RuntimeException e) {
                memeTypeface = null;
            }
            Glide.with(this).asBitmap().load(memeImage).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    // Stored before it is shown so that effects and the eraser work on the loaded
                    // bitmap.
                    MyApplication.editBitmap = resource;
                    showImage(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (MyApplication.sharedBitmap != null) {
            // The picked bitmap object itself becomes the edit bitmap; no copy is made.
            MyApplication.editBitmap = MyApplication.sharedBitmap;
            showImage(MyApplication.editBitmap);
        }

        binding.textStickerView.setStickerListener(new StickerTextListener(this));
        binding.imageStickerView.setStickerListener(new StickerImageListener(this));
        // Each layer gets its own listener instance.
        binding.textStickerView.setOnTouchListener(new EditTouchListener(this));
        binding.imageStickerView.setOnTouchListener(new EditTouchListener(this));
        binding.textInput.addTextChangedListener(new StickerTextWatcher(this));
        binding.alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        binding.scaleSeekBar.setOnSeekBarChangeListener(new StickerScaleSeekBarListener(this));
        binding.shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
        binding.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is the stroke width in pixels and is shown as it is.
                binding.strokeValueText.setText(String.valueOf(progress));
                // With no text selected, only the label changes.
                if (selectedTextSticker != null) {
                    selectedTextSticker.strokeWidth = progress;
                    refreshText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.removeBackgroundCheck.setOnCheckedChangeListener((button, checked) -> loadInBackground = checked);

        // The number given to each control is the action EditClickListener performs for it.
        onClicks(0, binding.backButton);
        // The tab's parent is the target so a tap anywhere on the tab counts, not only on the
        // icon.
        onClicks(1, (View) binding.textTabIcon.getParent());
        onClicks(2, (View) binding.extraTabIcon.getParent());
        onClicks(3, binding.saveButton);
        onClicks(4, (View) binding.editTabIcon.getParent());
        onClicks(5, (View) binding.imageTabIcon.getParent());
        // The tab and its button share action 6, so both do the same thing; the same holds for
        // actions 8, 9 and 11.
        onClicks(6, binding.fontTab, binding.fontButton);
        onClicks(7, binding.textColorButton);
        onClicks(8, binding.textStyleTab, binding.textStyleButton);
        onClicks(9, binding.shadowTab, binding.shadowButton);
        onClicks(10, binding.shadowColorButton);
        onClicks(11, binding.strokeTab, binding.strokeButton);
        onClicks(12, binding.strokeColorButton);
        // The editor starts on the text tab.
        selectBottomTab(binding.textTabIcon, binding.textTabLabel, binding.imageTabIcon, binding.imageTabLabel, binding.extraTabIcon, binding.extraTabLabel, binding.editTabIcon, binding.editTabLabel);
        binding.fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.stickerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Runs right here on the main thread, unlike the two loaders below.
        new EffectsLoaderRunnable(this).run();
        // Each loader gets its own single-thread executor, so the two run in parallel in the
        // background.
        Executors.newSingleThreadExecutor().execute(new OfflineFontLoader(this));
        Executors.newSingleThreadExecutor().execute(new OfflineJsonLoader(this));
        // Posted to the view's queue, so it runs after onCreate returns rather than during it.
        binding.textStickerView.post(new DefaultTextRunnable(this));
    }

    private void onClicks(int action, View... views) {
        for (View view : views) {
            // One listener instance per view, all with the same action.
            view.setOnClickListener(new EditClickListener(this, action));
        }
    }

    /** Highlights the first control and clears the others. */
    private void mark(View selected, View... others) {
        // The others are cleared before the selection is set, so the selection wins even if it
        // also appears among the others.
        for (View view : others) {
            highlight(view, false);
        }
        highlight(selected, true);
    }

    private void highlight(View view, boolean selected) {
        // Colour comes from the editor's selected and unselected resources; views other than text
        // and image views only get their selected state.
        int color = ContextCompat.getColor(this, selected ? R.color.editor_selected : R.color.editor_unselected);
        view.setSelected(selected);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
    }

    public void selectBottomTab(ImageView icon, TextView label, ImageView icon2, TextView label2, ImageView icon3, TextView label3, ImageView icon4, TextView label4) {
        // Icons and labels are marked in separate passes so that the pair at the same position
        // ends up highlighted.
        mark(icon, icon2, icon3, icon4);
        mark(label, label2, label3, label4);
    }

    public void selectStyleTab(View selected, View tab2, View tab3, View tab4) {
        mark(selected, tab2, tab3, tab4);
    }

    public void selectStyleButton(View selected, View button2, View button3, View button4, View button5, View button6, View button7) {
        mark(selected, button2, button3, button4, button5, button6, button7);
    }

    /** Adds a text sticker with the default text in the middle of the canvas and opens it for editing. */
    public void addMoreTextSticker(View view) {
        binding.editPanel.setVisibility(View.GONE);
        binding.toolbarPanel.setVisibility(View.VISIBLE);
        binding.textPanel.setVisibility(View.VISIBLE);
        // Places the sticker at a quarter of the layout width and a third of its height, e.g. 270
        // and 400 on a 1080 by 1200 layout, in black at size 60.
        addTextSticker(defaultText, "#000000", "60", binding.editorLayout.getWidth() / 4.0, binding.editorLayout.getHeight() / 3.0);
        // Hands the new sticker to the layer's listener as if it had been touched, which opens it
        // for editing.
        binding.textStickerView.getStickerListener().onStickerTouchedDown(selectedTextSticker);
    }

    public void addTextSticker(String text, String colorHex, String textSize, double x, double y) {
        // A bad colour string or size string throws when parsed.
        StickerText sticker = new StickerText(text, Color.parseColor(colorHex), Float.parseFloat(textSize));
        if (memeTypeface != null) {
            sticker.typeface = memeTypeface;
            // The paint only takes the typeface in refresh(), so it must be called after the
            // typeface is changed.
            sticker.refresh();
        }
        sticker.x = (float) x;
        sticker.y = (float) y;
        // Becomes the selection that colours, seek bars and fonts act on.
        selectedTextSticker = sticker;
        binding.textStickerView.addSticker(sticker);
    }

    /** Puts an image sticker from assets/stickers on the image-sticker layer. */
    public void setSticker(Object sticker, String name, Object view) {
        // The first and third arguments are not used; only the asset name matters.
        try (InputStream in = getAssets().open("stickers/" + name)) {
            DrawableSticker image = new DrawableSticker(BitmapFactory.decodeStream(in));
            // Centres the image, e.g. a 200-pixel sticker on a 1080-pixel layout gets x = 440.
            image.x = (binding.editorLayout.getWidth() - image.getWidth()) / 2f;
            image.y = (binding.editorLayout.getHeight() - image.getHeight()) / 2f;
            binding.imageStickerView.addSticker(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The tools tab: opens the eraser on the current image, which comes back in onActivityResult. */
    public void onToolSelected() {
        // Does nothing until a base bitmap exists.
        if (MyApplication.editBitmap != null) {
            startActivityForResult(new Intent(this, EraserActivity.class), ERASER_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ERASER_REQUEST && resultCode == RESULT_OK && MyApplication.editBitmap != null) {
            // The eraser's result is whatever MyApplication.editBitmap holds when it returns.
            showImage(MyApplication.editBitmap);
        }
    }

    /** Ends text editing and puts the edit panel's lists back. */
    public void resetTools() {
        // Mode 0 sends the next colour to the canvas background.
        selectedMode = 0;
        closeTextEditor();
        binding.effectsRecyclerView.setVisibility(View.VISIBLE);
        binding.stickerOptionsLayout.setVisibility(View.VISIBLE);
    }

    public void closeTextEditor() {
        ConnectionUtils.hideKeyboard(this);
        binding.textInput.clearFocus();
        binding.textEditLayout.setVisibility(View.GONE);
    }

    /** hide true takes the layer's selection frame off (before the save render); false puts it back. */
    public void setFrameVisible(boolean hide, StickerView frame) {
        // The flag is inverted: true hides the frame.
        frame.frameVisible = !hide;
        frame.invalidate();
    }

    public void updateStickerView(boolean locked, StickerView view) {
        view.locked = locked;
        view.invalidate();
    }

    public int toAlpha(int progress) {
        // Percent to 0 to 255, e.g. 50 gives 127.5, rounded to 128.
        return Math.round(progress * 255 / 100f);
    }

    public String calculateRatio(int width, int height) {
        // Not reduced, e.g. 1920 by 1080 gives "1920:1080", which ConstraintLayout reads as a
        // ratio.
        return width + ":" + height;
    }

    /** Shows a bitmap as the base image, with the image view taking its aspect ratio. */
    public void showImage(Bitmap bitmap) {
        imageRatio = calculateRatio(bitmap.getWidth(), bitmap.getHeight());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mainImage.getLayoutParams();
        // The ratio is set before the bitmap so the view takes the image's shape when it is laid
        // out.
        params.dimensionRatio = imageRatio;
        binding.mainImage.setLayoutParams(params);
        binding.mainImage.setImageBitmap(bitmap);
        imageApplied = true;
    }

    /** Cuts the picked image out of its background with the segmenter and shows the result. */
    public void removeBackground() throws Exception {
        try {
            Bitmap source = MyApplication.sharedBitmap;
            // Always works on the picked image in sharedBitmap, not the current edit bitmap. The
            // mask needs one weight per pixel in the same row-major order as the pixels.
            float[] mask = processingClient.process(source);
            int w = source.getWidth();
            int h = source.getHeight();
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int i = 0; i < pixels.length; i++) {
                // Keeps the RGB bits and scales each pixel's alpha by its mask weight, e.g. alpha
                // 255 with weight 0.5 becomes 128.
                pixels[i] = (pixels[i] & 0xFFFFFF) | (Math.round(Color.alpha(pixels[i]) * mask[i]) << 24);
            }
            Bitmap cutOut = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            // Stored so that effects and the eraser continue from the cut-out.
            MyApplication.editBitmap = cutOut;
            // UI updates are posted to the main thread, so this method can run on a background
            // thread.
            runOnUiThread(() -> showImage(cutOut));
        } finally {
            // The progress dialog is dismissed whether processing succeeds or throws.
            runOnUiThread(() -> progressDialog.dismiss());
        }
    }

    public void saveBitmap(Bitmap bitmap) throws Exception {
        File folder = new File(MyApplication.picturesFolderPath);
        folder.mkdirs();
        // Named by the current time in milliseconds and saved as a lossless PNG.
        File file = new File(folder, "meme_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure through its return value, which becomes an IOException
            // here.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("could not encode " + file);
            }
        }
        // The media scan makes the file visible in the gallery; MediaScanListener gets the
        // callback.
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new MediaScanListener(this));
    }

    /**
     * Requires a selected text sticker; every caller checks for one first.
     */
    private void refreshText() {
        selectedTextSticker.refresh();
        binding.textStickerView.updateSticker(selectedTextSticker);
        binding.textStickerView.invalidate();
    }

    /** A colour from the colour lists or the colour picker, applied by selectedMode. */
    @Override
    public void onColorChanged(int color) {
        // With no text selected, every mode colours the background.
        if (selectedMode == 0 || selectedTextSticker == null) {
            binding.editorLayout.setBackgroundColor(color);
            return;
        }
        if (selectedMode == 1) {
            selectedTextSticker.textColor = color;
        } else if (selectedMode == 2) {
            selectedTextSticker.strokeColor = color;
            if (selectedTextSticker.strokeWidth == 0) {
                // A stroke colour on a zero-width stroke would be invisible, so the seek bar is
                // moved to 3. Its listener then sets the width and refreshes.
                binding.strokeSeekBar.setProgress(3);
            }
        } else {
            shadowColor = color;
            // Keeps the current radius; with a radius of 0 the new colour is not visible until a
            // radius is set.
            selectedTextSticker.setShadow(selectedTextSticker.shadowRadius, color);
        }
        refreshText();
    }

    /** An effect: row 0 shows the image as it is, the others multiply it by assets/effects/<fileName>. */
    @Override
    public void onItemSelected(FilterItem item, int position) {
        Bitmap base = MyApplication.editBitmap;
        if (base == null) {
            return;
        }
        // Row 0 puts the unfiltered bitmap back.
        if (position == 0) {
            binding.mainImage.setImageBitmap(base);
            return;
        }
        try (InputStream in = getAssets().open("effects/" + item.fileName)) {
            Bitmap overlay = BitmapFactory.decodeStream(in);
            // Works on a mutable copy, so the stored base bitmap is unchanged and effects do not
            // stack.
            Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            // The overlay is stretched over the whole image and multiplied into it, which can only
            // darken.
            new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
            binding.mainImage.setImageBitmap(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The font list from the cached data: a tap sets the selected text's typeface. */
    public void showFontList() {
        if (fontData != null && fontData.fonts != null) {
            // A new adapter is built on every call.
            binding.fontRecyclerView.setAdapter(new NameAdapter(fontData.fonts, false));
        }
    }

    /** The sticker list from the cached data: a tap puts the sticker on the canvas. */
    public void showStickerList() {
        if (textData != null && textData.stickers != null) {
            binding.stickerRecyclerView.setAdapter(new NameAdapter(textData.stickers, true));
        }
    }

    /** Font names drawn in their own typeface, or sticker images. */
    class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> names;
        final boolean stickers;

        NameAdapter(List<String> names, boolean stickers) {
            this.names = names;
            this.stickers = stickers;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = stickers ? new ImageView(EditActivity.this) : new TextView(EditActivity.this);
            // 48 dp in pixels, e.g. 144 at density 3, with a sixth of that (24) as padding.
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            // Sticker cells are square; font cells are as wide as their text.
            view.setLayoutParams(new RecyclerView.LayoutParams(stickers ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size));
            view.setPadding(size / 6, size / 6, size / 6, size / 6);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String name = names.get(position);
            if (stickers) {
                try (InputStream in = getAssets().open("stickers/" + name)) {
                    ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.itemView.setOnClickListener(v -> setSticker(null, name, v));
            } else {
                // Looks the name up as a system font family, and Android falls back to the default
                // face for unknown names. The typeface is created once per bind and reused by the
                // tap.
                Typeface typeface = Typeface.create(name, Typeface.NORMAL);
                ((TextView) holder.itemView).setText(name);
                ((TextView) holder.itemView).setTypeface(typeface);
                holder.itemView.setOnClickListener(v -> {
                    if (selectedTextSticker != null) {
                        selectedTextSticker.typeface = typeface;
                        refreshText();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
