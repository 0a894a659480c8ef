package model;

/** Element type of ImageListAdapter's list. */
public class ImageItem {
}
