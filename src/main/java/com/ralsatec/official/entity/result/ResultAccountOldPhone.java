package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * The old phone verified: the token the new-phone step sends.
 */
public class ResultAccountOldPhone extends BaseResult {
    public String verifyToken;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        verifyToken = json.optString("verifyToken");
    }
}
