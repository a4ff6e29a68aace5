package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Tourist status reported: the state the server keeps for the tourist.
 */
public class ResultTouristStatus extends BaseResult {
    public int status;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        status = json.optInt("status");
    }
}
