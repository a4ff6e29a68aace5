package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Password set again: the account it was set for.
 */
public class ResultFindpwdReset extends BaseResult {
    public String username;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        username = json.optString("username");
    }
}
