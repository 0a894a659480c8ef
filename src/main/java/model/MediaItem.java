package model;

/** One image found on the device: its file path, the name of the album (bucket) it is in, and how many slots hold it. */
public class MediaItem {
    public String path;
    public String bucketName;
    public int selectCount;
}
