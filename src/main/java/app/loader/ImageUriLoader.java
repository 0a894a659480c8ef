/*
 * A Glide loader that serves MediaStore image URIs through the image thumbnail fetcher. handles
 * accepts MediaStore URIs that have no "video" path segment. buildLoadData works only for
 * thumbnail-sized requests, and the factory passes its context into each loader.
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

public class ImageUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public ImageUriLoader(Context context) {
        // The application context is kept so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        Uri uri = model;
        // Returning null for sizes larger than a thumbnail leaves the load to other loaders. The
        // URI itself serves as the cache key.
        return MediaStoreUtil.isThumbnailSize(width, height) ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri)) : null;
    }

    @Override
    public boolean handles(Uri model) {
        Uri uri = model;
        // The test is for a whole path segment equal to "video", not a substring, and it is the
        // reverse of VideoUriLoader's check.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public static class ImageUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public ImageUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            return new ImageUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
