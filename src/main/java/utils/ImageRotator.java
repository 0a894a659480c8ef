package utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Turns a bitmap by the EXIF orientation of its file. */
public final class ImageRotator {
    public static Bitmap rotate(Bitmap src, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
