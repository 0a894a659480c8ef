package fc;

/** Stand-in for the segmentation SDK's model request (not served): mode, mask options, executor, priority. */
public class e_2 {
    public final int a;
    public final boolean b;
    public final int c;
    public final Object d;
    public final int e;

    public e_2(int mode, boolean rawSizeMask, int streamMode, Object executor, int priority) {
        this.a = mode;
        this.b = rawSizeMask;
        this.c = streamMode;
        this.d = executor;
        this.e = priority;
    }
}
