package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import j2.f_2;
import j2.l_2;
import j2.m_2;
import j2.n_2;
import j2.q_2;

import java.io.InputStream;

public class HttpUrlLoader implements m_2<f_2, InputStream> {

    public final l_2<f_2, f_2> modelCache;

    public HttpUrlLoader(l_2<f_2, f_2> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public m_2.a_2<InputStream> a(f_2 model, int width, int height, d2.e_2 options) {
        f_2 url = model;
        // Without a cache, every request uses the given model as it is.
        if (modelCache != null) {
            // Reuse the cached model instance, or store this one for later requests
            l_2.b_2 key = l_2.b_2.a(model, 0, 0);
            f_2 cached = (f_2) modelCache.a.a(key);
            // The store below builds a fresh key for the same model rather than reusing the lookup
            // key.
            key.b();
            if (cached == null) {
                modelCache.a.d(l_2.b_2.a(model, 0, 0), model);
            } else {
                url = cached;
            }
        }
        // The timeout is read per request from the TIMEOUT option, whose declared default is 2500.
        int timeout = options.c(TIMEOUT);
        return new m_2.a_2<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean b(f_2 model) {
        return true;
    }

    public static class HttpUrlLoaderFactory implements n_2<f_2, InputStream> {

        /**
         * One cache per factory, built with 500, shared by every loader this factory creates.
         */
        public final l_2<f_2, f_2> cache = new l_2<>(500L);

        @Override
        public m_2<f_2, InputStream> b(q_2 factory) {
            return new HttpUrlLoader(cache);
        }
    }

    public static final d2.d_2<Integer> TIMEOUT = d2.d_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
}
