package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

/**
 * Limits how often each tip toast appears, across app runs.
 */
public abstract class TipUtils {

    /**
     * Shows the text as a toast at most the given number of times, counted per text.
     */
    public static void show(Activity activity, String text, int times) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The key is the text's hashCode, so two texts with equal hashes share one count. With
        // times 3 the toast shows on the first three calls, and with times 0 or less it never
        // shows.
        String key = "com.jalroro.mania.tip." + text.hashCode();
        int shown = prefs.getInt(key, 0);
        if (shown < times) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            prefs.edit().putInt(key, shown + 1).apply();
        }
    }
}
