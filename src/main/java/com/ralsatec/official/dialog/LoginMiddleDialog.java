/*
 * Routes to the first login screen without showing anything itself: it has no layout or content
 * view, and on entry it opens the one-click phone login or the normal LoginNewDialog, or waits
 * briefly and then decides. The choice rests on the phoneQK third-login setting and on the shared
 * Constants fields that hold the phone prefetch outcome. Each dialog it opens gets this dialog's
 * close and back flags.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.DelayedTask;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.Utils;

import java.util.Map;

public class LoginMiddleDialog extends BaseViewDialog {

    public LoginMiddleDialog(Activity activity) {
        super(activity);
    }

    @Override
    public String toString() {
        return "LND";
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
    }

    @Override
    public void initViews() {
        // The only view setup is the delegate mode, as there is no layout to inflate.
        rootView.getDelegate().setMode(0);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        decideNextDialog();
    }

    // Opens one-click phone login or the normal login dialog; waits 800 ms when the phone prefetch has no result yet.
    public final void decideNextDialog() {
        // The feature is on only when the setting reads exactly "1"; a missing value defaults to
        // "0" and counts as off.
        boolean phoneQuickLogin = Utils.getThirdLoginConf("phoneQK", "enabled", "0").equals("1");
        Logger.d("middle..dialog..phoneQK:" + phoneQuickLogin);
        if (phoneQuickLogin) {
            // Three prefetch states: success leads to one-click login; a non-empty result without
            // success means the prefetch finished and failed, so normal login; an empty result
            // means no outcome yet, so wait.
            if (Constants.isAdvanceGetPhoneSuccess) {
                DialogHelper.startDialog(
                        activity,
                        LoginOneClickDialog.class,
                        baseArgs()
                                .put("key_show_close", showClose)
                                .put("key_show_back", showBack),
                        true
                );
            } else if (!TextUtils.isEmpty(Constants.advancePhoneResult) && !Constants.isAdvanceGetPhoneSuccess) {
                DialogHelper.startDialog(
                        activity,
                        LoginNewDialog.class,
                        baseArgs()
                                .put("key_show_close", showClose)
                                .put("key_show_back", showBack),
                        true
                );
            } else if (TextUtils.isEmpty(Constants.advancePhoneResult)) {
                // After 800 ms showNextDialog checks again, and a result that is still empty then
                // counts as no success.
                DelayedTask task = new DelayedTask();
                showLoading();
                task.schedule(800, new DelayedTask.TimeoutAction() {
                    @Override
                    public void onTimeout() {
                        showNextDialog(true);
                    }
                });
            }
        } else {
            DialogHelper.startDialog(
                    activity,
                    LoginNewDialog.class,
                    baseArgs()
                            .put("key_show_close", showClose)
                            .put("key_show_back", showBack),
                    true
            );
        }
    }

    public final void showNextDialog(boolean justLogin) {
        // The dismiss and the opening of the next dialog run on the UI thread, whatever thread the
        // timeout callback comes from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses this routing dialog first; after the wait, only a prefetch success
                // leads to one-click login and every other state leads to LoginNewDialog.
                dismissSelf();
                if (Constants.isAdvanceGetPhoneSuccess) {
                    DialogHelper.startDialog(
                            activity,
                            LoginOneClickDialog.class,
                            baseArgs()
                                    .put("key_show_close", showClose)
                                    .put("key_show_back", showBack),
                            true
                    );
                } else {
                    DialogHelper.startDialog(
                            activity,
                            LoginNewDialog.class,
                            baseArgs()
                                    .put("key_show_close", showClose)
                                    .put("key_show_back", showBack),
                            true
                    );
                }
            }
        });
    }
}
