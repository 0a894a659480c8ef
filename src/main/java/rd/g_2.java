package rd;

/** Row binding type of ImageListAdapter's holder. */
public class g_2 {
}
