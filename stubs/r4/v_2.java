// Stand-in for DataTransport's SQLiteEventStore nested types (package-private there) (not served with these members): only what the app's code calls.
package r4;

import com.google.android.datatransport.Encoding;

public class v_2 {
    public static final Encoding x = Encoding.of("proto");

    public interface d_2 {
    }

    public interface b_2 {
        Object apply(Object input);
    }

    public static class c_2 {
        public final String key;
        public final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
