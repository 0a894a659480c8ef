// Stand-in for the segmentation SDK's client cache key (not served): instance name and options.
package jc;

import java.util.Objects;

public class ClientKey<T> {
    public final String name;
    public final T options;

    public ClientKey(String name, T options) {
        this.name = name;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientKey && name.equals(((ClientKey<?>) o).name) && Objects.equals(options, ((ClientKey<?>) o).options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, options);
    }
}
