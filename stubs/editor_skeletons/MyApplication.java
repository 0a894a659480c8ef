package com.example.memegenerator;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.example.memegenerator.activity.EditActivity;

import java.io.File;

/**
 * Editor-branch skeleton of the first commit's src/main/java/com/example/memegenerator/MyApplication.java
 * (startup's), holding only the members the editor reads; that file replaces it at merge.
 */
public class MyApplication extends Application {
    public static Bitmap sharedBitmap;
    public static Bitmap editBitmap;
    public static MyApplication instance;
    public static EditActivity editActivity;
    public static String picturesFolderPath;
    public static File memeFontStickerFile;
    public static File appFilesDir;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appFilesDir = new File("/data/data/" + getPackageName() + "/files");
        memeFontStickerFile = new File("/data/data/" + getPackageName() + "/memefontstickerfile.json");
        picturesFolderPath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "Meme Generator"));
    }

    public void loadNotificationNativeAd() {
    }
}
