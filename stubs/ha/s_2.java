// Stand-in for a Firestore callback interface (not served with these members): only what the app's code calls.
package ha;

public interface s_2 {
    interface a_2 {
    }
}
