package com.ralsatec.official.util;

import android.content.Context;

import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.Constants.ApiUrl;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The login calls themselves, and the state of the last login (login status, age). Keeps no
 * accounts: AccountManager adds that on top.
 */
public class LoginHelper {
    private static LoginHelper instance;
    private final Context app;
    private int loginStatus;
    private int age;

    private LoginHelper(Context app) {
        this.app = app;
    }

    /** One helper per application (a new application, as in each test, gets its own). */
    public static synchronized LoginHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new LoginHelper(app);
        }
        return instance;
    }

    /** The game's client id for the auth-code to token exchange (Constants.clientId). */
    public static String getClientId() {
        return Constants.clientId;
    }

    /** Login status ("loginStatus") of the last login (100 and 101: real-name states that the server sets). */
    public int getLoginStatus() {
        return loginStatus;
    }

    /** Age from the last login's real name, 0 when not verified. */
    public int getAge() {
        return age;
    }

    public BaseResult loginPhone(String phone, String code) {
        return login(ApiUrl.LOGIN_PHONE, "phone", phone, "code", code);
    }

    public BaseResult loginAccount(String account, String pwd) {
        return login(ApiUrl.LOGIN_ACCOUNT, "account", account, "password", pwd);
    }

    /** Tourist login of this device; tag "1" marks a device quick login. */
    public BaseResult quickLogin(String tag) {
        return login(ApiUrl.LOGIN_QUICK, "device_visitor", tag);
    }

    public BaseResult loginThird(LoginResult loginResult) {
        return loginThird(loginResult, false);
    }

    /** bound: a phone was just bound to this account, so the server does not ask for it again. */
    BaseResult loginThird(LoginResult loginResult, boolean bound) {
        Map<String, String> params = thirdParams(loginResult);
        params.put("bound", bound ? "1" : "0");
        return record(ConnectionUtil.getInstance(app).requestByMap(BaseResult.class, ApiUrl.LOGIN_THIRD.url(), 1, params));
    }

    BaseResult login(ApiUrl api, Object... pairs) {
        return record(ConnectionUtil.getInstance(app).requestByPairs(BaseResult.class, api.url(), 1, pairs));
    }

    /** The channel's answer as request parameters: its tag, uid, token and extras. */
    static Map<String, String> thirdParams(LoginResult loginResult) {
        Map<String, String> params = new HashMap<>();
        params.put("type", loginResult.getTag());
        params.put("uid", loginResult.getUid());
        params.put("token", loginResult.getAccessToken());
        if (loginResult.getExtra() != null) {
            for (Map.Entry<String, Object> e : loginResult.getExtra().entrySet()) {
                params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return params;
    }

    private BaseResult record(BaseResult result) {
        if (result != null && result.isSuccess()) {
            JSONObject json = result.data;
            loginStatus = json.optInt("loginStatus");
            age = json.optInt("age");
        }
        return result;
    }
}
