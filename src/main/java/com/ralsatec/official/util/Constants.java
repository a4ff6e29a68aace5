package com.ralsatec.official.util;

import com.ralsatec.official.listener.IResultListener;

/**
 * SDK-wide settings, flags and the listeners the game sets before it starts the SDK.
 */
public class Constants {
    /**
     * Base URL of the SDK backend, ending in "/". A setting, never a fixed address: the game (or a
     * test) sets it before the first request; it starts from the system property
     * "ralsatec.base_url".
     */
    public static volatile String baseUrl = System.getProperty("ralsatec.base_url", "");
    /** URL of the game's data collector that HeroBDC uploads the SDK's events to; a setting. */
    public static volatile String collectorUrl = System.getProperty("ralsatec.collector_url", "");
    /** Client id of the game for the auth-code to token exchange. */
    public static volatile String clientId = System.getProperty("ralsatec.client_id", "game");

    /** PreferenceUtil key of the cached login config (ResultConf JSON). */
    public static final String KEY_RESULT_CONF = "key_result_conf";

    /** Told the login outcome (the account as JSON); set by the game. */
    public static IResultListener resultListener;
    /** Told when the account is signed out from inside the SDK; set by the game. */
    public static IResultListener logoutListener;
    /**
     * Told that the SDK closed (its last dialog), with the flow's LayoutConfig.closeType; not after
     * a sign-out that the float carries out (2) or when the game was told already (3). Set by the game.
     */
    public static IResultListener closeListener;

    /** One-shot flags for the next start: open the login screen / open in switch-account mode. */
    public static boolean sOpenLogin;
    public static boolean sSwitchDialog;
    /** A third-party login (HYKB) is running. */
    public static boolean thirdLoginInProgress;
    /** Sign-out requested while the SDK was opened from the float; handled when it closes. */
    public static boolean needLogout;
    public static boolean unbindFromFloat;
    /** Phone bound to the current account, null once unbound. */
    public static String boundPhone;

    /**
     * One-click phone pre-fetch: its raw result (JSON with number, protocolName, protocolUrl;
     * empty while it is still running) and whether it found a phone.
     */
    public static volatile String advancePhoneResult = "";
    public static volatile boolean isAdvanceGetPhoneSuccess;

    public static String base() {
        String url = baseUrl == null ? "" : baseUrl;
        return url.endsWith("/") ? url : url + "/";
    }

    public enum HostUrl {
        LOGIN("login/"), USER("user/"), PAY("pay/"), GAME("game/");

        private final String path;

        HostUrl(String path) {
            this.path = path;
        }

        public String url() {
            return base() + path;
        }
    }

    /** The backend calls. Templates with %s take the login type (channel tag). */
    public enum ApiUrl {
        CONFIG(HostUrl.LOGIN, "config.lg"),
        REPORT_EVENT(HostUrl.LOGIN, "event.lg"),
        LOGIN_PHONE_REGC(HostUrl.LOGIN, "phoneCode.lg"),
        LOGIN_PHONE(HostUrl.LOGIN, "phone.lg"),
        LOGIN_PHONE_NO_PWD(HostUrl.LOGIN, "oneClick.lg"),
        LOGIN_QUICK(HostUrl.LOGIN, "quick.lg"),
        LOGIN_TOKEN(HostUrl.LOGIN, "token.lg"),
        LOGIN_ACCOUNT(HostUrl.LOGIN, "account.lg"),
        LOGIN_THIRD(HostUrl.LOGIN, "third.lg"),
        LOGIN_THIRD_AUTH(HostUrl.LOGIN, "thirdAuth.lg"),
        LOGIN_LONE(HostUrl.LOGIN, "lone.lg"),
        LOGIN_BIND_PHONE_REGC(HostUrl.LOGIN, "%s/bindPhoneCode.lg"),
        BIND_PHONE(HostUrl.LOGIN, "%s/bindPhone.lg"),
        PHONE_AUTH_CODE(HostUrl.LOGIN, "phoneAuthCode.lg"),
        ACCOUNT_AUTH_CODE(HostUrl.LOGIN, "accountAuthCode.lg"),
        TOKEN_BY_AUTH_CODE(HostUrl.LOGIN, "tokenByAuthCode.lg"),
        VOICE_CODE(HostUrl.LOGIN, "voiceCode.lg"),
        REGISTER(HostUrl.LOGIN, "register.lg"),
        REG_CODE(HostUrl.LOGIN, "regCode.lg"),
        FIND_PWD_CODE(HostUrl.LOGIN, "findPwdCode.lg"),
        FIND_PWD_AUTH(HostUrl.LOGIN, "findPwdAuth.lg"),
        RESET_PWD(HostUrl.LOGIN, "resetPwd.lg"),
        KICK_OFF_RPT(HostUrl.LOGIN, "kickOff.lg"),

