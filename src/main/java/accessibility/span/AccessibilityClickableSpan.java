/*
 * Relays a click on a span in accessibility text to the node that owns it: onClick puts the span's
 * id in a Bundle under a fixed key and asks the owner node to perform the stored action with that
 * Bundle.
 */
package accessibility.span;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final AccessibilityNodeInfoCompat owner;
    public final int spanId;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat owner, int actionId) {
        this.spanId = spanId;
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        owner.performAction(actionId, arguments);
    }
}
