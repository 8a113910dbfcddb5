/*
 * Sends debug and error lines to the Android log under one tag.
 */
package logging;

import android.util.Log;

/**
 * Formats with String.format when arguments are given and writes to android.util.Log.
 */
public abstract class Logger {

    public static final String TAG = "Mania";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    /**
     * Without arguments the text is returned as is, so a message with a literal % isn't parsed as
     * a format.
     */
    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
