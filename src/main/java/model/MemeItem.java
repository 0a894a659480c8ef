package model;

import com.google.gson.annotations.SerializedName;

/** One meme of the catalogue, as Gson reads it and as the favourites store keeps it. */
public class MemeItem {
    @SerializedName("Theme_Name")
    public String themeName;
    /** The theme JSON, wrapped in quotes. */
    public String themeInfo;
    public String thumbFileName;
    public String imageFileName;
    public String downloadedFile;
    public String fontUrl;
    public String thumbBaseUrl;
}
