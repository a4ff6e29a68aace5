/*
 * Reads the user's id, name, phone and age after the shared code and message. A null reply leaves
 * the strings null and age 0, while absent or non-numeric keys give empty text and 0.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Details of the signed-in user.
 */
public class ResultAuthUser extends BaseResult {
    public String userId;
    public String username;
    public String phone;
    public int age;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        userId = json.optString("userId");
        username = json.optString("username");
        phone = json.optString("phone");
        age = json.optInt("age");
    }
}
