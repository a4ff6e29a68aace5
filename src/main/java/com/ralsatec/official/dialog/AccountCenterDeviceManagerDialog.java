/*
 * Shows the login devices passed under "device_data" and lets the user delete some of them after
 * confirming. The manage label, cancel label and adapter share the editMode flag, and
 * toggleEditMode keeps all three in step. A confirmed deletion sends the selected ids to ServerApi
 * and shows loading. The result comes back on the main thread, where the deleted rows are removed
 * and edit mode ends. If the current device was among those deleted, the local user record is
 * removed, a logout is triggered and all dialogs are closed.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.dialog.adapter.DeviceAdapter;
import com.ralsatec.official.entity.result.AccountCenterLoginDevices;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.ResourceLookup;
import com.ralsatec.official.util.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账号管理-设备管理
 */
public class AccountCenterDeviceManagerDialog extends BaseFullscreenDialog {

    public TextView manageText;
    public ListView listView;
    public TextView cancelText;
    public ImageView backImage;
    public DeviceAdapter adapter;
    /**
     * May be null; initViews then gives the adapter an empty list.
     */
    public AccountCenterLoginDevices loginDevices;

    /**
     * Chooses how logout happens when the current device has been deleted: either a flag for
     * later, or the logout listener right away.
     */
    public boolean openFromFloat;
    /**
     * Starts false and is flipped only by toggleEditMode, so the header views and the adapter
     * always match it.
     */
    public boolean editMode = false;

    public AccountCenterDeviceManagerDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        loginDevices = (AccountCenterLoginDevices) args.get("device_data");
        // A missing "open_from_float" argument counts as false.
        openFromFloat = getArg("open_from_float", Boolean.FALSE).booleanValue();
        // Can be null; handleDeleteResult checks it before setting closeType.
        layoutConfig = (LayoutConfig) getArg("key_layout_main");
    }

    @Override
    public void initViews() {
        setTitleVisible(false);
        manageText = findViewById(ResourceLookup.getId(activity, "tv_dv_mg"));
        listView = findViewById(ResourceLookup.getId(activity, "lv_dvmg_list"));
        cancelText = findViewById(ResourceLookup.getId(activity, "txtCancel"));
        backImage = findViewById(ResourceLookup.getId(activity, "iv_back_ac"));

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new DeviceAdapter(activity);
        listView.setAdapter(adapter);
        // initViews reads loginDevices, so readArguments has to run first for the stored list to
        // show.
        adapter.setData(loginDevices == null ? new ArrayList<>() : loginDevices.dataList);

        // Applies the starting mode (not editing) to the header before any click can flip it.
        updateEditModeViews(editMode);
        manageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.goBack(activity);
            }
        });

        TrackEvent.onEvent("cn_device_enter_manage");
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_center_devices;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * The manage label has three outcomes. Outside edit mode it enters edit mode. In edit mode
     * with rows selected it asks for confirmation. In edit mode with nothing selected it leaves
     * edit mode.
     */
    public final void onDeleteClick() {
        if (editMode) {
            final List<AccountCenterLoginDevices.LoginDeviceItem> infoList = adapter.getSelectedItems();
            if (!infoList.isEmpty()) {
                showDeleteConfirm(infoList);
                return ;
            }
        }
        toggleEditMode();
    }
    /**
     * Only the positive button sends the delete request, and it closes the confirm dialog first;
     * cancelling leaves both the selection and edit mode unchanged.
     */
    public final void showDeleteConfirm(final List<AccountCenterLoginDevices.LoginDeviceItem> infoList) {
        new ConfirmDialog(activity)
                .setTitleText("温馨提示").hideCloseButton()
                .hideBackButton().setMessageText("删除设备后，您的账号会从此设备退出，再次通过此设备登录，需要重新进行身份验证。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestDeleteDevices(infoList);
                    }
                })
                .show();
    }

    /**
     * Uses the access token when there is one; an empty access token falls back to getToken().
     */
    public final void requestDeleteDevices(final List<AccountCenterLoginDevices.LoginDeviceItem> infoList) {
        String token = AccountManager.getInstance(activity).getAccessToken();
        if (TextUtils.isEmpty(token)) {
            token = AccountManager.getInstance(activity).getToken();
        }
        // Joins the ids with commas. For ids 12 and 15 this gives "12,15,", and the trailing comma
        // is then cut to leave "12,15". onDeleteClick passes only non-empty lists, so there is
        // always a comma to remove.
        final StringBuilder deleteIds = new StringBuilder();
        for (AccountCenterLoginDevices.LoginDeviceItem device:infoList) {
            deleteIds.append(device.id);
            deleteIds.append(",");
        }
        // 去掉末尾多余的逗号
        deleteIds.deleteCharAt(deleteIds.length() - 1);

        // The loading indicator is hidden again in handleDeleteResult, on both success and
        // failure.
        showLoading();
        ServerApi.getInstance()
                .deleteSelectDevices(activity, token, deleteIds.toString(), (result) ->
                        postDeleteResult(infoList, result));
    }

    /**
     * Passes the server callback through Utils.runOnMainThread before handleDeleteResult touches
     * views and the adapter.
     */
    private void postDeleteResult(final List<AccountCenterLoginDevices.LoginDeviceItem> infos, BaseResult result) {
        Utils.runOnMainThread(() -> handleDeleteResult(result, infos));
    }

    private void handleDeleteResult(BaseResult result, final List<AccountCenterLoginDevices.LoginDeviceItem> delInfos) {
        try {
            Logger.d("delete select devices success.");
            hideLoading();
            // On a null or failed result, only an error is shown: edit mode and the selection stay
            // as they were, so the user can try again.
            if (result == null || !result.isSuccess()) {
                DialogViewUtils.showErrorResult(activity, result, null);
                return ;
            }
            TrackEvent.onEvent("cn_device_delete_success");
            // Removes the selected rows while edit mode is still on, then leaves edit mode.
            adapter.removeSelected();

            toggleEditMode();

            // Deleting the device you are logged in on ends the local session, so the stored user
            // is removed and the account is logged out.
            if (containsCurrentDevice(delInfos)) {
                Logger.d("del device contain current device..");
                final AccountInfo account = AccountManager.getInstance(activity).currentAccount;
                // A failure here is only logged, so the logout and closing of dialogs below still
                // happen.
                try {
                    Logger.d("del local user ret：" + AccountStore.getInstance(activity).deleteUser(account.userId));
                } catch (Throwable e) {
                    Logger.d("del local user except ." + e);
                }
                // From the float, closeType becomes 2 and Constants.needLogout is set. Otherwise
                // closeType becomes 3 and any registered logout listener is called with "".
                if (openFromFloat) {
                    if (layoutConfig != null) layoutConfig.closeType = 2;
                    Constants.needLogout = true;
                } else {
                    if (layoutConfig != null) layoutConfig.closeType =  3;
                    IResultListener listener = Constants.logoutListener;
                    if (listener != null) {
                        listener.onRet("");
                    }
                }
                // Runs on both paths, once the logout has been set up.
                DialogHelper.closeAll(activity);
            }
        }catch (Exception e){
            Logger.d("delete select device error:" + e);
        }
    }

    public final void toggleEditMode() {
        editMode = !editMode;
        updateEditModeViews(editMode);
        adapter.setEditMode(editMode);
    }

    /**
     * While editing, the back arrow is hidden, the cancel label is shown and the action reads
     * "删除". Otherwise the back arrow is shown, the cancel label is hidden and the action reads
     * "管理".
     */
    public final void updateEditModeViews(boolean editing) {
        if (editing) {
            backImage.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            manageText.setText("删除");
        } else {
            backImage.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.GONE);
            manageText.setText("管理");
        }
    }

    /**
     * True as soon as one item has isCurLoginDevice set; an empty list gives false.
     */
    public final boolean containsCurrentDevice(List<AccountCenterLoginDevices.LoginDeviceItem> devices) {
        for (AccountCenterLoginDevices.LoginDeviceItem device: devices) {
            if (device.isCurLoginDevice) {
                return true;
            }
        }
        return false;
    }
}
