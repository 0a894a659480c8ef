/*
 * A Glide loader that serves MediaStore video URIs through the video thumbnail fetcher. handles
 * accepts MediaStore URIs with a "video" path segment. buildLoadData also requires a
 * thumbnail-sized request and a target frame of -1; in any other case it returns null. The factory
 * passes its context into each loader.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        Uri uri = model;
        // Both checks must pass. A request for a large image, or for any frame other than -1,
        // returns null so that other loaders can handle it.
        return MediaStoreUtil.isThumbnailSize(width, height) && isThumbnailRequest(options) ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri)) : null;
    }

    @Override
    public boolean handles(Uri model) {
        Uri uri = model;
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    private boolean isThumbnailRequest(Options options) {
        // A missing value fails the test, and only exactly -1 passes it.
        Long val = options.get(VideoDecoder.TARGET_FRAME);
        return val != null && val == -1;
    }

    public static class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
