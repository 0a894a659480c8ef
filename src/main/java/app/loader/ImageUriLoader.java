package app.loader;

import android.content.Context;
import android.net.Uri;

import e.j_2;

import j2.m_2;
import j2.n_2;
import j2.q_2;

import java.io.InputStream;

public class ImageUriLoader implements m_2<Uri, InputStream> {

    public final Context context;

    public ImageUriLoader(Context context) {
        // Keeps the application context, so the loader never holds on to the context that was
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public m_2.a_2<InputStream> a(Uri model, int width, int height, d2.e_2 options) {
        Uri uri = model;
        // Returns null when the width/height check fails, so no fetcher is offered for that size.
        return j_2.e(width, height) ? new m_2.a_2<>(new y2.d_2(uri), e2.b_2.c(context, uri, new e2.b_2.a_2(context.getContentResolver()))) : null;
    }

    @Override
    public boolean b(Uri model) {
        Uri uri = model;
        // Split from VideoUriLoader by a "video" path segment: URIs containing one go there, never
        // here.
        return j_2.d(uri) && !uri.getPathSegments().contains("video");
    }

    public static class ImageUriLoaderFactory implements n_2<Uri, InputStream> {

        public final Context context;

        public ImageUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m_2<Uri, InputStream> b(q_2 factory) {
            return new ImageUriLoader(context);
        }
    }
}
