/*
 * Console titles, plus the notice-opened flag stored in the default shared preferences.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public abstract class AppUtils {

    public static final String NOTICE_KEY = "com.jalroro.mania.notice_opened";

    public static String getConsoleTitle(String console) {
        // Locale.ROOT gives the same result on every device, e.g. "nes" becomes "NES".
        return console.toUpperCase(Locale.ROOT);
    }

    /**
     * The notice is hidden once it has been opened.
     */
    public static boolean isNoticeHidden(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(NOTICE_KEY, false);
    }

    public static void openNotice(Context context) {
        DialogUtils.showInstructionDialog(context);
        // The flag is set right after the dialog is shown and written asynchronously by apply.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(NOTICE_KEY, true).apply();
    }
}
