/*
 * Stand-in for uCrop's UCropActivity (com.yalantis:ucrop is not served). It shows no crop UI: it
 * crops the image at the input uri to the rectangle given as "com.yalantis.ucrop.CropRect", or
 * keeps the whole image when none is given, writes it as JPEG to the output uri and returns
 * RESULT_OK with that uri, as uCrop does (uCrop's error result, 96, when that fails).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra("com.yalantis.ucrop.InputUri"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            Rect rect = intent.getParcelableExtra("com.yalantis.ucrop.CropRect");
            if (rect == null) {
                rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(96);
        }
        finish();
    }
}
