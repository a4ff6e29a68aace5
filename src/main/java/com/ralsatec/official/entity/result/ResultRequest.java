package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * A charge started: the new order and what the pay channel needs.
 */
public class ResultRequest extends BaseResult {
    public String orderId;
    public String payInfo;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        orderId = json.optString("orderId");
        payInfo = json.optString("payInfo");
    }
}
