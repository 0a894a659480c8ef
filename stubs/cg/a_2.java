// Stand-in for an executor holder (not served with these members): only what the app's code calls.
package cg;

import java.util.concurrent.Executor;

public class a_2 {
    public static Executor a;
}
