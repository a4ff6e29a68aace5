/*
 * Phone-number and SMS-code login screen, shown full screen. initView wires the fields and
 * buttons. Text watchers on both fields enable the get-code button once the phone reaches 11
 * characters, and enable the login button once the code also reaches 4; a valid code then
 * auto-submits through throttledLogin. Asking for a code calls requestCode, and its success starts
 * a one-second Timer countdown that keeps the get-code button disabled until it ends. doLogin
 * checks the phone, the code and protocol agreement, calls ServerApi.loginPhone, and hands the
 * result to AccountManager on the main thread. A one-click button opens LoginOneClickDialog, and
 * is shown only when the one-click config, a prefetched number and loginAgain all hold.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.AnalyticsReporter;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.lib.widget.EditTextWithDel;
import com.ralsatec.official.lib.widget.fancybuttons.FancyButton;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ClickGuard;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.ResourceUtils;
import com.ralsatec.official.util.Utils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginNewDialog extends BaseOtherLoginDialog {
    public FancyButton oneClickButton;
    public EditTextWithDel codeEditText;

    public EditTextWithDel phoneEditText;
    public FancyButton loginButton;
    public FancyButton getCodeButton;
    // 再次登陆
    public boolean loginAgain = false;
    /**
     * When true, onDetach marks layoutConfig with close type 3.
     */
    public boolean doNotCallback;
    // 是否进行初始化
    public boolean initNotComplete;
    /**
     * Non-null exactly while a countdown is scheduled; isTimerRunning relies on this, so
     * stopCountDown must null it after cancelling.
     */
    public Timer countDownTimer = null;
    /**
     * Seconds left on the get-code countdown; each timer tick decrements it before displaying it,
     * and it is reset to 60 only when it reaches zero.
     */
    public int countDown = 60;


    public LoginNewDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> params) {
        super.readArguments(params);
        // Missing keys fall back to false, so a dialog opened without these arguments hides the
        // one-click entry and skips network init.
        loginAgain = getArg("key_login_again", false);
        doNotCallback = getArg("key_do_not_callback", false);
        initNotComplete = getArg("key_init_not_complete", false);
    }

    @Override
    public void initView() {
        super.initView();

        TrackEvent.trackPage("c_l_view_start", getClass().getCanonicalName());

        // Only toggles the one-click layout's visibility; initViews afterwards attaches the button
        // listeners, whether or not the layout is shown.
        updateOneClickVisibility();
        initViews();
        // When initialisation is still pending, initNetwork reruns the base initView once a valid
        // config arrives; it calls super.initView, so the view wiring and page tracking done here
        // are not repeated.
        if (initNotComplete) {
            initNetwork();
        }
    }

    @Override
    public void onDetach() {
        // With doNotCallback set, layoutConfig gets close type 3 before the base detach runs.
        if (layoutConfig != null && doNotCallback) {
            layoutConfig.closeType = 3;
        }
        super.onDetach();
        // Cancels any running countdown so its timer thread stops posting button updates after the
        // dialog is detached.
        stopCountDown();
    }

    /**
     * 获取验证码
     */
    @Override
    public void onGetCodeClick() {
        // getPhone returns null for input that fails DialogViewUtils' check, and then no request
        // is sent.
        String phone = getPhone();
        if (phone == null) {
            return;
        }
        requestCode(phone);
    }

    /**
     * @param phone 请求获取验证码
     */
    public final void requestCode(String phone) {
        // Loading stays visible until the callback runs; the callback is moved onto the main
        // thread because it touches views.
        showLoading();
        ServerApi.getInstance()
                .getPhoneCode(activity, phone, result -> Utils.runOnMainThread(() -> {
                    hideLoading();
                    // A null result counts as a failure and goes to showErrorResult along with
                    // unsuccessful ones.
                    if (result != null && result.isSuccess()) {
                        //发送成功，预期登陆
                        showToast(R.string.zzsdk_get_code_succeed);
                        // 倒计时
                        startCountDown();
                        // The phone watcher leaves this button alone while the timer runs, so it
                        // stays disabled until the countdown re-enables it.
                        getCodeButton.setEnabled(false);
                        // 输入验证
                        codeEditText.clearFocus();
                        // Clearing first makes the following requestFocus move focus to the code
                        // field even if that field already held it.
                        codeEditText.requestFocus();
                    } else {
                        DialogViewUtils.showErrorResult(activity, result, null);
                    }
                }));
    }

    @Override
    public void doLogin() {
        String phone = getPhone();
        if (phone == null) {
            return;
        }

        // Each check returns early on null or failure, so the order is phone, then code, then
        // protocol agreement; tracking and the server call happen only after all three pass.
        String code = DialogViewUtils.getCheckedCode(codeEditText);
        if (code == null) {
            return;
        }

        if (needsProtocolAgreement()) {
            return;
        }

        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", "phone", "0"));

        showLoadingMessage(R.string.zzsdk_login_loading);

        // This screen always sends a null LoginHelper to loginPhone.
        ServerApi.getInstance().loginPhone(AccountManager.getInstance(activity), null, phone, code, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server callback arrives off the main thread, so handling is posted
                        // there; AccountManager processes both success and failure using this
                        // dialog's container.
                        AccountManager.handleLoginResult(activity, result, container, null, true, false, true, false);
                    }
                });
            }
        });
    }

    // 界面隐藏
    @Override
    public void onHide() {
        super.onHide();
        TrackEvent.trackPage("c_l_view_end", getClass().getCanonicalName());
    }

    // 获取手机号码
    public final String getPhone() {
        // Null means the phone field failed validation; every caller stops on null.
        return DialogViewUtils.getCheckedPhone(phoneEditText);
    }

    // 界面全屏显示
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public String toString() {
        return "LD";
    }

    // 创建布局id
    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_login_new_ui;
    }

    // 初始化网络
    public final void initNetwork() {
        // The listener ignores its string; only hasValidConfig decides whether third-party config
        // is loaded and the base view setup runs again.
        Utils.doNetWorkInit(activity, new IResultListener() {
            @Override
            public void onRet(String s) {
                if (hasValidConfig()) {
                    Utils.initServerThirdConfig(activity);
                    LoginNewDialog.super.initView();
                }
            }
        });
    }

    // 是否是一键登陆
    public final void updateOneClickVisibility() {
        String enabled = Utils.getThirdLoginConf("phoneQK", "enabled", "0");
        // Visible only when the phoneQK config reads exactly "1" (a missing value defaults to
        // "0"), a phone number was prefetched successfully, and this is a repeat login.
        boolean visible = enabled.equals("1") && Constants.isAdvanceGetPhoneSuccess && loginAgain;
        LinearLayout llOneClick = findViewById(R.id.btnOneClickLayout);
        llOneClick.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 初始化控件
    public final void initViews() {
        loginButton = findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(this);
        loginButton.applyStyle();

        getCodeButton = findViewById(R.id.btnGetCode);
        getCodeButton.setOnClickListener(this);
        getCodeButton.applyStyle();

        // Disabled colours are set up front, and both buttons start disabled further down; only
        // the text watchers re-enable them.
        loginButton.setDisableBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_login_button_unclick_color)));
        loginButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_disable_txt_color)));
        oneClickButton = findViewById(R.id.btnOneClickLogin);
        oneClickButton.setOnClickListener(this);
        oneClickButton.applyStyle();

        codeEditText = findViewById(R.id.editTextCode);
        codeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        phoneEditText = findViewById(R.id.editTextPhone);

        // 禁用按钮
        getCodeButton.setEnabled(false);
        loginButton.setEnabled(false);
        loginButton.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_login_button_unclick_color)));

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped while a countdown runs, so typing cannot re-enable the get-code button
                // early; otherwise 11 or more characters enable it.
                if (!isTimerRunning()) {
                    if (s.length() < 11) {
                        getCodeButton.setEnabled(false);
                        getCodeButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_login_get_code_default_color)));
                    } else {

                        getCodeButton.setEnabled(true);
                        getCodeButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_normal_color)));
                    }
                }
                // The phone watcher also reads the code field because either field may be edited
                // last; for example, an 11-character phone with code "1234" enables login, while
                // code "123" keeps it disabled.
                String code = codeEditText.getText().toString();
                if (TextUtils.isEmpty(code) || code.length() < 4 || s.length() < 11) {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_login_button_unclick_color)));
                    loginButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_disable_txt_color)));
                } else {
                    loginButton.setEnabled(true);
                    loginButton.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_normal_color)));
                    loginButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_txt_color)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule seen from the code field: the phone text must be at least 11
                // characters and the code at least 4.
                String phone = phoneEditText.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() < 11 || s.length() < 4) {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_login_button_unclick_color)));
                    loginButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_disable_txt_color)));
                } else {
                    loginButton.setEnabled(true);
                    loginButton.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_normal_color)));
                    loginButton.setTextColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_txt_color)));

                    // Auto-submit: every code edit that keeps both lengths valid calls
                    // throttledLogin again. Only its ClickGuard interval spaces these calls.
                    Utils.hideSoftInputMethod(activity, codeEditText);

                    //当验证码已经输入完成的时候, 隐藏输入框, 执行登陆
                    clickedView = loginButton;
                    // clickedView is set to the login button first, matching what onClick records
                    // for a real tap.
                    throttledLogin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits only when both lengths are valid; returning false leaves the action
                // unconsumed for default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String phone = phoneEditText.getText().toString();
                    String code = codeEditText.getText().toString();
                    if (TextUtils.isEmpty(phone) || phone.length() < 11 || code.length() < 4) {

                    } else {
                        //当验证码已经输入完成的时候, 隐藏输入框, 执行登陆
                        Utils.hideSoftInputMethod(activity, codeEditText);

                        clickedView = loginButton;
                        throttledLogin();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 执行登陆操作
     */
    public final void throttledLogin() {
        // Returns without logging in when ClickGuard.isInvalidTime reports true for the interval;
        // taps, Done presses and auto-submits all pass through here.
        if (ClickGuard.isInvalidTime(((ClickGuard.ClickGuardState) null).interval)) {
            Logger.d("LoginNext...is..in...invalid..time");
            return;
        }
        doLogin();
    }

    public final boolean hasValidConfig() {
        // True only for a non-null, successful stored config result.
        BaseResult result = Utils.getResultConf();
        return result != null && result.isSuccess();
    }

    // 是否正在倒计时
    public final boolean isTimerRunning() {
        return countDownTimer != null;
    }

    public final void startCountDown() {
        // Any earlier timer is stopped first, so two timers never tick the same counter.
        stopCountDown();
        // Runs on the Timer's own thread: the decrement happens there, and the button update is
        // posted to the handler.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countDown--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getCodeButton.setText(activity.getString(ResourceUtils.getThemeResId(activity, R.string.zzsdk_login_code_format), String.valueOf(countDown)));
                        // Starting at 60 with the first run at delay 0, the button shows 59 at
                        // once and reaches 0 about 59 seconds later. The timer then stops, the
                        // text becomes the resend label, the button is re-enabled and the counter
                        // resets to 60.
                        if (countDown <= 0) {
                            stopCountDown();
                            getCodeButton.setText(getResString(R.string.zzsdk_resend_code));
                            getCodeButton.setEnabled(true);
                            countDown = 60;
                        }
                    }
                });
            }
        };
        countDownTimer = new Timer();
        countDownTimer.schedule(timerTask, 0, 1000);
    }

    public final void stopCountDown() {
        if (countDownTimer != null) {
            // purge drops cancelled tasks and cancel ends the timer thread; nulling the field
            // marks the countdown as stopped for isTimerRunning.
            countDownTimer.purge();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded before dispatch so later steps can see which view triggered the action.
        clickedView = v;

        int id = getViewId(v);

        if (id == R.id.btnLogin) {
            throttledLogin();
        } else if (id == R.id.btnGetCode) {
            // Protocol agreement is required before a code is requested; doLogin repeats the same
            // check for login.
            if (needsProtocolAgreement()) {
                return;
            }
            onGetCodeClick();
        } else if (id == R.id.btnOneClickLogin) {
            // loginAgain is forwarded so that the one-click screen's other-login button goes back
            // here instead of opening another phone dialog.
            DialogHelper.showDialog(activity, LoginOneClickDialog.class,
                    baseArgs().put("key_show_close", false).put("key_show_back", true).put("key_login_again", loginAgain));
        } else {
            super.onClick(v);
        }
    }
}
