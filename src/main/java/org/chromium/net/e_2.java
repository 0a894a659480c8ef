package org.chromium.net;

import android.content.Context;

public abstract class e_2 {

    public final Context a;

    /**
     * Rejects a null context early so subclasses can use a without checks.
     */
    public e_2(Context a) {
        if (a == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        this.a = a;
    }

    public abstract String a();

    public abstract String b();

    public abstract boolean c();

    /**
     * Calls the three abstract methods, so this runs subclass code.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("class=").append(getClass().getName());
        sb.append(", name=").append(a());
        sb.append(", version=").append(b());
        sb.append(", enabled=").append(c());
        sb.append("]");
        return sb.toString();
    }

}
