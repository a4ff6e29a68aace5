/*
 * Full-screen one-click phone login that shows a prefetched number with its protocol and signs in
 * through the SHANYAN third-party channel. initView reads the number and protocol from
 * Constants.advancePhoneResult and wires the Next and other-login buttons. Next must pass a
 * ClickGuard check and the protocol checkbox; loginByOneClick then starts
 * ThirdController.loginThird with this dialog as listener. A SHANYAN success exchanges the access
 * token through ServerApi.loginPhoneNoPwd, and AccountManager handles the result. Activity
 * lifecycle and result events are forwarded to ThirdController after the base class handles them.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.AnalyticsReporter;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.common.ErrorCode;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.lib.widget.fancybuttons.FancyButton;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.ThirdController;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.third.interfaces.OnLoginListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ClickGuard;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;

import java.util.Map;

import org.json.JSONObject;

public class LoginOneClickDialog extends BaseFullscreenDialog implements OnLoginListener {
    public CheckBox protocolCheckBox;
    /**
     * Read from the prefetched result and stays null if that JSON cannot be parsed; used by both
     * the protocol text and the confirm dialog.
     */
    public String protocolUrl;
    public String protocolName;
    // 再次登陆
    public boolean loginAgain = false;

    public LoginOneClickDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> params) {
        super.readArguments(params);
        // Defaults to false; when true, the other-login button goes back instead of opening a
        // phone dialog.
        loginAgain = getArg("key_login_again", false);
    }

    @Override
    public void initView() {
        TrackEvent.trackPage("c_l_view_start", getClass().getCanonicalName());
        // Sets protocolCheckBox, which checkProtocolAgreed reads, so it must run before any click
        // can reach Next.
        initProtocolView();
        DialogViewUtils.setIcon(findViewById(R.id.imgIcon));
        FancyButton nextBtn = findViewById(R.id.btnNext);
        FancyButton otherLoginBtn = findViewById(R.id.btnOtherLogin);
        nextBtn.applyStyle();
        otherLoginBtn.applyStyle();

        otherLoginBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public boolean shouldCloseOnBack() {
        return true;
    }

    @Override
    public void onHide() {
        super.onHide();
        TrackEvent.trackPage("c_l_view_end", getClass().getCanonicalName());
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_login_one_click_new_ui;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class so the third-party channel receives results of screens it
        // launched.
        ThirdController.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The press is handled only when canGoBack allows it; otherwise it is ignored.
        if (canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public String toString() {
        return "LOD";
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, and only then are the ids below checked.
        super.onClick(v);

        int id = getViewId(v);

        if (id == R.id.btnNext) {

            // Uses the quick-login interval, which is separate from the phone dialog's login
            // interval.
            if (ClickGuard.isInvalidTime(((ClickGuard.ClickGuardState) null).intervalQuickLogin)) {
                Logger.d("QuickLogin...is..in...invalid..time");
                return;
            }
            // 是否需要同意协议
            if (checkProtocolAgreed()) {
                // A true result means the confirm dialog is now showing, and its agree button
                // continues the login itself.
                return;
            }

            loginByOneClick();
        } else if (id == R.id.btnOtherLogin) {
            // 再次登陆则执行返回
            if (loginAgain) {
                // Goes back to the phone dialog that opened this one with loginAgain set.
                onBackPressed();
            } else {
                // Opened without key_login_again, so the new phone dialog keeps its one-click
                // entry hidden.
                DialogHelper.showDialog(activity, LoginNewDialog.class,
                        baseArgs().put("key_show_close", false).put("key_show_back", true));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdController.onDestroy(activity);
    }

    @Override
    public void onLoginCancel(ThirdChannel channel) {
        TrackEvent.trackThirdLogin(activity, channel.getTag(), "0", "cancel");
        // Hides the loading shown by loginByOneClick.
        hideLoading();
    }

    @Override
    public void onLoginFailed(ThirdChannel channel, String message) {
        TrackEvent.trackThirdLogin(activity, channel.getTag(), "0", message);
        hideLoading();
        Utils.showToast(ErrorCode.QUICK_LOGIN_FAILED.getCodeAndTip(activity));
    }

    @Override
    public void onLoginSucceed(ThirdChannel channel, LoginResult loginResult) {
        TrackEvent.trackThirdLogin(activity, channel.getTag(), "1", "success");
        String tag = channel.getTag();
        // Only the SHANYAN channel is handled here; its access token is exchanged with the server
        // for a login.
        if (tag.equals(ThirdChannel.SHANYAN.getTag())) {
            ServerApi.getInstance().loginPhoneNoPwd(activity, loginResult.getAccessToken(), new IBaseResultListener() {
                @Override
                public void onResult(final BaseResult result) {
                    Utils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null result only hides loading. Success goes to AccountManager,
                            // code -2 opens the login-fail dialog, and any other failure is
                            // reported to analytics and shown as a toast with the server's
                            // description.
                            if (result == null) return;
                            if (result.isSuccess()) {
                                AccountManager.handleLoginResult(activity, result, container, null, true, false, true, false);
                                return;
                            }

                            if (result.getCodeNumber() == -2) {
                                Utils.showLoginFailDialog(activity, layoutConfig, result, false, false, getExtras(), null);
                                return;
                            }

                            AnalyticsReporter.reportLoginResult(activity, false);
                            Utils.showToast(result.getErrDesc());
                        }
                    });
                }
            });
        }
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
    }

    /**
     * Returns true when the box is unchecked, after showing a confirm dialog with the protocol.
     * The agree button ticks the box and calls loginByOneClick directly, without the ClickGuard
     * check that onClick applies.
     */
    public final boolean checkProtocolAgreed() {
        if (!protocolCheckBox.isChecked()) {
            new ConfirmDialog(activity)
                    .setTitleText(getResString(R.string.zzsdk_login_protocol_tip_title))
                    .setMessageText("")
                    .hideCloseButton()
                    .hideTitleIcon()
                    .setNegativeButton(getResString(R.string.zzsdk_login_protocol_tip_not_agree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getResString(R.string.zzsdk_login_protocol_tip_agree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Posted to the main thread because it changes the checkbox and starts
                            // the login.
                            Utils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    protocolCheckBox.setChecked(true);
                                    loginByOneClick();
                                }
                            });
                        }
                    })
                    .setProtocolContent(activity, true, protocolName, protocolUrl)
                    .show();
            return true;
        }
        return false;
    }


    // 初始化协议
    public final void initProtocolView() {
        try {
            TextView protocolTextView = findViewById(R.id.zzsdk_tv_lg_protocol);
            protocolCheckBox = findViewById(R.id.zzsdk_ck_lg_protocol);

            TextView phoneNumberView = findViewById(R.id.txt_login_no_pwd_phoneNo);

            LinearLayout protocolLayout = findViewById(R.id.zzsdk_ll_lg_protocol);
            // Tapping anywhere on the row toggles the checkbox through performClick, so its
            // listeners fire just as for a direct tap.
            protocolLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    protocolCheckBox.performClick();
                }
            });
            try {
                // optString yields an empty string for a missing key; a null or malformed JSON
                // string is caught below, leaving the URL and name null and the number view
                // unchanged.
                JSONObject jo = new JSONObject(Constants.advancePhoneResult);
                protocolUrl = jo.optString("protocolUrl");
                protocolName = jo.optString("protocolName");
                phoneNumberView.setText(jo.optString("number"));
            } catch (Throwable t) {
            }
            DialogViewUtils.setupProtocolText(activity, protocolTextView, protocolName, protocolUrl, true, false);
        } catch (Exception e) {
            // A failure to find or set up these views is only printed, so the rest of initView
            // still runs.
            e.printStackTrace();
        }
    }

    // 一键登陆
    public final void loginByOneClick() {
        // Loading stays up until an OnLoginListener callback or the server callback hides it.
        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", "Login_phone_qk", "1"));
        showLoadingMessage(R.string.zzsdk_login_loading);
        ThirdController.loginThird(activity, ThirdChannel.SHANYAN, this);
    }


}
