// Stand-in for the gms Tasks.call runnable holder (not served with these members): only what the app's code calls.
package u6;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallHolder {
    public final TaskCompletionSource<Object> completionSource = new TaskCompletionSource<>();
}
