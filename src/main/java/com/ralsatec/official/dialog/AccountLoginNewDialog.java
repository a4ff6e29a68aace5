/*
 * Logs in with an account and password, or starts the forgot-password flow using the account field
 * as a phone number. Both paths validate the input first, show the loading view, and handle the
 * server result on the main thread. A successful reset code opens AccountCenterSMSDialog with
 * action "findPwd", and the login result goes to AccountManager.handleLoginResult with this dialog
 * as the container.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Utils;

import java.util.Map;

/**
 * Account and password login (ServerApi.doLoginAccount), opened from the login screen. With
 * "key_only_account" it is the only login screen, and back closes the flow.
 */
public class AccountLoginNewDialog extends BaseFullscreenDialog {
    /**
     * Defaults to false. It is only read by shouldCloseOnBack.
     */
    public boolean onlyAccount;
    public EditText accountInput;
    public EditText passwordInput;

    public AccountLoginNewDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        onlyAccount = getArg("key_only_account", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_login_new;
    }

    @Override
    public void initViews() {
        setTitle(getResString(R.string.zzsdk_account_login));
        accountInput = findViewById(R.id.editTextAccount);
        passwordInput = findViewById(R.id.editTextPassword);
        findViewById(R.id.btnAccountLogin).setOnClickListener(this);
        findViewById(R.id.tvForgetPwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getViewId(v) == R.id.btnAccountLogin) {
            doLogin();
        } else if (getViewId(v) == R.id.tvForgetPwd) {
            findPwd();
        }
    }

    /** Forgot password: the code goes to the phone typed as the account, then the SMS dialog checks it. */
    public final void findPwd() {
        // A null return means the field did not pass the phone check, so no request is sent.
        final String phone = DialogViewUtils.getCheckedPhone(accountInput);
        if (phone == null) {
            return;
        }
        showLoading();
        ServerApi.getInstance().findPwdGetCode(activity, phone, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // The SMS dialog opens with close hidden and back shown, and gets the
                        // checked phone and action "findPwd".
                        if (result.isSuccess()) {
                            DialogHelper.showDialog(activity, AccountCenterSMSDialog.class, baseArgs()
                                    .put("key_show_close", false).put("key_show_back", true)
                                    .put("phone", phone).put("action", "findPwd"));
                        } else {
                            DialogViewUtils.showErrorResult(activity, result, null);
                        }
                    }
                });
            }
        });
    }

    public final void doLogin() {
        String account = DialogViewUtils.getText(accountInput);
        // The password is read straight from the field, unlike the account, which goes through
        // DialogViewUtils.getText.
        String password = passwordInput.getText().toString();
        // The checks run in order, so when both fields are empty only the account hint is shown.
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.zzsdk_hint_edit_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.zzsdk_hint_edit_pwd);
            return;
        }
        // The keyboard is hidden before the loading message covers the form.
        Utils.hideSoftInputMethod(activity, passwordInput);
        showLoadingMessage(R.string.zzsdk_login_loading);
        // The login result is not checked here. handleLoginResult receives it on the main thread
        // with container, so it can hide the loading view itself.
        ServerApi.getInstance().doLoginAccount(AccountManager.getInstance(activity), null, account, password,
                new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure: the loading view goes and the server's message shows.
                                AccountManager.handleLoginResult(activity, result, container, null, false, false, true, false);
                            }
                        });
                    }
                });
    }

    @Override
    public boolean shouldCloseOnBack() {
        // Back first tries canGoBack, which is true when "key_show_back" was set. Only when that
        // is false does a true value here close every dialog of the activity through
        // onCloseClicked.
        return onlyAccount;
    }

    @Override
    public String toString() {
        return "ALD";
    }
}
