package model;

/** One gallery image. */
public class MediaItem {
    public String path;
    public String bucketName;
    public int selectCount;
}
