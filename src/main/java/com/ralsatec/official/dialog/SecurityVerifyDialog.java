/*
 * Runs account cancellation as a chain: sendCode requests a code, then verifyAndCancel checks the
 * typed code. On success it calls switchStatus, which asks the server on a TaskExecutor thread,
 * and only a successful answer there reaches onCancelled. Every server answer is handed to the
 * main thread with Utils.runOnMainThread before views, toasts or other dialogs are touched. The
 * loading shown by verifyAndCancel stays up across the whole chain and is hidden either on the
 * first failure or when switchStatus finishes. The phone is copied once in initViews, and an empty
 * copy blocks both buttons with the same toast.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.TaskExecutor;
import com.ralsatec.official.util.Utils;

/**
 * Account cancellation, verified by a code sent to the bound phone (an account without one is
 * asked to bind it first). Once the code is checked the account's status is switched on the
 * server; when the server agrees, its saved record is removed, the game's logout listener is told
 * ("") and every dialog closes, otherwise its message shows and the dialog stays.
 */
public class SecurityVerifyDialog extends BaseFullscreenDialog {

    /** Code type of the cancellation codes. */
    public static final String CODE_TYPE = "cancel";

    public String phone;
    public TextView tipText;
    public EditText codeInput;

    public SecurityVerifyDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_security_verify;
    }

    @Override
    public void initViews() {
        setTitle(R.string.zzsdk_security_verify);
        // Read once here; onClick only checks this copy, so the phone is not re-read while the
        // dialog is open.
        phone = Constants.boundPhone;
        tipText = findViewById(R.id.txtVerifyTip);
        tipText.setText(TextUtils.isEmpty(phone) ? getResString(R.string.zzsdk_need_phone)
                : activity.getString(R.string.zzsdk_cancel_tip, Utils.maskPhone(phone)));
        codeInput = findViewById(R.id.editTextVerifyCode);
        findViewById(R.id.btnVerifyGetCode).setOnClickListener(this);
        findViewById(R.id.btnVerifyConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = getViewId(v);
        // Clicks on other views stop after super.onClick, so the empty-phone toast only concerns
        // the two verify buttons.
        if (id != R.id.btnVerifyGetCode && id != R.id.btnVerifyConfirm) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.zzsdk_need_phone);
        } else if (id == R.id.btnVerifyGetCode) {
            sendCode();
        } else {
            // A null result means no request is sent.
            String code = DialogViewUtils.getCheckedCode(codeInput);
            if (code != null) {
                verifyAndCancel(code);
            }
        }
    }

    public final void sendCode() {
        showLoading();
        ServerApi.getInstance().getPhoneCodeByType(activity, AccountManager.getInstance(activity).getAccessToken(),
                CODE_TYPE, 0, new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        // Loading is hidden and results are shown only on the main thread.
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (result != null && result.isSuccess()) {
                                    showToast(R.string.zzsdk_get_code_succeed);
                                } else {
                                    DialogViewUtils.showErrorResult(activity, result, null);
                                }
                            }
                        });
                    }
                });
    }

    public final void verifyAndCancel(String code) {
        // This loading is not hidden on success: it stays up through switchStatus, which hides it
        // when its own call ends.
        showLoadingMessage(R.string.zzsdk_wait);
        ServerApi.getInstance().verifyPhoneCode(activity, code, CODE_TYPE, phone, 0, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isSuccess()) {
                            // The code passed, but the account is only cancelled if the following
                            // server call also succeeds.
                            switchStatus();
                        } else {
                            hideLoading();
                            DialogViewUtils.showErrorResult(activity, result, null);
                        }
                    }
                });
            }
        });
    }

    /** Asks the server to cancel the account and waits: only its success signs out. */
    public final void switchStatus() {
        // The token is read here before the work moves to the executor thread.
        final String token = AccountManager.getInstance(activity).getAccessToken();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // switchStatus returns its result directly, so it is called on the executor thread
                // rather than on the main thread.
                final BaseResult result = ConnectionUtil.getInstance(activity).switchStatus(token);
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (result != null && result.isSuccess()) {
                            onCancelled();
                        } else {
                            DialogViewUtils.showErrorResult(activity, result, null);
                        }
                    }
                });
            }
        });
    }

    /** The server cancelled the account: saved record removed, signed out. */
    public final void onCancelled() {
        AccountInfo account = AccountManager.getInstance(activity).currentAccount;
        // With no current account, the saved record is not touched, but the sign-out below still
        // happens.
        if (account != null) {
            Logger.d("del local user ret：" + AccountStore.getInstance(activity).deleteUser(account.userId));
        }
        Utils.showToast(getResString(R.string.zzsdk_cancel_done));
        if (layoutConfig != null) {
            layoutConfig.closeType = 3;
        }
        IResultListener listener = Constants.logoutListener;
        if (listener != null) {
            // The logout listener always receives an empty string here.
            listener.onRet("");
        }
        // closeAll also finishes the activity when it is a LauncherActivity, so cancelling from
        // that activity ends it.
        DialogHelper.closeAll(activity);
    }

    @Override
    public String toString() {
        return "SVD";
    }
}
