// Stand-in for Firebase's component runtime (not served with these members): only what the app's code calls.
package q8;

public class j_2 {
    public static int g;
}
