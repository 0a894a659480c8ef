/*
 * Handles the editing screen's buttons, choosing the behaviour from an action code set per button.
 * The codes cover going back, switching the bottom tabs (text, edit, image), selecting a tool,
 * starting a background edit task, switching the text-style tabs (font, color, text style, shadow,
 * stroke and their color pickers), and restarting the screen. Every branch works through the
 * activity's view binding and fields such as selectedMode, imageApplied and progressDialog, so the
 * listener holds no state of its own. The selectBottomTab, selectStyleTab and selectStyleButton
 * calls receive the chosen tab or button first, followed by the others in the same group.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding.EditBinding;

public final class EditClickListener
        implements View.OnClickListener {
    /**
     * Code that selects the branch in onClick: 0 back, 1 text tab, 2 tool, 3 background task, 4
     * edit tab, 5 image tab, 6 to 12 style tabs and color pickers, and anything else a restart.
     */
    public final int action;
    public final EditActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EditActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            case 1: {
                EditActivity activity = this.activity;
                EditBinding binding = activity.binding;
                // The text tab's icon and label go first, so that tab is the chosen one; the
                // clicked view is then passed on to addMoreTextSticker.
                activity.selectBottomTab(binding.textTabIcon, binding.textTabLabel, binding.imageTabIcon, binding.imageTabLabel, binding.extraTabIcon, binding.extraTabLabel, binding.editTabIcon, binding.editTabLabel);
                activity.addMoreTextSticker(view);
                break;
            }
            case 2: {
                EditActivity activity = this.activity;
                activity.onToolSelected();
                break;
            }
            // Both frames are made visible and the loading dialog is shown before the work starts.
            // EditTaskRunnable with action 1 then runs off the main thread on a new single-thread
            // executor created for each click and shut down once the task has run.
            case 3: {
                EditActivity activity = this.activity;
                activity.setFrameVisible(true, activity.binding.backgroundFrame);
                activity.setFrameVisible(true, activity.binding.stickerFrame);
                activity.progressDialog.show();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new EditTaskRunnable(activity, 1));
                // shutdown() returns at once and does not cancel the queued task, so the click
                // handler never waits for the edit task to finish.
                executor.shutdown();
                break;
            }
            case 4: {
                EditActivity activity = this.activity;
                EditBinding binding = activity.binding;
                // resetTools runs before the panels change; after that only the edit panel is
                // visible, and the toolbar is made INVISIBLE, which keeps its layout space, rather
                // than GONE.
                activity.selectBottomTab(binding.editTabIcon, binding.editTabLabel, binding.imageTabIcon, binding.imageTabLabel, binding.textTabIcon, binding.textTabLabel, binding.extraTabIcon, binding.extraTabLabel);
                activity.resetTools();
                activity.binding.editPanel.setVisibility(View.VISIBLE);
                activity.binding.textPanel.setVisibility(View.GONE);
                activity.binding.toolbarPanel.setVisibility(View.INVISIBLE);
                activity.binding.imagePanel.setVisibility(View.GONE);
                break;
            }
            case 5: {
                EditActivity activity = this.activity;
                EditBinding binding = activity.binding;
                // All four panels end up hidden and imageApplied is cleared before the picker
                // starts; the extras ask for a single image and tag the request with
                // "EditActivityImgChange" as its source.
                activity.selectBottomTab(binding.imageTabIcon, binding.imageTabLabel, binding.textTabIcon, binding.textTabLabel, binding.extraTabIcon, binding.extraTabLabel, binding.editTabIcon, binding.editTabLabel);
                activity.resetTools();
                activity.binding.editPanel.setVisibility(View.GONE);
                activity.binding.textPanel.setVisibility(View.GONE);
                activity.binding.toolbarPanel.setVisibility(View.INVISIBLE);
                activity.binding.imagePanel.setVisibility(View.GONE);
                activity.imageApplied = false;
                MyApplication.instance.loadNotificationNativeAd();
                Intent intent = new Intent(activity, ImageSelectionActivity.class);
                intent.putExtra("NoOfImages", 1);
                intent.putExtra("isFrom", "EditActivityImgChange");
                activity.startActivity(intent);
                break;
            }
            case 6: {
                EditActivity activity = this.activity;
                // Unlike cases 7 to 12, the font tab leaves selectedMode unchanged and shows
                // fontPanel instead of the shared colorPanel.
                activity.binding.fontPanel.setVisibility(View.VISIBLE);
                activity.binding.colorPanel.setVisibility(View.GONE);
                activity.binding.shadowPanel.setVisibility(View.GONE);
                activity.binding.strokePanel.setVisibility(View.GONE);
                activity.binding.textStylePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                activity.selectStyleTab(binding.fontTab, binding.textStyleTab, binding.shadowTab, binding.strokeTab);
                activity.selectStyleButton(binding.fontButton, binding.textColorButton, binding.textStyleButton, binding.shadowButton, binding.shadowColorButton, binding.strokeButton, binding.strokeColorButton);
                break;
            }
            case 7: {
                EditActivity activity = this.activity;
                // selectedMode is 1 for text color and text style, 3 for shadow and shadow color,
                // and 2 for stroke and stroke color.
                activity.selectedMode = 1;
                activity.binding.colorPanel.setVisibility(View.VISIBLE);
                activity.binding.fontPanel.setVisibility(View.GONE);
                activity.binding.shadowPanel.setVisibility(View.GONE);
                activity.binding.strokePanel.setVisibility(View.GONE);
                activity.binding.textStylePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                // Only the button highlight changes here, not the tab, and cases 7, 10 and 12 all
                // show the same colorPanel. Within this listener, selectedMode is therefore the
                // only thing that tells those three color cases apart.
                activity.selectStyleButton(binding.textColorButton, binding.fontButton, binding.textStyleButton, binding.shadowButton, binding.shadowColorButton, binding.strokeButton, binding.strokeColorButton);
                break;
            }
            case 8: {
                EditActivity activity = this.activity;
                activity.selectedMode = 1;
                // Text style sets mode 1, the same as text color in case 7, while showing its own
                // textStylePanel.
                activity.binding.textStylePanel.setVisibility(View.VISIBLE);
                activity.binding.fontPanel.setVisibility(View.GONE);
                activity.binding.colorPanel.setVisibility(View.GONE);
                activity.binding.shadowPanel.setVisibility(View.GONE);
                activity.binding.strokePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                activity.selectStyleTab(binding.textStyleTab, binding.fontTab, binding.shadowTab, binding.strokeTab);
                activity.selectStyleButton(binding.textStyleButton, binding.fontButton, binding.textColorButton, binding.shadowButton, binding.shadowColorButton, binding.strokeButton, binding.strokeColorButton);
                break;
            }
            case 9: {
                EditActivity activity = this.activity;
                activity.selectedMode = 3;
                // Shadow sets mode 3, the same mode that the shadow color case 10 uses with the
                // shared colorPanel.
                activity.binding.shadowPanel.setVisibility(View.VISIBLE);
                activity.binding.fontPanel.setVisibility(View.GONE);
                activity.binding.colorPanel.setVisibility(View.GONE);
                activity.binding.strokePanel.setVisibility(View.GONE);
                activity.binding.textStylePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                activity.selectStyleTab(binding.shadowTab, binding.fontTab, binding.textStyleTab, binding.strokeTab);
                activity.selectStyleButton(binding.shadowButton, binding.fontButton, binding.textColorButton, binding.textStyleButton, binding.shadowColorButton, binding.strokeButton, binding.strokeColorButton);
                break;
            }
            case 10: {
                EditActivity activity = this.activity;
                activity.selectedMode = 3;
                // Shadow color keeps mode 3 and highlights shadowColorButton, without calling
                // selectStyleTab.
                activity.binding.colorPanel.setVisibility(View.VISIBLE);
                activity.binding.fontPanel.setVisibility(View.GONE);
                activity.binding.shadowPanel.setVisibility(View.GONE);
                activity.binding.strokePanel.setVisibility(View.GONE);
                activity.binding.textStylePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                activity.selectStyleButton(binding.shadowColorButton, binding.fontButton, binding.textColorButton, binding.textStyleButton, binding.shadowButton, binding.strokeButton, binding.strokeColorButton);
                break;
            }
            case 11: {
                EditActivity activity = this.activity;
                activity.selectedMode = 2;
                // Stroke sets mode 2 and shows strokePanel, with strokeTab passed first to mark it
                // as the chosen tab.
                activity.binding.strokePanel.setVisibility(View.VISIBLE);
                activity.binding.fontPanel.setVisibility(View.GONE);
                activity.binding.colorPanel.setVisibility(View.GONE);
                activity.binding.shadowPanel.setVisibility(View.GONE);
                activity.binding.textStylePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                activity.selectStyleTab(binding.strokeTab, binding.fontTab, binding.textStyleTab, binding.shadowTab);
                activity.selectStyleButton(binding.strokeButton, binding.fontButton, binding.textColorButton, binding.textStyleButton, binding.shadowButton, binding.shadowColorButton, binding.strokeColorButton);
                break;
            }
            case 12: {
                EditActivity activity = this.activity;
                activity.selectedMode = 2;
                // Stroke color keeps mode 2 and reuses the shared colorPanel, highlighting
                // strokeColorButton.
                activity.binding.colorPanel.setVisibility(View.VISIBLE);
                activity.binding.fontPanel.setVisibility(View.GONE);
                activity.binding.shadowPanel.setVisibility(View.GONE);
                activity.binding.strokePanel.setVisibility(View.GONE);
                activity.binding.textStylePanel.setVisibility(View.GONE);
                EditBinding binding = activity.binding;
                activity.selectStyleButton(binding.strokeColorButton, binding.fontButton, binding.textColorButton, binding.textStyleButton, binding.shadowButton, binding.shadowColorButton, binding.strokeButton);
                break;
            }
            default: {
                // Restart the activity without transition animations
                EditActivity activity = this.activity;
                activity.finish();
                // overridePendingTransition(0, 0) comes right after finish and again right after
                // startActivity, so neither the exit nor the entry animates. getIntent()
                // relaunches the screen with its original extras.
                activity.overridePendingTransition(0, 0);
                activity.startActivity(activity.getIntent());
                activity.overridePendingTransition(0, 0);
                break;
            }
        }
    }

    /**
     * The switch has only a default branch, so every action code stores the activity in the same
     * way.
     */
    public EditClickListener(EditActivity activity, int action) {
        this.action = action;
        switch (action) {
            default: {
                this.activity = activity;
                break;
            }
        }
    }
}
