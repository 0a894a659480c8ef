// Stand-in for the segmentation SDK's client options (not served): detector mode, raw-size mask,
// stream mode and executor, which the stand-in's mask (see nc.c_2) does not use.
package nc;

public class d_2 {
    public d_2(int mode, boolean rawSizeMask, int streamMode, Object executor) {
    }
}
