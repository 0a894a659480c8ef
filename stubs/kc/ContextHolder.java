// Stand-in for the segmentation SDK's application-context holder (not served).
package kc;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
