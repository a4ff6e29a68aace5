/*
 * Thin wrappers over android.util.Log under the tag HeroBDC; they write nothing until
 * setDebug(true) is called, as HeroBDCimpl.setDebug does.
 */
package com.mirevia.data.util;

import android.util.Log;

/**
 * BDCSDK日志，只在 Debug 模式下输出
 */
public class MLog {
    private static final String TAG = "HeroBDC";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void error(String title, String message) {
        if (debug) Log.e(TAG, title + " " + message);
    }

    public static void info(String title, String message) {
        if (debug) Log.i(TAG, title + " " + message);
    }

    public static void log(String title, String message) {
        if (debug) Log.d(TAG, title + " " + message);
    }

    public static void success(String title, String message) {
        // Title and message are joined with one space; success logs at info level with a [success]
        // prefix.
        if (debug) Log.i(TAG, "[success] " + title + " " + message);
    }
}
