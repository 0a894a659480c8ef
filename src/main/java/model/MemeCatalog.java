package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The meme catalogue (mememakerfile.json): base paths of the thumbnails and images, relative to
 * the content server, and the categories with their memes.
 */
public class MemeCatalog {
    @SerializedName("thumb_big_path")
    public String thumbBigPath;
    @SerializedName("thumb_small_path")
    public String thumbSmallPath;
    public List<Category> categories;

    public static class Category {
        public String name;
        public List<MemeItem> memes;
    }
}
