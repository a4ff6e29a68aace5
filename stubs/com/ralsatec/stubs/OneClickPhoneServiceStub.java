// Stand-in for the one-click phone sign-in service (ThirdChannel.SHANYAN): the phone pre-fetch
// and the one-click login. ThirdController reaches it by reflection through the setting
// "ralsatec.third.shanyan" (install() sets it).
package com.ralsatec.stubs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.third.interfaces.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pre-fetch answers (posted to the main thread) with the device's phone, masked, and the
 * operator's protocol: {"code":0,"number":"138****0000","protocolName":...,"protocolUrl":...};
 * told to fail it answers {"code":-1,"msg":...}; told to wait it answers only when the test calls
 * answerPreGetPhone(). The login answers with a LoginResult of tag "shanyan", uid the phone and
 * token "oneclick-<phone>" (the backend stand-in reads the phone from it), or cancels or fails as
 * told.
 */
public class OneClickPhoneServiceStub {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static volatile String phone = "13800000000";
    public static volatile boolean preGetPhoneFails;
    public static volatile boolean preGetPhoneWaits;
    /** "success", "cancel" or "fail". */
    public static volatile String loginOutcome = "success";
    public static volatile String failMessage = "one-click login failed";

    private static IResultListener pendingPreGetPhone;

    public static void install() {
        System.setProperty("ralsatec.third." + ThirdChannel.SHANYAN.getTag(), OneClickPhoneServiceStub.class.getName());
    }

    public static void uninstall() {
        System.clearProperty("ralsatec.third." + ThirdChannel.SHANYAN.getTag());
        reset();
    }

    public static synchronized void reset() {
        phone = "13800000000";
        preGetPhoneFails = false;
        preGetPhoneWaits = false;
        loginOutcome = "success";
        failMessage = "one-click login failed";
        pendingPreGetPhone = null;
    }

    public void preGetPhone(Context context, final IResultListener listener) {
        synchronized (OneClickPhoneServiceStub.class) {
            if (preGetPhoneWaits) {
                pendingPreGetPhone = listener;
                return;
            }
        }
        post(listener);
    }

    /** Answers a pre-fetch that was told to wait. */
    public static void answerPreGetPhone() {
        IResultListener listener;
        synchronized (OneClickPhoneServiceStub.class) {
            listener = pendingPreGetPhone;
            pendingPreGetPhone = null;
        }
        if (listener != null) {
            post(listener);
        }
    }

    private static void post(final IResultListener listener) {
        final String answer = preGetPhoneAnswer();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRet(answer);
            }
        });
    }

    private static String preGetPhoneAnswer() {
        try {
            if (preGetPhoneFails) {
                return new JSONObject().put("code", -1).put("msg", "no phone").toString();
            }
            String p = phone;
            return new JSONObject().put("code", 0)
                    .put("number", p.substring(0, 3) + "****" + p.substring(7))
                    .put("protocolName", "运营商认证服务协议")
                    .put("protocolUrl", "https://operator.example/protocol").toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    public void login(Context context, final ThirdChannel channel, final OnLoginListener listener) {
        final String outcome = loginOutcome;
        final String p = phone;
        final String message = failMessage;
        main.post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(outcome)) {
                    listener.onLoginCancel(channel);
                } else if ("fail".equals(outcome)) {
                    listener.onLoginFailed(channel, message);
                } else {
                    listener.onLoginSucceed(channel, new LoginResult(channel.getTag(), p, "oneclick-" + p));
                }
            }
        });
    }
}
