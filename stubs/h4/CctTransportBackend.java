// Stand-in for CCT's CctTransportBackend with its HttpRequest and HttpResponse (package-private in the served transport-backend-cct): only what the app's code calls.
package h4;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class CctTransportBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder encoder, int readTimeout) {
        this.dataEncoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.requestBody = body;
            this.apiKey = apiKey;
        }
    }

    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int status, URL redirect, long nextRequestMillis) {
            this.code = status;
            this.redirectUrl = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
