package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Phone bound, changed or unbound: the account phone and types after it (-1: not sent).
 */
public class ResultBindInfo extends BaseResult {
    public String phone;
    public int accountType = -1;
    public int bindType = -1;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        phone = json.optString("phone");
        accountType = json.optInt("accountType", -1);
        bindType = json.optInt("bindType", -1);
    }
}
