package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Phone + code exchanged for an auth code (first step of loginPhoneJustToken).
 */
public class ResultAuthPhone extends BaseResult {
    public String authCode;

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        authCode = json.optString("authCode");
    }
}
