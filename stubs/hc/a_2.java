package hc;

/** Stand-in for the segmentation SDK's component set-up (not served): keeps the shared context. */
public class a_2 {
    public final jc.d_2 a;

    public a_2(jc.d_2 context) {
        this.a = context;
    }
}
