/*
 * Collects the pay channel names offered for an order into channels, in the order of the reply's
 * "channels" array, after the base class has parsed the common fields.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONArray;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Pay channels offered for an order.
 */
public class ResultPayListNew extends BaseResult {
    public final List<String> channels = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        JSONArray array = json.optJSONArray("channels");
        // A missing array leaves the list empty; entries are appended, so parsing into the same
        // object twice lists each channel twice.
        for (int i = 0; array != null && i < array.length(); i++) {
            channels.add(array.optString(i));
        }
    }
}
