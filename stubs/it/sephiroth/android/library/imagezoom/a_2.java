// Stand-in for imagezoom's obfuscated zoomable view: the served ImageViewTouchBase, with its support
// matrix, centring and scroll under the names its animation listeners use.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

public class a_2 extends ImageViewTouchBase {
    public Matrix b = mSuppMatrix;

    public a_2(Context context) {
        super(context);
    }

    @Override
    public void resetMatrix() {
        super.resetMatrix();
        b = mSuppMatrix;
    }

    public RectF c(Matrix matrix, boolean horizontal, boolean vertical) {
        return getCenter(matrix, horizontal, vertical);
    }

    public void h(float dx, float dy) {
        scrollBy(dx, dy);
    }
}
