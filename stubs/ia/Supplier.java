// Stand-in for Firestore's Supplier (not served with these members): only what the app's code calls.
package ia;

public interface Supplier {
    Object get();
}
