package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * A payment with platform coins started: the order and the coin balance.
 */
public class ResultRequestZZCoin extends BaseResult {
    public String orderId;
    public int balance;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        orderId = json.optString("orderId");
        balance = json.optInt("balance");
    }
}
