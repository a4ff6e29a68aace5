/*
 * Turns each backend call into an HTTP request and a parsed result object. Each public call passes
 * key/value pairs or a PayParams map to requestByPairs or requestByMap, which calls requestString
 * for the reply text and then fills a new result instance from it with parseJson. requestString
 * adds the package name, this installation's id and the device model to the caller's parameters,
 * then sends them as a form body (POST) or as a query string (GET); each endpoint method here uses
 * POST. One client is shared per application context, and the installation id it sends is kept in
 * PreferenceUtil so it stays the same across launches. Failures are logged, not thrown; callers
 * get null.
 */
package com.ralsatec.official.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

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
import com.ralsatec.official.entity.result.ResultConf;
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
import com.ralsatec.official.util.Constants.ApiUrl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * HTTP client of the SDK backend (base URL: Constants.baseUrl). Every call sends its parameters
 * form-encoded, with the app package, device id and model added, and parses the JSON reply into
 * its result class. A call that cannot reach the backend, or gets no JSON back, returns null.
 */
public class ConnectionUtil {
    /**
     * The shared client. It is replaced whenever getInstance sees a different application context
     * than the one it holds.
     */
    private static ConnectionUtil instance;
    /**
     * Always an application context, because getInstance passes getApplicationContext(). The
     * client therefore never holds on to an activity.
     */
    private final Context app;

    private ConnectionUtil(Context app) {
        this.app = app;
    }

    /** One client per application (a new application, as in each test, gets its own). */
    public static synchronized ConnectionUtil getInstance(Context context) {
        // Two activities of the same app give the same application context, so they get the same
        // client.
        Context app = context.getApplicationContext();
        // The contexts are compared by reference, not with equals.
        if (instance == null || instance.app != app) {
            instance = new ConnectionUtil(app);
        }
        return instance;
    }

