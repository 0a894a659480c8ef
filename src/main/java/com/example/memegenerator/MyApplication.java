package com.example.memegenerator;

import android.app.Application;

import com.example.memegenerator.activity.DrawerActivity;
import com.example.memegenerator.activity.HomeActivity;

import java.io.File;

/** SKELETON in branch home: the startup helper's MyApplication replaces it at merge. */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static String picturesFolderPath;
    public static File memeMakerFile;
    public static File memeFontStickerFile;
    public static File appFilesDir;
    public static String favouritePath;
    public HomeActivity homeActivity;
    public DrawerActivity drawerActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appFilesDir = new File("/data/data/" + getPackageName() + "/files");
        memeMakerFile = new File("/data/data/" + getPackageName() + "/mememakerfile.json");
        memeFontStickerFile = new File("/data/data/" + getPackageName() + "/memefontstickerfile.json");
        favouritePath = "/data/data/" + getPackageName() + "//favourite.json";
    }

    public void loadNotificationNativeAd() {
    }
}
