// Stand-in for the segmentation SDK's client options (not served): detector mode, raw-size mask,
// stream mode and executor, which the stand-in's mask (see nc.SegmenterClient) does not use.
package nc;

public class SegmenterOptions {
    public SegmenterOptions(int mode, boolean rawSizeMask, int streamMode, Object executor) {
    }
}
