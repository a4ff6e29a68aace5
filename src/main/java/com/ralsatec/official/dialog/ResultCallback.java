/*
 * Receives the login reply for one account chosen in LoginHistoryNewDialog and moves its handling
 * to the main thread by wrapping the dialog, account and result in a ResultTask.
 */
package com.ralsatec.official.dialog;

import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.util.Utils;

public class ResultCallback implements IBaseResultListener {
    public final LoginHistoryNewDialog dialog;
    public final AccountInfo account;

    public ResultCallback(LoginHistoryNewDialog dialog, AccountInfo account) {
        this.dialog = dialog;
        this.account = account;
    }

    @Override
    public void onResult(BaseResult result) {
        Utils.runOnMainThread(new ResultTask(this, result));
    }
}
