/*
 * Stores SDK strings in the app's private preferences file hero_bdc_data through one shared
 * instance; init(context) must run before getData or saveData, which both use the preferences it
 * opens.
 */
package com.mirevia.data.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * BDCSDK本地存储（应用的 SharedPreferences）
 */
public class SaveData {
    private static volatile SaveData mInstance;
    /** BDCSDK内部获取的 gaid 的存储键 */
    public final String gaid = "hero_bdc_gaid";
    private SharedPreferences preferences;

    public static synchronized SaveData getInstance() {
        if (mInstance == null) {
            mInstance = new SaveData();
        }
        return mInstance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("hero_bdc_data", Context.MODE_PRIVATE);
    }

    /**
     * @return 保存的值，没有时为 null
     */
    public String getData(String key) {
        return preferences.getString(key, null);
    }

    public void saveData(String key, String value) {
        // apply writes to disk in the background, while the new value can be read at once through
        // getData.
        preferences.edit().putString(key, value).apply();
    }
}
