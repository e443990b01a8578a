/*
 * Opens one private preferences file through the application instance; getEditor() writes what
 * getPreferences() reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanririx.makeup.MainApplication;

/**
 * The app's private SharedPreferences.
 */
public final class AppPreferences {
    private static final String NAME = "app_preferences";

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return MainApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor; changes take effect only through that editor.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}
