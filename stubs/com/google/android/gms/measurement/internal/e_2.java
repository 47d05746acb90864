/*
 * Stand-in for the measurement SDK's internal logger (outside code that no registry serves); not
 * the real SDK.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

import java.util.List;

public class e_2 {
    public static final String TAG = "Measurement";

    /**
     * Logs message, then ": " and the tokens joined by ", " if there are any. LogFunction numbers
     * the priorities after Log's level names in alphabetical order: 1 DEBUG, 2 ERROR, 3 INFO,
     * 4 VERBOSE, 5 WARN.
     */
    public void g(int priority, String message, List<String> tokens, boolean verbose,
            boolean strict) {
        // verbose and strict have no meaning for Android's log, so they are ignored.
        int level = new int[] {Log.DEBUG, Log.ERROR, Log.INFO, Log.VERBOSE, Log.WARN}[priority - 1];
        Log.println(level, TAG, tokens.isEmpty() ? message : message + ": " + String.join(", ", tokens));
    }
}
