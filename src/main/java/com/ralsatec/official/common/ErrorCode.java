package com.ralsatec.official.common;

import android.content.Context;

/**
 * Errors the SDK reports itself, with the tip shown to the player.
 */
public enum ErrorCode {
    BIND_FAILED(-101, "绑定失败"),
    QUICK_LOGIN_FAILED(-102, "一键登录失败，请使用其他方式登录");

    public final int code;
    public final String tip;

    ErrorCode(int code, String tip) {
        this.code = code;
        this.tip = tip;
    }

    public String getCodeAndTip(Context context) {
        return tip + "(" + code + ")";
    }
}
