/*
 * readArguments fills the fields from the opener's arguments, and initViews sets the title and the
 * next button. That button runs sendCode, which checks the number, asks the server for a code
 * while a spinner is shown, and opens the SMS dialog on success. The action chosen by the opener
 * decides the title, the code type, whether verifyToken is sent, and the SMS action.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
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
 * Takes a phone number and sends its code, then opens AccountCenterSMSDialog. Action
 * "phoneChange" (after the old phone was verified, with its verifyToken and oldPhone): the new
 * phone, code type 3, SMS action "bindNewPhone". Action "bindPhone" (no phone bound yet): code
 * type 1, SMS action "bindPhone".
 */
public class AccountCenterBindPhoneDialog extends BaseFullscreenDialog {

    public String action;
    public String oldPhone;
    public String verifyToken;
    public boolean openFromFloat;
    public EditText phoneInput;

    public AccountCenterBindPhoneDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        // Without an action argument the dialog binds a phone; verifyToken defaults to "", and
        // oldPhone stays null when it is not passed.
        action = getArg("action", "bindPhone");
        oldPhone = (String) getArg("oldPhone");
        verifyToken = getArg("verifyToken", "");
        openFromFloat = getArg("open_from_float", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_center_bind_phone;
    }

    @Override
    public void initViews() {
        setTitle("phoneChange".equals(action) ? R.string.zzsdk_new_phone_title : R.string.zzsdk_bind_phone);
        phoneInput = findViewById(R.id.editTextNewPhone);
        findViewById(R.id.btnBindPhoneNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (getViewId(v) == R.id.btnBindPhoneNext) {
            sendCode();
        }
    }

    public final void sendCode() {
        // A null result means the entered number did not pass the check, and no request is made.
        final String phone = DialogViewUtils.getCheckedPhone(phoneInput);
        if (phone == null) {
            return;
        }
        final boolean change = "phoneChange".equals(action);
        showLoading();
        // Uses the signed-in account's token; verifyToken is sent only for a change and ""
        // otherwise, so a bind sends "" with type 1.
        ServerApi.getInstance().getAccountCode(activity, AccountManager.getInstance(activity).getToken(),
                change ? verifyToken : "", phone, change ? 3 : 1, new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        // The result is handled through Utils.runOnMainThread because it hides the
                        // spinner and opens a dialog.
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner is hidden for success and failure alike.
                                hideLoading();
                                // A null result is handled as a failure and passed to
                                // showErrorResult.
                                if (result != null && result.isSuccess()) {
                                    showToast(R.string.zzsdk_get_code_succeed);
                                    // oldPhone and verifyToken are passed on unchanged, so a
                                    // change carries the token from verifying the old phone;
                                    // key_show_close is false and key_show_back is true.
                                    DialogHelper.showDialog(activity, AccountCenterSMSDialog.class,
                                            baseArgs().put("key_show_close", false)
                                                    .put("key_show_back", true)
                                                    .put("open_from_float", openFromFloat)
                                                    .put("phone", phone)
                                                    .put("oldPhone", oldPhone)
                                                    .put("verifyToken", verifyToken)
                                                    .put("action", change ? "bindNewPhone" : "bindPhone"));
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
        return "ABP";
    }
}
