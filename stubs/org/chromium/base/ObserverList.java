// Stand-in for Chromium's ObserverList: observers, iteration depth, count and a compaction flag.
package org.chromium.base;

import java.util.ArrayList;
import java.util.List;

public class ObserverList {
    public final List<Object> observers = new ArrayList<>();
    public int iterationDepth;
    public int count;
    public boolean needsCompact;

    /** Adds an observer once. */
    public boolean addObserver(Object observer) {
        if (observer == null || observers.contains(observer)) {
            return false;
        }
        observers.add(observer);
        count++;
        return true;
    }
}
