package nc;

/**
 * Stand-in for the segmentation SDK's client options (not served): detector mode, raw-size mask,
 * stream mode and executor, kept as given. See nc.c_2 for the mask the stand-in gives.
 */
public class d_2 {
    public final int a;
    public final boolean b;
    public final int c;
    public final Object d;

    public d_2(int mode, boolean rawSizeMask, int streamMode, Object executor) {
        this.a = mode;
        this.b = rawSizeMask;
        this.c = streamMode;
        this.d = executor;
    }
}
