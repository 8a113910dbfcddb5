/*
 * Reads and writes the pro flag under one fixed key. setPro writes asynchronously with apply, and
 * isPro reads false until something is stored.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The stored pro flag, in the default shared preferences.
 */
public abstract class ProStatus {

    public static final String KEY = "com.jalroro.mania.pro";

    public static void setPro(Context context, boolean pro) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY, pro).apply();
    }

    public static boolean isPro(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY, false);
    }
}
