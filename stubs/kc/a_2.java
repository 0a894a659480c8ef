package kc;

import android.content.Context;

/** Stand-in for the segmentation SDK's application-context holder (not served). */
public class a_2 {
    public Context a;
}
