package com.ralsatec.official.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resource ids of the package the SDK runs in: an SDK resource id resolved by its type and name
 * (unchanged when the name is not found there).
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
}
