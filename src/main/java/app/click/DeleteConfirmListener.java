/*
 * Confirmation handler that deletes the creation shown in the viewer. It deletes the file on disk,
 * removes its path from the list, resets the pager adapter and picks a valid index to show. When
 * the list becomes empty, it opens the creation list screen and finishes the viewer. A media scan
 * of the deleted path follows.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.example.memegenerator.activity.CreationViewerActivity;
import com.example.memegenerator.activity.MyCreationActivity;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CreationViewerActivity activity;

    public DeleteConfirmListener(CreationViewerActivity creationViewerActivity) {
        this.activity = creationViewerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // An index equal to the list size is one past the end, so it first steps back to the last
        // item.
        if (this.activity.files.size() == this.activity.currentIndex) {
            this.activity.currentIndex--;
        }
        this.activity.currentFile = new File(this.activity.files.get(this.activity.currentIndex));
        this.activity.currentFile.delete();
        this.activity.files.remove(this.activity.currentIndex);
        // Setting the adapter again makes the pager rebuild its pages from the shortened list.
        this.activity.binding.viewPager.setAdapter(this.activity.adapter);
        if (this.activity.currentIndex == 0 && this.activity.files.size() < 1) {
            dialogInterface.dismiss();
            try {
                Thread.sleep(50);
                Intent intent = new Intent(this.activity, MyCreationActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The next image now stands at currentIndex; after the last one the index steps back.
        if (this.activity.currentIndex > 0 && this.activity.currentIndex == this.activity.files.size()) {
            this.activity.currentIndex--;
        }
        this.activity.binding.viewPager.setCurrentItem(this.activity.currentIndex);
        dialogInterface.dismiss();
        // Scans the removed path with the image/jpeg type so the media index can catch up with the
        // deleted file.
        MediaScannerConnection.scanFile(this.activity, new String[]{this.activity.currentFile.getPath()}, new String[]{"image/jpeg"}, null);
        dialogInterface.dismiss();
    }
}
