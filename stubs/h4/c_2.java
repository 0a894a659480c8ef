// Stand-in for the CCT transport backend (not served with these members): only what the app's code calls.
package h4;

import java.net.URL;

public class c_2 {
    public final Object a;
    public final int g;

    public c_2(Object encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }

    public static class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    public static class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int status, URL redirect, long nextRequestMillis) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}
