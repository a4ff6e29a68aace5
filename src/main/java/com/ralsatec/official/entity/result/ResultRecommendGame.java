/*
 * Fills games with the recommended game entries of a backend reply by handing its "games" array to
 * ResultGame.GameItem.parseList, after the base fields are parsed.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Games the backend recommends.
 */
public class ResultRecommendGame extends BaseResult {
    public final List<ResultGame.GameItem> games = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            ResultGame.GameItem.parseList(json.optJSONArray("games"), games);
        }
    }
}
