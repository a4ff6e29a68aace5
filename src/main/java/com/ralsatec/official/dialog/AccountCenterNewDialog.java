/*
 * Shows the signed-in account's bound phone and routes each tap to another dialog. initViews first
 * draws the phone from the cached value, then loadCenterInfo fetches fresh info and redraws it.
 * Each network call shows the loading view, and its result is handed to the main thread before any
 * view is touched. The phone value read through getPhone drives both what is displayed and the
 * number the change and unbind codes are sent to.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.result.AccountCenterLoginDevices;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultAccountCenterInfo;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.TaskExecutor;
import com.ralsatec.official.util.Utils;

import java.util.Map;

/**
 * The account centre of the signed-in account. It loads the account-centre info (kept in
 * AccountManager; its phone becomes the bound phone) and shows the bound phone with its actions: bind, change (verify the old phone
 * first) and unbind, each sending the first code before AccountCenterSMSDialog opens. It opens
 * account management (AccountCenterDialog), the linked accounts (AccountCenterLinkDialog) and,
 * once the device list is loaded, the devices (AccountCenterDeviceManagerDialog). The SMS flows
 * return here and the phone shown is refreshed from the cached info.
 */
public class AccountCenterNewDialog extends BaseFullscreenDialog {

    /**
     * Defaults to false when the argument is missing. It is forwarded to the link, bind, device
     * and SMS dialogs, but not to account management.
     */
    public boolean openFromFloat;
    /**
     * Set in initViews. showInfo rewrites this text and the three button views each time the phone
     * may have changed.
     */
    public TextView phoneText;
    public View bindPhoneView;
    public View changePhoneView;
    public View unbindPhoneView;

    public AccountCenterNewDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        openFromFloat = getArg("open_from_float", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_center_new;
    }

    @Override
    public void initViews() {
        setTitle(R.string.zzsdk_account_center);
        phoneText = findViewById(R.id.txtBoundPhone);
        bindPhoneView = findViewById(R.id.btnBindPhone);
        changePhoneView = findViewById(R.id.btnChangePhone);
        unbindPhoneView = findViewById(R.id.btnUnbindPhone);
        bindPhoneView.setOnClickListener(this);
        changePhoneView.setOnClickListener(this);
        unbindPhoneView.setOnClickListener(this);
        findViewById(R.id.layoutAccountManage).setOnClickListener(this);
        findViewById(R.id.layoutLinkAccounts).setOnClickListener(this);
        findViewById(R.id.layoutDevices).setOnClickListener(this);
        // The cached phone appears at once, and the network result redraws it when it arrives.
        showInfo();
        loadCenterInfo();
    }

    @Override
    public void onRefresh() {
        // Runs when this dialog is shown again after a dialog above it closed, for example after
        // an SMS flow. It redraws from getPhone without a network call.
        showInfo();
    }

