/*
 * Runs each account, login, payment and game-info request off the caller's path by wrapping it in
 * a Runnable and submitting it to the shared TaskExecutor, so each public method returns at once
 * and the answer arrives later through an IBaseResultListener. Most methods pass their arguments
 * unchanged to ConnectionUtil, AccountManager or LoginHelper and forward a non-null result to a
 * non-null listener, so a null result produces no callback. The login methods also record a
 * "c_l_callcheck" tracking event before the task is submitted and the login outcome after it runs.
 * A few methods do more: two chain an auth-code request into a token exchange, refreshVipUrl
 * merges a returned VIP URL into the stored account-center info, and getVouchersData parses raw
 * JSON and may open a web dialog on the main thread. The class holds no instance fields;
 * getInstance creates one shared object on first use.
 */
package com.ralsatec.official.httplibrary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralsatec.official.ParamChain;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.dialog.CustomWebDialog;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.entity.PayParams;
import com.ralsatec.official.entity.result.AccountCenterLoginDevices;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.CodeResult;
import com.ralsatec.official.entity.result.FindPwdResult;
import com.ralsatec.official.entity.result.PayRetentionPackageResult;
import com.ralsatec.official.entity.result.ResultAccountCenterInfo;
import com.ralsatec.official.entity.result.ResultAccountOldPhone;
import com.ralsatec.official.entity.result.ResultAnnouncement;
import com.ralsatec.official.entity.result.ResultAuthLogin;
import com.ralsatec.official.entity.result.ResultAuthPhone;
import com.ralsatec.official.entity.result.ResultAuthUser;
import com.ralsatec.official.entity.result.ResultBindInfo;
import com.ralsatec.official.entity.result.ResultFindpwdReset;
import com.ralsatec.official.entity.result.ResultGame;
import com.ralsatec.official.entity.result.ResultOrder;
import com.ralsatec.official.entity.result.ResultPassCardInfo;
import com.ralsatec.official.entity.result.ResultPayList;
import com.ralsatec.official.entity.result.ResultPayListNew;
import com.ralsatec.official.entity.result.ResultRealNameState;
import com.ralsatec.official.entity.result.ResultRecommendGame;
import com.ralsatec.official.entity.result.ResultRequest;
import com.ralsatec.official.entity.result.ResultRequestZZCoin;
import com.ralsatec.official.entity.result.ResultSubAccount;
import com.ralsatec.official.entity.result.ResultTouristStatus;
import com.ralsatec.official.entity.result.ResultYouMayLikeDetail;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.ErrorLogger;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;
import com.ralsatec.official.util.LoginHelper;
import com.ralsatec.official.util.TaskExecutor;
import com.ralsatec.official.util.AccountManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object. It is public and non-final, so any code can replace or clear the shared instance,
     * and getInstance then creates a new one if it finds null.
     */
    public static volatile ServerApi instance;
    /**
     * Public and non-final: assigning a new value changes the tag for every later log call in this
     * class, both the direct uses of LOG_TAG and those that go through getLogTag.
     */
    public static String LOG_TAG = "ralsatec.hpa";

    /**
     * Reads the field on each call, so it returns whatever LOG_TAG holds at that moment, not the
     * value it had when the class loaded.
     */
    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test, made while holding the class lock, stops two threads that both saw null from
     * each building their own object.
     */
    public static ServerApi getInstance() {
        if (instance == null) {
            synchronized (ServerApi.class) {
                if (instance == null) {
                    instance = new ServerApi();
                }
            }
        }

        return instance;
    }

    /**
     * Returns at once. The lookup runs inside the submitted task, and the listener hears back only
     * when ConnectionUtil returns a non-null result, so a request with no reply gives the caller
     * no callback at all.
     */
    public void getPayRetentionPackage(Context context, String token, String orderId, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPayRetentionPackage");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // ConnectionUtil.getInstance is called with the captured context inside the task,
                // so the context must still be usable when the task runs, not only when this
                // method is called.
                PayRetentionPackageResult packageResult = ConnectionUtil.getInstance(context).getPayRetentionPackage(token, orderId);
                // Both checks matter: a null result never reaches the listener, and a null
                // listener is allowed and just discards the result after the request has still
                // been made.
                if (packageResult != null && listener != null) {
                    listener.onResult(packageResult);
                }
            }
        };

        // Submitting to the shared TaskExecutor is what makes the call asynchronous. The listener
        // is invoked from inside the task, so callers must not assume it runs on the thread that
        // called this method.
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Delivers a ResultPayList for the given PayParams. getPaymentListNew below delivers a
     * different type, ResultPayListNew, so a listener must cast to the type that matches the
     * method it was handed to.
     */
    public void getPaymentList(Context context, PayParams payParams, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPaymentList");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultPayList baseResult = ConnectionUtil.getInstance(context).getPaymentList(payParams);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Same flow as getPaymentList, but through ConnectionUtil.getPaymentListNew. The PayParams
     * object is captured and read only when the task runs, so changes made to it before then are
     * included in the request.
     */
    public void getPaymentListNew(Context context, PayParams payParams, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPaymentListNew");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultPayListNew baseResult = ConnectionUtil.getInstance(context).getPaymentListNew(payParams);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Unlike most methods here, builds the request itself. requestByPairs gets the response class,
     * the LOGIN_PHONE_REGC URL, the numeric argument 1 passed through unchanged, and the key
     * "phone" with the phone argument as its value.
     */
    public void getPhoneCode(Context context, String phone, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPhoneCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).requestByPairs(BaseResult.class, Constants.ApiUrl.LOGIN_PHONE_REGC.url(), 1, "phone", phone);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Logs the same "getPhoneCode" message as getPhoneCode, so the two requests look alike in the
     * log. token, type and format go unchanged to ConnectionUtil.getPhoneCode.
     */
    public void getPhoneCodeByType(Context context, String token, String type, int format, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPhoneCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).getPhoneCode(token, type, format);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * The phone argument is sent as the "phone" parameter, while loginType fills the format slot of
     * the URL template.
     */
    public void getThirdBindPhoneCode(Context context, String phone, LoginResult loginResult, String loginType, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPhoneCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Base parameters come from the third-party login result: its tag as "type", its
                // access token and its uid, plus the phone argument and the app's package name.
                Map<String, String> params = new HashMap<>();
                params.put("type", loginResult.getTag());
                params.put("phone", phone);
                params.put("token", loginResult.getAccessToken());
                params.put("uid", loginResult.getUid());
                params.put("pkg", context.getPackageName());


                // Extra entries are copied after the base keys, so an extra whose key matches a
                // base key, for example "phone", overwrites that value. Each value is turned into
                // text by string concatenation, so a null extra value is sent as the text "null".
                Iterator<Map.Entry<String, Object>> iterator = loginResult.getExtra().entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    params.put(entry.getKey(), "" + entry.getValue());
                }

                String template = Constants.ApiUrl.LOGIN_BIND_PHONE_REGC.url();
                // Locale.US fixes the formatting rules so the URL does not depend on the device
                // locale. If the template has no placeholder, String.format ignores loginType and
                // the URL is the template unchanged.
                String url = String.format(Locale.US, template, loginType);

                // All parameters go out in one request built from the map. The 1 is passed through
                // unchanged, as in getPhoneCode.
                BaseResult baseResult = ConnectionUtil.getInstance(context).requestByMap(BaseResult.class, url, 1, params);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Sends phone, name and ID card number together to ConnectionUtil.getRealNameCode. None of the
     * three values is checked here, so empty or null values reach the request as given.
     */
    public void getRealNameCode(Context context, String phone, String name, String idCard, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getRealNameCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).getRealNameCode(phone, name, idCard);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Looks up the real-name state for the given uid using the caller's token and delivers a
     * ResultRealNameState.
     */
    public void getRealNameState(Context context, String token, String uid, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getRealNameState");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultRealNameState baseResult = ConnectionUtil.getInstance(context).getRealNameState(token, uid);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Needs no account data. The request depends only on what ConnectionUtil derives from the
     * context.
     */
    public void getRecommendGameData(Context context, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getRecommendGameData");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultRecommendGame resultRecommendGame = ConnectionUtil.getInstance(context).getRecommendGameData();
                if (resultRecommendGame != null && listener != null) {
                    listener.onResult(resultRecommendGame);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Written as a lambda, but it behaves the same as the anonymous Runnables: the sub-account
     * list is fetched inside the task and a non-null ResultSubAccount is forwarded.
     */
    public void getSubList(Context context, String token, String accountId, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getSubList");
        Runnable runnable = () -> {
            ResultSubAccount baseResult = ConnectionUtil.getInstance(context).getSubList(token, accountId);
            if (baseResult != null && listener != null) {
                listener.onResult(baseResult);
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * platformId and token are passed in the same order to ConnectionUtil.getThirdUnBindCode. The
     * code it requests is later supplied to unbindWithCode.
     */
    public void getThirdUnBindCode(Context context, String platformId, String token, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getThirdUnBindCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).getThirdUnBindCode(platformId, token);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Fetches the user's details with the caller's token and delivers them as a ResultAuthUser.
     */
    public void getUserDetail(Context context, String token, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getUserDetail");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultAuthUser baseResult = ConnectionUtil.getInstance(context).getUserDetail(token);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Goes through AccountManager.getInstance(context) rather than ConnectionUtil. phone, format
     * and tag are passed through unchanged.
     */
    public void getVoiceCode(Context context, String phone, int format, String tag, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getVoiceCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = AccountManager.getInstance(context).getVoiceCode(phone, format, tag);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * gameId goes into the debug log as well as into the request.
     */
    public void getYouMayLikeGameGift(Context context, String gameId, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getYouMayLikeGameGift i:" + gameId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).getYouMayLikeGameGift(gameId);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * deviceId and token are passed in that order to ConnectionUtil.kickOffRpt. The result is
     * forwarded only when it is non-null.
     */
    public void kickOffRpt(Context context, String deviceId, String token, IBaseResultListener listener) {
        Log.d(LOG_TAG, "kickOffRpt");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).kickOffRpt(deviceId, token);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Calls the static AccountManager.loginForLone, which takes the arguments in a different
     * order: paramChain, then context, then isSuccess.
     */
    public void loginForLone(Context context, ParamChain paramChain, boolean isSuccess, IBaseResultListener listener) {
        Log.d(LOG_TAG, "loginForLone");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = AccountManager.loginForLone(paramChain, context, isSuccess);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * The tracking event fires on the calling thread before the task is submitted, so a call is
     * counted even if the login later returns nothing. The log message says "loginPhone", the same
     * text as the method below.
     */
    public void loginPhoneNoPwd(Context context, String token, IBaseResultListener listener) {
        Log.d(LOG_TAG, "loginPhone");
        TrackEvent.onEvent("c_l_callcheck", "login_type", "no_pwd");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = AccountManager.getInstance(context).loginPhoneNoPwd(token);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                // Runs whether or not the listener was called, so a null login result is still
                // reported to tracking under the "no_pwd" type.
                TrackEvent.trackLoginResult(baseResult, "no_pwd");
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * accountManager takes priority, and loginHelper is used only when accountManager is null. If
     * both are null, no request is made, the listener is not called, and a null result is still
     * tracked as "phone".
     */
    public void loginPhone(AccountManager accountManager, LoginHelper loginHelper, String phone, String code, IBaseResultListener listener) {
        Log.d(LOG_TAG, "loginPhone");
        TrackEvent.onEvent("c_l_callcheck", "login_type", "phone");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = null;
                if (accountManager != null) {
                    baseResult = accountManager.loginPhone(phone, code);
                } else if (loginHelper != null) {
                    baseResult = loginHelper.loginPhone(phone, code);
                }

                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                // Runs after the listener has returned, so tracking follows whatever the listener
                // did, and an exception thrown by the listener skips it.
                TrackEvent.trackLoginResult(baseResult, "phone");
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Two steps: phone and code are exchanged for an auth code, and that auth code plus
     * LoginHelper.getClientId() is then exchanged for a token. No login state is handled here
     * beyond forwarding the final result.
     */
    public void loginPhoneJustToken(Context context, String phone, String code, IBaseResultListener listener) {
        Log.d(LOG_TAG, "loginPhoneJustToken");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 获取authCode
                ResultAuthPhone resultAuthPhone = ConnectionUtil.getInstance(context).getPhoneAuthCode(phone, code);
                // Starts as the auth-code result, so a failed first step is still reported to the
                // listener with that step's own error details.
                BaseResult baseResult = resultAuthPhone;
                // The token exchange runs only after a successful first step. A null or
                // unsuccessful auth-code result skips it and is forwarded as it is.
                if (resultAuthPhone != null && resultAuthPhone.isSuccess()) {
                    String authCode = resultAuthPhone.getAuthCode();
                    // 根据authCode获取token
                    BaseResult tokenResult = ConnectionUtil.getInstance(context).getTokenByAuthCode(authCode, LoginHelper.getClientId());
                    // Only a successful token result replaces the auth-code result. If the
                    // exchange fails or gets no reply, the listener gets the successful auth-code
                    // result from the first step.
                    if (tokenResult != null && tokenResult.isSuccess()) {
                        baseResult = tokenResult;
                    }
                }

                // The listener receives either a ResultAuthPhone or the token step's BaseResult,
                // so it must check the runtime type before reading an auth code or a token.
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * orderId is the only input. The result is forwarded when non-null, and a null reply gives no
     * callback.
     */
    public void notifyZYCoin(Context context, String orderId, IBaseResultListener listener) {
        Log.d(LOG_TAG, "notifyZYCoin");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).notifyZYCoin(orderId);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Both orderNo and orderId go to ConnectionUtil.queryOrder. The reply is a ResultOrder, the
     * same type queryOrderState delivers.
     */
    public void queryOrder(Context context, String orderNo, String orderId, IBaseResultListener listener) {
        Log.d(LOG_TAG, "queryOrder");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultOrder baseResult = ConnectionUtil.getInstance(context).queryOrder(orderNo, orderId);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * The reply is typed ResultSubAccount, the same type that getSubList and actionSub deliver.
     */
    public void actionAccount(Context context, String token, String subAccount, IBaseResultListener listener) {
        Log.d(LOG_TAG, "actionAccount");
        Runnable runnable = () -> {
            ResultSubAccount resultBaseResult = ConnectionUtil.getInstance(context).actionAccount(token, subAccount);
            if (resultBaseResult != null && listener != null) {
                listener.onResult(resultBaseResult);
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Queries the order by channel and order number and hands the ResultOrder to the listener.
     */
    public void queryOrderState(Context context, String channel, String orderNo, IBaseResultListener listener) {
        Log.d(LOG_TAG, "queryOrderState");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultOrder baseResult = ConnectionUtil.getInstance(context).queryOrderState(channel, orderNo);
                // Unlike the other methods, the result is forwarded without checking it or the
                // listener, so the listener must be non-null and it receives null when
                // ConnectionUtil returns null.
                listener.onResult(baseResult);
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * token, accountId and nickname are passed through in that order. The reply is a
     * ResultSubAccount.
     */
    public void actionSub(Context context, String token, String accountId, String nickname, IBaseResultListener listener) {
        Log.d(LOG_TAG, "actionSub");
        Runnable runnable = () -> {
            ResultSubAccount resultSubAccount = ConnectionUtil.getInstance(context).actionSub(token, accountId, nickname);
            if (resultSubAccount != null && listener != null) {
                listener.onResult(resultSubAccount);
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Same priority rule as loginPhone: accountManager first, loginHelper only when accountManager
     * is null. tag is passed unchanged to whichever one is used, and the outcome is tracked as
     * "tourist".
     */
    public void quickLogin(AccountManager accountManager, LoginHelper loginHelper, IBaseResultListener listener, String tag) {
        Log.d(LOG_TAG, "quickLogin");
        TrackEvent.onEvent("c_l_callcheck", "login_type", "tourist");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = null;
                if (accountManager != null) {
                    baseResult = accountManager.quickLogin(tag);
                } else if (loginHelper != null) {
                    baseResult = loginHelper.quickLogin(tag);
                }
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                TrackEvent.trackLoginResult(baseResult, "tourist");
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * token, accountId and tag go to ConnectionUtil.activateAccount. The reply is delivered as a
     * plain BaseResult.
     */
    public void activateAccount(Context context, String token, String accountId, String tag, IBaseResultListener listener) {
        Log.d(LOG_TAG, "activateAccount");
        Runnable runnable = () -> {
            BaseResult resultBaseResult = ConnectionUtil.getInstance(context).activateAccount(token, accountId, tag);
            if (resultBaseResult != null && listener != null) {
                listener.onResult(resultBaseResult);
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * version is passed to ConnectionUtil.recentGame and the reply arrives as a ResultGame.
     */
    public void recentGame(Context context, String version, IBaseResultListener listener) {
        Log.d(LOG_TAG, "recentGame");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultGame baseResult = ConnectionUtil.getInstance(context).recentGame(version);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Verifies the phone and code pair. The reply is a FindPwdResult.
     */
    public void authCode(Context context, String phone, String code, IBaseResultListener listener) {
        Log.d(LOG_TAG, "authCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                FindPwdResult baseResult = ConnectionUtil.getInstance(context).authCode(phone, code);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Takes no token argument. The task reads the stored access token from AccountManager when it
     * runs, so it uses whichever session is current at that moment.
     */
    public void refreshVipUrl(Context context, IBaseResultListener listener) {
        Log.d(LOG_TAG, "refreshVipUrl");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String token = AccountManager.getInstance(context).getAccessToken();
                ResultAccountCenterInfo resultAccountCenterInfo = ConnectionUtil.getInstance(context).getAccountCenterInfo(token);
                // Only a successful reply updates storage or reaches the listener. A failed or
                // null reply leaves the stored info untouched and gives no callback.
                if (resultAccountCenterInfo != null && resultAccountCenterInfo.isSuccess()) {
                    // Starts from the stored info so that its other fields survive the save, and
                    // falls back to a new object when nothing has been stored yet.
                    ResultAccountCenterInfo centerInfo = AccountManager.getInstance(context).getAccountCenterInfo();
                    if (centerInfo == null) {
                        centerInfo = new ResultAccountCenterInfo();
                    }
                    // An empty vipUrl in the reply keeps the stored one. For example, with a
                    // stored vipUrl "a" and a reply vipUrl "", the saved vipUrl stays "a".
                    if (!TextUtils.isEmpty(resultAccountCenterInfo.vipUrl)) {
                        centerInfo.vipUrl = resultAccountCenterInfo.vipUrl;
                    }

                    // Saves even when vipUrl did not change, which also writes out the new object
                    // created when nothing was stored before.
                    AccountManager.getInstance(context).saveAccountCenterInfo(centerInfo);

                    if (listener != null) {
                        // The listener gets the server reply itself, not the merged object that
                        // was just saved.
                        listener.onResult(resultAccountCenterInfo);
                    }
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Sends token and code to ConnectionUtil.bindEmail. The code is expected to come from an
     * earlier sendEmailCode request.
     */
    public void bindEmail(Context context, String token, String code, IBaseResultListener listener) {
        Log.d(LOG_TAG, "bindEmail");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).bindEmail(token, code);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Takes no parameters besides the context. The reply is a CodeResult.
     */
    public void regGetCode(Context context, IBaseResultListener listener) {
        Log.d(LOG_TAG, "regGetCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CodeResult baseResult = ConnectionUtil.getInstance(context).regGetCode();
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Same request shape as getThirdBindPhoneCode. Here phone is sent as "phone", code is sent as
     * "authCode", and loginType fills the URL template.
     */
    public void bindPhone(Context context, String phone, String code, LoginResult loginResult, String loginType, IBaseResultListener listener) {
        Log.d(LOG_TAG, "bindPhone");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Same base keys as getThirdBindPhoneCode, plus "authCode" holding the code
                // argument.
                Map<String, String> params = new HashMap<>();
                params.put("type", loginResult.getTag());
                params.put("phone", phone);
                params.put("authCode", code);
                params.put("token", loginResult.getAccessToken());
                params.put("uid", loginResult.getUid());
                params.put("pkg", context.getPackageName());

                // As in getThirdBindPhoneCode, extras are copied last and overwrite base keys with
                // the same name, including "authCode" and "phone".
                Iterator<Map.Entry<String, Object>> iterator = loginResult.getExtra().entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    params.put(entry.getKey(), "" + entry.getValue());
                }

                String template = Constants.ApiUrl.BIND_PHONE.url();
                // String.format is used the same way as in getThirdBindPhoneCode, but on the
                // BIND_PHONE template instead.
                String url = String.format(Locale.US, template, loginType);

                BaseResult baseResult = ConnectionUtil.getInstance(context).requestByMap(BaseResult.class, url, 1, params);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };

        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Registration goes through AccountManager.register with account, password, phone, code and qq
     * in that order.
     */
    public void register(Context context, String account, String password, String phone, String code, String qq, IBaseResultListener listener) {
        Log.d(LOG_TAG, "register");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = AccountManager.getInstance(context).register(account, password, phone, code, qq);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Passes token, phone, code, userId and pwd unchanged to ConnectionUtil.bindPhoneNum and
     * forwards a non-null result.
     */
    public void bindPhoneNum(Context context, String token, String phone, String code, String userId, String pwd, IBaseResultListener listener) {
        Log.d(LOG_TAG, "bindPhoneNum");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).bindPhoneNum(token, phone, code, userId, pwd);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * The reply is a ResultFindpwdReset. token, code and the new pwd are passed in that order.
     */
    public void resetPwd(Context context, String token, String code, String pwd, IBaseResultListener listener) {
        Log.d(LOG_TAG, "resetPwd");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultFindpwdReset resultFindpwdReset = ConnectionUtil.getInstance(context).resetPwd(token, code, pwd);
                if (resultFindpwdReset != null && listener != null) {
                    listener.onResult(resultFindpwdReset);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Passes the whole LoginResult to AccountManager.bindThird, which decides what to send.
     */
    public void bindThird(Context context, LoginResult loginResult, IBaseResultListener listener) {
        Log.d(LOG_TAG, "bindThird");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = AccountManager.getInstance(context).bindThird(loginResult);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * name and phoneModel are the only request inputs. No token is passed from this method.
     */
    public void selectSubAccount(Context context, String name, String phoneModel, IBaseResultListener listener) {
        Log.d(LOG_TAG, "selectSubAccount");
        Runnable runnable = () -> {
            BaseResult resultBaseResult = ConnectionUtil.getInstance(context).selectSubAccount(name, phoneModel);
            if (resultBaseResult != null && listener != null) {
                listener.onResult(resultBaseResult);
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * token, code, verifyToken, phone and type are passed through in that order to
     * ConnectionUtil.changePhone.
     */
    public void changePhone(Context context, String token, String code, String verifyToken, String phone, int type, IBaseResultListener listener) {
        Log.d(LOG_TAG, "changePhone");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).changePhone(token, code, verifyToken, phone, type);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Requests a code for the given email. The code is then used by bindEmail or verifyEmailCode.
     */
    public void sendEmailCode(Context context, String email, IBaseResultListener listener) {
        Log.d(LOG_TAG, "sendEmailCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).sendEmailCode(email);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * selectChannel picks the payment channel and is passed to ConnectionUtil.charge along with
     * the PayParams. The reply is a ResultRequest.
     */
    public void charge(Context context, int selectChannel, PayParams params, IBaseResultListener listener) {
        Log.d(LOG_TAG, "charge");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultRequest baseResult = ConnectionUtil.getInstance(context).charge(selectChannel, params);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Pays with the given PayParams through ConnectionUtil.startPayByZyCoin. The reply is a
     * ResultRequestZZCoin.
     */
    public void startPayByZyCoin(Context context, PayParams params, IBaseResultListener listener) {
        Log.d(LOG_TAG, "startPayByZyCoin");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultRequestZZCoin baseResult = ConnectionUtil.getInstance(context).startPayByZyCoin(params);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Takes an Activity, which is passed to ConnectionUtil.getInstance as a Context. ids is one
     * string and is logged before the request is sent.
     */
    public void deleteSelectDevices(Activity activity, String token, String ids, IBaseResultListener listener) {
        Log.d(LOG_TAG, "deleteSelectDevices..ids:" + ids);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(activity).deleteSelectDevices(token, ids);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * The only request method here that writes no debug log line. platformId, token and code are
     * passed through in that order.
     */
    public void unbindWithCode(Context context, String platformId, String token, String code, IBaseResultListener listener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).unbindWithCode(platformId, token, code);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Unlike doLoginThird, this method has no LoginHelper path: when accountManager is null no
     * request is made, and a null result is still tracked. loginResult.getTag() is read on the
     * calling thread, so loginResult must be non-null when this is called.
     */
    public void doAuthLoginThird(AccountManager accountManager, LoginResult loginResult, IBaseResultListener listener) {
        Log.d(LOG_TAG, "doAuthLoginThird");
        TrackEvent.onEvent("c_l_callcheck", "login_type", loginResult.getTag());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = null;
                if (accountManager != null) {
                    baseResult = accountManager.authLoginThird(loginResult);
                }
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                TrackEvent.trackLoginResult(baseResult, loginResult.getTag());
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Takes no listener. The reply is only written to the Logger, as its text or as an error when
     * null.
     */
    public void switchStatus(Context context, String token) {
        Log.d(LOG_TAG, "switchStatus");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).switchStatus(token);
                if (baseResult != null) {
                    Logger.d(baseResult.toString());
                } else {
                    Logger.e("baseResult is null");
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Maps loginType to the name used in tracking. Types 2 and 9 both map to "qq", and 3 and 8
     * both map to "wechat".
     */
    public void doLogin(Context context, AccountInfo accountInfo, IBaseResultListener listener) {
        Log.d(LOG_TAG, "doLogin 1");
        // The default covers every type the switch does not list, for example 0 or 10, which are
        // tracked as "account".
        String typeName = "account";
        switch (accountInfo.loginType) {
            case 1:
                typeName = "phone";
                break;
            case 2:
            case 9:
                typeName = "qq";
                break;
            case 3:
            case 8:
                typeName = "wechat";
                break;
            case 4:
                typeName = "sina";
                break;
            case 5:
                typeName = "tourist";
                break;
            case 6:
                typeName = "taptap";
                break;
            case 7:
                typeName = "kuaibao";
                break;
        }

        // typeName is reassigned in the switch, so it is not effectively final. The anonymous
        // Runnables below need this final copy.
        final String finalTypeName = typeName;
        // 5 is the tourist login type
        if (accountInfo.loginType == 5) {
            // Both branches record the same event on the calling thread before the task is
            // submitted. The branches differ only in the login call made inside the task.
            TrackEvent.onEvent("c_l_callcheck", "login_type", finalTypeName);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A tourist login reads nothing from accountInfo beyond its type, and calls
                    // quickLogin with the tag "0".
                    BaseResult baseResult = AccountManager.getInstance(context).quickLogin("0");
                    if (baseResult != null && listener != null) {
                        listener.onResult(baseResult);
                    }
                    TrackEvent.trackLoginResult(baseResult, finalTypeName);
                }
            };
            TaskExecutor.getInstance().execute(runnable);
        } else {
            TrackEvent.onEvent("c_l_callcheck", "login_type", finalTypeName);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Every non-tourist type, including unlisted ones, logs in through
                    // AccountManager.login with the whole accountInfo.
                    BaseResult baseResult = AccountManager.getInstance(context).login(accountInfo);
                    if (baseResult != null && listener != null) {
                        listener.onResult(baseResult);
                    }
                    // Tracks under the mapped name, so for example an accountInfo of type 8 that
                    // fails is reported under "wechat".
                    TrackEvent.trackLoginResult(baseResult, finalTypeName);
                }
            };
            TaskExecutor.getInstance().execute(runnable);
        }
    }

    /**
     * imei is written to the debug log and then sent as the only request input.
     */
    public void uploadIsFinishedReceivingCondition(Context context, String imei, IBaseResultListener listener) {
        Log.d(LOG_TAG, "uploadIsFinishedReceivingCondition i:" + imei);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).uploadIsFinishedReceivingCondition(imei);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Same priority rule as loginPhone: accountManager first, loginHelper only when accountManager
     * is null. The log message reads "doLogin 3".
     */
    public void doLoginAccount(AccountManager accountManager, LoginHelper loginHelper, String account, String pwd, IBaseResultListener listener) {
        Log.d(LOG_TAG, "doLogin 3");
        TrackEvent.onEvent("c_l_callcheck", "login_type", "account");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = null;
                if (accountManager != null) {
                    baseResult = accountManager.loginAccount(account, pwd);
                } else if (loginHelper != null) {
                    baseResult = loginHelper.loginAccount(account, pwd);
                }
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                // Tracks under "account" whichever helper handled the login, and also when neither
                // did.
                TrackEvent.trackLoginResult(baseResult, "account");
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * uid is a long and is passed as is. The reply is a ResultTouristStatus.
     */
    public void uploadTouristStatus(Context context, long uid, IBaseResultListener listener) {
        Log.d(LOG_TAG, "uploadTouristStatus");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultTouristStatus baseResult = ConnectionUtil.getInstance(context).uploadTouristStatus(uid);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Same two-step flow as loginPhoneJustToken, but the first step trades account and pwd for a
     * ResultAuthLogin auth code.
     */
    public void doLoginJustToken(Context context, String account, String pwd, IBaseResultListener listener) {
        Log.d(LOG_TAG, "doLoginJustToken");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 获取authCode
                ResultAuthLogin resultAuthLogin = ConnectionUtil.getInstance(context).getLoginAuthCode(account, pwd);
                BaseResult baseResult = resultAuthLogin;
                if (resultAuthLogin != null && resultAuthLogin.isSuccess()) {
                    String authCode = resultAuthLogin.getAuthCode();
                    // 根据authCode获取token
                    BaseResult tokenResult = ConnectionUtil.getInstance(context).getTokenByAuthCode(authCode, LoginHelper.getClientId());
                    // Only a successful token result replaces the auth-code result. If the
                    // exchange fails or gets no reply, the listener receives the successful
                    // ResultAuthLogin from the first step.
                    if (tokenResult != null && tokenResult.isSuccess()) {
                        baseResult = tokenResult;
                    }
                }

                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Checks a code sent to the phone on record. The reply is a ResultAccountOldPhone, and type is
     * passed unchanged.
     */
    public void verifyAccountCenterPhoneCode(Context context, String token, String phone, String code, int type, IBaseResultListener listener) {
        Log.d(LOG_TAG, "verifyAccountCenterPhoneCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultAccountOldPhone resultAccountCenterPhone = ConnectionUtil.getInstance(context).verifyAccountCenterPhoneCode(token, phone, code, type);
                if (resultAccountCenterPhone != null && listener != null) {
                    listener.onResult(resultAccountCenterPhone);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Passes false as the second argument of AccountManager.loginThird. The LoginHelper path takes
     * no such flag, so it behaves the same here and in doLoginThirdWithFlag.
     */
    public void doLoginThird(AccountManager accountManager, LoginHelper loginHelper, LoginResult loginResult, IBaseResultListener listener) {
        Log.d(LOG_TAG, "doLoginThird");
        TrackEvent.onEvent("c_l_callcheck", "login_type", loginResult.getTag());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = null;
                if (accountManager != null) {
                    baseResult = accountManager.loginThird(loginResult, false);
                } else if (loginHelper != null) {
                    baseResult = loginHelper.loginThird(loginResult);
                }
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                TrackEvent.trackLoginResult(baseResult, loginResult.getTag());
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * token and code go to ConnectionUtil.verifyEmailCode. The code comes from an earlier
     * sendEmailCode request.
     */
    public void verifyEmailCode(Context context, String token, String code, IBaseResultListener listener) {
        Log.d(LOG_TAG, "verifyEmailCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).verifyEmailCode(token, code);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Identical to doLoginThird except that AccountManager.loginThird receives true. It logs the
     * same "doLoginThird" message, so the two cannot be told apart in the log.
     */
    public void doLoginThirdWithFlag(AccountManager accountManager, LoginHelper loginHelper, LoginResult loginResult, IBaseResultListener listener) {
        Log.d(LOG_TAG, "doLoginThird");
        TrackEvent.onEvent("c_l_callcheck", "login_type", loginResult.getTag());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = null;
                if (accountManager != null) {
                    baseResult = accountManager.loginThird(loginResult, true);
                } else if (loginHelper != null) {
                    baseResult = loginHelper.loginThird(loginResult);
                }
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
                TrackEvent.trackLoginResult(baseResult, loginResult.getTag());
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Logs the message "bindPhoneNum", the same text as bindPhoneNum. The reply is a
     * ResultBindInfo rather than a plain BaseResult.
     */
    public void bindPhoneNumInfo(Context context, String token, String phone, String code, String verifyToken, int type, IBaseResultListener listener) {
        Log.d(LOG_TAG, "bindPhoneNum");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultBindInfo resultBindInfo = ConnectionUtil.getInstance(context).bindPhoneNumInfo(token, phone, code, verifyToken, type);
                if (resultBindInfo != null && listener != null) {
                    listener.onResult(resultBindInfo);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Requests a password-recovery code for the given phone. The reply is forwarded only when it
     * is non-null.
     */
    public void findPwdGetCode(Context context, String phone, IBaseResultListener listener) {
        Log.d(LOG_TAG, "findPwdGetCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).findPwdGetCode(phone);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * The arguments reach ConnectionUtil.verifyPhoneCode in the order code, type, phone, scene,
     * which differs from the order used by getCode.
     */
    public void verifyPhoneCode(Context context, String code, String type, String phone, int scene, IBaseResultListener listener) {
        Log.d(LOG_TAG, "verifyPhoneCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).verifyPhoneCode(code, type, phone, scene);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Logs phone and type before sending token, verifyToken, phone and type to
     * ConnectionUtil.getAccountCode.
     */
    public void getAccountCode(Context context, String token, String verifyToken, String phone, int type, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getAccountCode..phone:" + phone + ", type:" + type);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).getAccountCode(token, verifyToken, phone, type);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Logs gameId and fetches its detail. The reply is a ResultYouMayLikeDetail.
     */
    public void youMayLikeGameDetail(Context context, String gameId, IBaseResultListener listener) {
        Log.d(LOG_TAG, "youMayLikeGameDetail i:" + gameId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultYouMayLikeDetail baseResult = ConnectionUtil.getInstance(context).youMayLikeGameDetail(gameId);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Takes no parameters besides the context. The reply is a ResultAnnouncement.
     */
    public void getAnnouncementData(Context context, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getAnnouncementData");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ResultAnnouncement baseResult = ConnectionUtil.getInstance(context).getAnnouncementData();
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * type comes before phone in the call to ConnectionUtil.getCode.
     */
    public void getCode(Context context, String type, String phone, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getCode");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = ConnectionUtil.getInstance(context).getCode(type, phone);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Takes no listener. Its only visible effect is possibly showing a web dialog, and every
     * failure path ends silently apart from logging.
     */
    public void getVouchersData(Context context, String token) {
        Log.d(LOG_TAG, "getVouchersData");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The endpoint is built here by appending "getCustomUrl.lg" to the LOGIN host URL,
                // instead of coming from Constants.ApiUrl.
                String url = Constants.HostUrl.LOGIN.url() + "getCustomUrl.lg";
                HashMap<String, String> params = new HashMap<>();
                params.put("access_token", token);
                // requestString returns the raw body. A null or empty body ends the task without
                // parsing.
                String json = ConnectionUtil.getInstance(context).requestString(url, params, 1);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt returns 0 when "codes" is missing or not a number, so a reply
                        // without that key takes the same path as one with codes 0.
                        int result = jsonObject.optInt("codes");
                        if (result == 0) {
                            // optString returns "" when "url" is missing, which the emptiness
                            // check below then rejects.
                            String customUrl = jsonObject.optString("url");
                            // The prefix check accepts both "http" and "https" URLs, since both
                            // start with "http".
                            if (!TextUtils.isEmpty(customUrl) && customUrl.startsWith("http")) {
                                // Only an exact ending matches. A URL that ends in "get-coupon"
                                // returns without a dialog, but one with a query string after
                                // "get-coupon" does not match and is shown.
                                if (customUrl.endsWith("get-coupon")) {
                                    Log.d(getLogTag(), "get-coupon..url..not..show");
                                    return;
                                }

                                Log.d(getLogTag(), "custom..url..show..web..dialog");

                                // The dialog is posted through runOnMainThread. context is cast to
                                // Activity inside that posted task, so the caller must pass an
                                // Activity or the cast throws there.
                                Utils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogHelper.setStackable(false);
                                        // The dialog hides the back button, shows the close
                                        // button, and receives the URL under the "custom_url" key.
                                        DialogHelper.showDialog((Activity) context, CustomWebDialog.class,
                                                DialogHelper.newArgs()
                                                        .put("key_show_back", false)
                                                        .put("key_show_close", true).put("custom_url", customUrl)
                                        );
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body is logged through ErrorLogger, and no dialog is shown.
                        ErrorLogger.log(e);
                    }
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    public void getLoginDeviceList(Activity context, String token, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getLoginDeviceList");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The reply is cast to AccountCenterLoginDevices before the null check. Casting
                // null succeeds in Java, so a null reply still just skips the listener.
                AccountCenterLoginDevices baseResult = (AccountCenterLoginDevices) ConnectionUtil.getInstance(context).getLoginDeviceList(token);
                if (baseResult != null && listener != null) {
                    listener.onResult(baseResult);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);

    }

    /**
     * Fetches pass-card info with the caller's token. A non-null ResultPassCardInfo is forwarded,
     * and a null reply gives no callback.
     */
    public void getPassCardInfo(Context context, String token, IBaseResultListener listener) {
        Log.d(LOG_TAG, "getPassCardInfo");
        Runnable runnable = () -> {
            ResultPassCardInfo resultPassCardInfo = ConnectionUtil.getInstance(context).getPassCardInfo(token);
            if (resultPassCardInfo != null && listener != null) {
                listener.onResult(resultPassCardInfo);
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }
}
