/*
 * Adds regCode to the shared reply fields. A null reply leaves it null, and a reply without the
 * key gives empty text.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * A registration code handed out before registering.
 */
public class CodeResult extends BaseResult {
    public String regCode;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        regCode = json.optString("regCode");
    }
}
