// Stand-in for the third-party sign-in services of the QQ, WeChat, TapTap, HYKB and QQ QR
// channels (ThirdChannel QQ, WE_CHAT, TAPTAP, HYKB, QQ_QR). ThirdController reaches it by
// reflection through the settings "ralsatec.third.<tag>" (install() sets them).
package com.ralsatec.stubs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.third.interfaces.OnLoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers each login on the main thread (post, as a real service answers after its own screen):
 * by default a success whose LoginResult carries the channel's tag, uid "uid_<tag>" and token
 * "token_<tag>". A test tells a channel to succeed (with its own uid/token), cancel, fail (with a
 * message) or not answer at all.
 */
public class ThirdLoginServiceStub {
    public static final String SUCCESS = "success";
    public static final String CANCEL = "cancel";
    public static final String FAIL = "fail";
    /** No callback at all (the player left the service's screen without an answer). */
    public static final String NONE = "none";

    private static final Map<String, String> outcomes = new HashMap<>();
    private static final Map<String, String[]> users = new HashMap<>();
    private static final Map<String, String> failMessages = new HashMap<>();
    /** Tags of the logins asked for, in order. */
    public static final List<String> logins = new ArrayList<>();

    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Points the settings of the five channels at this class. */
    public static void install() {
        for (ThirdChannel channel : new ThirdChannel[]{ThirdChannel.QQ, ThirdChannel.WE_CHAT,
                ThirdChannel.TAPTAP, ThirdChannel.HYKB, ThirdChannel.QQ_QR}) {
            System.setProperty("ralsatec.third." + channel.getTag(), ThirdLoginServiceStub.class.getName());
        }
    }

    /** Removes the settings (the channels are then unsupported) and forgets all answers. */
    public static void uninstall() {
        for (ThirdChannel channel : new ThirdChannel[]{ThirdChannel.QQ, ThirdChannel.WE_CHAT,
                ThirdChannel.TAPTAP, ThirdChannel.HYKB, ThirdChannel.QQ_QR}) {
            System.clearProperty("ralsatec.third." + channel.getTag());
        }
        reset();
    }

    public static synchronized void reset() {
        outcomes.clear();
        users.clear();
        failMessages.clear();
        logins.clear();
    }

    public static synchronized void succeed(ThirdChannel channel, String uid, String token) {
        outcomes.put(channel.getTag(), SUCCESS);
        users.put(channel.getTag(), new String[]{uid, token});
    }

    public static synchronized void cancel(ThirdChannel channel) {
        outcomes.put(channel.getTag(), CANCEL);
    }

    public static synchronized void fail(ThirdChannel channel, String message) {
        outcomes.put(channel.getTag(), FAIL);
        failMessages.put(channel.getTag(), message);
    }

    public static synchronized void noAnswer(ThirdChannel channel) {
        outcomes.put(channel.getTag(), NONE);
    }

    public void login(Context context, final ThirdChannel channel, final OnLoginListener listener) {
        final String tag = channel.getTag();
        final String outcome;
        final String[] user;
        final String message;
        synchronized (ThirdLoginServiceStub.class) {
            logins.add(tag);
            outcome = outcomes.containsKey(tag) ? outcomes.get(tag) : SUCCESS;
            user = users.containsKey(tag) ? users.get(tag) : new String[]{"uid_" + tag, "token_" + tag};
            message = failMessages.containsKey(tag) ? failMessages.get(tag) : tag + " login failed";
        }
        if (NONE.equals(outcome)) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (CANCEL.equals(outcome)) {
                    listener.onLoginCancel(channel);
                } else if (FAIL.equals(outcome)) {
                    listener.onLoginFailed(channel, message);
                } else {
                    listener.onLoginSucceed(channel, new LoginResult(tag, user[0], user[1]));
                }
            }
        });
    }
}
