/*
 * Starts LauncherActivity as a game would, against an SdkServerStub whose switches and failure
 * counters each test sets. It follows the dialogs that open by polling DialogHelper's list while
 * idling the main looper. Login results reach outcomes through Constants.resultListener, and the
 * HeroBDC singletons and the SDK's saved state are reset before each test. Tests cover config
 * loading from server or cache with a notice first, a full phone login, the history screen and
 * auto-login on later starts, a game's own HeroBDC receiving the events, device quick login and a
 * failed first config load.
 */
package com.ralsatec.official.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.mirevia.data.HeroBDC;
import com.mirevia.data.callback.InitCallBack;
import com.mirevia.data.impl.HeroBDCimpl;
import com.ralsatec.official.R;
import com.ralsatec.official.dialog.BaseViewDialog;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.dialog.LoginHistoryNewDialog;
import com.ralsatec.official.dialog.LoginNewDialog;
import com.ralsatec.official.dialog.LoginTestBase;
import com.ralsatec.official.dialog.NoticeDialog;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.lib.widget.fancybuttons.FancyButton;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Utils;
import com.ralsatec.stubs.CollectorStub;
import com.ralsatec.stubs.SdkServerStub;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The SDK started as a game starts it, LauncherActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    private static final String PHONE = "13800000001";
    private SdkServerStub server;
    /**
     * A copy-on-write list, so results added from any thread are seen by the polling checks.
     */
    private final List<String> outcomes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SdkServerStub();
        Constants.baseUrl = server.baseUrl();
        // Each login outcome the SDK reports is appended as a JSON string, which the tests parse.
        Constants.resultListener = outcomes::add;
        LoginTestBase.resetSdkState();
        // No HeroBDC set up by an earlier test.
        for (Class<?> c : new Class<?>[]{HeroBDC.class, HeroBDCimpl.class}) {
            Field instance = c.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        Constants.resultListener = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sets a ten-second deadline. The condition is checked before each idle, so an
        // already-true condition returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity start(boolean autoLogin) {
        // key_auto_login chooses between showing the saved-account screen and logging in with it
        // straight away, as the end of the phone-login test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("key_auto_login", autoLogin);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private static BaseViewDialog top(Activity activity) {
        List<BaseViewDialog> dialogs = DialogHelper.getDialogs(activity);
        // The last dialog in DialogHelper's list is the one on top.
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    private static <T extends BaseViewDialog> T waitForTop(Activity activity, Class<T> type) throws InterruptedException {
        // The top dialog must be both the right type and showing; one that is only created does
        // not count.
        waitFor(() -> type.isInstance(top(activity)) && top(activity).isShowing());
        return type.cast(top(activity));
    }

    /** Phone login on the login screen: agree, ask for a code, type it, log in. */
    private void phoneLogin(Activity activity, String code) throws InterruptedException {
        // Requests no code itself: the caller supplies the code to type, and it must have been
        // sent to PHONE.
        LoginNewDialog login = waitForTop(activity, LoginNewDialog.class);
        ((CheckBox) login.findViewById(R.id.zzsdk_ck_lg_protocol)).setChecked(true);
        ((EditText) login.findViewById(R.id.editTextPhone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.editTextCode)).setText(code);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void configFromServerElseCacheAndNoticeFirst() throws Exception {
        // With a notice URL set, the notice dialog shows before any login screen.
        server.noticeUrl = server.baseUrl() + "page/notice";
        Activity first = start(false);
        NoticeDialog notice = waitForTop(first, NoticeDialog.class);
        assertTrue(Utils.getResultConf().isSuccess());
        notice.findViewById(R.id.btnNoticeOk).performClick();
        // No saved account: LoginMiddleDialog, and without a one-click phone the phone login screen.
        waitForTop(first, LoginNewDialog.class);
        DialogHelper.closeAll(first);

        // The server fails now: the cached config still routes, notice first.
        server.configFailures = 1;
        Utils.setResultConf(null);
        Activity second = start(false);
        waitForTop(second, NoticeDialog.class).dismiss();
        LoginNewDialog login = waitForTop(second, LoginNewDialog.class);
        assertTrue(Utils.getResultConf().isSuccess());
        // The tourist entry is expected to be visible under the cached config as well.
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutTourist).getVisibility());
    }

    @Test
    public void phoneLoginEndToEndThenHistoryOrAutoLogin() throws Exception {
        CollectorStub collector = new CollectorStub();
        // Points the SDK's own HeroBDC at this collector so its events can be checked. The finally
        // block puts it back to empty for other tests.
        Constants.collectorUrl = collector.url();
        try {
            Activity activity = start(false);
            LoginNewDialog login = waitForTop(activity, LoginNewDialog.class);
            ((CheckBox) login.findViewById(R.id.zzsdk_ck_lg_protocol)).setChecked(true);
            ((EditText) login.findViewById(R.id.editTextPhone)).setText(PHONE);
            FancyButton getCode = login.findViewById(R.id.btnGetCode);
            getCode.performClick();
            // The server records the code it issued, and the button is disabled once the request
            // has gone through.
            waitFor(() -> server.lastCode(PHONE) != null && !getCode.isEnabled());
            String before = getCode.getText().toString();
            // The countdown ticks every second, with the button disabled.
            waitFor(() -> !before.equals(getCode.getText().toString()));
            assertFalse(getCode.isEnabled());

            // A wrong code: the server's error is shown and nothing is reported.
            phoneLogin(activity, "0000");
            waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(outcomes.isEmpty());

            // A person types the right 4-digit code a few seconds later (taps too close together are
            // dropped): the 4th digit logs in without a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            EditText codeInput = login.findViewById(R.id.editTextCode);
            // The wrong code is cleared first, and one digit is appended per change so the text
            // listener sees the length reach four.
            codeInput.setText("");
            for (char digit : server.lastCode(PHONE).toCharArray()) {
                codeInput.append(String.valueOf(digit));
            }
            waitFor(() -> !outcomes.isEmpty());
            assertEquals(PHONE, new JSONObject(outcomes.get(0)).getString("phone"));
            assertEquals(PHONE, AccountStore.getInstance(activity).getAccounts()[0].phone);
            // A successful login closes every dialog and finishes the launcher.
            assertNull(top(activity));
            assertTrue(activity.isFinishing());
            // The SDK's events reach the game's data collector through HeroBDC.
            boolean loginTracked = false;
            // Reads logs until one carries the c_l_callresult event or next() returns null because
            // the collector has no more.
            for (String log = collector.next(); log != null && !loginTracked; log = collector.next()) {
                loginTracked = log.contains("c_l_callresult");
            }
            assertTrue(loginTracked);
        } finally {
            Constants.collectorUrl = "";
            collector.stop();
        }

        // A second start with the saved account opens the history screen ...
        Activity again = start(false);
        waitForTop(again, LoginHistoryNewDialog.class);
        DialogHelper.closeAll(again);
        // ... or logs in with it at once when asked.
        outcomes.clear();
        Activity auto = start(true);
        waitFor(() -> !outcomes.isEmpty());
        assertEquals(PHONE, new JSONObject(outcomes.get(0)).getString("phone"));
        assertNull(top(auto));
    }

    /** A HeroBDC the game set up keeps its ids and collector: the start leaves it alone. */
    @Test
    public void theGamesHeroBDCGetsTheEvents() throws Exception {
        CollectorStub gameCollector = new CollectorStub();
        // collectorUrl points at the server, not at gameCollector. So a log with game_id mygame
        // arriving in gameCollector shows the events went through the game's HeroBDC settings.
        Constants.collectorUrl = server.baseUrl() + "collect";
        try {
            Activity game = Robolectric.buildActivity(Activity.class).setup().get();
            HeroBDC.getInstance().setInitValue("mygame", "key", "union", "secret", gameCollector.url(), null);
            HeroBDC.getInstance().init(game, new InitCallBack() {
                @Override public void bdcSuccess() { }
                @Override public void bdcFail(String message) { }
            });
            // Reaching the login screen is enough for at least one event to have been uploaded.
            waitForTop(start(false), LoginNewDialog.class);
            String log = gameCollector.next();
            assertNotNull(log);
            assertEquals("mygame", JSON.parseObject(log).getString("game_id"));
        } finally {
            Constants.collectorUrl = "";
            gameCollector.stop();
        }
    }

    @Test
    public void deviceQuickLoginWhenTheConfigEnablesIt() throws Exception {
        // With deviceQK set to "1" in the login switches, the start logs in with no dialog left,
        // and the outcome carries a token.
        server.loginSwitches.put("deviceQK", "1");
        Activity activity = start(false);
        waitFor(() -> !outcomes.isEmpty());
        assertNotNull(JSON.parseObject(outcomes.get(0)).getString("token"));
        assertNull(top(activity));
    }

    @Test
    public void failedConfigOpensLoginScreenThatReinitialises() throws Exception {
        // BaseActivity's config load fails; the login screen's own load then succeeds.
        server.configFailures = 1;
        Activity activity = start(false);
        LoginNewDialog login = waitForTop(activity, LoginNewDialog.class);
        // The login screen's own load is waited for, because when the dialog first shows the
        // stored config may still be missing.
        waitFor(() -> Utils.getResultConf() != null);
        assertTrue(Utils.getResultConf().isSuccess());
        waitFor(() -> login.findViewById(R.id.layoutTourist).getVisibility() == View.VISIBLE);
    }
}
