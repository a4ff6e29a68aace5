package com.ralsatec.official.third.domain;

import android.text.TextUtils;

import com.ralsatec.official.third.ThirdChannel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * What a third-party sign-in hands back: the channel tag, the user's id and access token at the
 * channel, and channel-specific extras that are sent to the backend along with them. Saved with a
 * third-party account as JSON (AccountInfo.loginData).
 */
public class LoginResult {
    public String tag;
    public String uid;
    public String accessToken;
    public Map<String, Object> extra = new HashMap<>();

    public LoginResult() {
    }

    public LoginResult(String tag, String uid, String accessToken) {
        this.tag = tag;
        this.uid = uid;
        this.accessToken = accessToken;
    }

    public String getTag() {
        return tag;
    }

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    /** The login type number of this result's channel, or -1 for an unknown tag. */
    public int getTypeInt() {
        ThirdChannel channel = ThirdChannel.fromTag(tag);
        return channel == null ? -1 : channel.getLoginType();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag).put("uid", uid).put("accessToken", accessToken);
            json.put("extra", new JSONObject(extra));
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** Reads the JSON that toJson wrote; empty or broken text leaves the fields as they are. */
    public void parseJson(String loginData) {
        if (TextUtils.isEmpty(loginData)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(loginData);
            tag = json.optString("tag", tag);
            uid = json.optString("uid", uid);
            accessToken = json.optString("accessToken", accessToken);
            JSONObject extraJson = json.optJSONObject("extra");
            if (extraJson != null) {
                Iterator<String> keys = extraJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extra.put(key, extraJson.opt(key));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
