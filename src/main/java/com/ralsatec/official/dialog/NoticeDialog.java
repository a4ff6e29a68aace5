package com.ralsatec.official.dialog;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsatec.official.R;

/**
 * The game's notice, shown before the login starts: the page of the config's notice URL. The
 * caller continues the login when it is dismissed (OK, close or back).
 */
public class NoticeDialog extends BaseViewDialog {
    public String noticeUrl;
    public WebView webView;

    public NoticeDialog(Activity activity) {
        super(activity);
    }

    /**
     * Shows the notice over the current dialog, which stays visible under it (so closing the
     * notice does not show the current one again).
     */
    public static NoticeDialog show(Activity activity, String url) {
        DialogHelper.setStackable(false);
        return DialogHelper.showDialog(activity, NoticeDialog.class,
                DialogHelper.newArgs()
                        .put("key_show_close", true)
                        .put("key_show_back", false)
                        .put("notice_url", url));
    }

    @Override
    public void readArguments(java.util.Map<String, Object> args) {
        super.readArguments(args);
        noticeUrl = getArg("notice_url", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_custom_notice;
    }

    @Override
    public void initViews() {
        setTitle(getResString(R.string.zzsdk_notice_title));
        webView = findViewById(R.id.webNotice);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(noticeUrl);
        findViewById(R.id.btnNoticeOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getViewId(v) == R.id.btnNoticeOk) {
            dismiss();
        }
    }

    @Override
    public int getDialogHeight() {
        return (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.8f);
    }

    /** Close and back only close the notice; the login goes on. */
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
        return "ND";
    }
}
