// Stand-in for imagezoom's zoomable view as its animation listeners see it: the served
// ImageViewTouchBase, with its support matrix and centring made public.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

public class ZoomableImageView extends ImageViewTouchBase {
    public Matrix suppMatrix = mSuppMatrix;

    public ZoomableImageView(Context context) {
        super(context);
    }

    @Override
    public void resetMatrix() {
        super.resetMatrix();
        suppMatrix = mSuppMatrix;
    }

    @Override
    public RectF getCenter(Matrix matrix, boolean horizontal, boolean vertical) {
        return super.getCenter(matrix, horizontal, vertical);
    }
}
