/*
 * Opens a delete confirmation for one gallery image. The file path is turned into a MediaStore Uri
 * through GalleryAdapter.getMediaUri, and a DeleteImageBottomSheet is shown whose callback carries
 * that Uri and the row position.
 */
package app.meme.creation;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.obvano.util.DeleteImageBottomSheet;

import java.io.File;

import app.util.Logger;

public class FileDeleteClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final String filePath;
    public final int position;

    public FileDeleteClickListener(GalleryAdapter adapter, String filePath, int position) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Logger.info("filePath" + new File(filePath) + "::1 " + new File(filePath).exists());

        // getMediaUri also runs here, so the lookup happens twice per tap; an existing but
        // unindexed file is inserted by this call and found by the next.
        Logger.info("filePath"+adapter.getMediaUri(adapter.activity, new File(filePath))+"::2 " + new File(filePath).exists());

        // Null when the file is gone and MediaStore has no row for it.
        Uri uri = adapter.getMediaUri(adapter.activity, new File(filePath));
        DeleteImageBottomSheet bottomSheet = new DeleteImageBottomSheet();
        bottomSheet.callback = new UriDeleteCallback(adapter, uri, position);
        bottomSheet.show(((AppCompatActivity) adapter.activity).getSupportFragmentManager(), "deleteCreationImage");
    }
}
