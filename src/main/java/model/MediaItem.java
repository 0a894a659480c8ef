package model;

/** One image found on the device: its file path and the name of the album (bucket) it is in. */
public class MediaItem {
    public String path;
    public String bucketName;
}
