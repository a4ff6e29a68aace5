/*
 * Reads a suggested game's id and name from a backend reply after the base fields; absent keys
 * become empty strings.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * Detail of a suggested game.
 */
public class ResultYouMayLikeDetail extends BaseResult {
    public String gameId;
    public String name;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        gameId = json.optString("gameId");
        name = json.optString("name");
    }
}
