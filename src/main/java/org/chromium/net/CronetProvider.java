/*
 * Abstract base that holds an Android context checked as non-null and leaves name, version and
 * enabled state to subclasses; toString reports those three with the runtime class name.
 */
package org.chromium.net;

import android.content.Context;

public abstract class CronetProvider {

    public final Context context;

    /**
     * Rejects a null context early so subclasses can use context without checks.
     */
    public CronetProvider(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        this.context = context;
    }

    public abstract String getName();

    public abstract String getVersion();

    public abstract boolean isEnabled();

    @Override
    public String toString() {
        // Each of the three abstract getters runs here, so printing an instance depends on the
        // subclass answers.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("class=").append(getClass().getName());
        sb.append(", name=").append(getName());
        sb.append(", version=").append(getVersion());
        sb.append(", enabled=").append(isEnabled());
        sb.append("]");
        return sb.toString();
    }

}
