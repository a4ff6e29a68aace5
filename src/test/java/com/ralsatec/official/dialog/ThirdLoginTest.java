/*
 * Tests third-party sign-in from the login screen and the WeChat QR dialog against
 * ThirdLoginServiceStub, WeChatQrServiceStub and the stub server. The stubs are told the outcome
 * of the next sign-in or QR event before the click. The tests then check what reaches the game
 * (results), the stored account, and the loading and tip views.
 */
package com.ralsatec.official.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.util.Constants;
import com.ralsatec.stubs.ThirdLoginServiceStub;
import com.ralsatec.stubs.WeChatQrServiceStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Third-party logins from the login screen, and the WeChat QR dialog. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest extends LoginTestBase {

    /**
     * Reads the type stored for the first saved account; tests call forgetAccounts() or start
     * empty, so index 0 is the login just made.
     */
    private int savedLoginType() {
        return AccountStore.getInstance(app).getAccounts()[0].loginType;
    }

    // ---------------------------------------------------------------- third-party logins

    /** Each entry signs in through its channel's service and the result logs in (doLoginThird). */
    @Test
    public void thirdLoginsSucceed() throws Exception {
        server.loginSwitches.put("kuaibao", "1");
        server.loginSwitches.put("qq_qr", "1");
        Object[][] entries = {{R.id.btnWeChat, ThirdChannel.WE_CHAT}, {R.id.layoutHykb, ThirdChannel.HYKB},
                {R.id.llytTapLogin, ThirdChannel.TAPTAP}, {R.id.btnQQQr, ThirdChannel.QQ_QR}};
        for (Object[] entry : entries) {
            ThirdChannel channel = (ThirdChannel) entry[1];
            // Clearing accounts and results each round keeps the start on the login screen, where
            // loggedIn() needs exactly one result.
            forgetAccounts();
            ThirdLoginServiceStub.succeed(channel, "u_" + channel.getTag(), "tk");
            click(loginScreen(true), (Integer) entry[0]);
            loggedIn();
            assertEquals(channel.getLoginType(), new JSONObject(results.get(0)).getInt("loginType"));
            assertEquals(channel.getLoginType(), savedLoginType());
            // The stub appends each channel's tag to logins, so the last entry shows which service
            // this click used.
            assertEquals(channel.getTag(), ThirdLoginServiceStub.logins.get(ThirdLoginServiceStub.logins.size() - 1));
        }
        // After every login the in-progress flag must be cleared, or a later third-party click
        // could be blocked.
        assertFalse(Constants.thirdLoginInProgress);
    }

    @Test
    public void cancelFailAndNoAnswer() {
        LoginNewDialog login = loginScreen(true);
        ThirdLoginServiceStub.cancel(ThirdChannel.TAPTAP);
        click(login, R.id.llytTapLogin);
        // A cancelled sign-in leaves the login screen with its loading hidden; top() waits for
        // both.
        top(LoginNewDialog.class);

        ThirdLoginServiceStub.fail(ThirdChannel.TAPTAP, "tap denied");
        expectToast("tap denied", () -> click(login, R.id.llytTapLogin));
        assertEquals(View.GONE, login.loadingView.getVisibility());

        // No callback: the first resume after the service's screen hides the loading a second later.
        ThirdLoginServiceStub.noAnswer(ThirdChannel.TAPTAP);
        click(login, R.id.llytTapLogin);
        // With no callback, only a pause and resume, as when returning from the service's screen,
        // starts the one-second timer that hides the loading.
        controller.pause().resume();
        later(900);
        // 900 ms after the resume the loading still shows; another 100 ms reaches the full second
        // and hides it.
        assertEquals(View.VISIBLE, login.loadingView.getVisibility());
        later(100);
        assertEquals(View.GONE, login.loadingView.getVisibility());
        assertTrue(results.isEmpty());
    }

    /** The server asks the account to bind a phone first: bound, the same sign-in logs in. */
    @Test
    public void thirdLoginBindsPhoneFirst() {
        // Making the server demand a phone sends the sign-in through ThirdLoginBindDialog before
        // the login completes.
        server.requireThirdBindPhone = true;
        click(loginScreen(true), R.id.btnWeChat);
        bindPhone(top(ThirdLoginBindDialog.class), "13900000005");
        loggedIn();
        assertEquals("13900000005", AccountStore.getInstance(app).getAccounts()[0].phone);
    }

    // ---------------------------------------------------------------- WeChat QR

    @Test
    public void wechatQrLogin() {
        server.loginSwitches.put("wechat_qr", "1");
        LoginNewDialog login = loginScreen(true);

        // Back reports a cancel to the login screen.
        click(login, R.id.btnWeChatQr);
        // The flag is set by hand so the cancel reported by back is visible as it turns false.
        login.thirdLoginPending = true;
        top(WechatQrLoginDialog.class).onBackPressed();
        assertSame(login, top());
        assertFalse(login.thirdLoginPending);

        click(login, R.id.btnWeChatQr);
        WechatQrLoginDialog qr = top(WechatQrLoginDialog.class);
        int requests = WeChatQrServiceStub.qrRequests;
        String hint = "请打开 微信 进行扫码登录";
        until(() -> qr.qrImageView.getDrawable() != null && hint.equals(qr.tipsTextView.getText().toString()));
        // Tapping a live, unexpired code must not request a new one, so the request count stays
        // the same.
        click(qr, R.id.zzsdk_fl_login_qr);
        assertEquals(requests, WeChatQrServiceStub.qrRequests);

        WeChatQrServiceStub.scan();
        until(() -> "扫码成功".equals(qr.tipsTextView.getText().toString()));
        assertEquals(View.VISIBLE, qr.scanFinishImageView.getVisibility());

        // Each failed auth asks for a tap, which fetches a new code.
        Object[][] failures = {{-4, "点击刷新，用户取消授权"}, {-5, "点击刷新，扫码超时"}, {7, "点击刷新，授权失败"}};
        // Codes -4 and -5 only change the tip; any other code, 7 here, also toasts the service's
        // message "denied".
        for (Object[] f : failures) {
            ShadowToast.reset();
            WeChatQrServiceStub.authFinish((Integer) f[0], "denied");
            until(() -> f[1].equals(qr.tipsTextView.getText().toString()));
            assertEquals((Integer) f[0] == 7 ? "denied" : null, ShadowToast.getTextOfLatestToast());
            assertTrue(qr.qrExpired);
            // Each failure marks the code expired, so this tap fetches one more code and hides the
            // scan-finished image.
            click(qr, R.id.zzsdk_fl_login_qr);
            until(() -> hint.equals(qr.tipsTextView.getText().toString()));
            assertEquals(++requests, WeChatQrServiceStub.qrRequests);
            assertEquals(View.GONE, qr.scanFinishImageView.getVisibility());
        }

        // Auth code 0 moves to the logging-in tip; the service's success then finishes the login,
        // stored with loginType 8.
        WeChatQrServiceStub.authFinish(0, "");
        until(() -> "登录中...".equals(qr.tipsTextView.getText().toString()));
        WeChatQrServiceStub.authSuccess("wq1", "tq");
        loggedIn();
        assertFalse(qr.isShowing());
        assertEquals(8, savedLoginType());
        assertNotNull(results.get(0));
    }
}
