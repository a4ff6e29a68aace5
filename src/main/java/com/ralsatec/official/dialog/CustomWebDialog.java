package com.ralsatec.official.dialog;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsatec.official.R;

import java.util.Map;

/**
 * A web page in a dialog: the page under "custom_url" (the vouchers page of
 * ServerApi.getVouchersData, the protocol pages).
 */
public class CustomWebDialog extends BaseViewDialog {
    public String customUrl;
    public WebView webView;

    public CustomWebDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void readArguments(Map<String, Object> args) {
        super.readArguments(args);
        customUrl = getArg("custom_url", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_custom_web;
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.webCustom);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(customUrl);
    }

    @Override
    public int getDialogHeight() {
        return (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.9f);
    }

    /** Close only closes the page, not the dialogs under it. */
    @Override
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public boolean shouldCloseOnBack() {
        return true;
    }

    @Override
    public String toString() {
        return "CWD";
    }
}
