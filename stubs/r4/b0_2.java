// Stand-in for a DataTransport persistence class (not served with these members): only what the app's code calls.
package r4;

public class b0_2 {
}
