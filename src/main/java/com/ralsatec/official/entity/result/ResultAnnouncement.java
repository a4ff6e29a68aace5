/*
 * Reads an announcement's title, content and url after the shared code and message. Each is null
 * for a null reply and empty text when its key is absent.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * The current announcement.
 */
public class ResultAnnouncement extends BaseResult {
    public String title;
    public String content;
    public String url;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        title = json.optString("title");
        content = json.optString("content");
        url = json.optString("url");
    }
}
