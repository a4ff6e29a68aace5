/*
 * Turns the "subs" array of a list-or-change reply into SubAccount entries holding id, nickname
 * and active flag, appended to subs in array order after the base fields are parsed.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-accounts of an account, after a list or change.
 */
public class ResultSubAccount extends BaseResult {
    public final List<SubAccount> subs = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        // A null reply or a missing array leaves the list empty without entering the loop body.
        JSONArray array = json == null ? null : json.optJSONArray("subs");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so subs can be shorter than the
            // array.
            if (o != null) {
                SubAccount sub = new SubAccount();
                sub.accountId = o.optString("accountId");
                sub.nickname = o.optString("nickname");
                sub.active = o.optBoolean("active");
                subs.add(sub);
            }
        }
    }

    public static class SubAccount {
        public String accountId;
        public String nickname;
        public boolean active;
    }
}
