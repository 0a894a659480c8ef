/*
 * Robolectric tests for the image picker screen, run against a fake media store that is backed by
 * real JPEG files carrying EXIF orientation tags. setUp writes the files and registers three rows
 * in two buckets. open launches ImageSelectionActivity and drains the main looper, and cell lays
 * out a RecyclerView so its view holders exist. Tests click grid, album and strip cells or the
 * buttons, then check the adapters, the static state on MyApplication (currentFilter,
 * sharedBitmap, imagesToPick, mediaItems, bucket ids), toasts and started intents. That static
 * state outlives each activity, so one screen's choices are visible to the next.
 */
package com.example.memegenerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.listeners.CaseInsensitiveComparator;

import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;
import com.yalantis.ucrop.UCropActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import meme.gallery.AlbumAdapter;
import meme.gallery.SortComparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerJobsTest {
    /**
     * Rows served to the picker; tests edit store.rows directly and check that the query's cursors
     * get closed.
     */
    FakeMediaStore store;
    /**
     * Paths of the two camera images and the one image in the other folder, compared against what
     * the picker selects.
     */
    String camA, camB, pic;

    /**
     * Writes a blank w×h JPEG at quality 90, then stamps the standard EXIF Orientation tag and
     * returns the path; 1 is upright and 6 is the 90-degree turn, so a 40x20 file with 6 reads as
     * 20x40.
     */
    static String image(File file, int w, int h, int orientation) throws Exception {
        file.getParentFile().mkdirs();
        // The stream must be closed before ExifInterface reopens the file, which
        // try-with-resources ensures.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute("Orientation", String.valueOf(orientation));
        // saveAttributes rewrites the file on disk; without it the orientation tag is lost.
        exif.saveAttributes();
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        store = FakeMediaStore.register();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // camA and camB share a size and differ only in orientation, so any 20x40 result can only
        // come from camA turned by its tag.
        camA = image(new File(dcim, "Camera/a.jpg"), 40, 20, 6);
        camB = image(new File(dcim, "Camera/b.jpg"), 40, 20, 1);
        pic = image(new File(Environment.getExternalStorageDirectory(), "Pics/c.jpg"), 30, 30, 1);
        // camB is added before camA and appears at grid position 0, with camA at 1; later tests
        // click by those positions.
        store.add(camB, "Camera", "10");
        store.add(camA, "Camera", "10");
        store.add(pic, "Pics", "20");
        // This file exists only on disk and not in the store; the empty-album test deletes it
        // along with the store rows.
        image(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/s.jpg"), 10, 10, 1);
    }

    /**
     * "NoOfImages" sets the number of slots and "isFrom" names the caller, which decides where
     * done leads; the looper is drained so posted loading finishes before assertions.
     */
    ImageSelectionActivity open(int slots, String from) {
        Intent intent = new Intent().putExtra("NoOfImages", slots).putExtra("isFrom", from);
        ImageSelectionActivity a = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * A RecyclerView binds no holders until it is measured and laid out, so it is given fixed
     * 1000x2000 bounds first; otherwise findViewHolderForAdapterPosition returns null. An id of 0
     * returns the whole row.
     */
    static View cell(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    @Test
    public void albumsArePinnedListedAndSwitched() {
        ImageSelectionActivity a = open(1, "DripMainActivity");
        // Bucket "10" comes first, "-1" second and "20" last; the grid starts on bucket "10",
        // which has two images.
        assertEquals(Arrays.asList("10", "-1", "20"), a.albumAdapter.albumNames);
        assertEquals(2, a.imageAdapter.getItemCount());
        assertTrue(cell(a.binding.rvAlbums, 0, R.id.indictor).isSelected());
        cell(a.binding.rvAlbums, 2, 0).performClick();
        assertEquals("20", MyApplication.instance.currentFilter);
        assertEquals(1, a.imageAdapter.getItemCount());
        assertTrue(cell(a.binding.rvAlbums, 2, R.id.indictor).isSelected());
        // The first cursor the picker opened is closed once loading ends.
        assertTrue(store.cursors.get(0).isClosed());
    }

    @Test
    public void noAlbumsGiveAnEmptyAlbumList() {
        // Rows, the status file and all six static bucket ids are cleared so that nothing can
        // produce or pin an album; the filter stays an empty string.
        store.rows.clear();
        new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/s.jpg").delete();
        MyApplication.cameraBucketId = MyApplication.whatsAppBucketId = MyApplication.xenderBucketId = null;
        MyApplication.screenshotBucketId = MyApplication.statusSaverBucketId = MyApplication.instaSaverBucketId = null;
        AlbumAdapter albums = new AlbumAdapter(open(1, "DripMainActivity"));
        assertEquals(0, albums.getItemCount());
        assertEquals("", MyApplication.instance.currentFilter);
    }

    @Test
    public void emptyAlbumGivesToast() {
        ImageSelectionActivity a = open(1, "DripMainActivity");
        // Index 2 is the only row in bucket "20", so that album row stays clickable but has no
        // media behind it.
        store.rows.remove(2);
        MyApplication.instance.loadMediaFromStorage();
        a.albumAdapter.notifyDataSetChanged();
        cell(a.binding.rvAlbums, 2, 0).performClick();
        assertEquals("Data not found !", ShadowToast.getTextOfLatestToast());
        // The refused switch leaves the filter on the camera bucket.
        assertEquals("10", MyApplication.instance.currentFilter);
    }

    @Test
    public void pickFillsSlotsMarksGridAndStripChoosesAndRemoves() {
        // With two slots, a pick fills slot 0 and moves selectedIndex to 1. Clicking strip cell 0
        // moves it back to 0, and the remove button empties that slot and clears the grid mark.
        ImageSelectionActivity a = open(2, "DripMainActivity");
        cell(a.binding.rvImages, 1, R.id.imageView1).performClick();
        assertEquals(Arrays.asList(camA, ""), a.selectedPaths);
        assertEquals(1, a.selectedIndex);
        assertTrue(cell(a.binding.rvImages, 1, R.id.imageView).isSelected());
        assertEquals(View.VISIBLE, cell(a.binding.recyclerView, 0, R.id.ivRemove).getVisibility());

        cell(a.binding.recyclerView, 0, 0).performClick();
        assertEquals(0, a.selectedIndex);
        cell(a.binding.recyclerView, 0, R.id.ivRemove).performClick();
        assertEquals(Arrays.asList("", ""), a.selectedPaths);
        assertFalse(cell(a.binding.rvImages, 1, R.id.imageView).isSelected());

        ((android.widget.ImageView) cell(a.binding.rvImages, 0, R.id.imageView1)).setImageDrawable(null);
        cell(a.binding.rvImages, 0, R.id.imageView1).performClick();
        assertEquals(a.getString(R.string.img_not_support), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("", ""), a.selectedPaths);
    }

    @Test
    public void backLeavesThePicker() {
        ImageSelectionActivity a = open(1, "DripMainActivity");
        a.binding.btnBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneRefusesTooFewTooManyAndNone() {
        ImageSelectionActivity a = open(1, "DripMainActivity");
        a.binding.btnDone.performClick();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        cell(a.binding.rvImages, 0, R.id.imageView1).performClick();
        // Dropping the static count to 0 after one pick makes the filled slots disagree with the
        // required number.
        MyApplication.imagesToPick = 0;
        a.binding.btnDone.performClick();
        assertEquals("Please select all image", ShadowToast.getTextOfLatestToast());
        // A picker opened with zero slots has no valid selection and must stay open.
        ImageSelectionActivity none = open(0, "DripMainActivity");
        none.binding.btnDone.performClick();
        assertEquals(none.getString(R.string.msg_atleast_one_img), ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());
    }

    @Test
    public void doneTurnsByExifCropsAndOpensTheEditor() {
        ImageSelectionActivity a = open(1, "DripMainActivity");
        cell(a.binding.rvImages, 1, R.id.imageView1).performClick();
        a.binding.btnDone.performClick();
        assertEquals(20, MyApplication.sharedBitmap.getWidth());
        assertEquals(40, MyApplication.sharedBitmap.getHeight());

        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(69, started.requestCode);
        Intent crop = started.intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        crop.putExtra("com.yalantis.ucrop.CropRect", new Rect(0, 0, 20, 30));
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();

        // receiveResult hands the crop result to the picker as onActivityResult would, using the
        // same request intent.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, result);
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(30, MyApplication.sharedBitmap.getHeight());
        assertTrue(new File(((Uri) result.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath()).getParentFile().equals(a.getCacheDir()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneFromTheEditorsImageTabChangesItsImage() throws Exception {
        // EditActivity needs a shared bitmap at start, so a 10x10 one is set first.
        MyApplication.sharedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        ((View) editor.binding.imageTabIcon.getParent()).performClick();
        ImageSelectionActivity a = Robolectric.buildActivity(ImageSelectionActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cell(a.binding.rvImages, 1, R.id.imageView1).performClick();
        a.binding.btnDone.performClick();
        assertTrue(a.isFinishing());
        // "20:40" is width:height of upright camA. The editor's image is loaded off the main
        // thread, so waitFor polls until the drawable is twice as tall as wide.
        assertEquals("20:40", editor.imageRatio);
        assertSame(MyApplication.sharedBitmap, MyApplication.editBitmap);
        // The editor shows the picked image, turned upright: twice as high as wide.
        HomeJobsTest.waitFor(() -> editor.binding.mainImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) editor.binding.mainImage.getDrawable()).getBitmap().getHeight()
                == 2 * ((BitmapDrawable) editor.binding.mainImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void doneForAnotherCallerReturnsOk() {
        // When the caller is not the editor path, done only returns RESULT_OK and leaves the pick
        // in mediaItems; cell 0 is camB.
        ImageSelectionActivity a = open(1, "Other");
        cell(a.binding.rvImages, 0, R.id.imageView1).performClick();
        a.binding.btnDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(camB, MyApplication.mediaItems.get(0).path);
        assertTrue(a.isFinishing());
    }

    @Test
    public void comparatorModes() {
        // CASE_INSENSITIVE orders "a" before "B" and treats null as equal. REVERSE_TIME puts the
        // larger time first. BY_KEY compares the numbers that the SortableItem lambdas return.
        assertTrue(SortComparator.CASE_INSENSITIVE.compare("a", "B") < 0);
        assertEquals(0, SortComparator.CASE_INSENSITIVE.compare(null, "B"));
        assertEquals(0, CaseInsensitiveComparator.INSTANCE.compare("abc", "ABC"));
        assertEquals(0, CaseInsensitiveComparator.INSTANCE.compare("abc", null));
        assertTrue(SortComparator.REVERSE_TIME.compare(5L, 3L) < 0);
        paths.SortableItem one = () -> 1, two = () -> 2;
        assertTrue(SortComparator.BY_KEY.compare(one, two) < 0);
    }
}
