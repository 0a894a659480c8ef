/*
 * Reads the JSON file at MyApplication.memeFontStickerFile and parses it with Gson into
 * activity.fontData. Whether or not that succeeded, it then posts activity.showFontList to the
 * main looper.
 */
package app.click;

import android.os.Handler;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.model.JsonResponse;
import app.util.Logger;

import java.io.FileInputStream;
import java.util.Objects;

public class OfflineFontLoader implements Runnable {
    public final EditActivity activity;

    public OfflineFontLoader(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            FileInputStream fileInputStream = new FileInputStream(MyApplication.memeFontStickerFile);
            // available() sizes the buffer and a single read call fills it; the bytes are decoded
            // with the platform default charset.
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            fileInputStream.close();
            String jsonString = new String(bytes);
            Gson gson = new GsonBuilder().create();
            activity.fontData = gson.fromJson(jsonString, JsonResponse.class);
            // Gson returns null for empty input, so requireNonNull turns an empty file into a
            // NullPointerException, which the catch below logs.
            Objects.requireNonNull(activity.fontData);
            Logger.debug("getJsonFontDataOffline-try:" + null);
            Objects.requireNonNull(activity.fontData);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("getJsonDataOffline-catch:" + e.getMessage());
        }
        Handler mainThreadHandler = new Handler(activity.getMainLooper());
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.showFontList();
            }
        });
    }
}
