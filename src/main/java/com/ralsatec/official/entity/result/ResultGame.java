/*
 * Parses the reply's games array through GameItem.parseList, which writes into this result's own
 * final list.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Games the user played recently.
 */
public class ResultGame extends BaseResult {
    public final List<GameItem> games = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            GameItem.parseList(json.optJSONArray("games"), games);
        }
    }

    public static class GameItem {
        public String gameId;
        public String name;

        /**
         * Appends to out rather than replacing it, and a null array adds nothing. Entries that are
         * not objects are skipped, so an array of two objects and a number gives two items.
         */
        static void parseList(JSONArray array, List<GameItem> out) {
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    GameItem item = new GameItem();
                    item.gameId = o.optString("gameId");
                    item.name = o.optString("name");
                    out.add(item);
                }
            }
        }
    }
}
