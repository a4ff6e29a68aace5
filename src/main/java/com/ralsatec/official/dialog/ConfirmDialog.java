/*
 * Shows a prompt built from plain fields: the chained setters only store values, and initViews
 * reads them all at once to fill the title, the icon, the message and the two buttons. A button
 * with no text is hidden. A button with text but no listener just dismisses the prompt. Otherwise
 * the listener is called with this dialog and the standard negative or positive button constant,
 * and closing the prompt is left to that listener. setProtocolContent switches the message area to
 * protocol text instead of messageText.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.util.DialogViewUtils;

/**
 * A prompt over the current dialog: a title, a message (or the protocol text), and a negative and
 * a positive button, each shown only when given. Built with chained setters, then shown with
 * show(). Its close and back buttons only close the prompt; by default both are offered.
 */
public class ConfirmDialog extends BaseViewDialog {
    public String titleText;
    public String messageText;
    /**
     * Starts true; only hideTitleIcon clears it, and initViews turns false into GONE.
     */
    public boolean titleIconVisible = true;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    /** Protocol text instead of the message: set by setProtocolContent. */
    public boolean protocolContent;
    /**
     * The protocol fields below are only read by initViews when protocolContent is true.
     */
    public Context protocolContext;
    public boolean operatorProtocol;
    public String protocolName;
    public String protocolUrl;

    public TextView messageView;

    public ConfirmDialog(Activity activity) {
        super(activity);
        showBack = true;
        showClose = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_custom;
    }

    public ConfirmDialog setTitleText(String title) {
        titleText = title;
        return this;
    }

    public ConfirmDialog setMessageText(String message) {
        messageText = message;
        return this;
    }

    public ConfirmDialog hideCloseButton() {
        showClose = false;
        return this;
    }

    public ConfirmDialog hideBackButton() {
        showBack = false;
        return this;
    }

    public ConfirmDialog hideTitleIcon() {
        titleIconVisible = false;
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    /**
     * The message becomes the protocol text (DialogViewUtils.setupProtocolText), with the
     * one-click operator's protocol (name, url) when operatorProtocol.
     */
    public ConfirmDialog setProtocolContent(Context context, boolean operatorProtocol, String name, String url) {
        this.protocolContent = true;
        this.protocolContext = context;
        this.operatorProtocol = operatorProtocol;
        this.protocolName = name;
        this.protocolUrl = url;
        return this;
    }

    @Override
    public void initViews() {
        // With no titleText, setTitle is not called and whatever title the view already holds
        // stays.
        if (titleText != null) {
            setTitle(titleText);
        }
        // GONE rather than INVISIBLE, so a hidden icon takes no room in the title row.
        findViewById(R.id.imgConfirmIcon).setVisibility(titleIconVisible ? View.VISIBLE : View.GONE);
        messageView = findViewById(R.id.txtConfirmMessage);
        // Protocol content takes precedence: if setMessageText was also called, messageText is
        // never shown.
        if (protocolContent) {
            DialogViewUtils.setupProtocolText(protocolContext, messageView, protocolName, protocolUrl, operatorProtocol, false);
        } else {
            // A null message becomes an empty string, so the view is always set and no text from
            // the layout is left.
            messageView.setText(messageText == null ? "" : messageText);
        }
        setupButton((TextView) findViewById(R.id.btnConfirmNegative), negativeText, negativeListener,
                DialogInterface.BUTTON_NEGATIVE);
        setupButton((TextView) findViewById(R.id.btnConfirmPositive), positiveText, positiveListener,
                DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The text decides visibility and the listener decides the click behaviour, so
     * setPositiveButton("OK", null) gives a visible button that only dismisses.
     */
    private void setupButton(TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The prompt stays open here unless the listener itself dismisses it.
                    listener.onClick(ConfirmDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
    }

    /** Close only closes this prompt, not the dialogs under it. */
    @Override
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public boolean isCancelable() {
        // Cancelable unless both hideBackButton and hideCloseButton were called; for example,
        // hiding only the close button still leaves it cancelable through back.
        return showBack || showClose;
    }

    @Override
    public String toString() {
        return "CD";
    }
}
