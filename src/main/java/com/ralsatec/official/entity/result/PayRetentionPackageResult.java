package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * The gift package offered to keep a player who leaves a payment.
 */
public class PayRetentionPackageResult extends BaseResult {
    public String title;
    public String content;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        title = json.optString("title");
        content = json.optString("content");
    }
}
