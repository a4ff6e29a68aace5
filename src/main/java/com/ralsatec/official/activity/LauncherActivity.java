package com.ralsatec.official.activity;

import android.os.Bundle;

import com.ralsatec.official.dialog.AccountCenterNewDialog;
import com.mirevia.data.HeroBDC;
import com.mirevia.data.callback.InitCallBack;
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
 * The activity finishes when its dialogs close.
 */
public class LauncherActivity extends BaseActivity {

    public static final String EXTRA_ACCOUNT_CENTER = "key_account_center";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK's events go to the game's data collector (the Constants.collectorUrl setting).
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
        if (getIntent().getBooleanExtra(EXTRA_ACCOUNT_CENTER, false)) {
            DialogHelper.showDialog(this, AccountCenterNewDialog.class,
                    DialogHelper.newArgs()
                            .put("key_layout_main", new LayoutConfig())
                            .put("key_show_close", true));
            return;
        }
        DialogHelper.showDialog(this, IndexDialog.class,
                DialogHelper.newArgs()
                        .put("key_layout_main", new LayoutConfig())
                        .put("key_auto_login", getIntent().getBooleanExtra("key_auto_login", false)));
    }
}
