/*
 * A single shared, stateless runnable that EditTaskRunnable posts to the main looper once
 * background removal ends, whether or not it threw; it only writes a debug line.
 */
package app.click;

import app.util.Logger;

public final class BgRemoveCompleteRunnable implements Runnable {
    public static final BgRemoveCompleteRunnable INSTANCE;

    @Override
    public final void run() {
        Logger.debug("bgRemoveStart--complete--");
    }

    static {
        INSTANCE = new BgRemoveCompleteRunnable();
    }

    public BgRemoveCompleteRunnable() {
    }
}
