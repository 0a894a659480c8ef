// Stand-in for the segmentation SDK's component set-up (not served): takes the shared context.
package hc;

public class a_2 {
    public a_2(jc.d_2 context) {
    }
}
