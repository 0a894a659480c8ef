package org.chromium.net;

public class l_2 extends NetworkChangeNotifierAutoDetect.g_2 {
    @Override
    public void a() {
    }

    /**
     * Stores the detector, then calls c() at once. a() has nothing to undo.
     */
    @Override
    public void b(NetworkChangeNotifierAutoDetect detector) {
        this.a = detector;
        c();
    }

}
