// Stand-in for the segmentation SDK's client cache key (not served): instance name and options.
package jc;

import java.util.Objects;

public class b_2<T> {
    public final String a;
    public final T b;

    public b_2(String name, T options) {
        this.a = name;
        this.b = options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && a.equals(((b_2<?>) o).a) && Objects.equals(b, ((b_2<?>) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
