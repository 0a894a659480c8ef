// Stand-in for gRPC's Metadata (not served with these members): only what the app's code calls.
package sd;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class q0_2 {
    public static final Object d = new Object();
    public int b;
    public final List<String> names = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    public void put(String name, String value) {
        names.add(name);
        values.add(value);
        b = names.size();
    }

    public boolean e() {
        return b == 0;
    }

    public byte[] g(int i) {
        return names.get(i).getBytes(StandardCharsets.ISO_8859_1);
    }

    public Object d(f_2 key) {
        for (int i = 0; i < b; i++) {
            if (names.get(i).equalsIgnoreCase(key.name)) {
                return values.get(i);
            }
        }
        return null;
    }

    public static class f_2 {
        public final String name;

        public f_2(String name) {
            this.name = name;
        }

        public static f_2 a(String name, Object marshaller) {
            return new f_2(name);
        }
    }
}
