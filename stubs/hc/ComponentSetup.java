// Stand-in for the segmentation SDK's component set-up (not served): takes the shared context.
package hc;

public class ComponentSetup {
    public ComponentSetup(jc.SdkContext context) {
    }
}
