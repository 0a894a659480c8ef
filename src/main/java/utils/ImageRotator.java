package utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Turns a bitmap clockwise by the given degrees (the picker passes its EXIF orientation's turn). */
public final class ImageRotator {
    public static Bitmap rotate(Bitmap src, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
