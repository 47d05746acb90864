package ads.core;

import android.util.Log;

/**
 * The one ads logger.
 */
public final class AdLogger {
    public static final String TAG = "Ads";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** A warning with the exception that caused it. */
    public static void logException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
