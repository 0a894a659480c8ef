// Stand-in for a bitmap load step (not served with these members): only what the app's code calls.
package imaging;

import android.graphics.Bitmap;

public interface BitmapLoader {
    Bitmap load() throws Exception;
}
