package com.ralsatec.official.entity.result;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A reply of the SDK backend: {"code": 0, "msg": "...", ...call fields}. code 0 is success.
 * Subclasses read their own fields in parseJson after calling super.
 */
public class BaseResult {
    /** The server asks a third-party account to bind a phone before it may log in. */
    public static final int CODE_BIND_PHONE = 1001;

    public int code = -1;
    public String msg;
    /** The raw reply. */
    public JSONObject data;

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        data = json;
        code = json.optInt("code", -1);
        msg = json.optString("msg", "");
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCodeNumber() {
        return code;
    }

    public String getErrDesc() {
        return TextUtils.isEmpty(msg) ? "error " + code : msg;
    }

    public boolean isBindPhone() {
        return code == CODE_BIND_PHONE;
    }

    public String getOriginalResponseData() {
        return data == null ? "" : data.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + getOriginalResponseData();
    }
}
