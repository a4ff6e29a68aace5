/*
 * Writes debug and error lines to the Android log; String.valueOf lets a null message print as
 * "null".
 */
package com.ralsatec.official.util;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class Logger {
    public static final String TAG = "ralsatec";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
