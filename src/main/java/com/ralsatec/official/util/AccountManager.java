package com.ralsatec.official.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralsatec.official.ParamChain;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultAccountCenterInfo;
import com.ralsatec.official.interfaces.DialogHandle;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.Constants.ApiUrl;

import java.util.Map;

/**
 * The signed-in account: logs in through LoginHelper, keeps the current account, saves each
 * successful login in AccountStore, and hands the outcome to the game.
 */
public class AccountManager {
    private static AccountManager instance;
    private final Context app;
    /** The account signed in now, null before a login. */
    public AccountInfo currentAccount;
    /** The most recent saved account, as loadAccounts found it. */
    public AccountInfo lastAccount;
    private ResultAccountCenterInfo accountCenterInfo;

    private AccountManager(Context app) {
        this.app = app;
    }

    /** One manager per application (a new application, as in each test, gets its own). */
    public static synchronized AccountManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new AccountManager(app);
        }
        return instance;
    }

    /** Reads the saved accounts; lastAccount is the most recent one, none when skipHistory. */
    public void loadAccounts(Context context, boolean skipHistory) {
        AccountInfo[] accounts = AccountStore.getInstance(context).getAccounts();
        lastAccount = skipHistory || accounts.length == 0 ? null : accounts[0];
    }

    public String getAccessToken() {
        return currentAccount == null ? "" : currentAccount.accessToken;
    }

    public String getToken() {
        return currentAccount == null ? "" : currentAccount.token;
    }

    public ResultAccountCenterInfo getAccountCenterInfo() {
        return accountCenterInfo;
    }

    public void saveAccountCenterInfo(ResultAccountCenterInfo info) {
        accountCenterInfo = info;
    }

    /** The phone of the current account changed (bound or changed). */
    public void setPhone(String phone) {
        Constants.boundPhone = phone;
        if (currentAccount != null) {
            currentAccount.phone = phone;
        }
    }

    /** Saved phone-login records of oldPhone now log in with newPhone. */
    public void updatePhone(String oldPhone, String newPhone) {
        AccountStore store = AccountStore.getInstance(app);
        AccountInfo[] accounts = store.getAccounts();
        for (int i = accounts.length - 1; i >= 0; i--) {
            AccountInfo a = accounts[i];
            if (a.loginType == 1 && TextUtils.equals(a.loginName, oldPhone)) {
                store.removeAccount(a.loginName, a.loginType);
                a.loginName = newPhone;
                a.accountName = newPhone;
                a.phone = newPhone;
                store.saveAccount(a);
            }
        }
    }

    public BaseResult loginPhone(String phone, String code) {
        return signIn(LoginHelper.getInstance(app).loginPhone(phone, code), 1, phone, null);
    }

    /** One-click phone login with the token of the one-click service. */
    public BaseResult loginPhoneNoPwd(String token) {
        return signIn(LoginHelper.getInstance(app).login(ApiUrl.LOGIN_PHONE_NO_PWD, "token", token), 1, null, null);
    }

    public BaseResult loginAccount(String account, String pwd) {
        return signIn(LoginHelper.getInstance(app).loginAccount(account, pwd), 0, account, null);
    }

    public BaseResult quickLogin(String tag) {
        return signIn(LoginHelper.getInstance(app).quickLogin(tag), 5, null, null);
    }

    public BaseResult loginThird(LoginResult loginResult, boolean bound) {
        return signIn(LoginHelper.getInstance(app).loginThird(loginResult, bound),
                loginResult.getTypeInt(), loginResult.getUid(), loginResult.toJson().toString());
    }

    /** Third-party login with an authorisation code of the channel (its access token field). */
    public BaseResult authLoginThird(LoginResult loginResult) {
        BaseResult result = LoginHelper.getInstance(app).login(ApiUrl.LOGIN_THIRD_AUTH,
                "type", loginResult.getTag(), "auth_code", loginResult.getAccessToken(), "uid", loginResult.getUid());
        return signIn(result, loginResult.getTypeInt(), loginResult.getUid(), loginResult.toJson().toString());
    }

    /** Logs a saved account in again with its login token. */
    public BaseResult login(AccountInfo accountInfo) {
        BaseResult result = LoginHelper.getInstance(app).login(ApiUrl.LOGIN_TOKEN,
                "user_id", accountInfo.userId, "token", accountInfo.token, "login_type", accountInfo.loginType);
        return signIn(result, accountInfo.loginType, accountInfo.loginName, accountInfo.loginData);
    }

    public BaseResult register(String account, String password, String phone, String code, String qq) {
        BaseResult result = ConnectionUtil.getInstance(app).requestByPairs(BaseResult.class, ApiUrl.REGISTER.url(), 1,
                "account", account, "password", password, "phone", phone, "code", code, "qq", qq);
        return signIn(result, 0, account, null);
    }

    /** Links a third-party account to the current one. */
    public BaseResult bindThird(LoginResult loginResult) {
        Map<String, String> params = LoginHelper.thirdParams(loginResult);
        params.put("access_token", getAccessToken());
        return ConnectionUtil.getInstance(app).requestByMap(BaseResult.class, ApiUrl.BIND_THIRD.url(), 1, params);
    }

    /** Sends a code to the phone by a voice call (format) for the action tag. */
    public BaseResult getVoiceCode(String phone, int format, String tag) {
        return ConnectionUtil.getInstance(app).requestByPairs(BaseResult.class, ApiUrl.VOICE_CODE.url(), 1,
                "phone", phone, "format", format, "type", tag);
    }

    /** Reports a login the game did on its own (with its parameters) and whether it succeeded. */
    public static BaseResult loginForLone(ParamChain paramChain, Context context, boolean isSuccess) {
        Map<String, String> params = paramChain.toMap();
        params.put("success", isSuccess ? "1" : "0");
        return ConnectionUtil.getInstance(context).requestByMap(BaseResult.class, ApiUrl.LOGIN_LONE.url(), 1, params);
    }

    /**
     * Login reply on success: it becomes the current account and the most recent saved one.
     * loginName and loginData are kept from the request when the reply does not name them.
     */
    private BaseResult signIn(BaseResult result, int loginType, String loginName, String loginData) {
        if (result != null && result.isSuccess()) {
            AccountInfo info = AccountInfo.fromJson(result.data);
            info.loginType = result.data.optInt("loginType", loginType);
            if (!TextUtils.isEmpty(loginName) && !result.data.has("loginName")) {
                info.loginName = loginName;
            }
            if (info.loginType == 1 && !TextUtils.isEmpty(info.phone)) {
                info.loginName = info.phone;  // phone accounts (one-click too) log in under their phone
            }
            if (TextUtils.isEmpty(info.accountName)) {
                info.accountName = info.loginName;
            }
            info.loginData = loginData;
            currentAccount = info;
            Constants.boundPhone = TextUtils.isEmpty(info.phone) ? null : info.phone;
            AccountStore.getInstance(app).saveAccount(info);
        }
        return result;
    }

    /**
     * Ends a login on the main thread. Success: the game's resultListener gets the account (as
     * JSON) when notifyGame, a welcome toast shows for an automatic login (autoLogin or
     * fromEntry), and the SDK's dialogs close. Failure: the loading view goes and the error shows;
     * its confirm runs onRetry when given. phoneLogin: the login proved the phone, so it becomes
     * the bound phone.
     */
    public static void handleLoginResult(Activity activity, BaseResult result, DialogHandle host,
                                         DialogInterface.OnClickListener onRetry, boolean phoneLogin,
                                         boolean autoLogin, boolean notifyGame, boolean fromEntry) {
        if (host != null) {
            host.hideLoading();
        }
        AccountInfo account = getInstance(activity).currentAccount;
        if (result == null || !result.isSuccess() || account == null) {
            DialogViewUtils.showErrorResult(activity, result, onRetry);
            return;
        }
        if (phoneLogin && !TextUtils.isEmpty(account.phone)) {
            Constants.boundPhone = account.phone;
        }
        if (notifyGame && Constants.resultListener != null) {
            Constants.resultListener.onRet(account.toJson().toString());
        }
        if (autoLogin || fromEntry) {
            Utils.showToast("欢迎回来，" + account.accountName);
        }
        DialogHelper.closeAll(activity);
    }
}
