package com.ralsatec.official.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralsatec.official.dialog.AccountCenterNewDialog;
import com.mirevia.data.HeroBDC;
import com.mirevia.data.callback.InitCallBack;
import com.mirevia.data.impl.HeroBDCimpl;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.dialog.IndexDialog;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.Logger;

/**
 * The SDK's start: a game starts this activity (after setting the listeners in Constants) and it
 * opens the login entry, IndexDialog. The backend is the Constants.baseUrl setting. Extras:
 * "key_auto_login" (log in with the last account at once) and
 * "key_account_center" (open the account centre of the signed-in account instead of login).
 * The activity finishes when its last dialog closes, whatever closed it.
 */
public class LauncherActivity extends BaseActivity {

    public static final String EXTRA_ACCOUNT_CENTER = "key_account_center";
    /** How the flow of this start closed; its dialogs share it. */
    private final LayoutConfig layoutConfig = new LayoutConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK's events go to the HeroBDC the game runs; with none set up yet, to the data
        // collector of the Constants.collectorUrl setting when it is given.
        if (!HeroBDCimpl.getInstance().hasServerURL() && !TextUtils.isEmpty(Constants.collectorUrl)) {
            HeroBDC.getInstance().setInitValue(Constants.clientId, Constants.clientId, "official", "", Constants.collectorUrl, null);
            HeroBDC.getInstance().init(this, new InitCallBack() {
                @Override
                public void bdcSuccess() {
                    Logger.d("data collection ready");
                }

                @Override
                public void bdcFail(String message) {
                    Logger.d("data collection off: " + message);
                }
            });
        }
        if (getIntent().getBooleanExtra(EXTRA_ACCOUNT_CENTER, false)) {
            DialogHelper.showDialog(this, AccountCenterNewDialog.class,
                    DialogHelper.newArgs()
                            .put("key_layout_main", layoutConfig)
                            .put("key_show_close", true));
            return;
        }
        DialogHelper.showDialog(this, IndexDialog.class,
                DialogHelper.newArgs()
                        .put("key_layout_main", layoutConfig)
                        .put("key_auto_login", getIntent().getBooleanExtra("key_auto_login", false)));
    }

    /**
     * The flow ends: the game learns through Constants.closeListener that the SDK closed, unless
     * the float carries out a sign-out (closeType 2) or the game was told already (3).
     */
    @Override
    public void finish() {
        int closeType = layoutConfig.closeType;
        if (!isFinishing() && closeType != 2 && closeType != 3 && Constants.closeListener != null) {
            Constants.closeListener.onRet(String.valueOf(closeType));
        }
        super.finish();
    }
}
