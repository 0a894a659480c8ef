/*
 * Checks the screens that show the user's saved creations: the MyCreationActivity grid, the same
 * list on the home screen's third page, and CreationViewerActivity. setUp writes empty image files
 * into the app's pictures folder with set modification times. The tests then check newest-first
 * ordering, opening the viewer, multi-selection by long press, and deletion through a confirmation
 * sheet and a media store request. The static selectedPositions list is shared by both hosts of
 * the list, so it is cleared before each test.
 */
package com.example.memegenerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.activity.CreationViewerActivity;
import com.example.memegenerator.activity.HomeActivity;
import com.example.memegenerator.activity.MyCreationActivity;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreationsJobsTest {
    /**
     * The pictures folder the screens read from; the three image paths below are kept for ordering
     * assertions.
     */
    File dir;
    String oldest, middle, newest;

    /**
     * Creates an empty file and sets its modification time, which the screens sort on, then
     * returns its path.
     */
    String file(String name, long time) throws Exception {
        File f = new File(dir, name);
        f.createNewFile();
        f.setLastModified(time);
        return f.getPath();
    }

    @Before
    public void setUp() throws Exception {
        // AsyncTask work runs inline so each screen has loaded its file list by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Selections live in a static list that would otherwise carry over from one test into the
        // next.
        MyCreationActivity.selectedPositions.clear();
        dir = new File(MyApplication.picturesFolderPath);
        dir.mkdirs();
        // Names and times are out of step on purpose: alphabetically a, b, c but by time a, c, b,
        // so newest first gives b, c, a. The text file is newest but is not an image and is left
        // out, leaving three entries.
        oldest = file("a.jpg", 1000000L);
        newest = file("b.png", 3000000L);
        middle = file("c.jpeg", 2000000L);
        file("notes.txt", 4000000L);
    }

    /**
     * Measures and lays out the list in a tall frame so the holder for the position is bound
     * before its child view is looked up.
     */
    static View cell(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    MyCreationActivity grid() {
        // setup drives the activity to resumed, so its list is already loaded.
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    /** Home, loaded from the content server, on its My Creations tab. */
    static HomeActivity creationsTab() throws Exception {
        // The server is needed only while home loads its catalogue; page 2 of the pager is My
        // Creations, and idling lets its fragment build.
        HttpServer server = ContentServer.start(new File("stubs/contentserver/content"));
        HomeJobsTest.setOnline(true);
        HomeActivity home = HomeJobsTest.loadedHome();
        server.stop(0);
        home.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void gridListsNewestFirstWithBackAndHome() {
        MyCreationActivity a = grid();
        assertEquals(Arrays.asList(newest, middle, oldest), a.adapter.paths);
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
        MyCreationActivity b = grid();
        // Home restarts HomeActivity over a cleared stack and finishes this screen.
        b.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(b).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(b.isFinishing());
    }

    @Test
    public void homeTabListsCreationsAndOpensTheViewer() throws Exception {
        HomeActivity home = creationsTab();
        RecyclerView list = home.findViewById(R.id.rvMyCreation);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.rlNoImage).getVisibility());
        cell(list, 0, R.id.ivGalleryImagePreview).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CreationViewerActivity.class.getName(), open.getComponent().getClassName());
        // With a default of true, this passes only if the home list sets isFromMain to false
        // explicitly; the grid sets it true.
        assertFalse(open.getBooleanExtra("isFromMain", true));
    }

    @Test
    public void previewOpensTheViewerOrMarksDuringSelection() {
        MyCreationActivity a = grid();
        // With nothing selected, a tap opens the viewer at the tapped path and index and closes
        // the grid.
        cell(a.recyclerView, 1, R.id.ivGalleryImagePreview).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(middle, open.getStringExtra("img_path"));
        assertEquals(1, open.getIntExtra("id", -1));
        assertTrue(open.getBooleanExtra("isFromMain", false));
        assertTrue(a.isFinishing());

        MyCreationActivity b = grid();
        // A long press starts selection and marks that cell; while anything is selected, a tap
        // marks instead of opening. Positions are stored in tap order, and unmarking the last one
        // hides the marks, with no viewer started.
        cell(b.recyclerView, 0, R.id.ivGalleryImagePreview).performLongClick();
        assertEquals(View.VISIBLE, cell(b.recyclerView, 0, R.id.imgbtnSelect).getVisibility());
        cell(b.recyclerView, 2, R.id.ivGalleryImagePreview).performClick();
        assertEquals(Arrays.asList(0, 2), MyCreationActivity.selectedPositions);
        assertEquals(View.VISIBLE, cell(b.recyclerView, 2, R.id.imgbtnSelect).getVisibility());
        cell(b.recyclerView, 2, R.id.imgbtnSelect).performClick();
        cell(b.recyclerView, 0, R.id.imgbtnSelect).performClick();
        assertTrue(MyCreationActivity.selectedPositions.isEmpty());
        assertEquals(View.GONE, cell(b.recyclerView, 0, R.id.imgbtnSelect).getVisibility());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void homeTabSelectsOnLongPressAndUnmarksWithoutMyCreationsHost() throws Exception {
        HomeActivity home = creationsTab();
        RecyclerView list = home.findViewById(R.id.rvMyCreation);
        // The same selection rules hold when the list sits in home rather than in
        // MyCreationActivity; the stored order is 1 then 0, following the taps.
        cell(list, 1, R.id.ivGalleryImagePreview).performLongClick();
        assertEquals(View.VISIBLE, cell(list, 1, R.id.imgbtnSelect).getVisibility());
        cell(list, 0, R.id.ivGalleryImagePreview).performClick();
        assertEquals(Arrays.asList(1, 0), MyCreationActivity.selectedPositions);
        cell(list, 0, R.id.imgbtnSelect).performClick();
        cell(list, 1, R.id.imgbtnSelect).performClick();
        assertTrue(MyCreationActivity.selectedPositions.isEmpty());
        assertEquals(View.GONE, cell(list, 1, R.id.imgbtnSelect).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deleteFromGridAsksThenRequestsMediaStoreDelete() {
        // The fake provider is registered before the grid opens so the media store calls reach it.
        FakeMediaStore store = FakeMediaStore.register();
        MyCreationActivity a = grid();
        cell(a.recyclerView, 0, R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("deleteCreationImage");
        // No closes the sheet and keeps all three files.
        sheet.getDialog().findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, a.adapter.paths.size());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("deleteCreationImage"));

        cell(a.recyclerView, 0, R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("deleteCreationImage");
        // Yes goes through the media store: the tapped newest file was inserted as the store's
        // first row, one delete request was recorded, and the returned intent is launched with
        // request code 125. The adapter drops the path at once.
        sheet.getDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(125, shadowOf(a).getLastIntentSenderRequest().requestCode);
        assertEquals(newest, store.rows.get(0)[1]);
        assertEquals(1, store.deleteRequests.size());
        assertEquals(Arrays.asList(middle, oldest), a.adapter.paths);
        // The grid's next layout shows the two that are left.
        cell(a.recyclerView, 1, R.id.ivGalleryImagePreview);
        assertEquals(2, a.recyclerView.getChildCount());
    }

    CreationViewerActivity viewer(String path) {
        // The id extra is always 0 here, yet the pager opens at the given path's position, as the
        // middle file opening on page 1 shows.
        Intent intent = new Intent().putExtra("img_path", path).putExtra("id", 0).putExtra("isFromMain", true);
        return Robolectric.buildActivity(CreationViewerActivity.class, intent).setup().get();
    }

    void confirmDelete(CreationViewerActivity v) {
        // Presses the viewer's delete button, accepts the AlertDialog and idles so the deletion's
        // follow-up runs.
        v.binding.btnDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewerPagesGoesBackAndDeletes() {
        CreationViewerActivity v = viewer(middle);
        assertEquals(1, v.binding.viewPager.getCurrentItem());
        // Paging updates currentIndex, and delete removes the file at that index, the oldest, from
        // disk and from the list.
        v.binding.viewPager.setCurrentItem(2);
        assertEquals(2, v.currentIndex);
        confirmDelete(v);
        assertFalse(new File(oldest).exists());
        assertEquals(Arrays.asList(newest, middle), v.files);

        // Cancelling the dialog leaves both remaining files.
        v.binding.btnDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, v.files.size());

        // Back starts the grid instead of only finishing.
        v.binding.btnBack.performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        assertTrue(v.isFinishing());
    }

    @Test
    public void deletingTheLastCreationReturnsToMyCreations() {
        // Only the oldest file remains, so deleting it empties the viewer, which goes back to the
        // grid and finishes.
        new File(newest).delete();
        new File(middle).delete();
        CreationViewerActivity v = viewer(oldest);
        confirmDelete(v);
        assertTrue(v.files.isEmpty());
        assertEquals(MyCreationActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        assertTrue(v.isFinishing());
    }
}
