package com.ralsatec.official.util;

import android.content.Context;

/**
 * Resources of the package the SDK runs in, looked up by name.
 */
public class ResourceLookup {

    /** The view id named name, or 0. */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The string resource named name, or 0. */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** The text of the string resource named name. */
    public static String getString(Context context, String name) {
        return context.getString(getStringId(context, name));
    }
}
