package com.ralsatec.official.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the SDK keeps on the device (the cached config, the device id).
 */
public class PreferenceUtil {
    private static final String NAME = "zzsdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
