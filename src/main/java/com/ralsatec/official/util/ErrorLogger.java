package com.ralsatec.official.util;

import android.util.Log;

/**
 * Logs a caught exception that the SDK goes on after.
 */
public class ErrorLogger {
    public static void log(Throwable th) {
        Log.e(Logger.TAG, "caught", th);
    }
}
