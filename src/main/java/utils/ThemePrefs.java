package utils;

import com.example.memegenerator.MyApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The saved favourites: a JSON array of memes in MyApplication.favouritePath. */
public final class ThemePrefs {
    public static boolean hasThemes() {
        return new File(MyApplication.favouritePath).exists();
    }

    public static String getThemes() {
        try {
            return new String(Files.readAllBytes(new File(MyApplication.favouritePath).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "[]";
        }
    }

    public static void saveThemes(String json) {
        try {
            Files.write(new File(MyApplication.favouritePath).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
