package ui;

import android.view.View;

/** Enables the view again; posted after a tap disabled it. */
public class ViewEnabler implements Runnable {
    public final View view;

    public ViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