        CODE(HostUrl.USER, "code"),
        PHONE_CODE_BY_TYPE(HostUrl.USER, "phoneCodeByType"),
        ACCOUNT_CODE(HostUrl.USER, "accountCode"),
        REAL_NAME_CODE(HostUrl.USER, "realNameCode"),
        REAL_NAME_STATE(HostUrl.USER, "realNameState"),
        EMAIL_CODE(HostUrl.USER, "emailCode"),
        BIND_EMAIL(HostUrl.USER, "bindEmail"),
        VERIFY_EMAIL_CODE(HostUrl.USER, "verifyEmailCode"),
        VERIFY_PHONE_CODE(HostUrl.USER, "verifyPhoneCode"),
        VERIFY_OLD_PHONE(HostUrl.USER, "verifyOldPhone"),
        BIND_PHONE_NUM(HostUrl.USER, "bindPhoneNum"),
        BIND_PHONE_NUM_INFO(HostUrl.USER, "operatePhone"),
        CHANGE_PHONE(HostUrl.USER, "changePhone"),
        BIND_THIRD(HostUrl.USER, "bindThird"),
        THIRD_UNBIND_CODE(HostUrl.USER, "thirdUnbindCode"),
        UNBIND_THIRD(HostUrl.USER, "unbindThird"),
        USER_DETAIL(HostUrl.USER, "detail"),
        ACCOUNT_CENTER_INFO(HostUrl.USER, "centerInfo"),
        DEVICES(HostUrl.USER, "devices"),
        DELETE_DEVICES(HostUrl.USER, "deleteDevices"),
        SWITCH_STATUS(HostUrl.USER, "switchStatus"),
        TOURIST_STATUS(HostUrl.USER, "touristStatus"),
        SUB_LIST(HostUrl.USER, "subList"),
        SUB_ACTION_ACCOUNT(HostUrl.USER, "subActionAccount"),
        SUB_ACTION_SUB(HostUrl.USER, "subActionSub"),
        SUB_ACTIVATE(HostUrl.USER, "subActivate"),
        SUB_SELECT(HostUrl.USER, "subSelect"),

        PAY_LIST(HostUrl.PAY, "list"),
        PAY_LIST_NEW(HostUrl.PAY, "listNew"),
        CHARGE(HostUrl.PAY, "charge"),
        PAY_ZY_COIN(HostUrl.PAY, "coin"),
        NOTIFY_ZY_COIN(HostUrl.PAY, "coinNotify"),
        QUERY_ORDER(HostUrl.PAY, "order"),
        QUERY_ORDER_STATE(HostUrl.PAY, "orderState"),
        PAY_RETENTION(HostUrl.PAY, "retention"),

        ANNOUNCEMENT(HostUrl.GAME, "announcement"),
        RECOMMEND_GAME(HostUrl.GAME, "recommend"),
        RECENT_GAME(HostUrl.GAME, "recent"),
        YOU_MAY_LIKE_DETAIL(HostUrl.GAME, "likeDetail"),
        YOU_MAY_LIKE_GIFT(HostUrl.GAME, "likeGift"),
        RECEIVE_CONDITION(HostUrl.GAME, "receiveCondition"),
        PASS_CARD(HostUrl.GAME, "passCard");

        private final HostUrl host;
        private final String path;

        ApiUrl(HostUrl host, String path) {
            this.host = host;
            this.path = path;
        }

        public String url() {
            return host.url() + path;
        }
    }
}
