// Stand-in for uCrop's rotation wheel view (uCrop is not served): a plain View.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressWheelView extends View {
    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
