/*
 * Provides an abstract base for full-screen login dialogs that offer third-party, QR,
 * quick-register and account login entries. initView reads a per-channel enable flag from login
 * configuration, shows or hides each entry, sends every entry's click to this dialog, and sets up
 * a scroll indicator and the protocol checkbox. A click goes through onClick, which may stop to
 * ask for protocol agreement, and then handleLoginClick calls the matching login method. Most
 * third-party methods set thirdLoginPending, show loading and pass this dialog to ThirdController
 * as the OnLoginListener whose callbacks end the attempt. Subclasses supply doLogin.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.AnalyticsReporter;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.lib.widget.CustomHorizontalScrollView;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.ThirdController;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.third.interfaces.OnLoginListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ClickGuard;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Utils;

import java.util.Map;

public abstract class BaseOtherLoginDialog extends BaseFullscreenDialog implements OnLoginListener {

    /**
     * Set when a third-party login starts. WeChat QR does not set it. The success, cancel and
     * failure callbacks clear it, and so does onResume, which then schedules pendingResumeTask.
     */
    public boolean thirdLoginPending = false;
    /**
     * Read only in initView, where it is combined with platformLoginEnabled, so changing it
     * afterwards does not change the platform entry's visibility.
     */
    public boolean showPlatformLogin = true;
    public AccountManager accountManager;
    /**
     * These flags and the seven that follow are computed once in initView and decide which login
     * entries are visible.
     */
    public boolean qqLoginEnabled;
    public boolean weChatLoginEnabled;
    public boolean touristLoginEnabled;
    public boolean taptapLoginEnabled;
    public boolean platformLoginEnabled;
    public boolean hykbLoginEnabled;
    public boolean qqQrLoginEnabled;
    public boolean weChatQrLoginEnabled;
    /**
     * Assigned in initProtocolCheck, which runs at the end of initView, so it is null before then.
     */
    public CheckBox protocolCheckBox;
    /**
     * handleLoginViewClick does nothing while this is null. onClick also reads it.
     */
    public View clickedView;
    /**
     * Hides the loading view after onResume's delay if no login callback has removed it first.
     */
    public Runnable pendingResumeTask = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    public BaseOtherLoginDialog(Activity context) {
        super(context);
    }

    @Override
    public void readArguments(Map<String, Object> source) {
        super.readArguments(source);
    }

    /**
     * Hands the quick-login result to AccountManager together with this dialog's container and a
     * fixed set of flags.
     */
    private void handleResult(BaseResult baseResult) {
        AccountManager.handleLoginResult(activity, baseResult, container, null, false, false, true, false);
    }

    /**
     * Posts the handling to the main thread so the quick-login callback updates views on the UI
     * thread, whichever thread it arrives on.
     */
    private void runResultOnMainThread(final BaseResult baseResult) {
        Utils.runOnMainThread(new Runnable() {
            public void run() {
                handleResult(baseResult);
            }
        });
    }

    @Override
    public void initView() {
        accountManager = AccountManager.getInstance(activity);
        DialogViewUtils.setIcon(findViewById(R.id.imgIcon));
        // Each channel needs both isSupport and a configured "enabled" value of "1". QQ, WeChat,
        // tourist and TapTap default to "1" when unset; the others default to "0". HYKB reads the
        // key "kuaibao" instead of its tag, and tourist and platform have no isSupport check.
        qqLoginEnabled = ThirdChannel.QQ.isSupport() && Utils.getThirdLoginConf(ThirdChannel.QQ.getTag(), "enabled", "1").equals("1");
        weChatLoginEnabled = ThirdChannel.WE_CHAT.isSupport() && Utils.getThirdLoginConf(ThirdChannel.WE_CHAT.getTag(), "enabled", "1").equals("1");
        touristLoginEnabled = Utils.getThirdLoginConf("tourist", "enabled", "1").equals("1");
        taptapLoginEnabled = ThirdChannel.TAPTAP.isSupport() && Utils.getThirdLoginConf(ThirdChannel.TAPTAP.getTag(), "enabled", "1").equals("1");
        platformLoginEnabled = Utils.getThirdLoginConf("accSwitch", "enabled", "0").equals("1");
        hykbLoginEnabled = ThirdChannel.HYKB.isSupport() && Utils.getThirdLoginConf("kuaibao", "enabled", "0").equals("1");
        qqQrLoginEnabled = ThirdChannel.QQ_QR.isSupport() && Utils.getThirdLoginConf(ThirdChannel.QQ_QR.getTag(), "enabled", "0").equals("1");
        weChatQrLoginEnabled = ThirdChannel.WECHAT_QR.isSupport() && Utils.getThirdLoginConf(ThirdChannel.WECHAT_QR.getTag(), "enabled", "0").equals("1");
        findViewById(R.id.layoutQQ).setVisibility(qqLoginEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutWeChat).setVisibility(weChatLoginEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutTourist).setVisibility(touristLoginEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutTaptap).setVisibility(taptapLoginEnabled ? View.VISIBLE : View.GONE);
        // The platform entry also needs showPlatformLogin.
        findViewById(R.id.layoutPlatform).setVisibility(platformLoginEnabled && showPlatformLogin ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutHykb).setVisibility(hykbLoginEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutQQQr).setVisibility(qqQrLoginEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutWeChatQr).setVisibility(weChatQrLoginEnabled ? View.VISIBLE : View.GONE);
        
        // All of these clicks go to this dialog's onClick. HYKB registers its whole layout rather
        // than a button, which is why handleLoginClick matches layoutHykb.
        findViewById(R.id.btnWeChat).setOnClickListener(this);
        findViewById(R.id.btnQQ).setOnClickListener(this);
        findViewById(R.id.layoutHykb).setOnClickListener(this);
        findViewById(R.id.btnWeChatQr).setOnClickListener(this);
        findViewById(R.id.btnQQQr).setOnClickListener(this);
        findViewById(R.id.llytQuickLogin).setOnClickListener(this);
        findViewById(R.id.llytPlatformLogin).setOnClickListener(this);
        findViewById(R.id.llytTapLogin).setOnClickListener(this);
        findViewById(R.id.btnAccount).setOnClickListener(this);

        // begin: 修改ll_login_method左边界
        LinearLayout loginMethodLayout = findViewById(R.id.ll_login_method);
        // Counts the visible entries and strips the start and end margins from the first one. If
        // that child is not a FrameLayout with LinearLayout params, the cast fails quietly and its
        // margins stay as they were, but counting continues.
        int visibleCount = 0;
        for (int i = 0; i < loginMethodLayout.getChildCount(); i++) {
            View child = loginMethodLayout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                visibleCount++;
                if (visibleCount == 1) {
                    try {
                        FrameLayout firstChild = (FrameLayout) loginMethodLayout.getChildAt(i);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                        int startEndMarginPx = 0;
                        params.setMargins(startEndMarginPx, 0, startEndMarginPx, 0);
                        firstChild.setLayoutParams(params);
                    } catch (Throwable te) {
                    }
                }
            }
        }

        // begin: 水平滚动条
        final FrameLayout flScrollBar = findViewById(R.id.fl_scroll_bar);
        // The scroll bar shows only for more than five visible entries. For example, six entries
        // show it and five hide it.
        if (visibleCount > 5) {
            flScrollBar.setVisibility(View.VISIBLE);
        } else {
            flScrollBar.setVisibility(View.GONE);
        }
        final ImageView imgScrollBar = findViewById(R.id.img_scroll_bar);
        final ImageView imgBackView = findViewById(R.id.backView);

        CustomHorizontalScrollView hScrollView = findViewById(R.id.horizontal_scroll_login_method);
        hScrollView.setOnScrollListener(new CustomHorizontalScrollView.ScrollInterface() {
            @Override
            public void onScrollChanged(int l, int max) {
                if (flScrollBar.getVisibility() == View.VISIBLE) {
                    FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) imgScrollBar.getLayoutParams();
                    FrameLayout.LayoutParams backViewParams = (FrameLayout.LayoutParams) imgBackView.getLayoutParams();
                    if (max == 0) {
                        imgParams.leftMargin = 0;
                    } else {
                        // Maps the scroll offset onto the track: l × (track width − thumb width) /
                        // max. With a 200 track, a 50 thumb, max 300 and l 150, the result is 150
                        // × 150 / 300 = 75. Multiplying before dividing keeps integer precision,
                        // and the max == 0 branch avoids dividing by zero.
                        imgParams.leftMargin = l * (backViewParams.width - imgParams.width) / max;
                    }
                    imgScrollBar.setLayoutParams(imgParams);
                }
            }
        });
        // end: 水平滚动条

        // end: 修改ll_login_method左边界
        
        initProtocolCheck();
    }

    public final void loginWeChat() {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", ThirdChannel.WE_CHAT.getTag(), "0"));
        thirdLoginPending = true;
        showLoading(null, true);
        ThirdController.loginThird(activity, ThirdChannel.WE_CHAT, this);
    }

    public final void loginQQ() {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", ThirdChannel.QQ.getTag(), "0"));
        thirdLoginPending = true;
        showLoading(null, true);
        ThirdController.loginThird(activity, ThirdChannel.QQ, this);
    }

    /**
     * HYKB alone also sets the global thirdLoginInProgress, which all three login callbacks reset.
     */
    public final void loginHykb() {
        Constants.thirdLoginInProgress = true;
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", ThirdChannel.HYKB.getTag(), "0"));
        thirdLoginPending = true;
        showLoading(null, true);
        ThirdController.loginThird(activity, ThirdChannel.HYKB, this);
    }

    /**
     * Unlike the other third-party entries, this sets no pending flag and shows no loading. It
     * opens a separate QR dialog and passes this dialog as thirdLoginListener so results can reach
     * the callbacks below.
     */
    public final void openWeChatQrLogin() {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", ThirdChannel.WECHAT_QR.getTag(), "0"));
        DialogHelper.showDialog(activity,
                WechatQrLoginDialog.class,
                baseArgs()
                        .put("key_show_back", Boolean.TRUE)
                        .put("thirdLoginListener", this)
        );
    }

    public final void loginQQQr() {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", ThirdChannel.QQ_QR.getTag(), "0"));
        thirdLoginPending = true;
        showLoading(null, true);
        ThirdController.loginThird(activity, ThirdChannel.QQ_QR, this);
    }

    /**
     * Empty hook that subclasses may override. handleLoginViewClick calls it for btnGetCode.
     */
    public void onGetCodeClick() {
    }

    /**
     * The two chains together cover eight distinct ids, so each id runs at most one branch.
     * Unmatched ids, such as llytPlatformLogin, which onClick handles itself, do nothing here.
     */
    public void handleLoginClick(View loginView) {
        int id = getViewId(loginView);
        if (id == R.id.btnWeChat) {
            loginWeChat();
        } else if (id == R.id.btnQQ) {
            loginQQ();
        } else if (id == R.id.layoutHykb) {
            loginHykb();
        }

        if (id == R.id.btnWeChatQr) {
            openWeChatQrLogin();
        } else if (id == R.id.btnQQQr) {
            loginQQQr();
        } else if (id == R.id.llytQuickLogin) {
            loginAutoRegister();
        } else if (id == R.id.btnAccount) {
            openAccountLogin(false);
        } else if (id == R.id.llytTapLogin) {
            loginTapTap();
        }
    }

    public final void loginAutoRegister() {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", "auto_register", "0"));
        registerAndLogin();
    }

    public final void loginTapTap() {
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", ThirdChannel.TAPTAP.getTag(), "0"));
        thirdLoginPending = true;
        showLoading(null, true);
        ThirdController.loginThird(activity, ThirdChannel.TAPTAP, this);
    }

    /**
     * showBack is written to key_only_account and its inverse to key_show_back. Every call here
     * passes false, which gives the account dialog a back button and no account-only mode.
     */
    public final void openAccountLogin(boolean showBack) {
        TrackEvent.onEvent(
                "c_l_chologtype",
                AnalyticsReporter.buildParams("1", "account_click", "0")
        );
        DialogHelper.showDialog(activity, AccountLoginNewDialog.class,
                baseArgs()
                        .put("key_only_account", showBack)
                        .put("key_show_back", !showBack)
                        .put("key_show_close", Boolean.FALSE)
        );
    }

    /**
     * Shows a loading message and starts a quick login with accountManager. The result is routed
     * through runResultOnMainThread, and nothing here hides the loading view.
     */
    public final void registerAndLogin() {
        showLoadingMessage(R.string.zzsdk_login_game);
        ServerApi.getInstance()
                .quickLogin(accountManager,
                        null,
                        baseResult -> runResultOnMainThread(baseResult),
                        "0");
    }

    /**
     * Removing pendingResumeTask keeps the loading view up while handleLoginSuccess proceeds.
     * isTourist is derived from the channel's login type through isPlatformType.
     */
    @Override
    public void onLoginSucceed(ThirdChannel channel, LoginResult result) {
        Constants.thirdLoginInProgress = false;
        TrackEvent.trackThirdLogin(activity, channel.getTag(), "1", "success");

        thirdLoginPending = false;
        handler.removeCallbacks(pendingResumeTask);

        // isTourist
        boolean isTourist = DialogViewUtils.isPlatformType(channel.getLoginType());
        DialogViewUtils.handleLoginSuccess(activity, accountManager, result, container, false, isTourist);
    }

    /**
     * Clears the pending state and cancels the delayed hide, then hides loading at once.
     */
    @Override
    public void onLoginCancel(ThirdChannel channel) {
        Constants.thirdLoginInProgress = false;
        TrackEvent.trackThirdLogin(activity, channel.getTag(), "0", "cancel");

        thirdLoginPending = false;
        handler.removeCallbacks(pendingResumeTask);
        hideLoading();
    }

    /**
     * Same cleanup as cancel, then shows the failure message, which is also the tracked reason.
     */
    @Override
    public void onLoginFailed(ThirdChannel channel, String message) {
        Constants.thirdLoginInProgress = false;
        TrackEvent.trackThirdLogin(activity, channel.getTag(), "0", message);

        thirdLoginPending = false;
        handler.removeCallbacks(pendingResumeTask);
        hideLoading();

        showError(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards activity results so that ThirdController can deliver the result of a login it
        // started.
        ThirdController.onActivityResult(activity, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back is handled only when canGoBack allows it. Otherwise the press is dropped.
        if (canGoBack()){
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Resolves the id from clickedView rather than v, so the platform check below follows
        // whichever view was last recorded.
        int viewId = getViewId(clickedView);
        // 有效点击
            ClickGuard.ClickGuardState mClickGuardState =  null;
        if (ClickGuard.isBlocked(mClickGuardState.timestamp)) {
            return;
        }
        // The platform entry opens the account dialog before the protocol check, so it works even
        // when the checkbox is unticked.
        if (viewId == R.id.llytPlatformLogin) {
            openAccountLogin(false);
            return;
        }

        // 判断是否登录协议
        if (needsProtocolAgreement()) return;

        // Reached only with the protocol box ticked. Otherwise needsProtocolAgreement has shown a
        // prompt and this click is dropped.
        handleLoginClick(v);
    }

    /**
     * Returns true and shows a confirm dialog when the box is unticked. Choosing disagree only
     * dismisses it. Choosing agree ticks the box and replays the click through
     * triggerLoginViewClick, which acts on clickedView rather than the original view.
     */
    public boolean needsProtocolAgreement() {
        if (!protocolCheckBox.isChecked()){
            ConfirmDialog confirmDialog = new ConfirmDialog(activity).setTitleText(getResString(R.string.zzsdk_login_protocol_tip_title))
                    .setMessageText("").hideCloseButton().hideTitleIcon().setNegativeButton(getResString(R.string.zzsdk_login_protocol_tip_not_agree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消
                            dialog.dismiss();

                        }
                    }).setPositiveButton(getResString(R.string.zzsdk_login_protocol_tip_agree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Utils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 同意，执行原点击
                                    getProtocolCheckBox(BaseOtherLoginDialog.this).setChecked(true);
                                    triggerLoginViewClick(BaseOtherLoginDialog.this);
                                }
                            });

                        }
                    }).setProtocolContent(activity,false,"","");
            // getWindow can return null, so the flag is set only when a window exists.
            if (confirmDialog.getWindow() != null){
                confirmDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            confirmDialog.show();
            return true;
        }
        return false;
    }

    /**
     * Called by handleLoginViewClick when the recorded view is btnLogin.
     */
    public abstract void doLogin();

    /**
     * Adds btnLogin and btnGetCode to the dispatch used for replayed clicks. Any other id falls
     * through to handleLoginClick.
     */
    public final void handleLoginViewClick() {
        if (clickedView == null) return;
        if (getViewId(clickedView) == R.id.btnLogin) {
            doLogin();
        } else if (getViewId(clickedView) == R.id.btnGetCode) {
            onGetCodeClick();
        } else {
            handleLoginClick(clickedView);
        }
    }

    /**
     * Static accessors used by the anonymous listeners to reach this dialog's checkbox and replay
     * its click.
     */
    public static CheckBox getProtocolCheckBox(BaseOtherLoginDialog loginDialog){
        return loginDialog.protocolCheckBox;
    }

    public static void triggerLoginViewClick(BaseOtherLoginDialog loginDialog){
        loginDialog.handleLoginViewClick();
    }

    /**
     * Returns true unconditionally; onBackPressed above still defers to canGoBack.
     */
    @Override
    public boolean shouldCloseOnBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdController.onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdController.onNewIntent(activity, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ThirdController.onPause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        ThirdController.onResume(activity);
        // If the dialog resumes with a third-party login still pending, the loading view is hidden
        // 1000 ms later unless a success, cancel or failure callback removes the task first. The
        // flag is cleared now, so a later resume does not schedule it again.
        if (thirdLoginPending) {
            thirdLoginPending = false;
            handler.postDelayed(pendingResumeTask, 1000L);
        }
    }

    /**
     * 登录协议
     */
    public final void initProtocolCheck() {
        // An exception while finding the views or setting the text is printed and swallowed, so
        // initView still completes.
        try {
            TextView protocolText = findViewById(R.id.zzsdk_tv_lg_protocol);
            protocolCheckBox = findViewById(R.id.zzsdk_ck_lg_protocol);
            LinearLayout linearLayout = findViewById(R.id.zzsdk_ll_lg_protocol);
            // Tapping anywhere on the protocol row toggles the checkbox through performClick,
            // which widens the tap area beyond the box itself.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProtocolCheckBox(BaseOtherLoginDialog.this).performClick();
                }
            });
            DialogViewUtils.setupProtocolText(activity,protocolText,"","",false,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
