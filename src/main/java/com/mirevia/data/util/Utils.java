/*
 * Helpers for building init-failure text and for rejecting Android IDs that cannot serve as a
 * device id.
 */
package com.mirevia.data.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Utils {
    /** 多台设备共用、不能当作设备号的 android ID */
    private static final Set<String> FATAL_ANDROID_IDS = new HashSet<>(Arrays.asList(
            "9774d56d682e549c", "unknown", "null", "android_id"));

    /**
     * 生成初始化失败信息
     */
    public static String initFailMSG(String reason) {
        return "BDCSDK初始化失败：" + reason;
    }

    /**
     * 判断 android ID 是否不可作为设备号：已知的公用值，或由同一个字符组成（如全 0）
     */
    public static boolean isFatalAndroidId(String androidId) {
        // The comparison is done in lower case, so "UNKNOWN" matches too; a null id throws here.
        if (FATAL_ANDROID_IDS.contains(androidId.toLowerCase())) {
            return true;
        }
        // One distinct character means a repeated value: "0000" gives a count of 1 and true, while
        // an empty id gives 0 and false.
        return androidId.chars().distinct().count() == 1;
    }
}
