/*
 * Button click handler that passes the tap to the creation viewer's own back handling, so it acts
 * like the system back key.
 */
package app.click;

import android.view.View;

import com.example.memegenerator.activity.CreationViewerActivity;

public class BackClickListener implements View.OnClickListener {
    public final CreationViewerActivity activity;

    public BackClickListener(CreationViewerActivity creationViewerActivity) {
        this.activity = creationViewerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
