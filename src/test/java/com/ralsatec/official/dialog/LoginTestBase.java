package com.ralsatec.official.dialog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralsatec.official.R;
import com.ralsatec.official.activity.LauncherActivity;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.third.ThirdController;
import com.ralsatec.official.util.ClickGuard;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Utils;
import com.ralsatec.stubs.OneClickPhoneServiceStub;
import com.ralsatec.stubs.SdkServerStub;
import com.ralsatec.stubs.ThirdLoginServiceStub;
import com.ralsatec.stubs.WeChatQrServiceStub;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the login-screen tests share: the stand-ins, LauncherActivity, waiting on dialogs. */
public abstract class LoginTestBase {
    SdkServerStub server;
    Application app;
    ActivityController<LauncherActivity> controller;
    LauncherActivity act;
    /** What the game was told (the account JSON of each login). */
    final List<String> results = new ArrayList<>();
    /** What the game was told of the SDK closing (the close type each time). */
    final List<String> closes = new ArrayList<>();

    @Before
    public void setUpStandIns() throws Exception {
        server = new SdkServerStub();
        Constants.baseUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        Constants.resultListener = results::add;
        Constants.closeListener = closes::add;
        resetSdkState();
        OneClickPhoneServiceStub.install();
        ThirdLoginServiceStub.install();
        WeChatQrServiceStub.install();
    }

    @After
    public void tearDownStandIns() {
        server.stop();
        OneClickPhoneServiceStub.uninstall();
        ThirdLoginServiceStub.uninstall();
        WeChatQrServiceStub.uninstall();
        Constants.resultListener = null;
        Constants.closeListener = null;
    }

    /**
     * The SDK's static state that earlier tests leave (started services, click times, one-shot
     * flags, the config, the client id): every test that starts the SDK calls this first, so no
     * test depends on the order tests run in.
     */
    public static void resetSdkState() throws Exception {
        ((Map<?, ?>) field(ThirdController.class, "services").get(null)).clear();
        ((Map<?, ?>) field(ClickGuard.class, "LAST_ACTION_TIMES").get(null)).clear();
        ClickGuard.ClickGuardState.timestamp = ClickGuard.ClickGuardState.lastLoginTime = 0;
        Constants.advancePhoneResult = "";
        Constants.isAdvanceGetPhoneSuccess = false;
        Constants.sOpenLogin = Constants.sSwitchDialog = false;
        Constants.clientId = "game";
        Utils.setResultConf(null);
    }

    static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Starts the SDK as a game does; extras as key, value pairs. */
    LauncherActivity launch(Object... extras) {
        Intent intent = new Intent(app, LauncherActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
        }
        controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        return act = controller.get();
    }

    BaseViewDialog top() {
        List<BaseViewDialog> dialogs = DialogHelper.getDialogs(act);
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** Waits until the top dialog is a cls and its loading view is gone. */
    <T extends BaseViewDialog> T top(Class<T> cls) {
        until(() -> cls.isInstance(top()) && top().loadingView.getVisibility() == View.GONE);
        return cls.cast(top());
    }

    /** The login screen LauncherActivity leads to without saved accounts, its protocol box ticked. */
    LoginNewDialog loginScreen(boolean agree) {
        launch();
        LoginNewDialog login = top(LoginNewDialog.class);
        login.protocolCheckBox.setChecked(agree);
        return login;
    }

    /**
     * Waits for condition, running the main looper's work. The looper clock moves on 20 ms each
     * round, as the real clock does while the test sleeps, so a delayed task that another thread's
     * answer posts only after a later() still comes due.
     */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            later(20);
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

    /** Lets time pass on the main looper (delayed tasks run, click guards expire). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks view after the click guards' intervals. */
    static void tap(View view) {
        later(2100);
        view.performClick();
    }

    void click(BaseViewDialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    static void expectToast(String text, Runnable action) {
        ShadowToast.reset();
        action.run();
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The latest prompt (ConfirmDialog), shown. */
    static ConfirmDialog prompt() {
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm(boolean positive) {
        prompt().findViewById(positive ? R.id.btnConfirmPositive : R.id.btnConfirmNegative).performClick();
    }

    /** Waits for the login outcome: the game told, every dialog closed. */
    void loggedIn() {
        until(() -> results.size() == 1 && DialogHelper.getDialogs(act).isEmpty());
    }

    /** Binds phone in the bind dialog (code requested, typed, bound); it closes 1.5 s after the toast. */
    void bindPhone(ThirdLoginBindDialog bind, String phone) {
        bind.protocolCheckBox.setChecked(true);
        bind.phoneInput.setText(phone);
        expectToast(str(R.string.zzsdk_get_code_succeed), () -> click(bind, R.id.btnGetCode));
        bind.codeInput.setText(server.lastCode(phone));
        expectToast(str(R.string.zzsdk_bind_phone_success), () -> click(bind, R.id.btnLogin));
        later(1500);
    }

    /** Forgets the saved accounts, so the next start has no history. */
    void forgetAccounts() {
        app.getSharedPreferences("zzsdk_accounts", Context.MODE_PRIVATE).edit().clear().commit();
        results.clear();
    }

    BaseResult post(Constants.ApiUrl api, Object... pairs) {
        return ConnectionUtil.getInstance(app).requestByPairs(BaseResult.class, api.url(), 1, pairs);
    }

    String str(int resId) {
        return app.getString(resId);
    }
}
