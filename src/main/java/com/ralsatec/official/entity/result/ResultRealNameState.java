package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Real-name state of a user: 0 not verified, 1 minor, 2 adult.
 */
public class ResultRealNameState extends BaseResult {
    public int state;
    public int age;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        state = json.optInt("state");
        age = json.optInt("age");
    }
}
