package app.meme.creation;

import java.io.File;

/** A font to fetch with TaskRunnable type 1: its URL, and the file once it is downloaded. */
public class FontDownloader {
    public String fontUrl;
    public File fontFile;

    public FontDownloader(String fontUrl) {
        this.fontUrl = fontUrl;
    }
}
