// Stand-in for Chromium's ObserverList: observers, iteration depth, count and a compaction flag.
package org.chromium.base;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> a = new ArrayList<>();
    public int b;
    public int u;
    public boolean v;

    /** Adds an observer once. */
    public boolean g(Object observer) {
        if (observer == null || a.contains(observer)) {
            return false;
        }
        a.add(observer);
        u++;
        return true;
    }
}
