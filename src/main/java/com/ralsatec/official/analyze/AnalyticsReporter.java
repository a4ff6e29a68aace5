package com.ralsatec.official.analyze;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of the login-choice events and reports login results.
 */
public class AnalyticsReporter {
    /** Whether the current login attempt was started by the player's own choice. */
    public static volatile boolean loginFlag;

    /**
     * Parameters of a "c_l_chologtype" event: whether the player chose it ("1") or the SDK did
     * ("0"), the login method, and whether it is a one-click phone login ("1").
     */
    public static Map<String, Object> buildParams(String manual, String loginType, String oneClick) {
        Map<String, Object> params = new HashMap<>();
        params.put("manual", manual);
        params.put("login_type", loginType);
        params.put("one_click", oneClick);
        return params;
    }

    public static void setLoginFlag(Context context, boolean flag) {
        loginFlag = flag;
    }

    /** Reports the outcome of a login attempt. */
    public static void reportLoginResult(Context context, boolean success) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", success ? "1" : "0");
        params.put("login_flag", loginFlag ? "1" : "0");
        TrackEvent.onEvent("c_l_login_result", params);
    }
}
