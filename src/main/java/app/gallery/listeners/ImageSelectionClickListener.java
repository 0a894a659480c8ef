/*
 * Handles the selection screen's buttons: mode 0 goes back, and any other mode checks the picked
 * paths and passes the first image on. The check rebuilds MyApplication.mediaItems from the
 * activity's selectedPaths, then decodes the first path into MyApplication.sharedBitmap with EXIF
 * rotation applied. It then branches on the activity's source string: open uCrop on the image,
 * replace the edit screen's image, or return RESULT_OK. Results go into MyApplication statics,
 * which is how the edit activity and later screens see what this click produced.
 */
package app.gallery.listeners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.EditTaskRunnable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;
import com.yalantis.ucrop.UCropActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.MediaItem;

import utils.ImageRotator;
import app.util.Logger;

public final class ImageSelectionClickListener implements View.OnClickListener {
    /**
     * 0 for the back button; every other value runs the done-button flow in onClick.
     */
    public final int mode;
    public final ImageSelectionActivity activity;

    public ImageSelectionClickListener(ImageSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        Uri parse;
        String dataPath;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                ImageSelectionActivity selectionActivity = activity;
                Objects.requireNonNull(selectionActivity);
                String sb = "checkdoneclicktest : " + selectionActivity.selectedPaths;
                Logger.log(sb);
                // These repeated requireNonNull calls on selectionManager only throw when it is
                // null; nothing else is read from it.
                Objects.requireNonNull(selectionActivity.selectionManager);
                // Cleared first so that repeated taps rebuild the list from the current slots
                // instead of adding duplicates.
                MyApplication.mediaItems.clear();
                ArrayList<String> arrayList = selectionActivity.selectedPaths;
                for (String str2 : arrayList) {
                    // Empty strings are unfilled slots and are skipped, so ["a", "", "b"] yields
                    // two media items.
                    if (!str2.equals("")) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = str2;
                        Objects.requireNonNull(selectionActivity.selectionManager);
                        MyApplication.mediaItems.add(mediaItem);
                        Logger.log("@@_@@Size of Og : " + MyApplication.mediaItems.size());
                        // The item is already in the list, so this increment is visible through
                        // MyApplication.mediaItems.
                        mediaItem.selectCount = mediaItem.selectCount + 1;
                    }
                }
                Objects.requireNonNull(selectionActivity.selectionManager);
                int size = MyApplication.mediaItems.size();
                // The flow continues only when the count equals imagesToPick exactly. Fewer shows
                // "Please select image"; more shows "Please select all image".
                if (size >= MyApplication.imagesToPick) {
                    Objects.requireNonNull(selectionActivity.selectionManager);
                    // With imagesToPick 3, two filled slots fail the check above, four reach the
                    // else below, and exactly three continue.
                    if (MyApplication.imagesToPick == MyApplication.mediaItems.size()) {
                        Objects.requireNonNull(selectionActivity.selectionManager);
                        // When imagesToPick is 0, an empty selection passes the equality check, so
                        // this guard still stops it.
                        if (MyApplication.mediaItems.size() <= 0) {
                            Toast.makeText(selectionActivity, selectionActivity.getString(R.string.msg_atleast_one_img), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Objects.requireNonNull(selectionActivity.selectionManager);
                        Logger.log("checkdoneclickelse call : " + MyApplication.mediaItems.size());
                        // Reset before decoding so that any failure in the try below leaves it
                        // null, which the branches further down turn into a try_again toast.
                        MyApplication.sharedBitmap = null;
                        try {
                            // BitmapFactory.decodeFile returns null for a path it cannot decode;
                            // the next line then throws, and the catch below leaves sharedBitmap
                            // null.
                            Bitmap decodeFile = BitmapFactory.decodeFile(MyApplication.mediaItems.get(0).path);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Bitmaps above 10,000,000 allocated bytes are halved in each
                            // dimension; a 4000x3000 image at four bytes per pixel uses 48,000,000
                            // bytes and becomes 2000x1500, unfiltered.
                            if (decodeFile.getAllocationByteCount() > 10000000) {
                                decodeFile.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                                decodeFile = Bitmap.createScaledBitmap(decodeFile, decodeFile.getWidth() / 2, decodeFile.getHeight() / 2, false);
                            } else {
                                // Bitmaps at or below that size go on at their decoded dimensions.
                                if (decodeFile.getAllocationByteCount() > 5000000) {
                                    if (decodeFile.getHeight() > 3000) {
                                        decodeFile.getWidth();
                                    }
                                } else if (decodeFile.getHeight() > 3000) {
                                    decodeFile.getWidth();
                                }
                            }
                            String path = MyApplication.mediaItems.get(0).path;
                            ExifInterface exifInterface = null;
                            // If this constructor throws, exifInterface stays null, the
                            // getAttributeInt call below throws, and the outer catch leaves
                            // sharedBitmap null.
                            try {
                                exifInterface = new ExifInterface(new File(path).getAbsolutePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Rotate according to the EXIF orientation
                            int attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            // Any other value, including the default ORIENTATION_UNDEFINED, leaves
                            // the bitmap as decoded.
                            if (attributeInt != ExifInterface.ORIENTATION_ROTATE_180) {
                                if (attributeInt != ExifInterface.ORIENTATION_ROTATE_90) {
                                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                                        decodeFile = ImageRotator.rotate(decodeFile, 270.0f);
                                    }
                                } else {
                                    decodeFile = ImageRotator.rotate(decodeFile, 90.0f);
                                }
                            } else {
                                decodeFile = ImageRotator.rotate(decodeFile, 180.0f);
                            }
                            // Reached only when decoding, any scaling and any rotation all
                            // succeeded.
                            MyApplication.sharedBitmap = decodeFile;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // source must be non-null here; any of these three values leads to the
                        // crop flow.
                        if (selectionActivity.source.equals("DripMainActivity") || selectionActivity.source.equals("DripMain") || selectionActivity.source.equals("Drip")) {
                            Logger.log("---------2");
                            // A null bitmap means decoding failed above, so the user gets a
                            // try_again toast instead.
                            if (MyApplication.sharedBitmap != null) {
                                Bitmap bitmap = MyApplication.sharedBitmap;
                                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                                try {
                                    byteArrayOutputStream2.flush();
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                }
                                // Writes the bitmap into the MediaStore image collection and
                                // returns its content URI as a string, or null on failure, which
                                // ends the click with no message.
                                String insertImage = MediaStore.Images.Media.insertImage(selectionActivity.getApplicationContext().getContentResolver(), bitmap, "cropped_image.jpg", (String) null);
                                if (insertImage != null) {
                                    parse = Uri.parse(insertImage);
                                } else {
                                    parse = null;
                                }
                                Logger.log("tempUri-" + parse);
                                if (parse != null) {
                                    dataPath = "";
                                    if (selectionActivity.getContentResolver() != null) {
                                        // Resolves the content URI to its "_data" column, the file
                                        // path on disk; with no resolver or no cursor, dataPath
                                        // stays empty.
                                        Cursor query = selectionActivity.getContentResolver().query(parse, null, null, null, null);
                                        if (query != null) {
                                            query.moveToFirst();
                                            dataPath = query.getString(query.getColumnIndex("_data"));
                                            query.close();
                                        }
                                    }
                                    File file = new File(dataPath);
                                    Logger.log("Final file1-" + file);
                                    try {
                                        Logger.log("cropimg : " + parse);
                                        // The crop output goes to the app cache directory under
                                        // the same file name as the inserted image.
                                        Uri fromFile = Uri.fromFile(new File(selectionActivity.getCacheDir(), file.getName()));
                                        // Crop options: quality 100, free-style crop, and
                                        // app_bg_color for toolbar and status bar; putAll below
                                        // merges them with the input and output URIs.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                                        bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                                        bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                                        bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                                        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(selectionActivity, R.color.app_bg_color));
                                        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(selectionActivity, R.color.app_bg_color));
                                        Intent intent = new Intent();
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putParcelable("com.yalantis.ucrop.InputUri", parse);
                                        bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                                        bundle2.putAll(bundle);
                                        intent.setClass(selectionActivity, UCropActivity.class);
                                        intent.putExtras(bundle2);
                                        // The crop result returns to the selection activity under
                                        // request code 69; this screen is not finished here, so it
                                        // stays beneath the crop screen.
                                        selectionActivity.startActivityForResult(intent, 69);
                                        return;
                                    } catch (Exception e4) {
                                        Logger.log("cropimg : " + e4.getMessage());
                                        e4.printStackTrace();
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                Toast.makeText(selectionActivity.getApplicationContext(), selectionActivity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (selectionActivity.source.equals("EditActivityImgChange")) {
                            Logger.log("---------3");
                            if (MyApplication.sharedBitmap != null) {
                                // Depends on the edit activity having been stored in
                                // MyApplication.editActivity; when that is null this throws before
                                // anything is applied.
                                EditActivity editActivity = MyApplication.editActivity;
                                Objects.requireNonNull(editActivity);
                                Logger.log("onChangeImageFromGallery----");
                                // With loadInBackground set, the work runs on a new single-thread
                                // executor, shut down once it has run, behind the progress
                                // dialog. Otherwise the bitmap is applied right here on the click
                                // thread.
                                if (editActivity.loadInBackground) {
                                    editActivity.progressDialog.show();
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.execute(new EditTaskRunnable(editActivity, 0));
                                    executor.shutdown();
                                } else {
                                    MyApplication.editBitmap = MyApplication.sharedBitmap;
                                    // The inline path: editBitmap takes the new bitmap, and
                                    // imageRatio is recomputed from its width and height.
                                    editActivity.imageRatio = editActivity.calculateRatio(MyApplication.sharedBitmap.getWidth(),
                                            MyApplication.sharedBitmap.getHeight());
                                    int canvasWidth = editActivity.canvasWidth;
                                    // Width is canvasWidth and height is MATCH_CONSTRAINT, so
                                    // ConstraintLayout derives the height from dimensionRatio; the
                                    // view is centred between the parent's edges, below the
                                    // header.
                                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(canvasWidth, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                    layoutParams.topToBottom = editActivity.binding.headerLayout.getId();
                                    layoutParams.dimensionRatio = editActivity.imageRatio;
                                    editActivity.binding.mainImage.setLayoutParams(layoutParams);
                                    // Glide shows the loading drawable as both placeholder and
                                    // error image while editBitmap loads into mainImage.
                                    Glide.with(editActivity.context).load(MyApplication.editBitmap)
                                            .error(R.drawable.loading).placeholder(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(editActivity.binding.mainImage);
                                }
                                Objects.requireNonNull(selectionActivity.selectionManager);
                                // Runs after either path, so the next selection starts from an
                                // empty list once this screen closes.
                                MyApplication.mediaItems.clear();
                                selectionActivity.finish();
                                return;
                            }
                            Toast.makeText(selectionActivity.getApplicationContext(), selectionActivity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Logger.log("else--------resultok");
                            // The intent carries no data; the selection stays in
                            // MyApplication.mediaItems.
                            selectionActivity.setResult(Activity.RESULT_OK, new Intent());
                            selectionActivity.finish();
                            return;
                        }
                    } else {
                        // More filled slots than imagesToPick; the selection is kept so the user
                        // can remove some.
                        Toast.makeText(selectionActivity, "Please select all image", Toast.LENGTH_SHORT).show();
                        Objects.requireNonNull(selectionActivity.selectionManager);
                        Logger.log("checkdoneclickelse call : " + MyApplication.mediaItems.size());
                        return;
                    }
                } else {
                    // Fewer filled slots than imagesToPick.
                    Toast.makeText(selectionActivity, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
