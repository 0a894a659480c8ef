package model;

import com.google.gson.Gson;

import java.io.Serializable;

/** A meme's theme, parsed from MemeItem.themeInfo and handed to the editor. */
public class ThemeInfo implements Serializable {
    /** The font file's name under the image base URL. */
    public String fontFileName;

    /** Strips the first and the last quote of the stored value and parses the rest. */
    public static ThemeInfo parse(String quoted) {
        String json = quoted.replaceFirst("\"", "");
        json = new StringBuilder(new StringBuilder(json).reverse().toString().replaceFirst("\"", "")).reverse().toString();
        return new Gson().fromJson(json, ThemeInfo.class);
    }
}
