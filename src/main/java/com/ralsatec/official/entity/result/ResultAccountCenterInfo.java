package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * What the account centre shows: the bound phone, account and bind types, the VIP page and the
 * linked platforms. AccountManager caches one.
 */
public class ResultAccountCenterInfo extends BaseResult {
    public String phone;
    public int accountType;
    public int bindType;
    public String vipUrl;
    public AccountCenterBindStatus bindStatus;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        phone = json.optString("phone");
        accountType = json.optInt("accountType");
        bindType = json.optInt("bindType");
        vipUrl = json.optString("vipUrl");
        bindStatus = new AccountCenterBindStatus();
        bindStatus.parseJson(json.optJSONObject("bindStatus"));
    }
}