    /** Loads the account-centre info; a failure keeps what is cached and shows the error. */
    public final void loadCenterInfo() {
        showLoading();
        // The token is read on the main thread before the task starts, so the worker uses the
        // token that was current at open time.
        final String token = AccountManager.getInstance(activity).getAccessToken();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This is a blocking call on the executor thread, and its result is posted back to
                // the main thread. The info may be null.
                final ResultAccountCenterInfo info = ConnectionUtil.getInstance(activity).getAccountCenterInfo(token);
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (info != null && info.isSuccess()) {
                            AccountManager.getInstance(activity).saveAccountCenterInfo(info);
                            // An empty phone is stored as null, so an unbound account keeps no ""
                            // phone.
                            AccountManager.getInstance(activity).setPhone(TextUtils.isEmpty(info.phone) ? null : info.phone);
                            showInfo();
                        } else {
                            // The previous cached info stays in place. A null info is passed to
                            // showErrorResult as it is.
                            DialogViewUtils.showErrorResult(activity, info, null);
                        }
                    }
                });
            }
        });
    }

    /** The bound phone and the phone actions that go with it. */
    public final void showInfo() {
        String phone = getPhone();
        // TextUtils.isEmpty covers both null and "", so either one counts as not bound.
        boolean bound = !TextUtils.isEmpty(phone);
        phoneText.setText(bound ? activity.getString(R.string.zzsdk_already_bind_phone, Utils.maskPhone(phone))
                : getResString(R.string.zzsdk_no_bind_phone));
        // Exactly one state shows. With phone "" the bind button shows and change and unbind are
        // hidden. With a phone, the bind button is hidden and the other two show.
        bindPhoneView.setVisibility(bound ? View.GONE : View.VISIBLE);
        changePhoneView.setVisibility(bound ? View.VISIBLE : View.GONE);
        unbindPhoneView.setVisibility(bound ? View.VISIBLE : View.GONE);
    }

    /** The bound phone (Constants.boundPhone: the SMS flows keep it, an unbind clears it). */
    public final String getPhone() {
        return Constants.boundPhone;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A null view yields NO_ID, which matches no branch.
        int id = getViewId(v);
        if (id == R.id.layoutAccountManage) {
            DialogHelper.showDialog(activity, AccountCenterDialog.class, baseArgs().put("key_show_back", true));
        } else if (id == R.id.layoutLinkAccounts) {
            ResultAccountCenterInfo info = AccountManager.getInstance(activity).getAccountCenterInfo();
            // The link dialog needs bindStatus. Without it the info is reloaded instead, and the
            // user has to tap again once it arrives.
            if (info == null || info.bindStatus == null) {
                showToast(R.string.zzsdk_no_info);
                loadCenterInfo();
                return;
            }
            DialogHelper.showDialog(activity, AccountCenterLinkDialog.class,
                    baseArgs().put("key_show_back", true).put("open_from_float", openFromFloat));
        } else if (id == R.id.layoutDevices) {
            openDevices();
        } else if (id == R.id.btnBindPhone) {
            // Binding sends no code from here. The bind dialog gets action "bindPhone" and handles
            // the number itself.
            DialogHelper.showDialog(activity, AccountCenterBindPhoneDialog.class,
                    baseArgs().put("key_show_back", true).put("action", "bindPhone")
                            .put("open_from_float", openFromFloat));
        } else if (id == R.id.btnChangePhone) {
            // Change and unbind both start by sending a code to the current phone. Only the action
            // and type differ.
            sendFirstCode("verifyOldPhone", 2);
        } else if (id == R.id.btnUnbindPhone) {
            sendFirstCode("unBindPhone", 4);
        }
    }

    /** Loads the device list, then opens the device manager with it. */
    public final void openDevices() {
        // The loading view stays until the listener answers, whether it succeeds or fails.
        showLoading();
        ServerApi.getInstance().getLoginDeviceList(activity, AccountManager.getInstance(activity).getAccessToken(),
                new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (result != null && result.isSuccess()) {
                                    // A successful result is passed on as "device_data", cast to
                                    // AccountCenterLoginDevices.
                                    DialogHelper.showDialog(activity, AccountCenterDeviceManagerDialog.class,
                                            baseArgs().put("device_data", (AccountCenterLoginDevices) result)
                                                    .put("open_from_float", openFromFloat));
                                } else {
                                    DialogViewUtils.showErrorResult(activity, result, null);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends the code of an action on the bound phone (2: verify the old phone of a change, 4:
     * unbind) and opens the SMS dialog for it once the code is sent.
     */
    public final void sendFirstCode(final String action, int type) {
        // The phone is captured once, so the SMS dialog receives the same number the code was sent
        // to.
        final String phone = getPhone();
        showLoading();
        ServerApi.getInstance().getAccountCode(activity, AccountManager.getInstance(activity).getToken(), "", phone, type,
                new IBaseResultListener() {
                    @Override
                    public void onResult(final BaseResult result) {
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (result != null && result.isSuccess()) {
                                    showToast(R.string.zzsdk_get_code_succeed);
                                    // With close hidden and back shown, the user leaves the SMS
                                    // step by going back here, which then triggers onRefresh.
                                    DialogHelper.showDialog(activity, AccountCenterSMSDialog.class,
                                            baseArgs().put("key_show_close", false)
                                                    .put("key_show_back", true)
                                                    .put("open_from_float", openFromFloat)
                                                    .put("phone", phone)
                                                    .put("action", action));
                                } else {
                                    // On failure no dialog opens and the server's error is shown.
                                    DialogViewUtils.showErrorResult(activity, result, null);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public String toString() {
        return "ACN";
    }
}
