/*
 * Reads the user's pass card level from a backend reply after the base fields; a missing "level"
 * gives 0.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Pass card of the user.
 */
public class ResultPassCardInfo extends BaseResult {
    public int level;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        level = json.optInt("level");
    }
}
