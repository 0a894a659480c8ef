// Stand-in for a Firebase component type (not served with these members): only what the app's code calls.
package p8;

public interface b_2 {
}
