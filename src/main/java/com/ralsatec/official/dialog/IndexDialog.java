/*
 * Runs the first step of a login flow. When shown, it loads saved accounts and a server
 * configuration, falling back to a cached JSON copy, then hops to the main thread. There it may
 * show a notice and waits for it to close before routing to one of four paths: direct history
 * login, the history dialog, quick login or a plain login dialog. The fields lastLoginInfo,
 * resultConf and autoLogin are filled before dispatchStartDialog reads them. The class also asks
 * for phone verification codes and passes activity lifecycle calls on to ThirdController.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralsatec.official.R;
import com.ralsatec.official.activity.BaseActivity;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.analyze.AnalyticsReporter;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultConf;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.lib.widget.EditTextWithDel;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.third.ThirdController;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;
import com.ralsatec.official.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndexDialog extends BaseViewDialog {

    /**
     * Source of the number read by getPhoneText when btnNext is clicked; an empty value makes the
     * click do nothing.
     */
    public EditTextWithDel phoneInput;

    /**
     * Filled by loadConfigAndStart; it stays null when neither Utils nor the cached JSON gives a
     * config, and that sends dispatchStartDialog to the LoginNewDialog branch.
     */
    public ResultConf resultConf;
    /**
     * Most recent saved account, or null; an account with an empty accountName is cleared to null,
     * so dispatch treats it as having no history.
     */
    public AccountInfo lastLoginInfo;
    // 是否自动登录
    public boolean autoLogin;
    /**
     * Set in onShow and passed to the server quick-login call; loadConfigAndStart uses its own
     * local of the same name, not this field.
     */
    public AccountManager accountManager;

    // 是否跳过历史账号的读取
    public boolean skipHistory;
    /**
     * One-shot flag read in onResume: when true it is reset and hideLoading is scheduled one
     * second later.
     */
    public boolean pendingRestart = false;
    public List<String> pendingNames = new ArrayList<>();


    public IndexDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Moves the code-request result onto the main thread, because handlePhoneResult hides loading
     * and opens dialogs.
     */
    private void postPhoneResult(final String phone, final BaseResult baseResult) {
        Utils.runOnMainThread(() -> handlePhoneResult(baseResult, phone));
    }

    /**
     * A successful result opens AccountCenterSMSDialog with the phone and action "phoneLogin"
     * added to baseArgs; a failed or null result goes to DialogViewUtils.showErrorResult.
     */
    private void handlePhoneResult(BaseResult baseResult, String phone) {
        hideLoading();
        if (baseResult != null && baseResult.isSuccess()) {
            DialogHelper.Params<String, Object> params = baseArgs();
            params.put("phone", phone);
            params.put("action", "phoneLogin");
            DialogHelper.showDialog(activity, AccountCenterSMSDialog.class, params);
        } else {
            DialogViewUtils.showErrorResult(activity, baseResult, null);
        }
    }


    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        skipHistory = false;
        autoLogin = getArg("key_auto_login", false);
        AccountInfo.loginScene = 2;
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public void onShow() {
        TrackEvent.onEvent("c_l_getlogtype", "v_start");
        // Stores the manager in the field before anything that uses it, which matters for
        // quickLogin later.
        accountManager = AccountManager.getInstance(activity);
        rootView.getDelegate().setMode(0);
        // Only a BaseActivity host gets the deferred start through its ready callback; for other
        // hosts this method starts nothing, and the start comes from onViewReady.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addOnReadyListener(new BaseActivity.OnReadyListener() {
                @Override
                public void onReady() {
                    initAndShow(IndexDialog.this);
                }
            });
        }
    }

    /**
     * Static entry that just calls loadConfigAndStart on the given dialog.
     */
    public static void initAndShow(IndexDialog indexDialog) {
        indexDialog.loadConfigAndStart();
    }

    /**
     * 进入登陆或注册界面
     */
    @Override
    public void onViewReady() {
        TrackEvent.onEvent("c_l_getlogtype", "v_end");
        // Reports the login start event before the config load below.
        ConnectionUtil.getInstance(activity).reportEvent("Login_main", "login_start", 1);
        loadConfigAndStart();
    }

    /**
     * 加载配置并启动对应对话框
     */
    public final void loadConfigAndStart() {

        // 1.读取账号信息
        AccountManager accountManager = AccountManager.getInstance(activity);
        // History is read first so lastAccount reflects skipHistory before it is copied.
        accountManager.loadAccounts(activity, skipHistory);
        lastLoginInfo = accountManager.lastAccount;
        if (lastLoginInfo != null) {
            if (TextUtils.isEmpty(lastLoginInfo.accountName)) {
                lastLoginInfo = null;
            }
        }

        // 2.读取配置信息
        resultConf = Utils.getResultConf();

        // 配置未加载时从本地缓存读取
        if (resultConf == null) {
            // An empty default means nothing was cached. A parsed config is written back with
            // setResultConf so later getResultConf calls see it. If the JSON text is malformed,
            // the exception is swallowed and resultConf stays null.
            String configJson = PreferenceUtil.getString(activity, Constants.KEY_RESULT_CONF, "");
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(configJson);
                    resultConf = new ResultConf();
                    resultConf.parseJson(jsonObject);
                    // 重新设置
                    Utils.setResultConf(resultConf);
                } catch (Exception ignored) {

                }
            }
        }

        // Routing shows dialogs, so it runs on the main thread whichever thread loaded the config.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A missing config gives an empty url, which skips the notice.
                final String url = resultConf == null ? "" : resultConf.getNoticeUrl();
                if (!TextUtils.isEmpty(url)) {
                    hideLoading();
                    // Routing is held until the notice is dismissed, so the user sees it before
                    // any login screen.
                    NoticeDialog.show(activity, url).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            continueWithConf(IndexDialog.this, resultConf);
                        }
                    });
                } else {
                    continueWithConf(IndexDialog.this, resultConf);
                }
            }
        });
    }

    /**
     * Static entry that forwards to dispatchStartDialog.
     */
    public static void continueWithConf(IndexDialog indexDialog, ResultConf resultConf) {
        indexDialog.dispatchStartDialog(resultConf);
    }

    /**
     * 开始显示对应的对话框
     */
    public final void dispatchStartDialog(ResultConf resultConf) {
        // Only a config that reports success goes on to routing; a null or failed config falls to
        // the else branch.
        if (resultConf != null && resultConf.isSuccess()) {
            Utils.initServerThirdConfig(activity);

            // 使用历史账号登录
            if (lastLoginInfo != null) {
                // 自动登录
                if (autoLogin) {
                    // With autoLogin set, the saved record goes straight to the server with no
                    // dialog shown.
                    loginWithRecord(lastLoginInfo);
                } else {
                    // 跳转到历史账号界面
                    DialogHelper.startDialog(activity, LoginHistoryNewDialog.class,
                            baseArgs().put("key_show_close", true)
                                    .put("key_do_not_callback", Constants.sSwitchDialog)
                                    .put("key_open_login", Constants.sOpenLogin)
                                    .put("key_switch_dialog", Constants.sSwitchDialog)
                                    .put("key_show_back", false), true);
                }
            } else {
                // 如果 deviceQK 和 游客登录 都开启，优先快速登录。
                boolean deviceQKEnabled =  Utils.getThirdLoginConf("deviceQK", "enabled", "0").equals("1");
                // Defaults differ: deviceQK counts as off unless configured "1", tourist counts as
                // on unless configured otherwise. With neither configured, deviceQK is "0", so the
                // condition is false and LoginMiddleDialog opens.
                boolean touristEnabled = Utils.getThirdLoginConf("tourist", "enabled", "1").equals("1");
                // Quick login runs only when both switches are on and no explicit login was
                // requested through sOpenLogin.
                if(deviceQKEnabled && touristEnabled && !Constants.sOpenLogin){
                    Logger.d("deviceQK is true, and tourist is true");
                    quickLogin(true, "1");
                }else{
                    Logger.d("startDialog: LoginNewOneClickDialog");
                    DialogHelper.startDialog(activity, LoginMiddleDialog.class,
                            baseArgs().put("key_show_back", false)
                                    .put("key_show_close", true), true
                    );
                }
            }

            // Both static flags are one-shot: they were copied into the history dialog's args
            // above and are cleared after any successful routing.
            Constants.sOpenLogin = false;
            Constants.sSwitchDialog = false;
        } else {
            // A failed config closes this container's dialog and opens LoginNewDialog marked with
            // key_init_not_complete.
            container.hideLoading();
            if (container.getDialog() != null) {
                container.getDialog().dismiss();
            }
            DialogHelper.startDialog(activity, LoginNewDialog.class,
                    baseArgs().put("key_init_not_complete", true)
                            .put("key_show_close", true)
                            .put("key_show_back", false)
                    , true
            );
        }
    }

    /**
     * 用历史账号登录
     */
    public static void startHistoryLogin(IndexDialog indexDialog, AccountInfo accountInfo) {
        // Static entry used by BindLoginListener to retry the same account.
        indexDialog.loginWithRecord(accountInfo);
    }

    public final void loginWithRecord(AccountInfo accountInfo) {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("0", "History_Login", "0"));
        // The listener keeps the account so the result handler can read its loginType and
        // loginData.
        ServerApi.getInstance().doLogin(activity, accountInfo, new LoginResultListener(accountInfo));
    }

    /**
     * Receives the server reply for a history login and hands it to LoginResultTask on the main
     * thread.
     */
    private class LoginResultListener implements IBaseResultListener {
        private final AccountInfo accountInfo;

        LoginResultListener(AccountInfo accountInfo) {
            this.accountInfo = accountInfo;
        }

        @Override
        public void onResult(BaseResult baseResult) {
            Utils.runOnMainThread(new LoginResultTask(baseResult));
        }

        private class LoginResultTask implements Runnable {
            private final BaseResult baseResult;

            LoginResultTask(BaseResult baseResult) {
                this.baseResult = baseResult;
            }

            @Override
            public void run() {
                // 如果三方账号没有绑定手机，则显示绑定弹窗
                if (baseResult != null) {
                    // A third-party account that the server flags as needing a phone binding gets
                    // the bind dialog, built from its stored loginData. The return skips normal
                    // result handling.
                    if (baseResult.isBindPhone() && DialogViewUtils.isThirdLoginType(accountInfo.loginType)) {
                        hideLoading();
                        LoginResult loginResult = new LoginResult();
                        loginResult.parseJson(accountInfo.loginData);
                        DialogHelper.showDialog(activity, ThirdLoginBindDialog.class,
                                DialogHelper.newArgs()
                                        .put("key_layout_main", container.getLayoutConfig())
                                        .put("key_show_close", true)
                                        .put("key_show_back", false)
                                        .put("key_login_result", loginResult)
                                        .put("key_login_type", DialogViewUtils.getLoginType(loginResult.getTag()))
                                        .put("key_login_listener", new BindLoginListener())
                        );
                        return;
                    }
                }
                // Quick retry is allowed only for accounts whose loginType equals 1; this includes
                // a null result, which also reaches handleLoginResult.
                boolean canQuick = accountInfo.loginType == 1;
                AccountManager.handleLoginResult(activity, baseResult, container, new RetryLoginClickListener(), canQuick, false, true, true);
            }

            private class BindLoginListener implements IResultListener {
                @Override
                public void onRet(String result) {
                    // After binding completes, the same account is logged in again, so this whole
                    // handler chain runs once more.
                    showLoadingMessage(R.string.zzsdk_login_loading);
                    startHistoryLogin(IndexDialog.this, accountInfo);
                }
            }

            private class RetryLoginClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The retry opens the history dialog with key_open_login true. If it throws, a
                    // plain LoginNewDialog with key_login_again opens instead.
                    try {
                        DialogHelper.startDialog(activity, LoginHistoryNewDialog.class,
                                baseArgs().put("key_show_close", true)
                                        .put("key_do_not_callback", false)
                                        .put("key_open_login", true)
                                        .put("key_switch_dialog", false)
                                        .put("key_show_back", false)
                                , true);
                    } catch (Exception e) {
                        // 如果异常，最低显示普通的登录界面
                        DialogHelper.startDialog(activity, LoginNewDialog.class,
                                baseArgs().put("key_show_back", false)
                                        .put("key_show_close", true)
                                        .put("key_login_again", true)
                                , true);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each lifecycle override calls super first, then passes the same event on to
        // ThirdController.
        ThirdController.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdController.onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdController.onNewIntent(activity, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ThirdController.onPause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        ThirdController.onResume(activity);
        // Cleared before posting, so a later resume does not schedule a second delayed hide.
        if (pendingRestart) {
            pendingRestart = false;
            handler.postDelayed(dismissRunnable, 1000);
        }
    }

    /**
     * Posted by onResume; it only hides the loading indicator.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = getViewId(view);
        // A non-empty phone starts a code request; an empty one is ignored with no feedback.
        if (id == R.id.btnNext) {
            String phone = getPhoneText();
            if (!TextUtils.isEmpty(phone)) {
                requestPhoneCode(phone);
            }
        } else if (id == R.id.imgTClose) {
            // Close hides loading first, then closes every dialog through DialogHelper.
            hideLoading();
            DialogHelper.closeAll(activity);
        }
    }

    @Override
    public String toString() {
        return "ID";
    }

    /**
     * 发送手机验证码
     *
     * @param phone phone
     */
    public final void requestPhoneCode(String phone) {
        // Loading shown here is hidden in handlePhoneResult on both success and failure.
        showLoading();
        ServerApi.getInstance().getPhoneCode(activity, phone, new IBaseResultListener() {
            @Override
            public void onResult(BaseResult baseResult) {
                postPhoneResult(phone, baseResult);
            }
        });
    }

    /**
     * 获取手机号
     *
     * @return 手机号
     */
    public final String getPhoneText() {
        return DialogViewUtils.getText(phoneInput);
    }

    /**
     * The autoLogin parameter shadows the field and is passed to handleLoginResult.
     * dispatchStartDialog calls this with true and "1", and deviceVisitor goes unchanged to the
     * server.
     */
    public final void quickLogin(final boolean autoLogin, String deviceVisitor) {
        ConnectionUtil.getInstance(activity).reportEvent("Login_platform", "quick_login", 1);
        showLoadingMessage(R.string.zzsdk_login_game);
        // Uses the field set in onShow; a quick login that runs before onShow would pass a null
        // manager.
        ServerApi.getInstance().quickLogin(accountManager, null, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult baseResult) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Retry behaves as in the history path. canQuick is passed as false here,
                        // so handleLoginResult is not told quick retry is allowed.
                        AccountManager.handleLoginResult(activity, baseResult, container, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    DialogHelper.startDialog(activity, LoginHistoryNewDialog.class,
                                            baseArgs().put("key_show_close", true)
                                                    .put("key_do_not_callback", false)
                                                    .put("key_open_login", true)
                                                    .put("key_switch_dialog", false)
                                                    .put("key_show_back", false)
                                            , true);
                                } catch (Exception e) {
                                    // 如果异常，最低显示普通的登录界面
                                    DialogHelper.startDialog(activity, LoginNewDialog.class,
                                            baseArgs().put("key_show_back", false)
                                                    .put("key_show_close", true)
                                                    .put("key_login_again", true)
                                            , true);
                                }
                            }
                        },false,autoLogin,true,true);
                    }
                });

            }
        }, deviceVisitor);
    }

}
