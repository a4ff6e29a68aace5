/*
 * Reads the order id and state after the shared code and message. A missing or non-numeric
 * orderState reads as 0, the same value as unpaid.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * An order and its state (0 unpaid, 1 paid).
 */
public class ResultOrder extends BaseResult {
    public String orderId;
    public int orderState;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        orderId = json.optString("orderId");
        orderState = json.optInt("orderState");
    }
}
