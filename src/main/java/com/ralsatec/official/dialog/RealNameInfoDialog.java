/*
 * Shows a fixed status text picked by the integer argument and closes when its OK button is
 * tapped.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralsatec.official.R;

import java.util.Map;

/**
 * Shows the real-name state it is given under "KEY_REAL_NAME_STATUS": 0 not verified, 1 verified
 * (minor), 2 verified (adult), 3 the state is handled by the server (login status 100 or 101).
 */
public class RealNameInfoDialog extends BaseViewDialog {

    public int realNameStatus;
    public TextView statusText;

    public RealNameInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        // A missing argument gives 0, the not-verified text.
        realNameStatus = getArg("KEY_REAL_NAME_STATUS", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_real_name_info;
    }

    @Override
    public void initViews() {
        setTitle(R.string.zzsdk_modify_real_name_info);
        statusText = findViewById(R.id.txtRealNameStatus);
        int[] texts = {R.string.zzsdk_real_name_0, R.string.zzsdk_real_name_1, R.string.zzsdk_real_name_2,
                R.string.zzsdk_real_name_3};
        // Any value outside 0..3 falls back to index 0, so -1 or 7 shows the same text as 0
        // instead of throwing an index error.
        statusText.setText(texts[realNameStatus >= 0 && realNameStatus < texts.length ? realNameStatus : 0]);
        findViewById(R.id.btnRealNameOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (getViewId(v) == R.id.btnRealNameOk) {
            dismissSelf();
        }
    }

    @Override
    public String toString() {
        return "RNI";
    }
}