    /** The id of this installation, made once and kept. */
    public String getDeviceId() {
        // An empty default means no id has been stored yet.
        String id = PreferenceUtil.getString(app, "device_id", "");
        // On the first call a random UUID is made and saved. Later calls read that same value, so
        // device_id stays fixed until the app's preferences are cleared.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferenceUtil.putString(app, "device_id", id);
        }
        return id;
    }

    /**
     * Sends params to url (method 1: POST, otherwise GET) and returns the reply text, or null when
     * the backend cannot be reached or answers with an HTTP error.
     */
    public String requestString(String url, Map<String, String> params, int method) {
        // The caller's map is copied, so adding the common fields never changes it. Because
        // putIfAbsent is used, a value the caller gives wins: params holding device_id=X send X,
        // not the stored id.
        Map<String, String> all = new HashMap<>(params);
        putIfAbsent(all, "pkg", app.getPackageName());
        putIfAbsent(all, "device_id", getDeviceId());
        putIfAbsent(all, "device_model", Build.MODEL);
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            // HashMap gives no set order, so the order of the pairs in the body or query can vary
            // between calls.
            for (Map.Entry<String, String> e : all.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are URL-encoded as UTF-8, and a null value is sent as empty
                // text, so code=null goes out as "code=".
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            // Only method 1 means POST. Any other value, such as 0 or 2, sends a GET with the
            // encoded body appended to url after "?".
            boolean post = method == 1;
            conn = (HttpURLConnection) new URL(post ? url : url + "?" + body).openConnection();
            // The connect limit is 10 s and the read limit is 15 s. Going over either throws,
            // which the catch below turns into null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // try-with-resources closes the output stream after the body is written.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200, including other 2xx codes, is treated as a failure and
            // yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e("request " + url + " http " + conn.getResponseCode());
                return null;
            }
            // The whole reply is collected as bytes first and decoded once at the end. This way a
            // UTF-8 character split across two 4096-byte reads still decodes correctly. The loop
            // stops when read returns -1 at the end of the stream.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            Logger.e("request " + url + " failed: " + e);
            return null;
        } finally {
            // The finally block runs on every path, including the early returns, so the connection
            // is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Sends params and parses the reply into a new cls; null when there is no JSON reply. */
    public <T extends BaseResult> T requestByMap(Class<T> cls, String url, int method, Map<String, String> params) {
        // A null reply (failed request) and an empty reply both end here as null. No result object
        // is built for them.
        String text = requestString(url, params, method);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // cls needs an accessible no-argument constructor. If it lacks one, or if the text is
            // not a JSON object (for example a JSON array), an exception is thrown and the method
            // logs it and returns null.
            T result = cls.newInstance();
            result.parseJson(new JSONObject(text));
            return result;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /** As requestByMap, the parameters given as key, value, key, value, ... */
    public <T extends BaseResult> T requestByPairs(Class<T> cls, String url, int method, Object... pairs) {
        // Pairs are read two at a time, and a trailing key without a value is dropped: ("a", 1,
        // "b") sends only a=1. Values are turned into text with String.valueOf, so the int 1
        // becomes "1" and a long uid becomes its decimal digits. A null value becomes empty text.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(String.valueOf(pairs[i]), pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]));
        }
        return requestByMap(cls, url, method, params);
    }

    /**
     * containsKey also counts a key whose value is null. Such an entry is kept and later sent as
     * empty text, not filled with the common value.
     */
    private static void putIfAbsent(Map<String, String> map, String key, String value) {
        if (!map.containsKey(key)) {
            map.put(key, value);
        }
    }

    /**
     * Shared by calls whose reply needs only the BaseResult fields. It always uses POST.
     */
    private BaseResult post(ApiUrl api, Object... pairs) {
        return requestByPairs(BaseResult.class, api.url(), 1, pairs);
    }

    /** Loads the login config and keeps a successful one as the cache (Constants.KEY_RESULT_CONF). */
    public ResultConf getConfig() {
        // No parameters of its own, so only the common pkg, device_id and device_model are sent.
        ResultConf conf = requestByPairs(ResultConf.class, ApiUrl.CONFIG.url(), 1);
        // Only a successful reply replaces the cache. A null or unsuccessful reply leaves the
        // previously cached config in place.
        if (conf != null && conf.isSuccess()) {
            PreferenceUtil.putString(app, Constants.KEY_RESULT_CONF, conf.getOriginalResponseData());
        }
        return conf;
    }

    /** Counts an event of a page (nothing is waited for). */
    public void reportEvent(String page, String event, int count) {
        // The request runs on the TaskExecutor and its result is discarded, so a failure goes only
        // to the log. count is sent as a decimal string.
        TaskExecutor.getInstance().execute(() -> post(ApiUrl.REPORT_EVENT, "page", page, "event", event, "count", count));
    }

    // ---- codes ----

    /** Sends a code to the phone of the signed-in account; format 1 is a voice call. */
    public BaseResult getPhoneCode(String token, String type, int format) {
        // format is sent as its decimal text, so 1 goes out as "1".
        return post(ApiUrl.PHONE_CODE_BY_TYPE, "access_token", token, "type", type, "format", format);
    }

    public BaseResult getCode(String type, String phone) {
        return post(ApiUrl.CODE, "type", type, "phone", phone);
    }

    public CodeResult regGetCode() {
        return requestByPairs(CodeResult.class, ApiUrl.REG_CODE.url(), 1);
    }

    /**
     * Sends a code to a phone for an account-centre action: 1 bind phone, 2 verify the old phone,
     * 3 bind the new phone (needs the verifyToken of step 2), 4 unbind the phone.
     */
    public BaseResult getAccountCode(String token, String verifyToken, String phone, int type) {
        // For types that do not use verifyToken, a null value is still sent, as "verify_token=".
        return post(ApiUrl.ACCOUNT_CODE, "access_token", token, "verify_token", verifyToken, "phone", phone, "type", type);
    }

    /** Sends a code to the account's phone before a platform (platformId) is unlinked. */
    public BaseResult getThirdUnBindCode(String platformId, String token) {
        return post(ApiUrl.THIRD_UNBIND_CODE, "platform", platformId, "access_token", token);
    }

    public BaseResult getRealNameCode(String phone, String name, String idCard) {
        return post(ApiUrl.REAL_NAME_CODE, "phone", phone, "name", name, "id_card", idCard);
    }

    public BaseResult findPwdGetCode(String phone) {
        return post(ApiUrl.FIND_PWD_CODE, "phone", phone);
    }

    public BaseResult sendEmailCode(String email) {
        return post(ApiUrl.EMAIL_CODE, "email", email);
    }

    // ---- binding and verifying ----

    public BaseResult bindPhoneNum(String token, String phone, String code, String userId, String pwd) {
        return post(ApiUrl.BIND_PHONE_NUM, "access_token", token, "phone", phone, "code", code, "user_id", userId, "password", pwd);
    }

    /**
     * Binds (1), changes to (2, with the verifyToken of the old phone) or unbinds (3) the phone of
     * the account, checked by the code sent to it.
     */
    public ResultBindInfo bindPhoneNumInfo(String token, String phone, String code, String verifyToken, int type) {
        // As with getAccountCode, a null verifyToken or code is sent as an empty value, not left
        // out.
        return requestByPairs(ResultBindInfo.class, ApiUrl.BIND_PHONE_NUM_INFO.url(), 1,
                "access_token", token, "phone", phone, "code", code, "verify_token", verifyToken, "type", type);
    }

    public BaseResult changePhone(String token, String code, String verifyToken, String phone, int type) {
        return post(ApiUrl.CHANGE_PHONE, "access_token", token, "code", code, "verify_token", verifyToken, "phone", phone, "type", type);
    }

    public BaseResult unbindWithCode(String platformId, String token, String code) {
        return post(ApiUrl.UNBIND_THIRD, "platform", platformId, "access_token", token, "code", code);
    }

    public BaseResult bindEmail(String token, String code) {
        return post(ApiUrl.BIND_EMAIL, "access_token", token, "code", code);
    }

    public BaseResult verifyEmailCode(String token, String code) {
        return post(ApiUrl.VERIFY_EMAIL_CODE, "access_token", token, "code", code);
    }

    public BaseResult verifyPhoneCode(String code, String type, String phone, int scene) {
        return post(ApiUrl.VERIFY_PHONE_CODE, "code", code, "type", type, "phone", phone, "scene", scene);
    }

    /** Checks the code sent to the old phone; the reply's verifyToken opens the new-phone step. */
    public ResultAccountOldPhone verifyAccountCenterPhoneCode(String token, String phone, String code, int type) {
        return requestByPairs(ResultAccountOldPhone.class, ApiUrl.VERIFY_OLD_PHONE.url(), 1,
                "access_token", token, "phone", phone, "code", code, "type", type);
    }

    // ---- account ----

    public ResultAuthPhone getPhoneAuthCode(String phone, String code) {
        return requestByPairs(ResultAuthPhone.class, ApiUrl.PHONE_AUTH_CODE.url(), 1, "phone", phone, "code", code);
    }

    public ResultAuthLogin getLoginAuthCode(String account, String pwd) {
        return requestByPairs(ResultAuthLogin.class, ApiUrl.ACCOUNT_AUTH_CODE.url(), 1, "account", account, "password", pwd);
    }

    public BaseResult getTokenByAuthCode(String authCode, String clientId) {
        return post(ApiUrl.TOKEN_BY_AUTH_CODE, "auth_code", authCode, "client_id", clientId);
    }

    /** Checks a find-password code; the reply's token lets the password be set. */
    public FindPwdResult authCode(String phone, String code) {
        return requestByPairs(FindPwdResult.class, ApiUrl.FIND_PWD_AUTH.url(), 1, "phone", phone, "code", code);
    }

    public ResultFindpwdReset resetPwd(String token, String code, String pwd) {
        return requestByPairs(ResultFindpwdReset.class, ApiUrl.RESET_PWD.url(), 1, "token", token, "code", code, "password", pwd);
    }

    public ResultAuthUser getUserDetail(String token) {
        return requestByPairs(ResultAuthUser.class, ApiUrl.USER_DETAIL.url(), 1, "access_token", token);
    }

    public ResultAccountCenterInfo getAccountCenterInfo(String token) {
        return requestByPairs(ResultAccountCenterInfo.class, ApiUrl.ACCOUNT_CENTER_INFO.url(), 1, "access_token", token);
    }

    public BaseResult getLoginDeviceList(String token) {
        // The reply is parsed as AccountCenterLoginDevices, but the declared type is BaseResult.
        // Callers must cast to read the device list.
        return requestByPairs(AccountCenterLoginDevices.class, ApiUrl.DEVICES.url(), 1, "access_token", token);
    }

    /** ids: device ids joined by commas. */
    public BaseResult deleteSelectDevices(String token, String ids) {
        return post(ApiUrl.DELETE_DEVICES, "access_token", token, "ids", ids);
    }

    public BaseResult switchStatus(String token) {
        return post(ApiUrl.SWITCH_STATUS, "access_token", token);
    }

    /** Reports that this device was signed out by a login elsewhere. */
    public BaseResult kickOffRpt(String deviceId, String token) {
        return post(ApiUrl.KICK_OFF_RPT, "kicked_device", deviceId, "access_token", token);
    }

    public ResultTouristStatus uploadTouristStatus(long uid) {
        // The long uid is sent as its decimal digits.
        return requestByPairs(ResultTouristStatus.class, ApiUrl.TOURIST_STATUS.url(), 1, "uid", uid);
    }

    // ---- sub-accounts ----

    public ResultSubAccount getSubList(String token, String accountId) {
        return requestByPairs(ResultSubAccount.class, ApiUrl.SUB_LIST.url(), 1, "access_token", token, "account_id", accountId);
    }

    /** Removes the sub-account; the reply lists those left. */
    public ResultSubAccount actionAccount(String token, String subAccount) {
        // The reply is parsed as the same ResultSubAccount as getSubList, so the caller can
        // refresh its list from it directly.
        return requestByPairs(ResultSubAccount.class, ApiUrl.SUB_ACTION_ACCOUNT.url(), 1, "access_token", token, "sub_account", subAccount);
    }

    /** Adds a sub-account (empty accountId) or renames one; the reply lists them all. */
    public ResultSubAccount actionSub(String token, String accountId, String nickname) {
        // A null nickname or accountId is sent as an empty value.
        return requestByPairs(ResultSubAccount.class, ApiUrl.SUB_ACTION_SUB.url(), 1,
                "access_token", token, "account_id", accountId, "nickname", nickname);
    }

    public BaseResult activateAccount(String token, String accountId, String tag) {
        return post(ApiUrl.SUB_ACTIVATE, "access_token", token, "account_id", accountId, "tag", tag);
    }

    public BaseResult selectSubAccount(String name, String phoneModel) {
        return post(ApiUrl.SUB_SELECT, "nickname", name, "phone_model", phoneModel);
    }

    // ---- payments and orders ----

    public ResultPayList getPaymentList(PayParams params) {
        // The map from params.toMap() is copied inside requestString, so the common fields are not
        // added to it.
        return requestByMap(ResultPayList.class, ApiUrl.PAY_LIST.url(), 1, params.toMap());
    }

    public ResultPayListNew getPaymentListNew(PayParams params) {
        return requestByMap(ResultPayListNew.class, ApiUrl.PAY_LIST_NEW.url(), 1, params.toMap());
    }

    public ResultRequest charge(int channel, PayParams params) {
        // channel is put after toMap(). It therefore replaces any "channel" entry the params
        // already produced.
        Map<String, String> map = params.toMap();
        map.put("channel", String.valueOf(channel));
        return requestByMap(ResultRequest.class, ApiUrl.CHARGE.url(), 1, map);
    }

    public ResultRequestZZCoin startPayByZyCoin(PayParams params) {
        return requestByMap(ResultRequestZZCoin.class, ApiUrl.PAY_ZY_COIN.url(), 1, params.toMap());
    }

    public BaseResult notifyZYCoin(String orderId) {
        return post(ApiUrl.NOTIFY_ZY_COIN, "order_id", orderId);
    }

    public ResultOrder queryOrder(String orderNo, String orderId) {
        // Either id may be null; it is then sent as an empty value.
        return requestByPairs(ResultOrder.class, ApiUrl.QUERY_ORDER.url(), 1, "order_no", orderNo, "order_id", orderId);
    }

    public ResultOrder queryOrderState(String channel, String orderNo) {
        return requestByPairs(ResultOrder.class, ApiUrl.QUERY_ORDER_STATE.url(), 1, "channel", channel, "order_no", orderNo);
    }

    public PayRetentionPackageResult getPayRetentionPackage(String token, String orderId) {
        return requestByPairs(PayRetentionPackageResult.class, ApiUrl.PAY_RETENTION.url(), 1, "access_token", token, "order_id", orderId);
    }

    // ---- real name and content ----

    public ResultRealNameState getRealNameState(String token, String uid) {
        return requestByPairs(ResultRealNameState.class, ApiUrl.REAL_NAME_STATE.url(), 1, "access_token", token, "uid", uid);
    }

    public ResultAnnouncement getAnnouncementData() {
        // Only the common fields are sent, with no call-specific parameters.
        return requestByPairs(ResultAnnouncement.class, ApiUrl.ANNOUNCEMENT.url(), 1);
    }

    public ResultRecommendGame getRecommendGameData() {
        // Only the common fields are sent, as with getAnnouncementData.
        return requestByPairs(ResultRecommendGame.class, ApiUrl.RECOMMEND_GAME.url(), 1);
    }

    public ResultGame recentGame(String version) {
        // version is sent as given; null becomes an empty value.
        return requestByPairs(ResultGame.class, ApiUrl.RECENT_GAME.url(), 1, "version", version);
    }

    public ResultYouMayLikeDetail youMayLikeGameDetail(String gameId) {
        return requestByPairs(ResultYouMayLikeDetail.class, ApiUrl.YOU_MAY_LIKE_DETAIL.url(), 1, "game_id", gameId);
    }

    public BaseResult getYouMayLikeGameGift(String gameId) {
        return post(ApiUrl.YOU_MAY_LIKE_GIFT, "game_id", gameId);
    }

    public BaseResult uploadIsFinishedReceivingCondition(String imei) {
        return post(ApiUrl.RECEIVE_CONDITION, "imei", imei);
    }

    public ResultPassCardInfo getPassCardInfo(String token) {
        // The token is sent under access_token, like the account calls.
        return requestByPairs(ResultPassCardInfo.class, ApiUrl.PASS_CARD.url(), 1, "access_token", token);
    }
}
