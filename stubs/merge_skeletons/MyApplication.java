// Merge skeleton (memes helper; kept out of the package path so the compiler excludes miss it) of src/main/java/com/example/memegenerator/MyApplication.java, which is not joined in
// this branch yet: delete this file at merge.
package com.example.memegenerator;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;

public class MyApplication extends Application {
    public static Bitmap sharedBitmap;
    public static MyApplication instance;
    public static Boolean enabled = false;
    public static File appFilesDir;
    public static String favouritePath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void loadNotificationNativeAd() {
    }
}
