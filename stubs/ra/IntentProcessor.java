// Stand-in for FCM's intent processor (not served with these members): only what the app's code calls.
package ra;

import android.content.Intent;

public interface IntentProcessor {
    void process(Intent intent);
}
