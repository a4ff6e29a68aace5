/*
 * Exercises HeroBDC end to end under Robolectric. Each test resets the static singletons and
 * initialises against a CollectorStub that receives the uploaded logs; nextLog() reads them back
 * in upload order as fastjson objects. Callback and plugin notifications are appended to told, so
 * one list comparison checks both their content and their order. Tests cover init success and
 * failure, calls ignored before init or after closeBDC, static and dynamic public attributes, the
 * fields of track and user logs, the device id and the debug switch.
 */
package com.mirevia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevia.data.callback.InitCallBack;
import com.mirevia.data.config.BDCConfig;
import com.mirevia.data.impl.HeroBDCimpl;
import com.mirevia.data.util.MLog;
import com.mirevia.data.util.PluginHandle;
import com.mirevia.data.util.Utils;
import com.ralsatec.stubs.CollectorStub;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HeroBDCTest {
    private CollectorStub collector;
    private Activity activity;
    private HeroBDC bdc;
    /** What the init callback and the plugins were told, in order. */
    private final List<String> told = new ArrayList<>();
    private final InitCallBack callBack = new InitCallBack() {
        @Override public void bdcSuccess() { told.add("success"); }
        @Override public void bdcFail(String message) { told.add("fail:" + message); }
    };

    /**
     * Writes a private static field by reflection; the null target is what Field.set takes for a
     * static field.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The SDK's singletons outlive a test, so each test starts from new ones. */
    @Before
    public void setUp() throws Exception {
        setStatic(HeroBDC.class, "mInstance", null);
        setStatic(HeroBDCimpl.class, "mInstance", null);
        // Static flags survive from one test to the next in the same JVM, so isGetBDCGAID and the
        // debug setting are put back here.
        setStatic(BDCConfig.class, "isGetBDCGAID", true);
        MLog.setDebug(false);
        // Plugin callbacks live in the PluginHandle singleton rather than in HeroBDC, so they are
        // cleared separately. p1 is then registered for every test.
        PluginHandle.getInstance().removeAllPluginCallback();
        collector = new CollectorStub();
        // setup() takes the activity through create, start and resume, so init gets a live
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bdc = HeroBDC.getInstance();
        bdc.registerPluginCallback("p1", ok -> told.add("p1:" + ok));
    }

    @After
    public void tearDown() {
        collector.stop();
    }

    private void init() {
        // The collector's URL is passed as the server URL, so uploads land in the stub that
        // nextLog() reads.
        bdc.setInitValue("g1", "key1", "union", "secret", collector.url(), "other");
        bdc.init(activity, callBack);
    }

    private JSONObject nextLog() throws Exception {
        return JSON.parseObject(collector.next());
    }

    @Test
    public void initSucceedsAndTellsPlugins() {
        bdc.registerPluginCallback("p2", ok -> told.add("p2:" + ok));
        // p2 is removed before init, so only p1 is told, and it is told before the init callback.
        bdc.removePluginCallback("p2");
        init();
        assertEquals(List.of("p1:true", "success"), told);
        assertEquals(Collections.emptyMap(), bdc.getPublicAttribute());
    }

    @Test
    public void initFailurePaths() {
        bdc.init(activity, callBack);      // no setInitValue: nowhere to upload
        bdc.init(null, callBack);
        bdc.closeBDC();
        init();
        // Expected order: a missing setInitValue and a null activity each tell p1 false and then
        // fail. After closeBDC, init fails without telling the plugin at all, and no success ever
        // appears.
        assertEquals(List.of("p1:false", "fail:" + Utils.initFailMSG("请先调用 setInitValue 设置 gameId、appKey 与 serverURL"),
                "p1:false", "fail:" + Utils.initFailMSG("初始化接口传入的Activity不允许为null"),
                "fail:" + Utils.initFailMSG("当前BDCSDK已关闭-init接口调用未生效")), told);
        // With no successful init and the SDK closed, attributes read as null.
        assertNull(bdc.getPublicAttribute());
    }

    @Test
    public void callsRefusedBeforeInitAndAfterClose() throws Exception {
        // A set before init is dropped rather than kept for later: after init the attributes are
        // an empty map.
        bdc.setPublicAttribute(Map.of("a", 1));
        bdc.uploadTrackLog("early", null);
        assertNull(bdc.getPublicAttribute());
        init();
        assertEquals(Collections.emptyMap(), bdc.getPublicAttribute());
        bdc.closeBDC();
        bdc.uploadTrackLog("closed", null);
        bdc.onLogin("u1", "phone");
        // The impl singleton is expected to upload even after closeBDC. This marker is therefore
        // the first log the collector sees only if the early and closed uploads were dropped. A
        // null user_id shows that onLogin after close was ignored too.
        HeroBDCimpl.getInstance().uploadTrackLog("marker", null);
        JSONObject log = nextLog();
        assertEquals("marker", log.getString("event_name"));
        assertNull(log.getString("user_id"));
        assertNull(bdc.getPublicAttribute());
        assertNull(bdc.getPublicAttributeValue());
        assertNull(bdc.getDeviceId());
    }

    @Test
    public void publicAttributesSetReadDeletedAndCleared() {
        init();
        // A LinkedHashMap keeps insertion order, which the exact JSON string compared below relies
        // on. The null value for b stays as a key.
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("a", 1);
        attrs.put("b", null);
        attrs.put("c", "x");
        bdc.setPublicAttribute(attrs);
        assertEquals(attrs, bdc.getPublicAttribute());
        assertEquals("{\"a\":1,\"b\":null,\"c\":\"x\"}", bdc.getPublicAttributeValue());
        bdc.deletePublicAttribute(Collections.singleton("a"));
        // The bracketed list names keys to remove: c goes, and names not present are ignored. A
        // null argument is tolerated. After d is merged in, only b and d remain.
        bdc.deletePublicAttributeValue("[c,herobdcsdk,zz]");
        bdc.deletePublicAttributeValue(null);
        bdc.setPublicAttributeValue("{\"d\":2}");
        assertEquals("{\"b\":null,\"d\":2}", bdc.getPublicAttributeValue());
        bdc.clearPublicAttribute();
        assertEquals(Collections.emptyMap(), bdc.getPublicAttribute());
    }

    @Test
    public void dynamicAttributesAreReadAtUploadTime() throws Exception {
        init();
        int[] n = {0};
        bdc.setPublicAttribute(Map.of("level", 1, "fixed", "f"));
        // On each upload the map supplier runs first and bumps n, then the string supplier reads
        // it. So e1 gives level 1 and gold 10, and e2 gives level 2 and gold 20. The dynamic level
        // overrides the static one.
        bdc.dynamicPublicAttribute(() -> Map.of("level", ++n[0]));
        bdc.dynamicPublicAttributeValue(() -> "{\"gold\":" + n[0] * 10 + "}");
        bdc.uploadTrackLog("e1", null);
        bdc.uploadTrackLog("e2", null);
        assertEquals(JSON.parseObject("{\"level\":1,\"fixed\":\"f\",\"gold\":10}"), nextLog().getJSONObject("public_attribute"));
        assertEquals(JSON.parseObject("{\"level\":2,\"fixed\":\"f\",\"gold\":20}"), nextLog().getJSONObject("public_attribute"));
        // A value that is not JSON is left out rather than failing the upload: e3 still arrives,
        // with level 3 and no gold.
        bdc.dynamicPublicAttributeValue(() -> "not json");
        bdc.uploadTrackLog("e3", null);
        assertEquals(JSON.parseObject("{\"level\":3,\"fixed\":\"f\"}"), nextLog().getJSONObject("public_attribute"));
    }

    @Test
    public void trackAndUserLogsReachTheCollector() throws Exception {
        init();
        bdc.setChannelInfo("c", "c01", "Channel");
        bdc.setGaid("ga");
        bdc.setOaid("oa");
        bdc.setAdsJson("{\"ad\":1}");
        bdc.onLogin("u1", "phone");
        bdc.uploadTrackLog("pay", new HashMap<>(Map.of("amount", 6)));
        bdc.uploadTrackLogValue("open", "{\"page\":\"shop\"}");
        // With two maps, both are expected merged into properties, with the second map's value
        // arriving as the string "2".
        bdc.uploadTrackLog("mixed", Map.of("a", 1), Map.of("b", 2));
        bdc.onLogout();
        bdc.uploadUserLog("register", Map.of("k", "v"), "d1", Map.of("vip", 3));
        bdc.uploadUserLogValue("level", "{\"lv\":5}", "d2");
        bdc.uploadUserLog("quit", null, "d3");

        JSONObject pay = nextLog();
        assertEquals("track", pay.getString("log_type"));
        assertEquals("g1", pay.getString("game_id"));
        assertEquals("u1", pay.getString("user_id"));
        assertEquals(6, pay.getJSONObject("properties").getIntValue("amount"));
        JSONObject device = pay.getJSONObject("device");
        assertEquals(bdc.getDeviceId(), device.getString("device_id"));
        assertEquals("ANDROID", device.getString("os"));
        assertEquals(activity.getPackageName(), device.getString("bundle_id"));
        assertTrue(device.getIntValue("screen_width") > 0);
        assertEquals("c01", pay.getString("channel_code"));
        assertEquals(List.of("ga", "oa", "{\"ad\":1}"), List.of(device.get("gaid"), device.get("oaid"), device.get("ads_json")));
        assertEquals("shop", nextLog().getJSONObject("properties").getString("page"));
        assertEquals(JSON.parseObject("{\"a\":1,\"b\":\"2\"}"), nextLog().getJSONObject("properties"));

        JSONObject register = nextLog();
        assertEquals("user", register.getString("log_type"));
        // After onLogout the user logs carry no user_id, only the distinct id passed to each call.
        assertNull(register.getString("user_id"));
        assertEquals("d1", register.getString("distinct_id"));
        assertEquals(3, register.getJSONObject("user_properties").getIntValue("vip"));
        JSONObject level = nextLog();
        assertEquals(5, level.getJSONObject("properties").getIntValue("lv"));
        // user_properties is present even when the call passed none.
        assertTrue(level.containsKey("user_properties"));
        assertEquals("d3", nextLog().getString("distinct_id"));
    }

    @Test
    public void deviceIdIsStableAndNeverAFatalAndroidId() {
        init();
        String id = bdc.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, bdc.getDeviceId());
        // isFatalAndroidId is checked on two listed ids it rejects and one ordinary id it accepts.
        assertTrue(Utils.isFatalAndroidId("9774d56d682e549c"));
        assertTrue(Utils.isFatalAndroidId("0000000000000000"));
        assertFalse(Utils.isFatalAndroidId("a1b2c3d4e5f60718"));
    }

    @Test
    public void setDebugOnlyBeforeInit() throws Exception {
        init();
        // setDebug after init has no effect: reading an attribute then logs nothing under the
        // HeroBDC tag.
        bdc.setDebug();
        bdc.getPublicAttribute();
        assertTrue(ShadowLog.getLogsForTag("HeroBDC").isEmpty());

        // tearDown then setUp restarts from fresh singletons with debug off, so setDebug can come
        // before init.
        tearDown();
        setUp();
        bdc.setDebug();
        init();
        assertFalse(ShadowLog.getLogsForTag("HeroBDC").isEmpty());
    }

    /** No Google Play services here: the advertising-id lookup fails and nothing is stored. */
    @Test
    public void gaidLookupTakesItsFailurePath() throws Exception {
        bdc.setDebug();
        init();
        assertNull(BDCConfig.getInstance().getGAID());
        // The error log may arrive after init returns, so it is polled for up to 100 passes of 50
        // ms, five seconds in all. The GAID stays unset both before and after.
        for (int i = 0; i < 100 && !logged("谷歌服务"); i++) {
            Thread.sleep(50);
        }
        assertTrue(logged("谷歌服务"));
        assertNull(BDCConfig.getInstance().getGAID());
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HeroBDC")) {
            // Only ERROR entries count, matched by substring.
            if (item.type == Log.ERROR && item.msg.contains(text)) return true;
        }
        return false;
    }
}
