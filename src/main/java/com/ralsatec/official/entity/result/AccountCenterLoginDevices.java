/*
 * Reads the reply's devices array into LoginDeviceItem entries after BaseResult has taken the code
 * and message.
 */
package com.ralsatec.official.entity.result;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices the account is signed in on.
 */
public class AccountCenterLoginDevices extends BaseResult {
    /**
     * Only ever appended to, never cleared, so parsing a second reply on the same object adds to
     * the first list.
     */
    public final List<LoginDeviceItem> dataList = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        JSONArray array = json == null ? null : json.optJSONArray("devices");
        // A missing array ends the loop at once and leaves the list empty. Entries that are not
        // objects are skipped, and missing fields read as empty text, 0 or false.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                LoginDeviceItem item = new LoginDeviceItem();
                item.id = o.optString("id");
                item.deviceName = o.optString("deviceName");
                item.loginTime = o.optLong("loginTime");
                item.isCurLoginDevice = o.optBoolean("isCurLoginDevice");
                dataList.add(item);
            }
        }
    }

    public static class LoginDeviceItem {
        public String id;
        public String deviceName;
        public long loginTime;
        /** The device this request came from. */
        public boolean isCurLoginDevice;
    }
}
