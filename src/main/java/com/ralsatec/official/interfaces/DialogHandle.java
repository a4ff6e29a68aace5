package com.ralsatec.official.interfaces;

import android.app.Dialog;

import com.ralsatec.official.layout.LayoutConfig;

/**
 * A shown SDK dialog as the code outside the dialog sees it: result handlers hide its loading view,
 * close it, and hand its layout config on to the next dialog.
 */
public interface DialogHandle {

    void hideLoading();

    Dialog getDialog();

    LayoutConfig getLayoutConfig();
}
