package ui;

import android.view.View;

/** Re-enables a view that was disabled against repeated taps. */
public final class ViewEnabler implements Runnable {
    public final View view;

    public ViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
