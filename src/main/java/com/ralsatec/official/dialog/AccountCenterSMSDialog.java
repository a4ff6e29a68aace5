/*
 * Shows a verification-code screen for phone binding, phone change, phone unbinding, password
 * recovery and third-party platform unbinding. readArguments fills the phone, action, tokens and
 * unbind platform, and initViews sets the title from the action and starts a 60-second resend
 * countdown. A completed code entry is routed by action to a server call. Each server callback is
 * moved to the main thread before it touches views or dialogs. The action string is the shared
 * state that picks the title, the send-code request, the completion handler, the success and
 * failure messages and the back target, while countDownTimer and countDown are shared by
 * startCountDown, cancelCountDownTimer and onDestroy.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.common.ErrorCode;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.entity.UnbindPlatInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.FindPwdResult;
import com.ralsatec.official.entity.result.ResultAccountCenterInfo;
import com.ralsatec.official.entity.result.ResultAccountOldPhone;
import com.ralsatec.official.entity.result.ResultBindInfo;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.interfaces.DialogHandle;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.lib.widget.SecurityCodeViewNew;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.ResourceLookup;
import com.ralsatec.official.util.ResourceUtils;
import com.ralsatec.official.util.TaskExecutor;
import com.ralsatec.official.util.Utils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 验证码界面
 */
public class AccountCenterSMSDialog extends BaseFullscreenDialog {

    /**
     * Number the code is sent to and checked against, shown masked in addressView. When it is
     * null, a completed code entry does nothing beyond hiding the keyboard.
     */
    public String phone;
    // 验证码
    public SecurityCodeViewNew codeView;
    // 发送至...
    public TextView addressView;
    // 重新获取验证码
    public TextView resendView;
    // 验证码倒计时
    public Timer countDownTimer = null;
    // 验证码行为类型
    public String action;
    /**
     * Passed to bindPhoneNumInfo in every changePhone call, but to getAccountCode only for
     * bindNewPhone; the other send-code requests pass an empty string.
     */
    public String verifyToken;

    /**
     * Seconds left before resend is allowed. The timer thread decrements it and the UI code reads
     * it, and it is set back to 60 when it reaches zero.
     */
    public int countDown = 60;

    /**
     * Read only when bindNewPhone succeeds, where AccountManager.updatePhone receives it together
     * with the new phone.
     */
    public String oldPhone;
    /**
     * Read only in the unbind flow when loginState is not 1, where it picks closeType 2 or 3 and
     * whether resultListener is notified.
     */
    public boolean openFromFloat;
    /**
     * Set only for the unbind_third_plat action. Its id is used by sendVerifyCode and
     * unbindThirdPlatform, and its type by trackUnbindLift and the link dialog update.
     */
    public UnbindPlatInfo unbindPlat;

