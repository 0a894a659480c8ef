package rd;

/** Row binding type of ImageListAdapter's holder. */
public class ImageRowBinding {
}
