// Stand-in for the segmentation SDK's model request (not served): the stand-in needs none of its
// options (mode, mask options, executor, priority).
package fc;

public class ModelRequest {
    public ModelRequest(int mode, boolean rawSizeMask, int streamMode, Object executor, int priority) {
    }
}
