/*
 * Keeps the data-collection settings in one process-wide instance and turns each tracking or user
 * call into a JSON log that it posts to the server. setInitValue must come before init, which only
 * checks that gameId, appKey and serverURL are set and then reports the result to the completion
 * callback, the plugins and the caller, in that order. Each upload call builds its log on the
 * caller's thread from the current init values, login fields, BDCConfig device data and public
 * attributes. It then queues the HTTP POST on one background thread.
 */
package com.mirevia.data.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.mirevia.data.HeroBDC;
import com.mirevia.data.callback.DynamicPublicAttribute;
import com.mirevia.data.callback.DynamicPublicAttributeValue;
import com.mirevia.data.callback.InitCallBack;
import com.mirevia.data.callback.InitCompleteCallBack;
import com.mirevia.data.config.BDCConfig;
import com.mirevia.data.util.MLog;
import com.mirevia.data.util.PluginHandle;
import com.mirevia.data.util.SaveData;
import com.mirevia.data.util.Utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * BDCSDK的实现：保存初始化参数与公共属性，把日志连同设备信息上传到 setInitValue 给出的服务器地址。
 */
public class HeroBDCimpl {
    private static volatile HeroBDCimpl mInstance;
    private Activity activity;
    /**
     * Set only by setInitValue: gameId, appKey, channel and otherValue go into every log,
     * secretKey only into the sign header, and serverURL is the POST target.
     */
    private String gameId, appKey, channel, secretKey, serverURL, otherValue;
    private String channelInfo, channelCode, channelName;
    /**
     * Set by setGAID and sent as device.gaid, separately from bdc_gaid, which BDCConfig supplies.
     */
    private String gaid;
    private String userId, loginType;
    /**
     * Insertion-ordered static attributes; every access goes through a synchronized method, and
     * newLog works on a copy.
     */
    private final Map<String, Object> publicAttribute = new LinkedHashMap<>();
    private DynamicPublicAttribute dynamicAttribute;
    private DynamicPublicAttributeValue dynamicAttributeValue;
    /** Uploads leave in the order they were made, off the caller's thread. */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "HeroBDC-upload");
        // A daemon thread does not keep the process alive for uploads still queued.
        t.setDaemon(true);
        return t;
    });

    /**
     * Synchronized lazy creation, so every caller gets the same instance.
     */
    public static synchronized HeroBDCimpl getInstance() {
        if (mInstance == null) {
            mInstance = new HeroBDCimpl();
        }
        return mInstance;
    }

    /**
     * 初始化：需要先调用 setInitValue 给出 gameId、appKey 与 serverURL
     */
    public void init(Activity activity, InitCallBack initCallBack, InitCompleteCallBack completeCallBack) {
        // isEmpty rejects both null and "", so a serverURL of "" fails here just like an unset
        // one; on failure not even the activity is stored.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(serverURL)) {
            completeCallBack.onComplete(false);
            PluginHandle.getInstance().pluginInit(false);
            initCallBack.bdcFail(Utils.initFailMSG("请先调用 setInitValue 设置 gameId、appKey 与 serverURL"));
            return;
        }
        this.activity = activity;
        MLog.success("BDCSDK初始化完成，device_id：", BDCConfig.getInstance().getDeviceId());
        // The completion callback comes first, then every registered plugin, then the caller's
        // callback, which is the same order as the failure branch.
        completeCallBack.onComplete(true);
        PluginHandle.getInstance().pluginInit(true);
        initCallBack.bdcSuccess();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setChannelInfo(String channel, String channelCode, String channelName) {
        this.channelInfo = channel;
        this.channelCode = channelCode;
        this.channelName = channelName;
    }

    public void setInitValue(String gameId, String appKey, String channel, String secretKey, String serverURL, String otherValue) {
        this.gameId = gameId;
        this.appKey = appKey;
        this.channel = channel;
        this.secretKey = secretKey;
        this.serverURL = serverURL;
        this.otherValue = otherValue;
    }

    /** Whether setInitValue gave a server URL, that is, someone set HeroBDC up. */
    public boolean hasServerURL() {
        return !TextUtils.isEmpty(serverURL);
    }

    public void setDebug() {
        MLog.setDebug(true);
    }

    public void setGAID(String gaid) {
        this.gaid = gaid;
    }

    /**
     * 保存到本地，BDCConfig.getOAID 从本地读取
     */
    public void setOAID(String oaid) {
        SaveData.getInstance().saveData("hero_bdc_oaid", oaid);
    }

    public void setAdsJson(String message) {
        BDCConfig.getInstance().setAdsJson(message);
    }

    public synchronized void setPublicAttribute(Map<String, Object> attribute) {
        // Adds to the existing attributes; a key already present takes the new value.
        publicAttribute.putAll(attribute);
    }

    public synchronized Map<String, Object> getPublicAttribute() {
        // Returns a copy, so callers and newLog can add to it without touching the stored
        // attributes.
        return new LinkedHashMap<>(publicAttribute);
    }

    public synchronized void deletePublicAttribute(Set<String> attribute) {
        // Removes only the named keys; names that are not present are ignored.
        publicAttribute.keySet().removeAll(attribute);
    }

    public synchronized void clearPublicAttribute() {
        publicAttribute.clear();
    }

    public void dynamicPublicAttribute(DynamicPublicAttribute attributeCallback) {
        // Replaces any earlier callback; null turns dynamic attributes off because newLog skips a
        // null callback.
        dynamicAttribute = attributeCallback;
    }

    public void dynamicPublicAttributeValue(DynamicPublicAttributeValue propertyCallback) {
        dynamicAttributeValue = propertyCallback;
    }

    public void onLogin(String userId, String loginType) {
        this.userId = userId;
        this.loginType = loginType;
    }

    public void onLogout() {
        // Later logs then carry user_id and login_type as null, which are still written because
        // upload keeps null values.
        this.userId = null;
        this.loginType = null;
    }

    public String getDeviceId() {
        return BDCConfig.getInstance().getDeviceId();
    }

    /**
     * 上传用户行为日志
     */
    public void uploadTrackLog(String eventName, Map<String, Object> eventData) {
        upload(newLog("track", eventName, eventData));
    }

    /**
     * 上传用户行为日志，eventDataString 的值以字符串形式并入事件属性
     */
    public void uploadTrackLog(String eventName, Map<String, Object> eventData, Map<String, Object> eventDataString) {
        // eventDataString entries are written after eventData, so a shared key takes the string
        // form: eventData {lv=5} with eventDataString {lv=6} gives lv "6".
        Map<String, Object> properties = new LinkedHashMap<>();
        if (eventData != null) properties.putAll(eventData);
        if (eventDataString != null) {
            for (Map.Entry<String, Object> e : eventDataString.entrySet()) {
                // A null value stays null rather than becoming the text "null".
                properties.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        upload(newLog("track", eventName, properties));
    }

    /**
     * 上传用户留存日志
     */
    public void uploadUserLog(String eventName, Map<String, Object> eventData, String distinct, Map<String, Object> userData) {
        JSONObject log = newLog("user", eventName, eventData);
        // These are added after the common fields, so they appear last in the ordered log.
        log.put("distinct_id", distinct);
        log.put("user_properties", userData);
        upload(log);
    }

    /**
     * 一条日志：事件、初始化参数、登录信息、设备信息，以及此刻的公共属性（静态的与动态回调给出的）
     */
    private JSONObject newLog(String logType, String eventName, Map<String, Object> eventData) {
        BDCConfig config = BDCConfig.getInstance();
        // The ordered JSONObject keeps keys in the order they are put, which is the order in which
        // they are serialised.
        JSONObject log = new JSONObject(true);
        log.put("log_type", logType);
        log.put("event_name", eventName);
        // Stamped when the log is built on the caller's thread, not when the queued POST runs.
        log.put("event_time", System.currentTimeMillis());
        log.put("log_uuid", config.getLogUuid());
        log.put("session_id", config.getSessionId());
        log.put("game_id", gameId);
        log.put("app_key", appKey);
        log.put("channel", channel);
        log.put("other_value", otherValue);
        log.put("channel_info", channelInfo);
        log.put("channel_code", channelCode);
        log.put("channel_name", channelName);
        log.put("user_id", userId);
        log.put("login_type", loginType);
        log.put("sdk_type", HeroBDC.getInstance().getSdkType());
        log.put("sdk_version", config.getSDKVersion());
        log.put("data_source", config.getDataSource());

        JSONObject device = new JSONObject(true);
        device.put("device_id", config.getDeviceId());
        device.put("android_id", config.getAndroidId());
        device.put("gaid", gaid);
        device.put("bdc_gaid", config.getGAID());
        device.put("oaid", config.getOAID());
        device.put("os", config.getOS());
        device.put("platform", config.getPlatform());
        device.put("system_version", config.getSystemVersion());
        device.put("device_model", config.getDeviceModel());
        device.put("language", config.getSystemLanguage());
        device.put("network", config.getNetworkType());
        device.put("carrier", config.getNetWorkCarrier());
        device.put("bundle_id", config.getBundleId());
        device.put("client_version", config.getClientVersion());
        device.put("install_time", config.getInstallTime());
        device.put("screen_width", config.getScreenWidth());
        device.put("screen_height", config.getScreenHeight());
        device.put("ram", config.getRam());
        device.put("disk", config.getDisk());
        device.put("ua", config.getUA());
        device.put("ads_json", config.getAds_json());
        log.put("device", device);

        // Precedence, lowest first: static attributes, then the map callback, then the JSON
        // callback; for example static level=1, map level=2 and JSON {"level":3} give level 3.
        Map<String, Object> attributes = getPublicAttribute();
        if (dynamicAttribute != null) {
            Map<String, Object> dynamic = dynamicAttribute.getDynamicPublicAttribute();
            if (dynamic != null) attributes.putAll(dynamic);
        }
        if (dynamicAttributeValue != null) {
            try {
                JSONObject dynamic = JSON.parseObject(dynamicAttributeValue.getDynamicPublicAttributeValue());
                if (dynamic != null) attributes.putAll(dynamic);
            } catch (Exception e) {
                MLog.error("动态公共属性不是合法的Json", e.getMessage());
            }
        }
        log.put("public_attribute", attributes);
        log.put("properties", eventData);
        return log;
    }

    /**
     * POST the log as JSON to serverURL; the header "sign" is the md5 of the body followed by secretKey.
     */
    private void upload(JSONObject log) {
        // WriteMapNullValue keeps keys whose value is null, so every field set above appears in
        // the body even when it is unset.
        String body = JSON.toJSONString(log, SerializerFeature.WriteMapNullValue);
        // The signed text is the exact body sent plus secretKey, with a null key counting as
        // empty: body {"a":1} with key k signs {"a":1}k.
        String sign = BDCConfig.getInstance().md5(body + (secretKey == null ? "" : secretKey));
        // Body, sign and URL are fixed before queueing, so a later setInitValue does not change
        // uploads that are already queued.
        String url = serverURL;
        // Runs on the single upload thread, one POST at a time, in the order of the calls.
        uploader.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setRequestProperty("sign", sign);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Reading the response code sends the request and waits for the reply.
                int code = conn.getResponseCode();
                conn.disconnect();
                // Only 200 counts as success; any other status, such as 201 or 204, is logged as a
                // failure.
                if (code == HttpURLConnection.HTTP_OK) {
                    MLog.success("日志上传成功：", log.getString("event_name"));
                } else {
                    MLog.error("日志上传失败，HTTP状态码：", String.valueOf(code));
                }
            } catch (Exception e) {
                MLog.error("日志上传失败", e.getMessage());
            }
        });
    }
}
