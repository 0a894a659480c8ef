/*
 * Touch handler for the editing screen that, on each touch event, logs the sticker frame's
 * visibility flag and runs a connectivity check. It then passes each frame whose flag is false to
 * setFrameVisible. It returns false, so the touch is never consumed and the touched view's own
 * handling still runs.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;

import com.example.memegenerator.activity.EditActivity;

import java.util.Objects;

import app.util.ConnectionUtils;
import app.util.Logger;

public final class EditTouchListener implements View.OnTouchListener {

    public final EditActivity activity;

    public EditTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Logger.log("setOnTouchListener-" + activity.binding.stickerFrame.frameVisible);
        // onTouch is called for every event of a gesture (down, each move, up), so this check and
        // the log line run several times per touch.
        ConnectionUtils.checkConnection(activity.context);
        boolean sticker_frame_visible = activity.binding.stickerFrame.frameVisible;
        // setFrameVisible is called only when a frame is hidden (as for the save render), and then
        // with false, which puts the frame back.
        if (!sticker_frame_visible) {
            activity.setFrameVisible(sticker_frame_visible, activity.binding.stickerFrame);
        }

        // The background frame gets the same check as the sticker frame, and the two are handled
        // independently of each other.
        boolean bg_frame_visible = activity.binding.backgroundFrame.frameVisible;
        if (!bg_frame_visible) {
            activity.setFrameVisible(bg_frame_visible, activity.binding.backgroundFrame);
        }

        return false;
    }
}
