package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * A find-password code checked: the token that lets the password be set.
 */
public class FindPwdResult extends BaseResult {
    public String token;

    public String getToken() {
        return token;
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        token = json.optString("token");
    }
}
