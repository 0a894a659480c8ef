package model;

public class MediaItem {
    public String path;
    public String bucketName;
}
