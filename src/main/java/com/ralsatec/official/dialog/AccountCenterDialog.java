/*
 * Account center menu with two entries, account cancellation and changing real-name info. Each
 * entry is hidden when its remote config switch is 0. A click on the first opens
 * SecurityVerifyDialog. A click on the second opens RealNameInfoDialog with a status worked out
 * from the login status and age. The dialog size comes from the screen metrics and is cached in
 * static fields shared by every instance.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsatec.official.R;
import com.ralsatec.official.util.Utils;
import com.ralsatec.official.util.ResourceUtils;
import com.ralsatec.official.util.LoginHelper;

import java.util.Map;

/**
 * 账号管理中心
 */
public class AccountCenterDialog extends BaseViewDialog {
    public LinearLayout logoutLayout, modifyRealNameLayout;
    /**
     * Static, and set only when the cached value is still 0, so the first size worked out is
     * reused by every later instance.
     */
    public static int cachedWidth, cachedHeight;

    public AccountCenterDialog(Activity activity) {
        this(activity, ResourceUtils.getThemeResId(activity, R.style.ZZThemeCustomDialog));
    }

    public AccountCenterDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
    }

    @Override
    public void initViews() {
        setTitle(R.string.zzsdk_account_center);

        logoutLayout = findViewById(R.id.account_logout_layout);
        // The entry is hidden only when the config, its switch object and a 0 value are all
        // present; if either object is missing the entry stays visible. Its click listener is set
        // either way.
        if (Utils.getResultConf() != null
                && Utils.getResultConf().getAnnouncementSwitchConf() != null
                && Utils.getResultConf().getAnnouncementSwitchConf().accountCancellation == 0) {
            logoutLayout.setVisibility(View.GONE);
        }
        logoutLayout.setOnClickListener(this);

        modifyRealNameLayout = findViewById(R.id.modify_real_name_info_layout);
        if (Utils.getResultConf() != null
                && Utils.getResultConf().getAnnouncementSwitchConf() != null
                && Utils.getResultConf().getAnnouncementSwitchConf().accountCenterModifyRealName == 0) {
            modifyRealNameLayout.setVisibility(View.GONE);
        }
        modifyRealNameLayout.setOnClickListener(this);
    }

    @Override
    public int getDialogWidth() {
        if (cachedWidth > 0) return cachedWidth;
        // Screens denser than 480 dpi are scaled down, and lower densities are clamped to 1. At
        // 640 dpi the scale is 0.75, so a 1440-pixel short side gives 1440 × 0.75 × 0.8 = 864,
        // unless dp2px(190f) is smaller.
        float densityScale = 480f / displayMetrics.densityDpi;
        float scale = densityScale > 1.0f ? 1.0f : densityScale;

        int minSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

        cachedWidth = Math.min((int) (minSide * scale * 0.8), dp2px(190f));
        // Keeps the width from going past the screen's shorter side.
        if (cachedWidth > minSide) {
            cachedWidth = minSide;
        }
        return cachedWidth;
    }

    @Override
    public int getDialogHeight() {
        if (cachedHeight > 0) return cachedHeight;
        float densityScale = 480f / displayMetrics.densityDpi;
        float scale = densityScale > 1.0f ? 1.0f : densityScale;

        int minSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // Same approach as the width, but with a 0.9 factor and a 326 dp cap.
        cachedHeight = Math.min((int) (minSide * scale * 0.9), dp2px(326f));
        if (cachedHeight > minSide) {
            cachedHeight = minSide;
        }
        return cachedHeight;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this method then routes the two menu
        // entries.
        super.onClick(v);

        int viewId = getViewId(v);
        if (viewId == R.id.account_logout_layout) {
            // 账号注销
            DialogHelper.showDialog(activity, SecurityVerifyDialog.class, baseArgs());
        } else if (viewId == R.id.modify_real_name_info_layout) {
            // 变更实名信息
            // 0 未实名认证 1 实名认证（未成年） 2 实名认证（已成年） 3 登录状态为 100 或 101
            int loginStatus = LoginHelper.getInstance(activity).getLoginStatus();
            int realNameStatus = 0;
            // These two login statuses give realNameStatus 3 whatever the age is.
            if (loginStatus == 100 || loginStatus == 101) {
                realNameStatus = 3;
            } else {
                // Age 0 or below gives 0, age 17 gives 1, and age 18 or above gives 2.
                int age = LoginHelper.getInstance(activity).getAge();
                if (age <= 0) {
                    realNameStatus = 0; // 未实名认证
                } else if (age >= 18) {
                    realNameStatus = 2; // 已成年
                } else {
                    realNameStatus = 1; // 未成年
                }
            }
            // The status is passed under "KEY_REAL_NAME_STATUS" together with the base arguments.
            DialogHelper.showDialog(activity, RealNameInfoDialog.class, baseArgs().put("KEY_REAL_NAME_STATUS", realNameStatus));
        }
    }

    @Override
    public String toString() {
        return "ACD";
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_account_center;
    }
}
