/*
 * Lets the user choose a new password once the find-password code has been accepted. The phone is
 * used only for the masked tip, and the verifyToken is what the reset request carries. setPassword
 * checks the length and the confirmation locally before calling resetPwd. On success it returns to
 * AccountLoginNewDialog if that dialog is still open, and otherwise closes only itself.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Utils;

import java.util.Map;

/**
 * Sets a new password after the find-password code was checked: "phone" is the account's phone,
 * "verifyToken" the token of the check. The password (6 to 20 characters) is typed twice; once
 * it is set, the flow returns to account login.
 */
public class AccountSetPwdDialog extends BaseFullscreenDialog {

    /**
     * This is null when the argument is missing. It is only shown, masked, in the tip.
     */
    public String phone;
    /**
     * This is null when the argument is missing. It is sent to resetPwd in place of any login
     * token.
     */
    public String verifyToken;
    public EditText passwordInput;
    public EditText confirmInput;

    public AccountSetPwdDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        phone = (String) getArg("phone");
        verifyToken = (String) getArg("verifyToken");
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_reset_pwd;
    }

    @Override
    public void initViews() {
        setTitle(R.string.zzsdk_security_verify);
        ((TextView) findViewById(R.id.txtSetPwdTip)).setText(activity.getString(R.string.zzsdk_set_pwd_tip,
                Utils.maskPhone(phone)));
        passwordInput = findViewById(R.id.editTextPwdOne);
        confirmInput = findViewById(R.id.editTextPwdTwo);
        findViewById(R.id.btnSetPwdConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (getViewId(v) == R.id.btnSetPwdConfirm) {
            setPassword();
        }
    }

    public final void setPassword() {
        String pwd = DialogViewUtils.getText(passwordInput);
        // The bounds are inclusive, so "abc12" with 5 characters is rejected, 20 characters pass
        // and 21 are rejected.
        if (pwd.length() < 6 || pwd.length() > 20) {
            showToast(R.string.zzsdk_account_set_pwd_reg_one);
            return;
        }
        // The confirmation must match exactly after the length check. A mismatch shows a separate
        // hint.
        if (!pwd.equals(DialogViewUtils.getText(confirmInput))) {
            showToast(R.string.zzsdk_account_set_pwd_reg_two);
            return;
        }
        showLoadingMessage(R.string.zzsdk_wait);
        ServerApi.getInstance().resetPwd(activity, verifyToken, "", pwd, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading view is hidden before either branch, so a failure leaves the
                        // form editable for another try.
                        hideLoading();
                        if (result != null && result.isSuccess()) {
                            showToast(R.string.zzsdk_set_pwd_done);
                            // The flow goes back to the login dialog only when it is on this
                            // activity's stack. When the flow started elsewhere, dismissSelf
                            // closes just this dialog.
                            if (DialogHelper.findDialog(activity, AccountLoginNewDialog.class) != null) {
                                DialogHelper.backToDialog(activity, AccountLoginNewDialog.class);
                            } else {
                                dismissSelf();
                            }
                        } else {
                            DialogViewUtils.showErrorResult(activity, result, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public String toString() {
        return "ASP";
    }
}
