/*
 * Static helpers that read everything through MainApplication.getInstance(): pixel sizes from
 * display metrics, a network check through ConnectivityManager, a long Snackbar, and an
 * epoch-millisecond timestamp written to AppPreferences. Nothing is cached, so each call reads the
 * current metrics and network state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lanririx.makeup.MainApplication;

/**
 * Screen measures, connectivity, the offline message, the interstitial timestamp and the remote
 * folder of the playlist.
 */
public final class AdManager {
    /**
     * Realtime-database path holding playlistV2, storage folder of &lt;version&gt;.json and messaging
     * topic.
     */
    private static final String PLAYLIST_PATH = "makeup";

    private AdManager() {
    }

    public static int getScreenWidth() {
        return displayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 8 dp is 22.0 and gives 22, while 3 dp is 8.25
     * and gives 8.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * displayMetrics().density);
    }

    public static String getPlaylistPath() {
        return PLAYLIST_PATH;
    }

    /**
     * Stores System.currentTimeMillis(); apply() updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    public static void saveInterstitialTimestamp() {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putLong("LAST_INTERSTITIAL_TIMESTAMP", System.currentTimeMillis());
        editor.apply();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than failing.
        if (manager == null) {
            return false;
        }
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Shows the message in a Snackbar on the view.
     */
    public static void showMessage(Activity activity, int stringRes, View view) {
        // Snackbar.make throws IllegalArgumentException when the view has no suitable parent, so
        // the view must be attached to the shown layout.
        Snackbar.make(view, stringRes, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Falls back to system resources when there is no application instance, so the screen helpers
     * still return the device display's values.
     */
    private static DisplayMetrics displayMetrics() {
        Context context = MainApplication.getInstance();
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }
}
