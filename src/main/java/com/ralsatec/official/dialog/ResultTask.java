/*
 * Handles a history-login reply on the main thread. A successful login is recorded with
 * AnalyticsReporter. Third-party accounts that need a phone binding go to ThirdLoginBindDialog,
 * and every other result goes to AccountManager.handleLoginResult.
 */
package com.ralsatec.official.dialog;

import com.ralsatec.official.analyze.AnalyticsReporter;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.DialogViewUtils;

public class ResultTask implements Runnable {
    public final ResultCallback callback;
    public final BaseResult baseResult;

    public ResultTask(ResultCallback callback, BaseResult baseResult) {
        this.callback = callback;
        this.baseResult = baseResult;
    }

    @Override
    public void run() {
        // A null result skips both the success flag and the binding check and falls through to
        // handleLoginResult.
        if (baseResult != null && baseResult.isSuccess()) {
            AnalyticsReporter.setLoginFlag(callback.dialog.activity, false);
        }

        // Binding applies only to third-party login types. The history dialog closes, and the bind
        // dialog gets the account's stored login data parsed as a LoginResult. It also gets a
        // BindResultListener, which calls loginWithAccount again on the same account when binding
        // reports back.
        if (baseResult != null && baseResult.isBindPhone() && DialogViewUtils.isThirdLoginType(callback.account.loginType)) {
            callback.dialog.dismissSelf();
            LoginResult loginResult = new LoginResult();
            loginResult.parseJson(callback.account.loginData);
            DialogHelper.showDialog(callback.dialog.activity, ThirdLoginBindDialog.class,
                    DialogHelper.newArgs()
                            .put("key_layout_main", callback.dialog.container.getLayoutConfig())
                            .put("key_show_close", false)
                            .put("key_show_back", true)
                            .put("key_login_result", loginResult)
                            .put("key_login_type", DialogViewUtils.getLoginType(loginResult.getTag()))
                            .put("key_login_listener", new BindResultListener(this)));
            return;
        }

        // Login type 1 passes true as the fifth argument; type 0 and every other type pass false,
        // with the remaining arguments the same.
        if (callback.account.loginType == 0) {
            AccountManager.handleLoginResult(callback.dialog.activity, baseResult, callback.dialog.container,
                    callback.dialog.confirmListener, false, false, true, false);
        } else if (callback.account.loginType == 1) {
            AccountManager.handleLoginResult(callback.dialog.activity, baseResult, callback.dialog.container,
                    callback.dialog.confirmListener, true, false, true, false);
        } else {
            AccountManager.handleLoginResult(callback.dialog.activity, baseResult, callback.dialog.container,
                    callback.dialog.confirmListener, false, false, true, false);
        }
    }
}
