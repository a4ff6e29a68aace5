/*
 * Lets ThirdLoginBindDialog resume after binding: whatever result string arrives, the history
 * dialog logs in again with the same account.
 */
package com.ralsatec.official.dialog;

import com.ralsatec.official.listener.IResultListener;

public class BindResultListener implements IResultListener {
    public final ResultTask task;

    public BindResultListener(ResultTask task) {
        this.task = task;
    }

    @Override
    public void onRet(String result) {
        task.callback.dialog.loginWithAccount(task.callback.account);
    }
}
