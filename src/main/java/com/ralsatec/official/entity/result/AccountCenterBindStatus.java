/*
 * Turns the bind-status object of an account-centre reply into six flat groups of fields, one per
 * platform key. parseJson reads each key through part, which gives an empty object for a missing
 * reply or key, so every field is assigned on each call. Missing strings become empty text, bind
 * and unBindEnable become 0, and the platform type falls back to that key's fixed default.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Which third-party platforms the account is linked to. Per platform: its id (what the unbind
 * calls send), the linked nickname, bound (1) or not (0), whether it may be unbound (1), and its
 * platform type (qq 5, wechat 6, taptap 10, kuaibao 11, wegame 13, apple 14).
 * Reply shape: {"qq": {"platformId", "nick", "bind", "unBindEnable", "plat"}, "wechat": ...}.
 */
public class AccountCenterBindStatus {
    public String qqPlatformId, qqNick;
    public int qqBind, qqUnBindEnable, qqPlat;
    public String wechatPlatformId, wechatNick;
    public int wechatBind, wechatUnBindEnable, wechatPlat;
    public String taptapPlatformId, taptapNick;
    public int taptapBind, taptapUnBindEnable, taptapPlat;
    public String kuaibaoPlatformId, kuaibaoNick;
    public int kuaibaoBind, kuaibaoUnBindEnable, kuaibaoPlat;
    public String wegamePlatformId, wegameNick;
    public int wegameBind, wegameUnBindEnable, wegamePlat;
    public String appPlatformId, appleNick;
    public int appleBind, appleUnBindEnable, applePlat;

    /**
     * Accepts null, as ResultAccountCenterInfo passes optJSONObject's result. Then every platform
     * reads as not bound and not unbindable, with its default type. A second call overwrites every
     * field, so nothing from an earlier reply survives.
     */
    public void parseJson(JSONObject json) {
        JSONObject o = part(json, "qq");
        qqPlatformId = o.optString("platformId");
        qqNick = o.optString("nick");
        qqBind = o.optInt("bind");
        qqUnBindEnable = o.optInt("unBindEnable");
        // Example: {"qq": {"bind": 1}} gives qqBind 1, qqUnBindEnable 0 and qqPlat 5. An explicit
        // "plat" in the reply replaces the 5.
        qqPlat = o.optInt("plat", 5);
        o = part(json, "wechat");
        wechatPlatformId = o.optString("platformId");
        wechatNick = o.optString("nick");
        wechatBind = o.optInt("bind");
        wechatUnBindEnable = o.optInt("unBindEnable");
        wechatPlat = o.optInt("plat", 6);
        o = part(json, "taptap");
        taptapPlatformId = o.optString("platformId");
        taptapNick = o.optString("nick");
        taptapBind = o.optInt("bind");
        taptapUnBindEnable = o.optInt("unBindEnable");
        taptapPlat = o.optInt("plat", 10);
        o = part(json, "kuaibao");
        kuaibaoPlatformId = o.optString("platformId");
        kuaibaoNick = o.optString("nick");
        kuaibaoBind = o.optInt("bind");
        kuaibaoUnBindEnable = o.optInt("unBindEnable");
        kuaibaoPlat = o.optInt("plat", 11);
        o = part(json, "wegame");
        wegamePlatformId = o.optString("platformId");
        wegameNick = o.optString("nick");
        wegameBind = o.optInt("bind");
        wegameUnBindEnable = o.optInt("unBindEnable");
        wegamePlat = o.optInt("plat", 13);
        o = part(json, "apple");
        appPlatformId = o.optString("platformId");
        appleNick = o.optString("nick");
        appleBind = o.optInt("bind");
        appleUnBindEnable = o.optInt("unBindEnable");
        applePlat = o.optInt("plat", 14);
    }

    /**
     * Never returns null, so the reads above need no checks. A key holding a non-object value also
     * yields the empty object.
     */
    private static JSONObject part(JSONObject json, String name) {
        JSONObject o = json == null ? null : json.optJSONObject(name);
        return o == null ? new JSONObject() : o;
    }
}
