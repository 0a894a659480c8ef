// Stand-in for a Firestore callback holder (not served with these members): only what the app's code calls.
package ha;

public class u_2 {
    public interface c_2 {
    }
}
