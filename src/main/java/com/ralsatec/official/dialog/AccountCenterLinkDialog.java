/*
 * Lists the account's third-party platform bindings, taken from AccountManager's account center
 * info. Tapping a row opens ThirdPlatformUnBindTipDialog; its next() callback asks the server for
 * an unbind verification code. On success a toast is shown and AccountCenterSMSDialog opens with
 * the phone, the platform and the "unbind_third_plat" action. updateBindStatus separately marks
 * one platform as unbound in centerInfo's bind status. initViews reads centerInfo, so
 * readArguments must run first.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ListView;

import com.ralsatec.official.R;
import com.ralsatec.official.dialog.adapter.LinkAdapter;
import com.ralsatec.official.entity.UnbindPlatInfo;
import com.ralsatec.official.entity.result.AccountCenterBindStatus;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultAccountCenterInfo;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.ResourceLookup;
import com.ralsatec.official.util.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 账号中心-关联账号与列表
 */
public class AccountCenterLinkDialog extends BaseFullscreenDialog {

    public ListView listView;
    public LinkAdapter adapter;
    /**
     * Comes from AccountManager rather than from the arguments. buildBindItems reads its
     * bindStatus without a null check.
     */
    public ResultAccountCenterInfo centerInfo;
    public boolean openFromFloat;

    public AccountCenterLinkDialog(Activity activity) {
        super(activity);
    }


    /**
     * Passes the server callback through Utils.runOnMainThread before handleUnbindResult updates
     * the UI.
     */
    private void postUnbindResult(final UnbindPlatInfo info, BaseResult result) {
        Utils.runOnMainThread(() -> handleUnbindResult(result, info));
    }
    private void handleUnbindResult(BaseResult result, final UnbindPlatInfo unbindPlat) {
        try {
            hideLoading();

            // On a null or failed result, an error is shown and the SMS dialog does not open.
            if (result == null || !result.isSuccess()) {
                DialogViewUtils.showErrorResult(activity, result, null);
                return ;
            }

            Utils.showToast(ResourceLookup.getString(activity, "zzsdk_get_code_succeed"));

            // Passes on the layout config, the float origin, the phone number that gets the code,
            // the chosen platform and the action, so the SMS dialog can finish this unbind.
            DialogHelper.showDialog(activity, AccountCenterSMSDialog.class,
                    baseArgs().put("key_show_close", false)
                            .put("key_show_back", true)
                            .put("key_layout_main", layoutConfig)
                            .put("open_from_float", openFromFloat)
                            .put("phone", centerInfo.phone)
                            .put("keyUnbindPlat", unbindPlat)
                            .put("action", "unbind_third_plat"));
        }catch (Exception e){
        }
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        centerInfo =AccountManager.getInstance(activity).getAccountCenterInfo();
        openFromFloat = (boolean) getArg("open_from_float");
        layoutConfig = (LayoutConfig) getArg("key_layout_main");
    }
    @Override
    public void initViews() {
        setTitle("关联账号详情");
        listView = findViewById(ResourceLookup.getId(activity, "lv_link_ptf_list"));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new LinkAdapter(activity);
        listView.setAdapter(adapter);

        // A tap does not contact the server; the unbind request is sent only when the tip dialog
        // calls next().
        adapter.setOnItemClickListener(new LinkAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final UnbindPlatInfo item) {
                DialogHelper.showDialog(activity, ThirdPlatformUnBindTipDialog.class,
                        DialogHelper.newArgs()
                                .put("key_show_back", false)
                                .put("key_show_close", false)
                                .put("platform", DialogViewUtils.getPlatformName(item.getPlatType()))
                                .put("call_back", new ThirdPlatformUnBindTipDialog.NextCallback() {
                                    @Override
                                    public void next() {
                                        requestUnbind(item);
                                    }
                                })
                );
            }
        });

        // Builds the rows after the click listener is set.
        adapter.setData(buildBindItems());
    }

    /**
     * Sets the matching bind flag in centerInfo's bindStatus to 0; for example, platType 6 clears
     * wechatBind. The adapter is not refreshed here, so the shown list changes only when the items
     * are rebuilt.
     */
    public void updateBindStatus(int platType) {
        AccountCenterBindStatus status = centerInfo.bindStatus;
        // A null bindStatus makes this a no-op, and any platType without a case below also changes
        // nothing.
        if (status == null) return;

        // 按解绑类型把对应平台标记为未绑定
        switch (platType) {
            case 5:
                status.qqBind = 0;
                break;
            case 6:
                status.wechatBind = 0;
                break;
            case 10:
                status.taptapBind = 0;
                break;
            case 11:
                status.kuaibaoBind = 0;
                break;
            case 13:
                status.wegameBind = 0;
                break;
        }

        Logger.d("bindStatus更新状态成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_center_link;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Always returns six rows in a fixed order: QQ, WeChat, TapTap, kuaibao, WeGame, Apple. Each
     * row holds the platform id, nickname, bind flag, unbind-enabled flag and plat value, whether
     * or not that platform is bound.
     */
    public final List<UnbindPlatInfo> buildBindItems() {
        AccountCenterBindStatus status = centerInfo.bindStatus;
        List<UnbindPlatInfo> items = new ArrayList<>();
        items.add(new UnbindPlatInfo(status.qqPlatformId, status.qqNick, status.qqBind, status.qqUnBindEnable, status.qqPlat));
        items.add(new UnbindPlatInfo(status.wechatPlatformId, status.wechatNick, status.wechatBind, status.wechatUnBindEnable, status.wechatPlat));
        items.add(new UnbindPlatInfo(status.taptapPlatformId, status.taptapNick, status.taptapBind, status.taptapUnBindEnable, status.taptapPlat));
        items.add(new UnbindPlatInfo(status.kuaibaoPlatformId, status.kuaibaoNick, status.kuaibaoBind, status.kuaibaoUnBindEnable, status.kuaibaoPlat));
        items.add(new UnbindPlatInfo(status.wegamePlatformId, status.wegameNick, status.wegameBind, status.wegameUnBindEnable, status.wegamePlat));
        items.add(new UnbindPlatInfo(status.appPlatformId, status.appleNick, status.appleBind, status.appleUnBindEnable, status.applePlat));
        return items;
    }

    /**
     * Uses the access token when there is one, otherwise getToken(). The loading shown here is
     * hidden in handleUnbindResult.
     */
    public final void requestUnbind(final UnbindPlatInfo info) {
        String token = AccountManager.getInstance(activity).getAccessToken();
        if (TextUtils.isEmpty(token)) {
            token = AccountManager.getInstance(activity).getToken();
        }

        showLoading();
        ServerApi.getInstance()
                .getThirdUnBindCode(activity, info.getPlatId(), token, (result) ->
                        postUnbindResult(info, result));
    }
}
