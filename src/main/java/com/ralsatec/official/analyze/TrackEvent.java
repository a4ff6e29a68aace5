package com.ralsatec.official.analyze;

import android.content.Context;

import com.mirevia.data.HeroBDC;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's analytics events: an event name plus a parameter map, logged and handed to the
 * data-collection SDK (HeroBDC), which uploads them once it is initialised.
 */
public class TrackEvent {

    public static void onEvent(String event) {
        onEvent(event, new HashMap<String, Object>());
    }

    /** An event with one value (e.g. the step "v_start"). */
    public static void onEvent(String event, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("value", value);
        onEvent(event, params);
    }

    public static void onEvent(String event, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        onEvent(event, params);
    }

    public static void onEvent(String event, Map<String, Object> params) {
        Logger.d("event " + event + " " + params);
        HeroBDC.getInstance().uploadTrackLog(event, params);
    }

    /** A page shown ("c_l_view_start") or hidden ("c_l_view_end"). */
    public static void trackPage(String event, String page) {
        onEvent(event, "page", page);
    }

    /** Outcome of a third-party sign-in: result "1" success, "0" cancel or fail, with a message. */
    public static void trackThirdLogin(Context context, String tag, String result, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("login_type", tag);
        params.put("result", result);
        params.put("msg", message);
        onEvent("c_l_third_result", params);
    }

    /** Outcome of a backend login call of the given type; a null result counts as a failure. */
    public static void trackLoginResult(BaseResult result, String loginType) {
        Map<String, Object> params = new HashMap<>();
        params.put("login_type", loginType);
        params.put("result", result != null && result.isSuccess() ? "1" : "0");
        params.put("code", result == null ? "" : String.valueOf(result.getCodeNumber()));
        onEvent("c_l_callresult", params);
        if (result != null && result.isSuccess() && result.data != null) {
            HeroBDC.getInstance().onLogin(result.data.optString("userId"), loginType);
        }
    }
}
