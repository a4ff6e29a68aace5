package com.ralsatec.official.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Constants.ApiUrl;
import com.ralsatec.stubs.OneClickPhoneServiceStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved-account screen, and phone binding before a saved third-party account logs in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryLoginTest extends LoginTestBase {
    private static final String P1 = "13900000001", P2 = "13900000002", P3 = "13900000003";

    /** Saves a phone login for each phone, the last one most recent. */
    private void savePhones(String... phones) {
        for (String phone : phones) {
            assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", phone).isSuccess());
            assertTrue(AccountManager.getInstance(app).loginPhone(phone, server.lastCode(phone)).isSuccess());
        }
    }

    private AccountInfo[] store() {
        return AccountStore.getInstance(app).getAccounts();
    }

    private View row(LoginHistoryNewDialog history, int position) {
        return history.historyAdapter.getView(position, null, history.historyListView);
    }

    private void tapRow(LoginHistoryNewDialog history, int position) {
        later(2100);
        history.historyListView.performItemClick(row(history, position), position, position);
    }

    // ---------------------------------------------------------------- history

    @Test
    public void listManageDeleteAndLogin() {
        savePhones(P1, P2);
        launch();
        LoginHistoryNewDialog history = top(LoginHistoryNewDialog.class);
        assertEquals("选择账号", history.titleText.getText().toString());
        assertEquals(View.GONE, history.currentLoginLayout.getVisibility());
        assertEquals(2, history.historyAdapter.getCount());
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.btnHistoryDelete).getVisibility());

        // The back key is not offered; add account opens the phone screen, whose back returns.
        history.onBackPressed();
        assertSame(history, top());
        click(history, R.id.history_add_account);
        LoginNewDialog login = top(LoginNewDialog.class);
        assertTrue(login.loginAgain && login.showBack);
        login.onBackPressed();
        assertSame(history, top());

        // Manage mode: a tap asks to delete; refused it stays, confirmed it leaves store and list.
        click(history, R.id.txt_manage);
        assertEquals(str(R.string.zzsdk_login_history_manage_finish), history.manageText.getText().toString());
        assertEquals(View.VISIBLE, row(history, 0).findViewById(R.id.btnHistoryDelete).getVisibility());
        tapRow(history, 0);
        confirm(false);
        assertEquals(2, store().length);
        row(history, 0).findViewById(R.id.btnHistoryDelete).performClick();
        assertEquals(str(R.string.zzsdk_delete_tip), prompt().messageText);
        confirm(true);
        assertEquals(1, store().length);
        assertEquals(P1, store()[0].loginName);
        assertEquals(1, history.historyAdapter.getCount());
        click(history, R.id.txt_manage);
        assertEquals(str(R.string.zzsdk_login_history_manage), history.manageText.getText().toString());

        tapRow(history, 0);
        loggedIn();
        assertTrue(results.get(0).contains(P1));
        assertEquals(P1, Constants.boundPhone);
    }

    @Test
    public void switchModeTriggerAndClose() {
        savePhones(P1, P2, P3);
        Constants.sSwitchDialog = true;
        launch();
        LoginHistoryNewDialog history = top(LoginHistoryNewDialog.class);
        assertEquals("切换账号", history.titleText.getText().toString());
        assertEquals(View.VISIBLE, history.currentLoginLayout.getVisibility());
        assertEquals("139****0003", history.currentNameText.getText().toString());
        assertEquals(2, history.historyAdapter.getCount());
        assertEquals(P2, history.historyAdapter.getItem(0).loginName);

        // Sixteen quick taps on the current account put every entry into delete mode.
        for (int i = 0; i < 15; i++) {
            history.currentLoginLayout.performClick();
        }
        assertFalse(history.historyAdapter.getItem(0).editing);
        history.currentLoginLayout.performClick();
        assertTrue(history.historyAdapter.getItem(1).editing);
        assertFalse(history.manageMode);

        click(history, R.id.rl_back_con);
        assertTrue(DialogHelper.getDialogs(act).isEmpty());
        assertTrue(act.isFinishing());
        assertEquals(3, history.layoutConfig.closeType);
        assertTrue(results.isEmpty());
        assertTrue(closes.isEmpty());
    }

    /** A one-click login of a saved phone account keeps its one row, under the phone. */
    @Test
    public void oneClickLoginKeepsTheAccountsRow() {
        server.loginSwitches.put("phoneQK", "1");
        OneClickPhoneServiceStub.phone = P1;
        savePhones(P1);
        launch();
        click(top(LoginHistoryNewDialog.class), R.id.history_add_account);
        click(top(LoginNewDialog.class), R.id.btnOneClickLogin);
        LoginOneClickDialog oneClick = top(LoginOneClickDialog.class);
        oneClick.protocolCheckBox.setChecked(true);
        click(oneClick, R.id.btnNext);
        loggedIn();
        assertEquals(1, store().length);
        assertEquals(P1, store()[0].loginName);
    }

    /** A saved login the server no longer accepts: its error, whose confirm opens the phone screen. */
    @Test
    public void refusedSavedLoginOffersPhoneLogin() {
        AccountInfo stale = new AccountInfo();
        stale.loginType = 1;
        stale.loginName = stale.accountName = P1;
        stale.userId = "1";
        stale.token = "stale";
        AccountStore.getInstance(app).saveAccount(stale);
        launch();
        LoginHistoryNewDialog history = top(LoginHistoryNewDialog.class);
        tapRow(history, 0);
        assertEquals("登录已失效，请重新登录", prompt().messageText);
        confirm(true);
        LoginNewDialog login = top(LoginNewDialog.class);
        assertTrue(login.showBack && login.loginAgain);
        login.onBackPressed();
        assertSame(history, top());
        assertTrue(results.isEmpty());
    }

    /** Switch mode with one account: the panel stays hidden and the phone screen replaces it. */
    @Test
    public void tooFewAccountsOpensLogin() {
        savePhones(P1);
        Constants.sSwitchDialog = true;
        launch();
        LoginNewDialog login = top(LoginNewDialog.class);
        assertTrue(login.loginAgain && login.showClose);
        assertEquals(1, DialogHelper.getDialogs(act).size());
    }

    /** key_open_login: the phone screen opens over the hidden panel, which shows on the way back. */
    @Test
    public void openLoginShowsPanelOnBack() {
        savePhones(P1);
        Constants.sOpenLogin = true;
        launch();
        LoginNewDialog login = top(LoginNewDialog.class);
        LoginHistoryNewDialog history = (LoginHistoryNewDialog) DialogHelper.getDialogs(act).get(0);
        assertEquals(View.GONE, history.rootView.getVisibility());
        login.onBackPressed();
        assertSame(history, top());
        assertEquals(View.VISIBLE, history.rootView.getVisibility());
    }

    // ---------------------------------------------------------------- phone binding

    private void saveThirdWithoutPhone() {
        assertTrue(AccountManager.getInstance(app).loginThird(new LoginResult("taptap", "t9", "tk9"), false).isSuccess());
        server.requireThirdBindPhone = true;
    }

    @Test
    public void historyLoginBindsPhoneThenRetries() {
        saveThirdWithoutPhone();
        launch();
        LoginHistoryNewDialog history = top(LoginHistoryNewDialog.class);
        tapRow(history, 0);
        ThirdLoginBindDialog bind = top(ThirdLoginBindDialog.class);
        assertTrue(bind.showBack);
        assertEquals("taptap", bind.loginType);
        assertTrue(((android.widget.TextView) bind.findViewById(R.id.zzsdk_tv_bind_title)).getText().toString()
                .contains("Stand-in Games"));

        // The protocol first: agreeing only ticks the box.
        bind.phoneInput.setText(P3);
        click(bind, R.id.btnGetCode);
        confirm(true);
        assertTrue(bind.protocolCheckBox.isChecked());
        assertNull(server.lastCode(P3));

        // Errors of the code request and of the bind are shown.
        bind.phoneInput.setText("23900000003");
        expectToast("手机号格式错误", () -> click(bind, R.id.btnGetCode));
        bind.phoneInput.setText(P3);
        expectToast(str(R.string.zzsdk_get_code_succeed), () -> click(bind, R.id.btnGetCode));
        assertTrue(bind.isTimerRunning());
        assertFalse(bind.getCodeButton.isEnabled());
        bind.codeInput.setText("0000");
        expectToast("验证码错误", () -> click(bind, R.id.btnLogin));

        // The saved-account screen shows the retried login until it answers; the game hears the result, then the close.
        List<String> heard = new ArrayList<>();
        Constants.resultListener = result -> heard.add(top() == history ? "result over history" : "result");
        Constants.closeListener = type -> heard.add("close:" + type);
        bindPhone(bind, P3);
        until(act::isFinishing);
        assertEquals("[result over history, close:0]", heard.toString());
        assertFalse(bind.isShowing());
        assertEquals(P3, store()[0].phone);
        assertEquals("t9", store()[0].loginName);
        // The same account logged in by its phone now: still one row.
        savePhones(P3);
        assertEquals(1, store().length);
    }

    /** A retried login that fails leaves the player on the saved-account screen, with the server's error. */
    @Test
    public void failedRetryAfterBindingStaysOnTheSdk() {
        saveThirdWithoutPhone();
        launch();
        LoginHistoryNewDialog history = top(LoginHistoryNewDialog.class);
        tapRow(history, 0);
        ThirdLoginBindDialog bind = top(ThirdLoginBindDialog.class);
        bind.protocolCheckBox.setChecked(true);
        bind.phoneInput.setText(P2);
        expectToast(str(R.string.zzsdk_get_code_succeed), () -> click(bind, R.id.btnGetCode));
        bind.codeInput.setText(server.lastCode(P2));
        expectToast(str(R.string.zzsdk_bind_phone_success), () -> click(bind, R.id.btnLogin));
        // The saved login ends meanwhile (its device deleted), so the retry is refused.
        ConnectionUtil api = ConnectionUtil.getInstance(app);
        assertTrue(api.deleteSelectDevices(AccountManager.getInstance(app).getAccessToken(), api.getDeviceId()).isSuccess());
        later(1500);
        assertEquals("登录已失效，请重新登录", prompt().messageText);
        assertSame(history, top());
        assertTrue(history.isShowing() && !act.isFinishing());
        assertTrue(results.isEmpty() && closes.isEmpty());
    }

    /** Back on the bind dialog that replaced the saved-account list ends the flow: the game is told. */
    @Test
    public void backOnTheLastDialogFinishesTheActivity() {
        saveThirdWithoutPhone();
        launch();
        tapRow(top(LoginHistoryNewDialog.class), 0);
        ThirdLoginBindDialog bind = top(ThirdLoginBindDialog.class);
        assertEquals(1, DialogHelper.getDialogs(act).size());
        bind.onBackPressed();
        until(act::isFinishing);
        assertEquals("[0]", closes.toString());
        assertTrue(results.isEmpty());
    }

    @Test
    public void autoLoginBindsPhoneThenRetries() {
        saveThirdWithoutPhone();
        launch("key_auto_login", true);
        ThirdLoginBindDialog bind = top(ThirdLoginBindDialog.class);
        assertTrue(bind.showClose && !bind.showBack);
        bindPhone(bind, P2);
        loggedIn();
        assertEquals(P2, store()[0].phone);
    }
}
