package com.ralsatec.official.entity.result;

import org.json.JSONObject;

/**
 * The login config of the game: notice URL, publisher name, switches, and per login method a
 * config object (thirdLogin: {"phoneQK": {"enabled": "1"}, "tourist": {...}, ...}).
 */
public class ResultConf extends BaseResult {
    public String noticeUrl;
    public String publishName;
    public JSONObject thirdLogin;
    public AnnouncementSwitchConf announcementSwitchConf;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        noticeUrl = json.optString("noticeUrl");
        publishName = json.optString("publishName");
        thirdLogin = json.optJSONObject("thirdLogin");
        JSONObject switches = json.optJSONObject("switchConf");
        if (switches != null) {
            announcementSwitchConf = new AnnouncementSwitchConf();
            announcementSwitchConf.accountCancellation = switches.optInt("accountCancellation", 1);
            announcementSwitchConf.accountCenterModifyRealName = switches.optInt("accountCenterModifyRealName", 1);
        }
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public String getPublishName() {
        return publishName;
    }

    /** The config object of one login method (by its key), or null. */
    public JSONObject getThirdLoginConf(String key) {
        return thirdLogin == null ? null : thirdLogin.optJSONObject(key);
    }

    public AnnouncementSwitchConf getAnnouncementSwitchConf() {
        return announcementSwitchConf;
    }

    /** Account-centre switches; 0 hides the entry. */
    public static class AnnouncementSwitchConf {
        public int accountCancellation = 1;
        public int accountCenterModifyRealName = 1;
    }
}
