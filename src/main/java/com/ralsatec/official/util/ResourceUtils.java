package com.ralsatec.official.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resource ids of the package the SDK runs in: an SDK resource id resolved by its type and name
 * (unchanged when the name is not found there), or an id looked up by name.
 */
public class ResourceUtils {

    public static int getThemeResId(Context context, int resId) {
        try {
            Resources res = context.getResources();
            int found = res.getIdentifier(res.getResourceEntryName(resId), res.getResourceTypeName(resId),
                    context.getPackageName());
            return found != 0 ? found : resId;
        } catch (Exception e) {
            return resId;
        }
    }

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
