// Stand-in for a Firestore function interface (not served with these members): only what the app's code calls.
package ia;

public interface i_2 {
}
