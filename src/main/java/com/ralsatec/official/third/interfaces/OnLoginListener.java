package com.ralsatec.official.third.interfaces;

import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.domain.LoginResult;

/**
 * Outcome of a third-party sign-in. Services may call it from any thread.
 */
public interface OnLoginListener {
    void onLoginSucceed(ThirdChannel channel, LoginResult result);

    void onLoginCancel(ThirdChannel channel);

    void onLoginFailed(ThirdChannel channel, String message);
}
