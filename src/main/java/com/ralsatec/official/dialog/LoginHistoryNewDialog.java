/*
 * Full-screen account picker that loads saved accounts from AccountStore, lists them, and logs in
 * with the one tapped, handing the server reply to ResultCallback and ResultTask. Three argument
 * flags steer it. switchMode shows the first stored account as the current login and lists only
 * the rest. openLoginMode opens the login dialog on entry and hides this panel until onResume.
 * doNotCallback is passed on to the login dialogs it opens. When there is too little history to
 * choose from, initViews hides the panel and onEnter opens LoginNewDialog instead. A manage mode
 * and a delete confirmation remove entries from both the store and the in-memory list.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.activity.LauncherActivity;
import com.ralsatec.official.analyze.AnalyticsReporter;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.dialog.adapter.HistoryAdapter;
import com.ralsatec.official.dialog.adapter.HistoryAdapterCallbacks;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.AccountStore;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.lib.widget.ScrollListView;
import com.ralsatec.official.util.ClickGuard;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.ErrorLogger;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LoginHistoryNewDialog extends BaseFullscreenDialog {
    public LinearLayout addAccountLayout;
    public LinearLayout currentLoginLayout;
    public ImageView currentLoginIcon;
    public TextView currentNameText;
    public TextView currentIdText;
    public ScrollListView historyListView;
    public View lineOne;
    public View lineTwo;
    public RelativeLayout backContainer;
    public TextView titleText;
    public TextView manageText;
    public HistoryAdapter historyAdapter;

    /**
     * Read from key_do_not_callback and passed on as the same key to the login dialogs opened from
     * here.
     */
    public boolean doNotCallback;
    /**
     * When set, initViews hides the panel whatever the history size, and onEnter always opens
     * LoginNewDialog.
     */
    public boolean openLoginMode;
    /**
     * In switch layout the first stored account is shown apart as the current login and left out
     * of the list, so at least two accounts are needed for the list to have rows.
     */
    public boolean switchMode;

    /**
     * Accounts in AccountStore order, with index 0 treated as the current login. The adapter gets
     * a copy of this list that shares the same AccountInfo objects, so editing flags set on these
     * entries show up in the rows.
     */
    public final ArrayList<AccountInfo> historyList = new ArrayList<>();
    /**
     * Set in openLoginMode so the next onResume shows the panel hidden by initViews; onResume
     * clears it, so this happens once.
     */
    public boolean pendingShow = false;
    /**
     * True while the header action shows the finish label; flipped only by toggleManageMode.
     */
    public boolean manageMode = false;

    public LoginHistoryNewDialog(Activity activity) {
        super(activity, R.style.ZZThemeCustomDialog);
    }

    @Override
    public String toString() {
        return "LHD";
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        // Each flag defaults to false when its argument is absent.
        doNotCallback = getArg("key_do_not_callback", false);
        openLoginMode = getArg("key_open_login", false);
        switchMode = getArg("key_switch_dialog", false);
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isSlideAnimation() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_login_history_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) {
            return;
        }
        // Slide animation when there is a screen to go back to, fade otherwise; the null window
        // check above returns early because there is nothing to style without a window.
        int animationStyle = canGoBack() ? R.style.ZZSlideDialogAnimation : R.style.ZZFadeDialogAnimation;
        getWindow().setWindowAnimations(ResourceUtils.getThemeResId(activity, animationStyle));
    }

    @Override
    public void initViews() {
        setHeaderVisible(false);
        setFooterVisible(false);
        setBackgroundColorRes(R.color.zzsdk_new_dialog_bg_color);
        setStatusBarColorRes(R.color.zzsdk_new_dialog_bg_color);
        showContentPanel();

        backContainer = findViewById(R.id.rl_back_con);
        backContainer.setOnClickListener(this);
        titleText = findViewById(R.id.txt_title);
        manageText = findViewById(R.id.txt_manage);
        manageText.setOnClickListener(this);

        addAccountLayout = findViewById(R.id.history_add_account);
        currentLoginLayout = findViewById(R.id.history_current_login);
        lineOne = findViewById(R.id.history_line_one);
        lineTwo = findViewById(R.id.history_line_two);
        historyListView = findViewById(R.id.history_list_view);

        currentLoginIcon = findViewById(R.id.img_login_current);
        currentNameText = findViewById(R.id.txt_current_name);
        currentIdText = findViewById(R.id.txt_current_id);
        // Spacer above the add-account row, shown only in switch mode.
        View addAccountMargin = findViewById(R.id.history_add_account_margin);

        initListener();

        if (switchMode) {
            titleText.setText("切换账号");
            lineOne.setVisibility(View.GONE);
            lineTwo.setVisibility(View.VISIBLE);
            currentLoginLayout.setVisibility(View.VISIBLE);
            // Only the current-account row gets the hidden tap trigger, and only in switch mode,
            // where that row is visible.
            bindSwitchTrigger(currentLoginLayout);
            addAccountMargin.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("选择账号");
            lineOne.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.GONE);
            currentLoginLayout.setVisibility(View.GONE);
            addAccountMargin.setVisibility(View.GONE);
        }

        // History must be loaded before the checks below, which depend on its size.
        loadHistory();

        try {
            // The panel stays visible only outside openLoginMode and when there is something to
            // pick: two or more accounts in switch mode (one is the current login), one or more
            // otherwise. Every other case reaches hideHistoryPanel. Example: switch mode with one
            // stored account leaves an empty list, so the panel is hidden.
            if (!openLoginMode) {
                if (switchMode) {
                    if (historyList != null && historyList.size() >= 2) {
                        return;
                    }
                } else {
                    if (historyList != null && !historyList.isEmpty()) {
                        return;
                    }
                }
            }
            hideHistoryPanel();
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
    }

    private void initListener() {
        addAccountLayout.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Opens login on top while this dialog stays; pendingShow lets onResume show the history
        // panel afterwards.
        if (openLoginMode) {
            pendingShow = true;
            AnalyticsReporter.setLoginFlag(activity, false);
            // Back is offered when there is history to return to and close when there is none; the
            // last argument is true only for empty history.
            DialogHelper.startDialog(activity, LoginNewDialog.class,
                    baseArgs()
                            .put("key_show_back", (this.historyList != null && !this.historyList.isEmpty()))
                            .put("key_show_close", this.historyList == null || this.historyList.isEmpty())
                            .put("key_do_not_callback", doNotCallback)
                            .put("key_login_again", true),
                    (this.historyList == null || this.historyList.isEmpty()));
            return;
        }

        // Same thresholds as in initViews: when the panel stayed visible nothing is opened and the
        // user picks from the list.
        if (switchMode) {
            if (historyList != null && historyList.size() >= 2) {
                return;
            }
        } else {
            if (historyList != null && !historyList.isEmpty()) {
                return;
            }
        }

        // Too little history: go straight to login, passing on this dialog's own back and close
        // settings.
        DialogHelper.startDialog(activity, LoginNewDialog.class,
                baseArgs()
                        .put("key_show_back", showBack)
                        .put("key_show_close", this.showClose)
                        .put("key_do_not_callback", doNotCallback)
                        .put("key_login_again", true),
                true);
    }

    /**
     * Appends stored accounts to historyList without clearing it, so it is run once from
     * initViews. With no stored accounts the list stays empty and an empty adapter is still set.
     */
    public final void loadHistory() {
        AccountInfo[] historyAccounts = AccountStore.getInstance(activity).getAccounts();
        if (historyAccounts != null && historyAccounts.length != 0) {
            Collections.addAll(historyList, historyAccounts);
            if (!historyList.isEmpty()) {
                // The first stored account is the current login; showCurrentAccount fills the
                // views only in switch mode.
                showCurrentAccount(historyList.get(0));
            }
        }
        updateListView(historyList);
    }

    /**
     * Builds a new adapter and new listeners on each call, so it is run again after any change to
     * historyList.
     */
    public final void updateListView(final List<AccountInfo> accounts) {
        if (!accounts.isEmpty()) {
            // Works on a copy so that dropping the current login in switch mode leaves historyList
            // intact, and tapped positions index this copy. Example: with accounts A, B, C in
            // switch mode the list shows B and C, and position 0 is B.
            List<AccountInfo> list = new ArrayList<>(accounts);
            if (!list.isEmpty() && switchMode) {
                list.remove(0);
            }
            this.historyAdapter = new HistoryAdapter(activity, list, switchMode);
            this.historyListView.setAdapter(this.historyAdapter);
            // The adapter's action callback only ever leads to the delete confirmation, never to a
            // login.
            this.historyAdapter.setOnActionListener(new HistoryAdapterCallbacks.OnActionListener() {
                @Override
                public void onAction(AccountInfo accountInfo) {
                    if (accountInfo != null) {
                        showDeleteConfirm(accountInfo);
                    }
                }
            });

            this.historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // When ClickGuard reports the tap as too frequent it is logged and ignored, so
                    // no login request is sent for it.
                    if (ClickGuard.isTooFrequent(ClickGuard.Action.HISTORY_LOGIN)) {
                        Logger.d("HistoryLogin...is..in...invalid..time");
                        return;
                    } else {
                        TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", "History_Login", "0"));
                        AccountInfo accountInfo = list.get(position);
                        // In the editing state a tap asks to delete instead of logging in.
                        if (accountInfo.editing) {
                            showDeleteConfirm(accountInfo);
                        } else {
                            loginWithAccount(accountInfo);
                        }
                    }
                }
            });
        } else {
            // Empty input still gets a fresh adapter so the list view drops any earlier rows.
            this.historyAdapter = new HistoryAdapter(activity, new ArrayList<>(accounts), switchMode);
            this.historyListView.setAdapter(this.historyAdapter);
        }
    }

    public final void loginWithAccount(AccountInfo accountInfo) {
        // The loading message is shown before the request; the reply comes back through
        // ResultCallback, which posts ResultTask to the main thread.
        showLoadingMessage(R.string.zzsdk_login_loading);
        ServerApi.getInstance().doLogin(activity, accountInfo, new ResultCallback(this, accountInfo));
    }

    public final void showCurrentAccount(AccountInfo accountInfo) {
        // Outside switch mode the current-account row is hidden, so nothing is filled in.
        if (switchMode) {
            currentNameText.setText(DialogViewUtils.getDisplayName(accountInfo));
            currentIdText.setText("账号ID：" + accountInfo.accountId);
            DialogViewUtils.loadAvatar(activity, currentLoginIcon, accountInfo);
        }
    }

    public final void showDeleteConfirm(final AccountInfo accountInfo) {
        // Deletion happens only on the positive button; the negative button just dismisses.
        new ConfirmDialog(activity)
                .setTitleText("提示")
                .hideCloseButton()
                .hideBackButton()
                .hideTitleIcon()
                .setMessageText(getResString(R.string.zzsdk_delete_tip))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResString(R.string.zzsdk_sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (accountInfo != null) {
                            // Removes the account from storage by login name and type first, then
                            // from the on-screen list.
                            AccountStore.getInstance(activity).removeAccount(accountInfo.loginName, accountInfo.loginType);
                            removeHistoryEntry(accountInfo);
                        }
                    }
                })
                .show();
    }

    public final void removeHistoryEntry(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        // Entries are matched by their toString text rather than by reference, and only the first
        // match is removed. Breaking right after the removal keeps the for-each from going on over
        // a list it has just changed.
        for (AccountInfo item : historyList) {
            if (item.toString().equals(accountInfo.toString())) {
                historyList.remove(item);
                break;
            }
        }
        updateListView(historyList);
    }

    /**
     * Makes the dialog invisible without dismissing it: no dim, root and mask hidden, content
     * panel hidden. showHistoryPanel reverses each step with a 0.4 dim.
     */
    public final void hideHistoryPanel() {
        if (getWindow() != null) {
            getWindow().setDimAmount(0f);
        }
        rootView.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        hideContentPanel();
    }

    public final void showHistoryPanel() {
        if (getWindow() != null) {
            getWindow().setDimAmount(0.4f);
        }
        rootView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        showContentPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingShow) {
            pendingShow = false;
            showHistoryPanel();
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely unless canGoBack reports a screen to return to.
        if (canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = getViewId(view);
        // Add-account opens LoginNewDialog with back enabled and close hidden, so the user can
        // return to this list.
        if (id == R.id.history_add_account) {
            if (ClickGuard.isTooFrequent(ClickGuard.Action.HISTORY_OTHER)) {
                Logger.d("HistoryOther...is..in...invalid..time");
                return;
            } else {
                TrackEvent.onEvent("c_l_chologtype", AnalyticsReporter.buildParams("1", "change_account", "0"));
                DialogHelper.showDialog(activity, LoginNewDialog.class,
                        baseArgs()
                                .put("key_do_not_callback", doNotCallback)
                                .put("key_show_close", false)
                                .put("key_login_again", true)
                                .put("key_show_back", true));
            }
        } else if (id == R.id.txt_manage) {
            toggleManageMode();
        } else if (id == R.id.rl_back_con) {
            // Close takes precedence over back; with neither flag set the tap does nothing.
            if (showClose) {
                onCloseClicked();
            } else if (showBack) {
                goBack();
            }
        }
    }

    /**
     * Flips manageMode and the header label, sets every account's editing flag to match, and dims
     * the visible current-login row to half opacity while managing. notifyDataSetChanged then
     * redraws the rows from the shared AccountInfo objects.
     */
    public final void toggleManageMode() {
        if (manageMode) {
            manageMode = false;
            manageText.setText(getResString(R.string.zzsdk_login_history_manage));
            setItemsManaged(false);
            if (currentLoginLayout.getVisibility() == View.VISIBLE) {
                currentLoginLayout.setAlpha(1.0f);
            }
        } else {
            manageMode = true;
            manageText.setText(getResString(R.string.zzsdk_login_history_manage_finish));
            setItemsManaged(true);
            if (currentLoginLayout.getVisibility() == View.VISIBLE) {
                currentLoginLayout.setAlpha(0.5f);
            }
        }
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    public final void setItemsManaged(boolean editing) {
        if (historyList == null || historyList.isEmpty()) {
            return;
        }
        for (AccountInfo accountInfo : historyList) {
            accountInfo.editing = editing;
        }
    }

    // More than 15 taps, each within 500 ms of the previous one, put every entry into delete mode.
    public final void bindSwitchTrigger(View targetView) {
        if (targetView == null) {
            return;
        }
        // One-element arrays hold the counters because the anonymous listener cannot reassign
        // captured locals.
        final int[] clickCount = new int[]{0};
        final long[] lastClickTime = new long[]{0L};

        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gap over 500 ms restarts the count. The first tap after a reset has
                // lastClickTime 0 and so never restarts it. Example: sixteen taps 300 ms apart
                // trigger on the sixteenth, while a 600 ms pause before the tenth tap restarts
                // counting at 1.
                if (lastClickTime[0] != 0 && System.currentTimeMillis() - lastClickTime[0] > 500) {
                    clickCount[0] = 0;
                }
                clickCount[0]++;
                lastClickTime[0] = System.currentTimeMillis();
                if (clickCount[0] > 15) {
                    clickCount[0] = 0;
                    lastClickTime[0] = 0L;
                    // Unlike toggleManageMode this leaves manageMode and the label unchanged, and
                    // it builds a new adapter instead of notifying the old one.
                    setItemsManaged(true);
                    updateListView(historyList);
                }
            }
        });
    }

    @Override
    public void onCloseClicked() {
        // closeType 3 is set only when doNotCallback is on and a layout config exists.
        if (layoutConfig != null && doNotCallback) {
            layoutConfig.closeType = 3;
        }
        // The second argument tells closeAll whether the host activity is a LauncherActivity.
        DialogHelper.closeAll(activity, activity instanceof LauncherActivity);
    }

    /**
     * Passed by ResultTask to AccountManager.handleLoginResult. When clicked it dismisses that
     * dialog and opens LoginNewDialog for a fresh login, swallowing any exception thrown while
     * opening it.
     */
    public final DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            try {
                AnalyticsReporter.setLoginFlag(activity, false);
                DialogHelper.showDialog(activity,
                        LoginNewDialog.class,
                        baseArgs()
                                .put("key_do_not_callback", doNotCallback)
                                .put("key_show_close", false)
                                .put("key_login_again", true)
                                .put("key_show_back", true));
            } catch (Exception ignored) {
            }
        }
    };
}
