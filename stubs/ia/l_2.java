// Stand-in for Firestore's Supplier (not served with these members): only what the app's code calls.
package ia;

public interface l_2 {
    Object get();
}
