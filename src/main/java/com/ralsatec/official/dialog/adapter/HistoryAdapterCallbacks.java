package com.ralsatec.official.dialog.adapter;

import com.ralsatec.official.entity.AccountInfo;

/**
 * Callbacks of HistoryAdapter's rows.
 */
public final class HistoryAdapterCallbacks {

    private HistoryAdapterCallbacks() {
    }

    /** A row's delete action was tapped (manage mode). */
    public interface OnActionListener {
        void onAction(AccountInfo accountInfo);
    }
}
