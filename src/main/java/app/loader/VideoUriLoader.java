package app.loader;

import android.content.Context;
import android.net.Uri;

import e.j_2;

import j2.m_2;
import j2.n_2;
import j2.q_2;

import java.io.InputStream;

import m2.y_2;

public class VideoUriLoader implements m_2<Uri, InputStream> {

    public final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public m_2.a_2<InputStream> a(Uri model, int width, int height, d2.e_2 options) {
        Uri uri = model;
        // Both the size check and the thumbnail option must hold, otherwise null and no fetcher.
        return j_2.e(width, height) && isThumbnailRequest(options) ? new m_2.a_2<>(new y2.d_2(uri), e2.b_2.c(context, uri, new e2.b_2.b_3(context.getContentResolver()))) : null;
    }

    @Override
    public boolean b(Uri model) {
        Uri uri = model;
        // Mirror of ImageUriLoader: only URIs with a "video" path segment are handled here.
        return j_2.d(uri) && uri.getPathSegments().contains("video");
    }

    private boolean isThumbnailRequest(d2.e_2 options) {
        Long val = options.c(y_2.d);
        // The null check comes first because the comparison unboxes. A missing option fails, and
        // only exactly -1 passes.
        return val != null && val == -1;
    }

    public static class VideoUriLoaderFactory implements n_2<Uri, InputStream> {

        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m_2<Uri, InputStream> b(q_2 factory) {
            return new VideoUriLoader(context);
        }
    }
}
