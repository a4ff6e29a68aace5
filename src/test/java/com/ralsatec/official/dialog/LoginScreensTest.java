/*
 * Drives the SDK's login dialogs end to end on Robolectric, with the stub server, the one-click
 * phone service and the third-party login service installed by LoginTestBase before each test.
 * Each test sets login switches on the stub server or a stub's outcome first, then starts
 * LauncherActivity through launch() or loginScreen(), since the first screen depends on them. It
 * then clicks through dialogs, waiting on top(), prompt(), expectToast() and loggedIn(). Those
 * helpers advance the main looper while polling, so delayed dialog steps such as the 800 ms
 * pre-fetch wait come due without real timers.
 */
package com.ralsatec.official.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.common.ErrorCode;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Constants.ApiUrl;
import com.ralsatec.stubs.OneClickPhoneServiceStub;
import com.ralsatec.stubs.ThirdLoginServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-click phone login, and the entries of the phone login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends LoginTestBase {

    /**
     * Reads the first saved account after a login; each test starts with no login of its own, so
     * index 0 is the account the flow under test just stored.
     */
    private AccountInfo saved() {
        return AccountStore.getInstance(app).getAccounts()[0];
    }

    // ---------------------------------------------------------------- one-click

    /** The start runs the pre-fetch through the one-click service; LoginMiddleDialog waits 800 ms for it. */
    @Test
    public void oneClickAfterThePrefetch() {
        // The server switch must be set before launch(), because the start reads the config and
        // only then begins the pre-fetch.
        server.loginSwitches.put("phoneQK", "1");
        launch();
        until(() -> top() instanceof LoginMiddleDialog);
        assertEquals(View.VISIBLE, top().loadingView.getVisibility());
        assertTrue(Constants.isAdvanceGetPhoneSuccess);
        // The pre-fetch already succeeded, so advancing 800 ms lets LoginMiddleDialog's wait run
        // out and open the one-click screen.
        later(800);
        LoginOneClickDialog oneClick = top(LoginOneClickDialog.class);
        // The stub's number is shown masked, keeping the first three and last four digits:
        // 13800000000 appears as 138****0000.
        assertEquals("138****0000", ((TextView) oneClick.findViewById(R.id.txt_login_no_pwd_phoneNo)).getText().toString());

        // The protocol prompt names the operator's protocol; refusing starts nothing, agreeing logs in.
        click(oneClick, R.id.btnNext);
        assertTrue(prompt().messageView.getText().toString().contains("《运营商认证服务协议》"));
        // Clicking with the protocol box unticked raises the prompt; the negative button must
        // leave the screen idle so the second click raises a fresh prompt.
        confirm(false);
        click(oneClick, R.id.btnNext);
        confirm(true);
        loggedIn();
        assertTrue(results.get(0).contains("13800000000"));
        // One-click logins are stored with loginType 1, unlike tourist (5) and account (0) logins
        // below.
        assertEquals(1, saved().loginType);
        assertEquals("13800000000", saved().phone);
    }

    @Test
    public void oneClickFailuresAndOtherLogin() {
        server.loginSwitches.put("phoneQK", "1");
        launch();
        until(() -> top() instanceof LoginMiddleDialog);
        later(800);
        LoginOneClickDialog oneClick = top(LoginOneClickDialog.class);
        // Ticking the box directly skips the protocol prompt, so every click below goes straight
        // to the login call.
        oneClick.protocolCheckBox.setChecked(true);

        OneClickPhoneServiceStub.loginOutcome = "fail";
        expectToast(ErrorCode.QUICK_LOGIN_FAILED.getCodeAndTip(act), () -> click(oneClick, R.id.btnNext));
        // A failed one-click attempt must hide the loading view again, or the next click would be
        // made over a spinner.
        assertEquals(View.GONE, oneClick.loadingView.getVisibility());

        // A token the server refuses with -2: the login-fail dialog.
        OneClickPhoneServiceStub.loginOutcome = "success";
        // This number makes the stub hand out a token the server rejects, which drives the
        // dedicated fail dialog rather than a toast.
        OneClickPhoneServiceStub.phone = "99900000000";
        click(oneClick, R.id.btnNext);
        ConfirmDialog failDialog = prompt();
        assertEquals(str(R.string.zzsdk_login_fail_title), failDialog.titleText);
        assertEquals("一键登录凭证无效", failDialog.messageText);
        confirm(true);
        assertFalse(failDialog.isShowing());

        // Any other failure: a toast.
        Constants.baseUrl = server.baseUrl() + "gone/";
        expectToast("unknown call gone/login/oneClick.lg", () -> click(oneClick, R.id.btnNext));
        assertSame(oneClick, top(LoginOneClickDialog.class));
        // None of the three failures may report a login to the game.
        assertTrue(results.isEmpty());

        // Other login opens the phone screen over it; back returns.
        click(oneClick, R.id.btnOtherLogin);
        LoginNewDialog login = top(LoginNewDialog.class);
        // Opened from one-click, the phone screen shows a back button; pressing back must return
        // to the same one-click instance.
        assertTrue(login.showBack);
        login.onBackPressed();
        assertSame(oneClick, top());
    }

    /** No answer within 800 ms: the phone login screen, without its one-click entry. */
    @Test
    public void prefetchWithoutAnswerFallsBackToPhoneLogin() {
        server.loginSwitches.put("phoneQK", "1");
        // With the pre-fetch never answering, advancePhoneResult keeps the empty value
        // resetSdkState() set, and the 800 ms timeout picks the phone screen.
        OneClickPhoneServiceStub.preGetPhoneWaits = true;
        launch();
        until(() -> top() instanceof LoginMiddleDialog);
        later(800);
        LoginNewDialog login = top(LoginNewDialog.class);
        assertEquals("", Constants.advancePhoneResult);
        assertEquals(View.GONE, login.findViewById(R.id.btnOneClickLayout).getVisibility());
    }

    /** Without the one-click service the pre-fetch fails at once and no wait is needed. */
    @Test
    public void prefetchWithoutServiceOpensPhoneLoginAtOnce() {
        server.loginSwitches.put("phoneQK", "1");
        // Removing the service before launch() makes the pre-fetch fail synchronously, so top()
        // reaches the phone screen without any later(800).
        OneClickPhoneServiceStub.uninstall();
        launch();
        top(LoginNewDialog.class);
        assertFalse(Constants.isAdvanceGetPhoneSuccess);
        assertEquals("{\"code\":-1}", Constants.advancePhoneResult);
    }

    /** A phone screen opened to add an account offers one-click; its other login returns there. */
    @Test
    public void oneClickEntryOfTheLoginAgainScreen() {
        server.loginSwitches.put("phoneQK", "1");
        // Signing a phone in beforehand leaves a saved account, so the start opens the history
        // dialog rather than the phone login screen.
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", "13900000001").isSuccess());
        assertTrue(AccountManager.getInstance(app).loginPhone("13900000001", server.lastCode("13900000001")).isSuccess());
        launch();
        LoginHistoryNewDialog history = top(LoginHistoryNewDialog.class);
        click(history, R.id.history_add_account);
        LoginNewDialog login = top(LoginNewDialog.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnOneClickLayout).getVisibility());
        click(login, R.id.btnOneClickLogin);
        LoginOneClickDialog oneClick = top(LoginOneClickDialog.class);
        assertTrue(oneClick.loginAgain);
        click(oneClick, R.id.btnOtherLogin);
        assertSame(login, top());
    }

    // ---------------------------------------------------------------- phone login screen entries

    @Test
    public void entriesFollowConfigSupportAndProtocol() {
        server.loginSwitches.put("wechat", "0");
        // WeChat is switched off and four entries on; the QQ QR property is cleared so that entry
        // lacks support even though its switch is on.
        for (String key : new String[]{"accSwitch", "kuaibao", "qq_qr", "wechat_qr"}) {
            server.loginSwitches.put(key, "1");
        }
        System.clearProperty("ralsatec.third.qq_qr");
        LoginNewDialog login = loginScreen(false);
        int[] shown = {R.id.layoutQQ, R.id.layoutTourist, R.id.layoutTaptap, R.id.layoutPlatform, R.id.layoutHykb,
                R.id.layoutWeChatQr};
        for (int id : shown) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, login.findViewById(R.id.layoutWeChat).getVisibility());
        // The test expects the QQ QR entry hidden despite its switch, so an entry needs both the
        // config switch and support.
        assertEquals(View.GONE, login.findViewById(R.id.layoutQQQr).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.fl_scroll_bar).getVisibility());

        // Platform login needs no agreement.
        click(login, R.id.llytPlatformLogin);
        // Platform login opens account login even with the protocol unticked; back must return to
        // the same login screen.
        top(AccountLoginNewDialog.class).onBackPressed();
        assertSame(login, top());

        // Any other entry asks first; refusing does nothing, agreeing replays the click.
        click(login, R.id.btnQQ);
        confirm(false);
        // Refusing the prompt must not start the third-party sign-in.
        assertTrue(ThirdLoginServiceStub.logins.isEmpty());
        click(login, R.id.btnQQ);
        confirm(true);
        // Agreeing ticks the box for the user before the QQ click is replayed.
        assertTrue(login.protocolCheckBox.isChecked());
        loggedIn();
        assertEquals("[qq]", ThirdLoginServiceStub.logins.toString());
    }

    @Test
    public void touristQuickLogin() {
        LoginNewDialog login = loginScreen(true);
        // With the protocol ticked and default switches this layout is hidden, unlike the unticked
        // screen in the entries test.
        assertEquals(View.GONE, login.findViewById(R.id.fl_scroll_bar).getVisibility());
        click(login, R.id.llytQuickLogin);
        loggedIn();
        assertEquals(5, saved().loginType);
    }

    @Test
    public void accountLogin() {
        // Registers player7 through the API, a code first and then REGISTER with that code, so an
        // account exists for password login.
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", "13900000002").isSuccess());
        assertTrue(post(ApiUrl.REGISTER, "account", "player7", "password", "secret7", "phone", "13900000002",
                "code", server.lastCode("13900000002"), "qq", "").isSuccess());
        click(loginScreen(true), R.id.btnAccount);
        AccountLoginNewDialog account = top(AccountLoginNewDialog.class);
        // An empty account field is rejected locally with the hint toast.
        expectToast(str(R.string.zzsdk_hint_edit_account), () -> click(account, R.id.btnAccountLogin));
        account.accountInput.setText("player7");
        account.passwordInput.setText("wrong");
        expectToast("账号或密码错误", () -> click(account, R.id.btnAccountLogin));
        // A wrong password keeps account login on top instead of closing it.
        assertSame(account, top(AccountLoginNewDialog.class));
        account.passwordInput.setText("secret7");
        click(account, R.id.btnAccountLogin);
        loggedIn();
        assertEquals("player7", saved().loginName);
        assertEquals(0, saved().loginType);
    }

    /** Forgot password on account login: the code goes to the phone typed as the account, the new password logs in. */
    @Test
    public void findPassword() {
        String phone = "13900000002";
        assertTrue(post(ApiUrl.LOGIN_PHONE_REGC, "phone", phone).isSuccess());
        assertTrue(post(ApiUrl.REGISTER, "account", "player7", "password", "secret7", "phone", phone,
                "code", server.lastCode(phone), "qq", "").isSuccess());
        // This switch is set as in the entries test, where the platform entry opens account login.
        server.loginSwitches.put("accSwitch", "1");
        click(loginScreen(true), R.id.llytPlatformLogin);
        AccountLoginNewDialog account = top(AccountLoginNewDialog.class);
        account.accountInput.setText("player7");
        // "player7" is not a phone number, so forgot-password refuses it before asking the server.
        expectToast(str(R.string.zzsdk_input_phone_invalid), () -> click(account, R.id.tvForgetPwd));
        account.accountInput.setText("13900000009");
        // A valid number bound to no account is refused by the server with its own toast.
        expectToast("该手机号未绑定账号", () -> click(account, R.id.tvForgetPwd));
        account.accountInput.setText(phone);
        click(account, R.id.tvForgetPwd);
        // Backing out of the SMS dialog must return to the same account login instance.
        top(AccountCenterSMSDialog.class).onBackPressed();
        assertSame(account, top());

        click(account, R.id.tvForgetPwd);
        AccountCenterSMSDialog sms = top(AccountCenterSMSDialog.class);
        assertEquals(phone, sms.phone);
        // Typing the code triggers verification without a button; a wrong code stays on the SMS
        // dialog with a toast.
        expectToast("验证码错误", () -> sms.codeView.getEditText().setText("0000"));
        sms.codeView.getEditText().setText(server.lastCode(phone));
        AccountSetPwdDialog setPwd = top(AccountSetPwdDialog.class);
        // "abc" fails the first password rule; next, a valid password with a different
        // confirmation fails the second.
        setPwd.passwordInput.setText("abc");
        expectToast(str(R.string.zzsdk_account_set_pwd_reg_one), () -> click(setPwd, R.id.btnSetPwdConfirm));
        setPwd.passwordInput.setText("newpass7");
        setPwd.confirmInput.setText("other77");
        expectToast(str(R.string.zzsdk_account_set_pwd_reg_two), () -> click(setPwd, R.id.btnSetPwdConfirm));
        setPwd.confirmInput.setText("newpass7");
        click(setPwd, R.id.btnSetPwdConfirm);
        // Setting the password returns to account login, where the new password must work.
        assertSame(account, top(AccountLoginNewDialog.class));
        account.passwordInput.setText("newpass7");
        click(account, R.id.btnAccountLogin);
        loggedIn();
    }
}