    public AccountCenterSMSDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> data) {
        // Base arguments are read first, so getArg and layoutConfig are available to this class
        // afterwards.
        super.readArguments(data);
        this.phone = (String) getArg("phone");
        this.action = (String) getArg("action");
        this.verifyToken = (String) getArg("verifyToken");
        this.oldPhone = (String) getArg("oldPhone");
        // action must be present. A missing action argument makes this equals call throw, and
        // every later switch also relies on a non-null action.
        if (action.equals("unbind_third_plat")) {
            unbindPlat = (UnbindPlatInfo) getArg("keyUnbindPlat");
        }
        // Defaults to false when the argument is absent, which selects the non-float close path in
        // unbindThirdPlatform.
        openFromFloat = getArg("open_from_float", false);
        // May be null. The unbind flow checks it before setting closeType.
        layoutConfig = (LayoutConfig) getArg("key_layout_main");
    }

    @Override
    public void initViews() {
        resendView = findViewById(R.id.zzsdk_sms_code_resend);
        resendView.setOnClickListener(this);
        codeView = findViewById(R.id.code_view);
        addressView = findViewById(R.id.zzsdk_sms_code_address);

        TextView titleView = findViewById(R.id.zzsdk_sms_code_title);
        // Fires when code entry is complete, sends the code to the server and ignores
        // partial-input changes.
        this.codeView.setInputCompleteListener(new SecurityCodeViewNew.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // The keyboard is hidden before the request starts, so it does not cover the
                // loading indicator or the next dialog.
                Utils.hideSoftInputMethod(AccountCenterSMSDialog.this.activity, AccountCenterSMSDialog.this.codeView.findFocus());
                if (AccountCenterSMSDialog.this.phone != null) {
                    final String code = AccountCenterSMSDialog.this.codeView.getCode();
                    // bindPhone, bindNewPhone and unBindPhone map to bindPhoneNumInfo types 1, 2 and
                    // 3. Any action not listed does nothing on completion.
                    switch (AccountCenterSMSDialog.this.action) {
                        case "bindPhone":
                            changePhone(phone, code, 1);
                            break;
                        case "findPwd":
                            checkFindPwdCode(phone, code);
                            break;
                        case "verifyOldPhone":
                            verifyOldPhone(phone, code);
                            break;
                        case "bindNewPhone":
                            changePhone(phone, code, 2);
                            break;
                        case "unBindPhone":
                            changePhone(phone, code, 3);
                            break;
                        case "unbind_third_plat":
                            unbindThirdPlatform(code);
                            break;
                    }

                }
            }

            @Override
            public void onInputChange(final boolean complete) {

            }
        });

        // Each case masks the phone into the address line. Only an action outside the six known
        // ones uses the resource strings for the title and the address prefix.
        switch (action) {
            case "bindPhone":
            case "bindNewPhone":
                titleView.setText("绑定手机");
                addressView.setText("发送至" +
                        Utils.maskPhone(this.phone));
                break;
            case "findPwd":
            case "unbind_third_plat":
                titleView.setText("安全验证");
                addressView.setText("发送至" +
                        Utils.maskPhone(this.phone));
                break;
            case "verifyOldPhone":
            case "unBindPhone":
                titleView.setText("身份验证");
                addressView.setText("发送至" +
                        Utils.maskPhone(this.phone));
                break;
            default:
                titleView.setText(getResString(R.string.zzsdk_please_input_code));
                addressView.setText(getResString(R.string.zzsdk_send_message_to) +
                        Utils.maskPhone(this.phone));
                break;
        }

        this.resendView.setOnClickListener(this);
        // The countdown starts as soon as the screen opens, and resend stays disabled until the
        // timer reaches zero and enables it again.
        this.startCountDown();
        this.resendView.setEnabled(false);
        EditText editText = codeView.getEditText();
        // The code field takes focus and the keyboard is shown, and show() also keeps the keyboard
        // visible for this window.
        editText.requestFocus();
        Utils.showSoftInputMethod(activity, editText);
    }

    /**
     * Runs the send-code request for the current action on a TaskExecutor thread. The result goes
     * to the listener, which returns to the main thread, hides loading and either restarts the
     * countdown or shows the error.
     */
    public final void sendVerifyCode(final String phone) {
        showLoading();
        final IBaseResultListener listener = new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // A null result counts as a failure and is handed to showErrorResult with
                        // the other failures.
                        if (result != null && result.isSuccess()) {
                            AccountCenterSMSDialog.this.showToast(R.string.zzsdk_get_code_succeed);
                            startCountDown();
                            resendView.setEnabled(false);
                        } else {
                            DialogViewUtils.showErrorResult(AccountCenterSMSDialog.this.activity, result, null);
                        }
                    }
                });
            }
        };
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Stays null for an action with no case below, so the listener is not called for
                // it.
                BaseResult resp = null;
                // The send-code type numbers (bindPhone 1, verifyOldPhone 2, bindNewPhone 3,
                // unBindPhone 4) differ from the bindPhoneNumInfo types used in onInputComplete (1, 2,
                // 3). bindNewPhone also passes the verifyToken from the old-phone step.
                switch (action) {
                    case "bindPhone":
                        resp = ConnectionUtil.getInstance(activity).getAccountCode(AccountManager.getInstance(activity).getToken(),
                                "", phone, 1);
                        break;
                    case "findPwd":
                        resp = ConnectionUtil.getInstance(activity).findPwdGetCode(phone);
                        break;
                    case "verifyOldPhone":
                        resp = ConnectionUtil.getInstance(activity).getAccountCode(AccountManager.getInstance(activity).getToken(),
                                "", phone, 2);
                        break;
                    case "bindNewPhone":
                        resp = ConnectionUtil.getInstance(activity).getAccountCode(AccountManager.getInstance(activity).getToken(),
                                verifyToken, phone, 3);
                        break;
                    case "unBindPhone":
                        resp = ConnectionUtil.getInstance(activity).getAccountCode(AccountManager.getInstance(activity).getToken(),
                                "", phone, 4);
                        break;
                    case "unbind_third_plat":
                        // Reads unbindPlat, which readArguments sets only for this action.
                        resp = ConnectionUtil.getInstance(activity).getThirdUnBindCode(unbindPlat.getPlatId(),
                                AccountManager.getInstance(activity).getToken());
                        break;
                }
                if (resp != null) {
                    listener.onResult(resp);
                }
            }
        };
        TaskExecutor.getInstance().execute(runnable);
    }



    /**
     * Cancelling first keeps at most one Timer running when resend restarts the countdown. With a
     * delay of 0 and a period of 1000 ms, the first tick runs at once: from 60 the label shows 59
     * straight away, and the sixtieth tick, about 59 s later, reaches 0.
     */
    public final void startCountDown() {
        cancelCountDownTimer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The decrement runs on the Timer's own thread, and only the view update is posted
                // to the UI handler.
                countDown -= 1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count text is written on every tick, including the zero tick, where
                        // the resend text below replaces it right away.
                        resendView.setText(activity.getString(
                                ResourceUtils.getThemeResId(activity,
                                        R.string.zzsdk_count_down_new), String.valueOf(countDown)));
                        if (countDown <= 0) {
                            cancelCountDownTimer();
                            resendView.setText(ResourceUtils.getThemeResId(activity, R.string.zzsdk_resend_code));
                            resendView.setEnabled(true);
                            // Resetting to 60 means the next startCountDown, after a successful
                            // resend, counts a full minute again.
                            countDown = 60;
                        }
                    }
                });
            }
        };
        countDownTimer = new Timer();
        countDownTimer.schedule(task, 0, 1000);
    }

    /**
     * Purges and cancels the timer, then clears the field, so repeated calls from startCountDown
     * and onDestroy are harmless.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.purge();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Sends the code to unbind the selected third-party platform. On success it shows a toast,
     * tracks the event, removes any local user named in the response, and then either returns to
     * the account center or closes every dialog, depending on loginState.
     */
    public final void unbindThirdPlatform(final String code) {
        showLoadingMessage(R.string.zzsdk_wait);
        ServerApi.getInstance().unbindWithCode(activity, unbindPlat.getPlatId(),
                AccountManager.getInstance(activity).getToken(), code, new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult response) {
                        Logger.d("AccountCenterSMSDialog unbindThirdPlatform.");
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception in this UI callback is only logged, which leaves
                                // the loading state and dialogs as they were when it was thrown.
                                try {
                                    hideLoading();
                                    if (response != null && response.isSuccess()) {
                                        Logger.d("AccountCenterSMSDialog unbindThirdPlatform success.:" + response.getOriginalResponseData());
                                        Utils.showToast(activity.getString(
                                                ResourceLookup.getStringId(activity,
                                                        "zzsdk_account_unbind_phone_success")));
                                        trackUnbindLift();
                                        // Read before the branch below, because its loginState
                                        // decides whether the user stays in the account center.
                                        AccountInfo accountInfo = AccountManager.getInstance(activity).currentAccount;
                                        try {
                                            // The raw response is parsed a second time only to
                                            // find an optional username. Parse or delete errors
                                            // are logged and do not stop the navigation that
                                            // follows.
                                            JSONObject obj = new JSONObject(response.getOriginalResponseData());
                                            if (obj.has("username")) {
                                                String username = obj.optString("username");
                                                boolean deleted = AccountStore.getInstance(activity).deleteUser(username);
                                                Logger.d("del local user ret："+ deleted);
                                            }
                                        }catch (Throwable e) {
                                            Logger.d("del local user except ."+ e);
                                        }

                                        // loginState 1 stays in the account center: an open link
                                        // dialog gets the new bind status, then the stack returns
                                        // to AccountCenterNewDialog. Any other state closes every
                                        // dialog. closeType is 2 when opened from the float and
                                        // 3 otherwise, and only the non-float path notifies
                                        // resultListener with an empty string.
                                        if (accountInfo.loginState == 1) {
                                            DialogHandle dialogHandle = DialogHelper.findDialog(activity, AccountCenterLinkDialog.class);
                                            if (dialogHandle != null) {
                                                ((AccountCenterLinkDialog) dialogHandle).updateBindStatus(unbindPlat.getPlatType());
                                            }
                                            DialogHelper.backToDialog(activity, AccountCenterNewDialog.class);
                                        } else {
                                            if (openFromFloat) {
                                                if (layoutConfig != null) {
                                                    layoutConfig.closeType = 2;
                                                }
                                                Constants.unbindFromFloat = true;
                                            } else {
                                                if (layoutConfig != null) {
                                                    layoutConfig.closeType = 3;
                                                }
                                                if (Constants.resultListener != null) {
                                                    Constants.resultListener.onRet("");
                                                }
                                            }
                                            DialogHelper.closeAll(activity);
                                        }
                                    } else {
                                        Logger.d("AccountCenterSMSDialog unbindThirdPlatform fail.");
                                        // A null response also takes this branch and is shown
                                        // through showErrorResult.
                                        DialogViewUtils.showErrorResult(activity, response, null);
                                    }
                                } catch (Exception e) {
                                    Logger.d("AccountCenterSMSDialog unbindThirdPlatform exception:" + e.getMessage());
                                }

                            }
                        });
                    }
                });
    }

    /**
     * Maps platform types 11, 10 and 13 to their own lift events. Any other type records nothing.
     */
    public final void trackUnbindLift() {
        if (unbindPlat.getPlatType() == 11) {
            TrackEvent.onEvent("cn_hylink_lift");
        } else if (unbindPlat.getPlatType() == 10) {
            TrackEvent.onEvent("cn_taplink_lift");
        } else if (unbindPlat.getPlatType() == 13) {
            TrackEvent.onEvent("cn_wglink_lift");
        }
    }

    /**
     * Merges a successful bind result into the cached account center info and saves it, creating a
     * fresh info object when none is cached. An empty phone, or -1 for accountType or bindType,
     * means the field was not supplied, so the cached value stays.
     */
    public final void updateAccountInfo(Context context, BaseResult result) {
        try {
            ResultBindInfo bindInfo = (ResultBindInfo) result;
            ResultAccountCenterInfo info = AccountManager.getInstance(context).getAccountCenterInfo();
            if (info == null) {
                info = new ResultAccountCenterInfo();
            }
            if (!TextUtils.isEmpty(bindInfo.phone)) {
                info.phone = bindInfo.phone;
            }
            if (bindInfo.accountType != -1) {
                info.accountType = bindInfo.accountType;
            }
            if (bindInfo.bindType != -1) {
                info.bindType = bindInfo.bindType;
            }

            AccountManager.getInstance(context).saveAccountCenterInfo(info);
        } catch (final Throwable ignore) {
        }
    }
    /**
     * Checks the password-recovery code. On success it opens AccountSetPwdDialog with the phone
     * and the token returned by the server; on failure it shows the server's error text, or a
     * generic verify-failed message when there is no result.
     */
    public final void checkFindPwdCode(final String phone, String code) {
        showLoadingMessage(R.string.zzsdk_wait);
        ServerApi.getInstance().authCode(activity, phone, code, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                // Casting a null result gives null, so the null check below still covers a missing
                // response.
                FindPwdResult findPwdResult = (FindPwdResult) result;
                Utils.runOnMainThread(() -> {
                    hideLoading();
                    if (findPwdResult != null && findPwdResult.isSuccess()) {
                        // 成功
                        Utils.showToast(getResString(R.string.zzsdk_check_phone_succeed));
                        DialogHelper
                                .showDialog(activity,
                                        AccountSetPwdDialog.class,
                                        baseArgs()
                                                .put("key_show_close", false)
                                                .put("key_show_back", true)
                                                .put("phone", phone)
                                                .put("verifyToken", findPwdResult.getToken()));
                    } else {
                        // 失败
                        Utils.showToast(result != null ? result.getErrDesc() : getResString(
                                ResourceUtils.getThemeResId(activity, R.string.zzsdk_verify_fail)));
                    }
                });
            }
        });
    }

    /**
     * Checks the code sent to the current phone with verification type 1. On success it opens
     * AccountCenterBindPhoneDialog with this phone as oldPhone and the returned verifyToken, so
     * the next step can bind a new number.
     */
    public final void verifyOldPhone(final String phone, String code) {
        showLoadingMessage(R.string.zzsdk_wait);
        ServerApi.getInstance().verifyAccountCenterPhoneCode(activity, AccountManager.getInstance(activity).getToken(),
                phone, code, 1, new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Exceptions here, including a failed cast of the result, are
                                // swallowed, and the dialog stays as it is.
                                try {
                                    hideLoading();
                                    if (result != null && result.isSuccess()) {
                                        ResultAccountOldPhone response = (ResultAccountOldPhone) result;
                                        DialogHelper.showDialog(activity, AccountCenterBindPhoneDialog.class,
                                                baseArgs().put("key_show_close", false)
                                                        .put("key_show_back", true)
                                                        .put("oldPhone", phone)
                                                        .put("verifyToken", response.verifyToken)
                                                        .put("action", "phoneChange"));
                                    } else {
                                        Utils.showToast(result != null ? result.getErrDesc() : getResString(
                                                ResourceUtils.getThemeResId(activity, R.string.zzsdk_verify_fail)));
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
    }

    /**
     * Submits the code with operateType 1, 2 or 3 as chosen in onInputComplete. On success it
     * updates the local phone state for the action, merges the result into the account info and
     * returns to AccountCenterNewDialog.
     */
    public final void changePhone(final String phone, String code, final int operateType) {
        showLoadingMessage(R.string.zzsdk_wait);
        ServerApi.getInstance().bindPhoneNumInfo(activity, AccountManager.getInstance(activity).getToken(),
                phone, code, verifyToken, operateType, new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (result != null && result.isSuccess()) {
                                    // Each action changes local state differently: bindPhone saves
                                    // the phone, unBindPhone clears Constants.boundPhone, and
                                    // bindNewPhone saves the phone and also passes the old and new
                                    // numbers to updatePhone.
                                    switch (action) {
                                        case "bindPhone":
                                            AccountCenterSMSDialog.this.showToast(R.string.zzsdk_bind_phone_succeed_tip);
                                            AccountManager.getInstance(activity).setPhone(phone);
                                            break;
                                        case "unBindPhone":
                                            Constants.boundPhone = null;
                                            AccountCenterSMSDialog.this.showToast(R.string.zzsdk_account_unbind_phone_success);
                                            break;
                                        case "bindNewPhone":
                                            AccountManager.getInstance(activity).setPhone(phone);

                                            AccountCenterSMSDialog.this.showToast(R.string.zzsdk_account_change_phone_success);
                                            AccountManager.getInstance(activity).updatePhone(oldPhone,phone);
                                            break;
                                    }
                                    // Runs for every successful action, so the cached account
                                    // center info follows the server's reply even when the switch
                                    // above matched nothing.
                                    updateAccountInfo(activity, result);
                                    DialogHelper.backToDialog(activity, AccountCenterNewDialog.class);
                                } else {
                                    // When there is no result, each action falls back to its own
                                    // message: a bind error code for bindPhone, change-failed for
                                    // bindNewPhone and verify-failed for unBindPhone. Other
                                    // actions show nothing.
                                    if (action.equals("bindPhone")) {
                                        Utils.showToast(result != null ? result.getErrDesc() : ErrorCode.BIND_FAILED.getCodeAndTip(activity));
                                    } else if (action.equals("bindNewPhone")) {
                                        Utils.showToast(result != null ? result.getErrDesc() : getResString(
                                                ResourceUtils.getThemeResId(activity, R.string.zzsdk_change_phone_fail)));
                                    } else if (action.equals("unBindPhone")) {
                                        Utils.showToast(result != null ? result.getErrDesc() : getResString(
                                                ResourceUtils.getThemeResId(activity, R.string.zzsdk_verify_fail)));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), so the window exists when its soft-input mode is changed.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = getViewId(v);
        if (id == R.id.zzsdk_sms_code_resend) {
            // Resend uses the phone given in the arguments, and the button stays disabled while
            // the countdown is running.
            sendVerifyCode(phone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_center_sms;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer so its task no longer posts UI updates after the dialog is destroyed.
        this.cancelCountDownTimer();
    }

    @Override
    public void onBackPressed() {
        // Password recovery goes back to the login dialog, and every other action goes back to the
        // account center. super is not called, so back always navigates and never just dismisses
        // this dialog.
        Class<?> dialogClass;
        if (this.action.equals("findPwd")) {
            dialogClass = AccountLoginNewDialog.class;
        } else {
            dialogClass = AccountCenterNewDialog.class;
        }

        DialogHelper.backToDialog(activity, dialogClass);
    }

    @Override
    public String toString() {
        // Returns a fixed short tag instead of the default object description.
        return "ICD";
    }

}
