/*
 * Robolectric tests that drive the meme editor activity through its real views and check the
 * sticker, panel and image state that results. Before each test, setUp writes a small font and
 * sticker JSON into a temporary folder and points MyApplication's static fields at it, at a
 * Pictures path and at a 40x20 picked bitmap. It then builds the activity and drains the main
 * looper. Helpers synthesise taps, bind recycler rows by hand, poll for background work while
 * idling the looper, and sample pixels of drawn text or of the shown image. Because the editor
 * reads and writes those static fields, setUp overwrites them before every build.
 */
package com.example.memegenerator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;
import com.example.memegenerator.sticker.StickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.function.BooleanSupplier;

import app.click.EditClickListener;
import app.click.EditTaskRunnable;
import app.obvano.util.ColorPickerDialog;
import app.sticker.StickerText;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * Native graphics mode gives real pixel values from setPixel, compress, decode and draw, which the
 * pixel assertions rely on. The fixed screen qualifiers keep layout-dependent positions, such as
 * the default text's x, the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    /**
     * The rule creates a fresh folder for each test and deletes it afterwards, so saved files and
     * JSON never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Built in setUp; some tests also build further EditActivity instances alongside it.
     */
    private EditActivity activity;

    @Before
    public void setUp() throws Exception {
        // The JSON holds two fonts and two sticker names, which is why the list test expects each
        // adapter to hold exactly 2 items.
        File json = tmp.newFile("memefontstickerfile.json");
        try (FileWriter w = new FileWriter(json)) {
            w.write("{\"fonts\":[\"serif\",\"monospace\"],\"stickers\":[\"star.png\",\"heart.png\"]}");
        }
        // Both paths must be set before the activity is built. The Pictures folder does not exist
        // yet; the save test lists it only after a save.
        MyApplication.memeFontStickerFile = json;
        MyApplication.picturesFolderPath = tmp.getRoot() + "/Pictures";
        // The picked image is white with a red block at x 14..25 and y 5..14. The block covers
        // (20,10), the point sampled by pixel() and by the cut-out test, while the corner (1,1)
        // stays white. Its size gives the expected ratio "40:20".
        Bitmap picked = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.WHITE);
        picked.setPixel(20, 10, Color.RED);
        for (int x = 14; x < 26; x++) {
            for (int y = 5; y < 15; y++) {
                picked.setPixel(x, y, Color.RED);
            }
        }
        // The activity takes this bitmap as its picture; the first test expects the same instance
        // to be reused as editBitmap.
        MyApplication.sharedBitmap = picked;
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // the work those steps posted.
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task currently due on the main looper, so posted UI updates land before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 3000 times with 10 ms sleeps, about 30 seconds, idling the looper each round so
     * results that worker threads post back get delivered. The final assert fails the test if the
     * condition never became true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Sends a down and an up at the same point and time with no move in between, so the view
     * receives a plain tap in its own coordinates.
     */
    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The first sticker is the default text. A tap at its centre (x + width/2, y + height/2)
     * selects it for editing.
     */
    private StickerText selectDefaultText() {
        StickerText text = (StickerText) activity.binding.textStickerView.stickers.get(0);
        touch(activity.binding.textStickerView, text.x + text.getWidth() / 2, text.y + text.getHeight() / 2);
        return text;
    }

    /**
     * Binds a row outside the recycler's own layout pass. It creates a holder under a throwaway
     * FrameLayout, passing the position as view type, binds it, and clicks its ivColor view so the
     * adapter's listener runs as it would for a real row.
     */
    private void clickSwatch(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), position);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.ivColor).performClick();
    }

    /**
     * Renders the text onto a bitmap one pixel larger than its truncated width and height and
     * returns the highest alpha among all pixels. This is the strongest opacity the text is drawn
     * with.
     */
    private static int drawnAlpha(StickerText text) {
        Bitmap drawn = Bitmap.createBitmap((int) text.getWidth() + 1, (int) text.getHeight() + 1, Bitmap.Config.ARGB_8888);
        text.draw(new android.graphics.Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        int max = 0;
        for (int pixel : pixels) {
            max = Math.max(max, Color.alpha(pixel));
        }
        return max;
    }

    private static int pixel(View view) {
        // The shown image's bitmap is sampled at (20,10), which lies inside the red block of the
        // picked image.
        return ((BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap().getPixel(20, 10);
    }

    /**
     * Opening with a shared bitmap registers the activity and keeps the bitmap instance. The ratio
     * is built as width:height, so 40x20 gives "40:20", and a single default text is placed at x
     * 350 on the fixed screen size.
     */
    @Test
    public void opensWithPickedImageAndDefaultText() {
        assertSame(activity, MyApplication.editActivity);
        assertSame(MyApplication.sharedBitmap, MyApplication.editBitmap);
        assertEquals("40:20", activity.imageRatio);
        StickerText text = (StickerText) activity.binding.textStickerView.stickers.get(0);
        assertEquals(activity.getString(R.string.default_text), text.text);
        assertEquals(350f, text.x, 0f);
    }

    @Test
    public void opensWithMemeImageAndFont() throws Exception {
        // The picked bitmap is saved as a PNG and both shared bitmaps are then cleared, so the
        // editor can only obtain its image from the intent's path.
        File image = tmp.newFile("meme.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            MyApplication.sharedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyApplication.sharedBitmap = null;
        MyApplication.editBitmap = null;
        // The font path extra is passed as a File, a Serializable extra, pointing at an empty
        // file.
        Intent intent = new Intent().putExtra("thumbBigFullPath", image.getPath()).putExtra("thumb_small_path", "")
                .putExtra("imgTitle", "Meme").putExtra("filenameCacheFullPath", tmp.newFile("font.ttf"));
        EditActivity meme = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The wait is needed because editBitmap is still null when setup returns and only arrives
        // later.
        await(() -> MyApplication.editBitmap != null);
        assertEquals("40:20", meme.imageRatio);
        assertEquals(1, meme.binding.textStickerView.stickers.size());
    }

    @Test
    public void textTabAddsTextAndEditTabShowsEditPanel() {
        ((View) activity.binding.textTabIcon.getParent()).performClick();
        // Clicks go to the tab icon's parent, the container that handles them. The text tab adds a
        // second text sticker next to the default one and shows the text options.
        assertEquals(2, activity.binding.textStickerView.stickers.size());
        assertTrue(activity.binding.textTabIcon.isSelected());
        assertFalse(activity.binding.editTabLabel.isSelected());
        assertEquals(View.VISIBLE, activity.binding.textOptionsLayout.getVisibility());
        ((View) activity.binding.editTabIcon.getParent()).performClick();
        // Switching to the edit tab shows the edit panel, removes the text panel from layout, and
        // only hides the toolbar while keeping its space.
        assertTrue(activity.binding.editTabLabel.isSelected());
        assertEquals(View.VISIBLE, activity.binding.editPanel.getVisibility());
        assertEquals(View.GONE, activity.binding.textPanel.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.toolbarPanel.getVisibility());
    }

    @Test
    public void selectEditBlankDoneAndDeleteText() {
        // After selection the input starts empty rather than showing the sticker's text.
        StickerText text = selectDefaultText();
        assertSame(text, activity.selectedTextSticker);
        assertEquals("", activity.binding.textInput.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.textEditLayout.getVisibility());
        activity.binding.textInput.setText("Hello");
        assertEquals("Hello", text.text);
        // Whitespace-only input leaves the last real text, here "Hello", on the sticker.
        activity.binding.textInput.setText("   ");
        assertEquals("Hello", text.text);
        // Pressing Done with blank input shows a toast asking for text instead of applying it.
        activity.binding.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.please_enter_some_text), ShadowToast.getTextOfLatestToast());
        // Clearing the input to empty falls back to the activity's default text.
        activity.binding.textInput.setText("");
        assertEquals(activity.defaultText, text.text);
        // A tap at the sticker's top-left corner (x, y) removes the sticker, and both text layouts
        // are then hidden.
        touch(activity.binding.textStickerView, text.x, text.y);
        assertTrue(activity.binding.textStickerView.stickers.isEmpty());
        assertEquals(View.INVISIBLE, activity.binding.textOptionsLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.textEditLayout.getVisibility());
    }

    @Test
    public void slidersChangeTheSelectedText() {
        StickerText text = selectDefaultText();
        float width = text.getWidth();
        // Progress values map as follows: alpha 40 gives alphaValue 40 and label "40"; scale 15
        // gives textScale 1.5, so the width grows by that factor within 1 px; shadow 25 gives
        // radius 2.5 and label "25".
        activity.binding.alphaSeekBar.setProgress(40);
        activity.binding.scaleSeekBar.setProgress(15);
        activity.binding.shadowSeekBar.setProgress(25);
        assertEquals(40f, text.alphaValue, 0f);
        assertEquals("40", activity.binding.alphaValueText.getText().toString());
        assertEquals(1.5f, text.textScale, 0f);
        assertEquals(1.5f * width, text.getWidth(), 1f);
        assertEquals(2.5f, text.shadowRadius, 0f);
        assertEquals("25", activity.binding.shadowValueText.getText().toString());
    }

    @Test
    public void stylePanelsSetTheColourMode() {
        // Each style button sets a numeric colour mode: shadow is 3, stroke colour is 2, and text
        // style is 1. The font button leaves the mode at 1 and shows only its own panel.
        activity.binding.shadowButton.performClick();
        assertEquals(3, activity.selectedMode);
        assertEquals(View.VISIBLE, activity.binding.shadowPanel.getVisibility());
        assertEquals(View.GONE, activity.binding.colorPanel.getVisibility());
        assertTrue(activity.binding.shadowTab.isSelected());
        activity.binding.strokeColorButton.performClick();
        assertEquals(2, activity.selectedMode);
        assertEquals(View.VISIBLE, activity.binding.colorPanel.getVisibility());
        assertTrue(activity.binding.strokeColorButton.isSelected());
        activity.binding.textStyleTab.performClick();
        assertEquals(1, activity.selectedMode);
        assertEquals(View.VISIBLE, activity.binding.textStylePanel.getVisibility());
        assertEquals(View.GONE, activity.binding.colorPanel.getVisibility());
        activity.binding.fontButton.performClick();
        assertEquals(1, activity.selectedMode);
        assertEquals(View.VISIBLE, activity.binding.fontPanel.getVisibility());
    }

    @Test
    public void colourSwatchColoursBySelectedMode() {
        StickerText text = selectDefaultText();
        // Swatch positions count from 0 and the colour resources from 1, so position 3 picks
        // list_color4 and position 5 picks list_color6.
        int color = ContextCompat.getColor(activity, R.color.list_color4);
        activity.binding.textColorButton.performClick();
        clickSwatch(activity.binding.textColorRecyclerView, 3);
        assertEquals(color, text.textColor);
        // In shadow mode a swatch sets only the shadow colour; the text colour chosen before stays
        // as it was.
        activity.binding.shadowColorButton.performClick();
        clickSwatch(activity.binding.shadowColorRecyclerView, 5);
        assertEquals(ContextCompat.getColor(activity, R.color.list_color6), text.shadowColor);
        assertEquals(color, text.textColor);
        ((View) activity.binding.editTabIcon.getParent()).performClick();
        // The background list uses the same mapping, so position 3 also yields list_color4, here
        // as the editor's ColorDrawable background.
        clickSwatch(activity.binding.backgroundColorRecyclerView, 3);
        assertEquals(color, ((android.graphics.drawable.ColorDrawable) activity.binding.editorLayout.getBackground()).getColor());
    }

    @Test
    public void fontAndStickerListsComeFromTheCachedJson() throws Exception {
        // The adapters appear only after the cached JSON has been read, hence the wait.
        await(() -> activity.binding.fontRecyclerView.getAdapter() != null && activity.binding.stickerRecyclerView.getAdapter() != null);
        assertEquals(2, activity.binding.fontRecyclerView.getAdapter().getItemCount());
        assertEquals(2, activity.binding.stickerRecyclerView.getAdapter().getItemCount());
        RecyclerView.Adapter fonts = activity.binding.fontRecyclerView.getAdapter();
        RecyclerView.ViewHolder holder = fonts.onCreateViewHolder(activity.binding.fontRecyclerView, 0);
        // Row 1 is bound into a holder created with view type 0. Clicking it applies "monospace",
        // the second font in the JSON, to the selected text.
        fonts.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), activity.selectedTextSticker.typeface);
    }

    @Test
    public void saveWritesTheTextAndTouchBringsFramesBack() throws Exception {
        // Saving hides the selection frame straight away; the file itself is written later, so the
        // test waits for the success toast.
        activity.binding.saveButton.performClick();
        assertFalse(activity.binding.stickerFrame.frameVisible);
        File folder = new File(MyApplication.picturesFolderPath);
        await(() -> activity.getString(R.string.image_saved).equals(ShadowToast.getTextOfLatestToast()));
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        byte[] png = java.nio.file.Files.readAllBytes(files[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        StickerText text = (StickerText) activity.binding.textStickerView.stickers.get(0);
        int dark = 0;
        // The scan runs along the row through the text's vertical middle, from its left edge to
        // its right edge clipped to the image width. Counting more than 3 pixels with red below
        // 100 shows that dark text was burnt into the saved PNG.
        for (int x = (int) text.x; x < Math.min(saved.getWidth(), text.x + text.getWidth()); x++) {
            if (Color.red(saved.getPixel(x, (int) (text.y + text.getHeight() / 2))) < 100) {
                dark++;
            }
        }
        assertTrue(dark > 3);
        // A pixel near the bottom-left corner keeps the picked image's white background.
        assertEquals(Color.WHITE, saved.getPixel(2, saved.getHeight() - 2));
        // A tap away from any sticker brings back both frames that saving hid.
        touch(activity.binding.textStickerView, 1, 1);
        assertTrue(activity.binding.stickerFrame.frameVisible);
        assertTrue(activity.binding.backgroundFrame.frameVisible);
    }

    @Test
    public void failedSaveToastsAndClosesTheDialog() throws Exception {
        // A plain file stands where the Pictures folder should be, so the save cannot create its
        // output.
        MyApplication.picturesFolderPath = tmp.newFile("not-a-folder").getPath();
        activity.binding.saveButton.performClick();
        // The wait ends once the progress dialog closes, which happens on failure too. The file
        // must stay empty and only the retry toast may appear.
        await(() -> !activity.progressDialog.isShowing());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.try_again_save)));
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.image_saved)));
        assertEquals(0, new File(MyApplication.picturesFolderPath).length());
    }

    @Test
    public void backFinishesAndRestartReopensTheSameIntent() {
        // A null view is enough for the listener with id 13. It finishes the activity and starts
        // another with an intent equal to the current one.
        new EditClickListener(activity, 13).onClick(null);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getIntent(), next);
        // A second editor, built without an intent, finishes from its own back button.
        EditActivity other = Robolectric.buildActivity(EditActivity.class).setup().get();
        other.binding.backButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void effectChangesTheImage() {
        // Binding row 2 and clicking its thumbnail selects effect 2, which recolours the red
        // sample point of the shown image.
        assertEquals(5, activity.effectList.size());
        RecyclerView list = activity.binding.effectsRecyclerView;
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.ivFilterThumb).performClick();
        assertEquals(2, activity.effectAdapter.selectedPosition);
        assertNotEquals(Color.RED, pixel(activity.binding.mainImage));
        // Rebinding the selected row shows its selected marker.
        list.getAdapter().onBindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ivSelectedFilter).getVisibility());
        // A holder that showed another row keeps no listener for it once it shows the selected one.
        list.getAdapter().onBindViewHolder(holder, 3);
        list.getAdapter().onBindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.ivFilterThumb).performClick();
        assertEquals(2, activity.effectAdapter.selectedPosition);
    }

    @Test
    public void backgroundRemovalCutsOutAndClosesItsDialog() {
        // Checking the box sets loadInBackground. The dialog is shown by hand because the runnable
        // is then run directly on the test thread instead of through the activity.
        activity.binding.removeBackgroundCheck.performClick();
        assertTrue(activity.loadInBackground);
        activity.progressDialog.show();
        new EditTaskRunnable(activity, 0).run();
        // Idling delivers the UI updates the runnable posted. These close the dialog and show the
        // cut-out, where the white corner becomes transparent and the red centre is kept.
        idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(0, Color.alpha(MyApplication.editBitmap.getPixel(1, 1)));
        assertEquals(Color.RED, MyApplication.editBitmap.getPixel(20, 10));
        assertEquals(0, Color.alpha(((BitmapDrawable) activity.binding.mainImage.getDrawable()).getBitmap().getPixel(1, 1)));
    }

    @Test
    public void colourPickerAppliesColourWithOpacity() {
        StickerText text = selectDefaultText();
        activity.binding.textColorButton.performClick();
        // Swatch 0 opens the colour picker dialog, looked up by its tag exactly as spelled.
        clickSwatch(activity.binding.textColorRecyclerView, 0);
        idle();
        ColorPickerDialog dialog = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("ColorPickerDailog");
        assertNotNull(dialog);
        dialog.binding.rlFour.performClick();
        assertEquals("#ff69b4", dialog.binding.tvHexColor.getText().toString());
        dialog.binding.alphaSeekBar.setEndColor(Color.BLUE);
        // The alpha bar is laid out 256 wide and drawn once so that it has a size. A tap at x 128,
        // half of 256, then reads "50", with an alpha between 100 and 150.
        dialog.binding.alphaSeekBar.layout(0, 0, 256, 40);
        dialog.binding.alphaSeekBar.draw(new android.graphics.Canvas(Bitmap.createBitmap(256, 40, Bitmap.Config.ARGB_8888)));
        touch(dialog.binding.alphaSeekBar, 128, 20);
        assertEquals("50", dialog.binding.tvProgress.getText().toString());
        int alpha = dialog.binding.alphaSeekBar.getAlphaValue();
        dialog.binding.ivApply.performClick();
        idle();
        // Applying keeps the picked alpha in the colour's own alpha byte.
        assertEquals(Color.argb(alpha, 0, 0, 255), text.textColor);
        assertTrue(alpha > 100 && alpha < 150);
        // The text is drawn with the colour's own opacity, scaled by the opacity slider.
        assertEquals(alpha, drawnAlpha(text), 2);
        // At slider 50 the drawn opacity halves; for example, an alpha of 128 draws at about 64.
        activity.binding.alphaSeekBar.setProgress(50);
        assertEquals(alpha / 2, drawnAlpha(text), 2);
        // Applying also removes the dialog fragment.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("ColorPickerDailog"));
    }

    @Test
    public void colourPickerReopenedByTheFrameworkAppliesToTheNewEditor() {
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        activity = controller.get();
        ((View) activity.binding.editTabIcon.getParent()).performClick();
        clickSwatch(activity.binding.backgroundColorRecyclerView, 0);
        idle();
        // recreate destroys and rebuilds the activity while the framework restores the open dialog
        // fragment.
        controller.recreate();
        idle();
        EditActivity recreated = controller.get();
        ColorPickerDialog dialog = (ColorPickerDialog) recreated.getSupportFragmentManager().findFragmentByTag("ColorPickerDailog");
        dialog.binding.alphaSeekBar.setEndColor(Color.BLUE);
        dialog.binding.ivApply.performClick();
        idle();
        // Applying in the restored dialog must recolour the new activity's background. Only the
        // RGB bits are compared, because the alpha is not fixed here.
        assertEquals(0x0000FF, ((android.graphics.drawable.ColorDrawable) recreated.binding.editorLayout.getBackground()).getColor() & 0xFFFFFF);
    }

    @Test
    public void imageStickerTakesFocusFromText() {
        selectDefaultText();
        assertTrue(activity.binding.textStickerView.editable);
        // Adding an image sticker gives editing and icons to the image layer, takes them from the
        // text layer, and hides the text options.
        activity.setSticker(null, "star.png", null);
        StickerView images = activity.binding.imageStickerView;
        assertEquals(1, images.stickers.size());
        assertTrue(images.editable && images.showIcons);
        assertFalse(activity.binding.textStickerView.editable || activity.binding.textStickerView.showIcons);
        assertEquals(View.INVISIBLE, activity.binding.textOptionsLayout.getVisibility());
    }

    @Test
    public void imageTabOpensPickerAndToolsTabHandsTheImageToTheEraser() {
        ((View) activity.binding.imageTabIcon.getParent()).performClick();
        // The image tab asks the picker for exactly one image and names this editor as the caller.
        // imageApplied stays false while no result has arrived.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("NoOfImages", 0));
        assertEquals("EditActivityImgChange", picker.getStringExtra("isFrom"));
        assertFalse(activity.imageApplied);
        ((View) activity.binding.extraTabIcon.getParent()).performClick();
        Intent eraser = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        // A 10x30 bitmap placed in editBitmap stands for the eraser's output. On RESULT_OK the
        // editor shows that same instance and recomputes the ratio as "10:30".
        Bitmap erased = Bitmap.createBitmap(10, 30, Bitmap.Config.ARGB_8888);
        MyApplication.editBitmap = erased;
        shadowOf(activity).receiveResult(eraser, android.app.Activity.RESULT_OK, null);
        assertSame(erased, ((BitmapDrawable) activity.binding.mainImage.getDrawable()).getBitmap());
        assertEquals("10:30", activity.imageRatio);
    }
}
