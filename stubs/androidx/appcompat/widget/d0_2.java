// Stand-in for an appcompat class the app names d0_2 (not served with these members): only what the app's code calls.
package androidx.appcompat.widget;

public class d0_2 {
}
