/*
 * Groups stateless static helpers used across the screens. Each one takes the Context or Activity
 * it needs as an argument, so they can be called in any order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Static helpers shared by the screens: network state, links, sharing, the keyboard and seek bar
 * percentages.
 */
public final class ConnectionUtils {

    /** Nothing needs setting up before the helpers are used. */
    public static void initialize() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires a new task flag,
        // which is why the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, capabilities stay null and the method
        // reports offline.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Only checks for the internet capability, not whether the network has been validated.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean checkConnection(Context context) {
        return isConnected(context);
    }

    /** progress as a whole percentage of max, e.g. 75 of 150 gives 50. */
    public static int scaleProgress(int progress, int max) {
        // Integer division truncates, e.g. 1 of 3 gives 33; a max of 0 throws ArithmeticException.
        return progress * 100 / max;
    }

    public static int percent(int progress, int max) {
        return scaleProgress(progress, max);
    }

    public static void shareImage(Activity activity, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Shares the image's URL as plain text rather than the image data.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity can give the focused view whose window token the keyboard is hidden
        // from.
        if (!(context instanceof Activity)) {
            return;
        }
        View focused = ((Activity) context).getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to use, so nothing happens.
        if (focused != null && manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
