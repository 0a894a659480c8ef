/*
 * Click handler for the home screen, where the kind passed to the constructor picks the action.
 * Kind 0 opens DrawerActivity, and 1 opens image selection with one image requested. Kinds 2 and 3
 * both call loadContent. Any other kind checks the connection and either shows the content or
 * keeps the offline view.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.DrawerActivity;
import com.example.memegenerator.activity.HomeActivity;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;

import helper.LogHelper;
import app.util.ConnectionUtils;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * Click listener for the HomeActivity buttons; {@code kind} selects the action.
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 3 takes the default connection check, so each button must be given
     * its matching number.
     */
    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int kind) { this.kind = kind; this.activity = homeActivity; }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity;
        switch (kind) {
            case 0:
                homeActivity = this.activity;
                LogHelper.log("LoadNativeAdForLanguage", "nativeAdsObjForHomeTheme Small Native For Home Call");
                homeActivity.startActivity(new Intent(homeActivity, DrawerActivity.class));
                return;
            case 1:
                Intent intent;
                homeActivity = this.activity;
                MyApplication.instance.loadNotificationNativeAd();
                intent = new Intent(homeActivity, ImageSelectionActivity.class);
                // The extras carry NoOfImages 1 and isFrom DripMainActivity; these keys must match
                // what the receiving screen looks up.
                intent.putExtra("NoOfImages", 1);
                intent.putExtra("isFrom", "DripMainActivity");
                homeActivity.startActivity(intent);
                return;
            case 2:
                homeActivity = this.activity;
                // Kinds 2 and 3 share this same action.
                homeActivity.loadContent();
                return;
            case 3:
                homeActivity = this.activity;
                homeActivity.loadContent();
                return;
            default:
                homeActivity = this.activity;
                // Online, it hides the offline view and shows the content. Offline, it keeps the
                // offline view and shows a short retry toast.
                if (ConnectionUtils.isConnected(homeActivity)) {
                    homeActivity.binding.offlineView.setVisibility(View.GONE);
                    homeActivity.setContentVisible(true);
                    return;
                }
                homeActivity.binding.offlineView.setVisibility(View.VISIBLE);
                Toast.makeText(homeActivity, R.string.try_again_json, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
