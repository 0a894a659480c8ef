// Stand-in for gRPC's Metadata (not served with these members): only what the app's code calls.
package sd;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Metadata {
    public static final Object ASCII_STRING_MARSHALLER = new Object();
    public int size;
    public final List<String> names = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    public void put(String name, String value) {
        names.add(name);
        values.add(value);
        size = names.size();
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public byte[] name(int i) {
        return names.get(i).getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * This stub returns the first value whose name matches, unlike gRPC's Metadata.get, which
     * returns the last value added under that key.
     */
    public Object get(Key key) {
        for (int i = 0; i < size; i++) {
            if (names.get(i).equalsIgnoreCase(key.name)) {
                return values.get(i);
            }
        }
        return null;
    }

    public static class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        public static Key of(String name, Object marshaller) {
            return new Key(name);
        }
    }
}
