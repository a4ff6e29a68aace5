package com.ralsatec.official.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A signed-in account: the current login (AccountManager) and each saved one (AccountStore).
 * loginType: 0 account, 1 phone, 2 qq, 3 wechat, 4 sina, 5 tourist, 6 taptap, 7 kuaibao (HYKB),
 * 8 wechat QR, 9 qq QR.
 */
public class AccountInfo {
    /** Where the current login was started from (2: the login entry). */
    public static int loginScene;

    /** Name shown for the account; empty means no usable record. */
    public String accountName;
    /** Name the account logs in with (user name, phone, or the channel uid). */
    public String loginName;
    public String accountId;
    public String userId;
    public String phone;
    public String token;
    public String accessToken;
    public int loginType;
    /** The third-party LoginResult as JSON text, for third-party accounts. */
    public String loginData;
    /** 1: the account is signed in with its own credentials (it stays in the account centre). */
    public int loginState;
    public int age;
    /** Row state of the saved-account list in manage mode; not stored. */
    public boolean editing;

    /** Reads the account fields of a login reply or of a stored record. */
    public static AccountInfo fromJson(JSONObject json) {
        AccountInfo info = new AccountInfo();
        info.accountName = json.optString("accountName", json.optString("username"));
        info.loginName = json.optString("loginName", info.accountName);
        info.accountId = json.optString("accountId");
        info.userId = json.optString("userId");
        info.phone = json.optString("phone");
        info.token = json.optString("token");
        info.accessToken = json.optString("accessToken");
        info.loginType = json.optInt("loginType");
        info.loginData = json.optString("loginData");
        info.loginState = json.optInt("loginState");
        info.age = json.optInt("age");
        return info;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("accountName", accountName).put("loginName", loginName).put("accountId", accountId)
                    .put("userId", userId).put("phone", phone).put("token", token)
                    .put("accessToken", accessToken).put("loginType", loginType).put("loginData", loginData)
                    .put("loginState", loginState).put("age", age);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        return loginType + ":" + loginName + ":" + userId;
    }
}
