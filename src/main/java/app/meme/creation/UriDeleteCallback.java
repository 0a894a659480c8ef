/*
 * Carries the gallery adapter, the image's MediaStore Uri and its row position into
 * DeleteImageBottomSheet as its delete request.
 */
package app.meme.creation;

import android.net.Uri;

import app.obvano.util.DeleteImageBottomSheet;

public class UriDeleteCallback implements DeleteImageBottomSheet.DeleteRequest {
    public final GalleryAdapter adapter;
    /**
     * Null when getMediaUri found neither a MediaStore row nor the file.
     */
    public final Uri uri;
    public final int position;

    public UriDeleteCallback(GalleryAdapter adapter, Uri uri, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.position = position;
    }
}
