// Stand-in for DataTransport's SQLiteEventStore nested types (package-private there) (not served with these members): only what the app's code calls.
package r4;

public class SQLiteEventStore {
    public interface Producer {
    }

    public interface Function {
        Object apply(Object input);
    }

    public static class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
