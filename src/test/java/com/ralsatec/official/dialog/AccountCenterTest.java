/*
 * Opens the account centre through LauncherActivity with EXTRA_ACCOUNT_CENTER, against an
 * SdkServerStub. Accounts are first logged in directly through AccountManager and ConnectionUtil;
 * the dialogs are then driven by clicks and text input while the main looper is idled.
 * Verification codes are read back from the server with lastCode, so both right and wrong codes
 * can be typed. Sign-outs and login results arrive in logouts and results through static listeners
 * that setUp installs and tearDown removes. Tests cover the centre's entries and real-name status,
 * account cancellation, linked third-party accounts, the device list, and the SMS flows for
 * binding, changing and unbinding a phone.
 */
package com.ralsatec.official.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralsatec.official.R;
import com.ralsatec.official.activity.LauncherActivity;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.entity.UnbindPlatInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Constants.ApiUrl;
import com.ralsatec.official.util.LoginHelper;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;
import com.ralsatec.stubs.SdkServerStub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The account centre and the dialogs it opens, started from LauncherActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {
    /**
     * Three phones, so a test can hold several separate accounts on the server.
     */
    private static final String P1 = "13900000001", P2 = "13900000002", P3 = "13900000003";
    /**
     * The error text for a wrong code, which the SDK shows as a toast.
     */
    private static final String BAD_CODE = "验证码错误";
    private SdkServerStub server;
    private Application app;
    private AccountManager am;
    private Activity act;
    private final List<String> logouts = new ArrayList<>();
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SdkServerStub();
        Constants.baseUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        am = AccountManager.getInstance(app);
        Constants.logoutListener = logouts::add;
        Constants.resultListener = results::add;
        // These static flags outlive a test, so each test starts with them false.
        Constants.needLogout = false;
        Constants.unbindFromFloat = false;
        // launch() waits for the start's own config load, so no config may be left from another test.
        LoginTestBase.resetSdkState();
    }

    @After
    public void tearDown() {
        server.stop();
        Constants.logoutListener = null;
        Constants.resultListener = null;
    }

    // ---------------------------------------------------------------- helpers

    private BaseResult post(ApiUrl api, Object... pairs) {
        // Posts alternating name and value arguments to the API's URL and parses the reply as a
        // BaseResult.
        return ConnectionUtil.getInstance(app).requestByPairs(BaseResult.class, api.url(), 1, pairs);
    }

    private AccountInfo phoneLogin(String phone) {
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", phone).isSuccess());
        // Asks the server for a code, then logs in with the code it issued, leaving that account
        // as the current one.
        assertTrue(am.loginPhone(phone, server.lastCode(phone)).isSuccess());
        return am.currentAccount;
    }

    /** A TapTap login (login state 0), with a phone bound to it when phone is given. */
    private AccountInfo tapLogin(String uid, String phone) {
        // Binding a phone takes a code sent with type 1, then the bind call with that code. The
        // platform logged in here is the one the link tests find bound at row 2.
        assertTrue(am.loginThird(new LoginResult("taptap", uid, "tk"), false).isSuccess());
        if (phone != null) {
            String token = am.getToken();
            assertTrue(post(ApiUrl.ACCOUNT_CODE, "access_token", token, "phone", phone, "type", 1).isSuccess());
            assertTrue(ConnectionUtil.getInstance(app).bindPhoneNumInfo(token, phone, server.lastCode(phone), "", 1).isSuccess());
        }
        return am.currentAccount;
    }

    /** LauncherActivity asked for the account centre; returns it once its info is loaded. */
    private AccountCenterNewDialog launch() {
        Intent intent = new Intent(app, LauncherActivity.class).putExtra(LauncherActivity.EXTRA_ACCOUNT_CENTER, true);
        act = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        AccountCenterNewDialog centre = top(AccountCenterNewDialog.class);
        // Waits for both the centre's info load and the start's config load, so a test never acts
        // on a half-loaded screen.
        until(() -> centre.loadingView.getVisibility() == View.GONE && Utils.getResultConf() != null);
        return centre;
    }

    private BaseViewDialog top() {
        List<BaseViewDialog> dialogs = DialogHelper.getDialogs(act);
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** Waits until the top dialog is a cls and its loading view is gone. */
    private <T extends BaseViewDialog> T top(Class<T> cls) {
        // Waiting on the loading view as well means the dialog's request has returned before a
        // test reads its fields.
        until(() -> cls.isInstance(top()) && top().loadingView.getVisibility() == View.GONE);
        return cls.cast(top());
    }

    private void until(BooleanSupplier condition) {
        // Runs up to 500 passes of 20 ms, about ten seconds. The looper is idled before each
        // check, so work posted by background requests runs first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    private void expectToast(String text, Runnable action) {
        // Reset first, so a matching toast from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        action.run();
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void type(AccountCenterSMSDialog sms, String code) {
        // Setting the text is enough, with no button press: every SMS step below relies on the
        // code view submitting on input.
        sms.codeView.getEditText().setText(code);
    }

    /**
     * Runs the SMS dialog's countdown to its end as its timer does, one tick of its own task at a
     * time, each tick's update run on the main looper. The timer is stopped and its thread waited
     * for first, so no other thread changes the counter meanwhile.
     */
    private void endCountDown(AccountCenterSMSDialog sms) throws Exception {
        Timer timer = sms.countDownTimer;
        Object queue = LoginTestBase.field(Timer.class, "queue").get(timer);
        TimerTask tick;
        synchronized (queue) {
            // Element 1 of the timer's internal task array holds the single scheduled tick,
            // because the JDK keeps that heap from index 1. The array is read under the queue's
            // lock, the same lock the timer thread takes.
            tick = ((TimerTask[]) LoginTestBase.field(queue.getClass(), "queue").get(queue))[1];
        }
        sms.cancelCountDownTimer();
        ((Thread) LoginTestBase.field(Timer.class, "thread").get(timer)).join();
        shadowOf(Looper.getMainLooper()).idle();
        // Bounded at 60 ticks, and stops as soon as resend becomes enabled. The update each tick
        // posts is run by idling the looper.
        for (int i = 0; i < 60 && !sms.resendView.isEnabled(); i++) {
            tick.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean logged(String text) {
        // Unlike the toast checks, any log level counts here; tracking events are found by their
        // name in the SDK's log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A sign-out leaves the SDK holding no account: the centre opened again shows none. */
    private void assertSignedOut() {
        assertNull(am.currentAccount);
        assertNull(Constants.boundPhone);
        // A freshly launched centre shows the no-bound-phone text, proving no account state was
        // left in memory.
        assertEquals(app.getString(R.string.zzsdk_no_bind_phone), launch().phoneText.getText().toString());
    }

    private void confirmLatest() {
        // Clicks the positive button of the most recent dialog, the confirmation that a delete
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmPositive).performClick();
    }

    // ---------------------------------------------------------------- centre and management

    @Test
    public void accountCentreAndManagement() throws Exception {
        phoneLogin(P3);
        phoneLogin(P2);
        // P1 logs in last, so it is the current account the centre shows.
        phoneLogin(P1);
        AccountCenterNewDialog centre = launch();
        assertEquals(P1, am.getAccountCenterInfo().phone);
        assertEquals(View.GONE, centre.bindPhoneView.getVisibility());
        assertEquals(View.VISIBLE, centre.changePhoneView.getVisibility());

        // Entries: hidden only by an explicit 0 in the server's config; a missing switch keeps them.
        Object[][] confs = {{"accountCancellation", View.GONE, View.VISIBLE},
                {"accountCenterModifyRealName", View.VISIBLE, View.GONE}, {null, View.VISIBLE, View.VISIBLE}};
        for (Object[] c : confs) {
            server.switchConf.clear();
            if (c[0] != null) {
                server.switchConf.put((String) c[0], 0);
            }
            List<String> loaded = new ArrayList<>();
            // Reloads the config from the server with the new switches, and waits until the
            // callback has received "1".
            Utils.doNetWorkInit(act, loaded::add);
            until(() -> loaded.contains("1"));
            centre.findViewById(R.id.layoutAccountManage).performClick();
            AccountCenterDialog manage = top(AccountCenterDialog.class);
            assertEquals(c[1], manage.logoutLayout.getVisibility());
            assertEquals(c[2], manage.modifyRealNameLayout.getVisibility());
            manage.goBack();
        }

        // Real name, as the real-name call records it and the next login reports it: none 0, under
        // 18 1, 18 2, a change of a recorded one under review (login status 100) 3.
        centre.findViewById(R.id.layoutAccountManage).performClick();
        AccountCenterDialog manage = top(AccountCenterDialog.class);
        LocalDate adult = LocalDate.now().minusYears(18);
        // Each row gives a phone, a birth date for the real-name call or none, and the expected
        // status. P2 turns 18 tomorrow, so it counts as under 18, and P3 turns 18 today. P3's
        // second call, with another date, is the change under review.
        Object[][] cases = {{P1, null, 0}, {P2, adult.plusDays(1), 1}, {P3, adult, 2}, {P3, adult.minusYears(9), 3}};
        for (Object[] c : cases) {
            if (c[1] != null) {
                // Builds an 18-character ID number with the birth date in the middle as yyyyMMdd.
                String idCard = "110101" + ((LocalDate) c[1]).format(DateTimeFormatter.BASIC_ISO_DATE) + "0011";
                assertTrue(ConnectionUtil.getInstance(app).getRealNameCode((String) c[0], "张三", idCard).isSuccess());
            }
            phoneLogin((String) c[0]);
            manage.modifyRealNameLayout.performClick();
            RealNameInfoDialog realName = top(RealNameInfoDialog.class);
            assertEquals(c[2], realName.realNameStatus);
            // The status indexes the four real-name strings, so the label shown must match the
            // number.
            assertEquals(app.getString(new int[]{R.string.zzsdk_real_name_0, R.string.zzsdk_real_name_1,
                    R.string.zzsdk_real_name_2, R.string.zzsdk_real_name_3}[(int) c[2]]), realName.statusText.getText().toString());
            realName.findViewById(R.id.btnRealNameOk).performClick();
            // Confirming closes the real-name dialog and returns to the management screen.
            assertSame(manage, top());
        }

        // Cancellation: code to the bound phone, a wrong code is refused.
        AccountInfo account = am.currentAccount;
        manage.logoutLayout.performClick();
        SecurityVerifyDialog verify = top(SecurityVerifyDialog.class);
        verify.findViewById(R.id.btnVerifyGetCode).performClick();
        until(() -> server.lastCode(P3) != null);
        verify.codeInput.setText("0000");
        expectToast(BAD_CODE, () -> verify.findViewById(R.id.btnVerifyConfirm).performClick());
        // The server refuses (this device was signed out meanwhile): its message shows, the dialog stays.
        ConnectionUtil api = ConnectionUtil.getInstance(app);
        // Deleting this device on the server signs it out there. The right code is then refused
        // with the expired-login message, and no sign-out is signalled.
        assertTrue(api.deleteSelectDevices(am.getAccessToken(), api.getDeviceId()).isSuccess());
        verify.codeInput.setText(server.lastCode(P3));
        expectToast("登录已失效，请重新登录", () -> verify.findViewById(R.id.btnVerifyConfirm).performClick());
        assertSame(verify, top());
        assertTrue(logouts.isEmpty());
        // Signed in again, the right code signs out, and the cancelled account no longer logs in.
        phoneLogin(P3);
        verify.findViewById(R.id.btnVerifyGetCode).performClick();
        until(() -> server.lastCode(P3) != null);
        verify.codeInput.setText(server.lastCode(P3));
        verify.findViewById(R.id.btnVerifyConfirm).performClick();
        until(() -> logouts.size() == 1);
        assertTrue(DialogHelper.getDialogs(act).isEmpty());
        assertTrue(act.isFinishing());
        // The cancelled account's user id is gone from the saved accounts.
        for (AccountInfo saved : AccountStore.getInstance(app).getAccounts()) {
            assertFalse(account.userId.equals(saved.userId));
        }
        assertSignedOut();
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", P3).isSuccess());
        // The server now refuses a login to P3 with its account-cancelled message.
        assertEquals("账号已注销", am.loginPhone(P3, server.lastCode(P3)).getErrDesc());
    }

    @Test
    public void cancellationNeedsABoundPhone() {
        // With no phone bound, the code request is refused with the need-phone toast instead of
        // sending a code.
        tapLogin("c1", null);
        launch().findViewById(R.id.layoutAccountManage).performClick();
        top(AccountCenterDialog.class).logoutLayout.performClick();
        SecurityVerifyDialog verify = top(SecurityVerifyDialog.class);
        expectToast(app.getString(R.string.zzsdk_need_phone), () -> verify.findViewById(R.id.btnVerifyGetCode).performClick());
    }

    // ---------------------------------------------------------------- linked accounts

    @Test
    public void linkedAccountsUnbindInLoginState1() {
        phoneLogin(P1);
        assertTrue(am.bindThird(new LoginResult("taptap", "t1", "tk")).isSuccess());
        AccountCenterNewDialog centre = launch();
        centre.findViewById(R.id.layoutLinkAccounts).performClick();
        AccountCenterLinkDialog link = top(AccountCenterLinkDialog.class);
        // Six platform rows in a fixed order of plat type; row 2, type 10, is the one bound by
        // bindThird above.
        assertEquals(6, link.adapter.getCount());
        int[] plats = {5, 6, 10, 11, 13, 14};
        for (int i = 0; i < 6; i++) {
            assertEquals(plats[i], link.adapter.getItem(i).getPlatType());
        }
        assertEquals(1, link.adapter.getItem(2).bind);

        // A platform that is not linked: the server's error is shown.
        expectToast("未关联该平台", () -> link.requestUnbind(link.adapter.getItem(0)));

        link.adapter.getView(2, null, link.listView).performClick();
        ThirdPlatformUnBindTipDialog tip = top(ThirdPlatformUnBindTipDialog.class);
        assertEquals("TapTap", tip.platformName);
        assertTrue(tip.titleView.getText().toString().contains("TapTap"));
        tip.sureButton.performClick();
        AccountCenterSMSDialog sms = top(AccountCenterSMSDialog.class);
        // An unbind is verified by a code sent to the account's own phone.
        assertEquals("unbind_third_plat", sms.action);
        assertEquals(P1, sms.phone);
        expectToast(BAD_CODE, () -> type(sms, "0000"));
        type(sms, server.lastCode(P1));
        // After the right code the centre is back on top, the binding is cleared and its tracking
        // event is logged. Because the login was by phone, no login result is reported.
        assertSame(centre, top(AccountCenterNewDialog.class));
        assertEquals(0, am.getAccountCenterInfo().bindStatus.taptapBind);
        assertTrue(logged("cn_taplink_lift"));
        assertTrue(results.isEmpty());

        // Track events of the other two platform types.
        sms.unbindPlat = new UnbindPlatInfo("kuaibao", "", 1, 1, 11);
        sms.trackUnbindLift();
        sms.unbindPlat = new UnbindPlatInfo("wegame", "", 1, 1, 13);
        sms.trackUnbindLift();
        assertTrue(logged("cn_hylink_lift") && logged("cn_wglink_lift"));
    }

    /** A real-name change under review (login status 100) keeps the login kind: a phone login unbinds and stays. */
    @Test
    public void unbindUnderReviewStaysSignedIn() {
        String idCard = "110101" + LocalDate.now().minusYears(20).format(DateTimeFormatter.BASIC_ISO_DATE) + "0011";
        phoneLogin(P2);
        // After the second of two real-name calls with the same ID, the next login reports login
        // status 100, as asserted below.
        for (int i = 0; i < 2; i++) {
            assertTrue(ConnectionUtil.getInstance(app).getRealNameCode(P2, "张三", idCard).isSuccess());
        }
        AccountInfo account = phoneLogin(P2);
        assertEquals(100, LoginHelper.getInstance(app).getLoginStatus());
        assertTrue(am.bindThird(new LoginResult("taptap", "r1", "tk")).isSuccess());
        AccountCenterNewDialog centre = launch();
        centre.findViewById(R.id.layoutLinkAccounts).performClick();
        AccountCenterLinkDialog link = top(AccountCenterLinkDialog.class);
        link.adapter.getView(2, null, link.listView).performClick();
        top(ThirdPlatformUnBindTipDialog.class).sureButton.performClick();
        type(top(AccountCenterSMSDialog.class), server.lastCode(P2));
        assertSame(centre, top(AccountCenterNewDialog.class));
        assertEquals(0, am.getAccountCenterInfo().bindStatus.taptapBind);
        assertTrue(results.isEmpty());
        // The same account object stays current and the phone stays bound, so nothing was signed
        // out.
        assertSame(account, am.currentAccount);
        assertEquals(P2, Constants.boundPhone);
    }

    /** A third-party login unbinding its own platform: every dialog closes and the sign-out is signalled. */
    @Test
    public void unbindingTheLoginPlatformSignsOut() {
        // Runs once from the centre and once as if from the floating entry. Each pass uses its own
        // uid and phone, so the second pass starts from a new account.
        for (boolean fromFloat : new boolean[]{false, true}) {
            tapLogin(fromFloat ? "f2" : "t2", fromFloat ? P3 : P2);
            String phone = fromFloat ? P3 : P2;
            launch();
            LayoutConfig config = new LayoutConfig();
            // Opened directly, so the test holds the LayoutConfig and can read the closeType that
            // the sign-out sets.
            DialogHelper.showDialog(act, AccountCenterLinkDialog.class, DialogHelper.newArgs()
                    .put("key_layout_main", config).put("open_from_float", fromFloat));
            AccountCenterLinkDialog link = top(AccountCenterLinkDialog.class);
            link.adapter.getView(2, null, link.listView).performClick();
            top(ThirdPlatformUnBindTipDialog.class).sureButton.performClick();
            AccountCenterSMSDialog sms = top(AccountCenterSMSDialog.class);
            assertTrue(sms.openFromFloat == fromFloat);
            type(sms, server.lastCode(phone));
            until(() -> DialogHelper.getDialogs(act).isEmpty());
            // closeType is 2 when opened from the float and 3 otherwise; the float flag is also
            // left in Constants.unbindFromFloat.
            assertEquals(fromFloat ? 2 : 3, config.closeType);
            assertEquals(fromFloat, Constants.unbindFromFloat);
            assertEquals(1, results.size());
            for (AccountInfo saved : AccountStore.getInstance(app).getAccounts()) {
                // The third-party account is removed from the saved accounts.
                assertFalse((fromFloat ? "f2" : "t2").equals(saved.loginName));
            }
            assertSignedOut();
        }
    }

    // ---------------------------------------------------------------- devices

    @Test
    public void devices() {
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", P1).isSuccess());
        String code = server.lastCode(P1);
        // Two more devices log in to P1 through the raw API, pad-2 with a model name. The SDK's
        // own login then makes three.
        assertTrue(post(ApiUrl.LOGIN_PHONE, "phone", P1, "code", code, "device_id", "pad-2", "device_model", "Pad").isSuccess());
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", P1).isSuccess());
        assertTrue(post(ApiUrl.LOGIN_PHONE, "phone", P1, "code", server.lastCode(P1), "device_id", "pad-3").isSuccess());
        phoneLogin(P1);
        AccountCenterNewDialog centre = launch();

        // Opened without the centre's arguments, the device manager lists no rows.
        DialogHelper.showDialog(act, AccountCenterDeviceManagerDialog.class, DialogHelper.newArgs());
        assertEquals(0, top(AccountCenterDeviceManagerDialog.class).adapter.getCount());
        top().goBack();

        centre.findViewById(R.id.layoutDevices).performClick();
        AccountCenterDeviceManagerDialog dm = top(AccountCenterDeviceManagerDialog.class);
        assertEquals(3, dm.adapter.getCount());
        // Rows come as pad-2, then pad-3, then this device, which is marked as the current one.
        assertEquals("pad-2", dm.adapter.getItem(0).id);
        assertTrue(dm.adapter.getItem(2).isCurLoginDevice);

        // Edit mode: manage enters it, cancel leaves it, delete with nothing selected leaves it.
        dm.manageText.performClick();
        assertTrue(dm.editMode && dm.adapter.editMode);
        assertEquals("删除", dm.manageText.getText().toString());
        assertEquals(View.VISIBLE, dm.cancelText.getVisibility());
        assertEquals(View.GONE, dm.backImage.getVisibility());
        dm.cancelText.performClick();
        assertFalse(dm.editMode);
        assertEquals("管理", dm.manageText.getText().toString());
        dm.manageText.performClick();
        // Pressing manage again with nothing selected also leaves edit mode.
        dm.manageText.performClick();
        assertFalse(dm.editMode);

        // A device the server no longer has: the error is shown and the rows stay.
        String token = am.getAccessToken();
        // pad-2 is deleted on the server behind the dialog. Deleting its row therefore fails, and
        // the list keeps all three rows.
        assertTrue(ConnectionUtil.getInstance(app).deleteSelectDevices(token, "pad-2").isSuccess());
        dm.manageText.performClick();
        dm.adapter.getView(0, null, dm.listView).performClick();
        dm.manageText.performClick();
        expectToast("设备不存在", this::confirmLatest);
        assertEquals(3, dm.adapter.getCount());

        // pad-3 and this device: the ids are sent joined, the rows go, and this device signs out.
        dm.toggleEditMode();
        dm.toggleEditMode();
        dm.adapter.getView(1, null, dm.listView).performClick();
        dm.adapter.getView(2, null, dm.listView).performClick();
        assertEquals(2, dm.adapter.getSelectedItems().size());
        dm.manageText.performClick();
        confirmLatest();
        // Deleting the current device signs this device out. One row is left, every dialog closes
        // with closeType 3, no account stays saved, and the old token is refused with 401.
        until(() -> logouts.size() == 1);
        assertEquals(1, dm.adapter.getCount());
        assertTrue(DialogHelper.getDialogs(act).isEmpty());
        assertEquals(3, dm.layoutConfig.closeType);
        assertEquals(0, AccountStore.getInstance(app).getAccounts().length);
        assertEquals(401, ConnectionUtil.getInstance(app).getLoginDeviceList(token).code);
        assertSignedOut();
    }

    // ---------------------------------------------------------------- SMS verification

    @Test
    public void smsBindChangeAndUnbindPhone() throws Exception {
        // A third-party login has no phone, so the centre offers to bind one.
        tapLogin("s1", null);
        AccountCenterNewDialog centre = launch();
        assertEquals(View.VISIBLE, centre.bindPhoneView.getVisibility());

        // bindPhone
        centre.findViewById(R.id.btnBindPhone).performClick();
        AccountCenterBindPhoneDialog bind = top(AccountCenterBindPhoneDialog.class);
        bind.phoneInput.setText(P1);
        bind.findViewById(R.id.btnBindPhoneNext).performClick();
        AccountCenterSMSDialog sms = top(AccountCenterSMSDialog.class);
        assertEquals("bindPhone", sms.action);
        expectToast(BAD_CODE, () -> type(sms, "0000"));
        // The countdown ends, resend sends a new code and restarts it.
        assertFalse(sms.resendView.isEnabled());
        endCountDown(sms);
        assertTrue(sms.resendView.isEnabled());
        sms.resendView.performClick();
        // A resend restarts the countdown: resend is disabled again and the counter has already
        // ticked below 60.
        until(() -> !sms.resendView.isEnabled() && sms.countDown < 60);
        type(sms, server.lastCode(P1));
        assertSame(centre, top(AccountCenterNewDialog.class));
        assertEquals(P1, am.getAccountCenterInfo().phone);
        assertEquals(P1, Constants.boundPhone);
        assertEquals(View.VISIBLE, centre.changePhoneView.getVisibility());

        // verifyOldPhone -> AccountCenterBindPhoneDialog (phoneChange) -> bindNewPhone
        centre.findViewById(R.id.btnChangePhone).performClick();
        // Changing the phone first verifies the old number by code, then asks for the new number
        // and verifies it with a second code.
        AccountCenterSMSDialog old = top(AccountCenterSMSDialog.class);
        assertEquals("verifyOldPhone", old.action);
        expectToast(BAD_CODE, () -> type(old, "0000"));
        type(old, server.lastCode(P1));
        AccountCenterBindPhoneDialog change = top(AccountCenterBindPhoneDialog.class);
        assertEquals("phoneChange", change.action);
        assertEquals(P1, change.oldPhone);
        change.phoneInput.setText(P2);
        change.findViewById(R.id.btnBindPhoneNext).performClick();
        AccountCenterSMSDialog fresh = top(AccountCenterSMSDialog.class);
        assertEquals("bindNewPhone", fresh.action);
        expectToast(BAD_CODE, () -> type(fresh, "0000"));
        type(fresh, server.lastCode(P2));
        assertSame(centre, top(AccountCenterNewDialog.class));
        assertEquals(P2, am.getAccountCenterInfo().phone);

        // unBindPhone
        centre.findViewById(R.id.btnUnbindPhone).performClick();
        AccountCenterSMSDialog unbind = top(AccountCenterSMSDialog.class);
        assertEquals("unBindPhone", unbind.action);
        // Unbinding also takes a code, sent to the bound number P2.
        expectToast(BAD_CODE, () -> type(unbind, "0000"));
        type(unbind, server.lastCode(P2));
        assertSame(centre, top(AccountCenterNewDialog.class));
        assertNull(Constants.boundPhone);
        assertEquals(View.VISIBLE, centre.bindPhoneView.getVisibility());

        // Back returns to the account centre.
        centre.findViewById(R.id.btnBindPhone).performClick();
        AccountCenterBindPhoneDialog again = top(AccountCenterBindPhoneDialog.class);
        again.phoneInput.setText(P3);
        again.findViewById(R.id.btnBindPhoneNext).performClick();
        // Back on the SMS dialog skips the bind dialog beneath it and returns straight to the
        // centre.
        top(AccountCenterSMSDialog.class).onBackPressed();
        assertSame(centre, top());
    }
}
