// Stand-in for the segmentation SDK's client (not served; no served package segments images). Its
// mask is not a learned one: a pixel's foreground confidence is 0 when its colour is within 40 (RGB
// distance) of the average colour of the image's border pixels, 1 beyond 100, linear between. So it
// cuts out a subject that stands on a plain background.
package nc;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class SegmenterClient {
    public static final Map<jc.ClientKey<SegmenterOptions>, SegmenterClient> clients = new HashMap<>();

    public SegmenterClient(jc.SdkContext context, SegmenterOptions options) {
    }

    /** Foreground confidence (0 to 1) of each pixel, row by row. */
    public float[] process(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, bl = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    r += Color.red(px[y * w + x]);
                    g += Color.green(px[y * w + x]);
                    bl += Color.blue(px[y * w + x]);
                    n++;
                }
            }
        }
        float[] mask = new float[w * h];
        for (int i = 0; i < px.length; i++) {
            double dist = Math.sqrt(Math.pow(Color.red(px[i]) - r / (double) n, 2)
                    + Math.pow(Color.green(px[i]) - g / (double) n, 2) + Math.pow(Color.blue(px[i]) - bl / (double) n, 2));
            mask[i] = (float) Math.max(0, Math.min(1, (dist - 40) / 60));
        }
        return mask;
    }
}
