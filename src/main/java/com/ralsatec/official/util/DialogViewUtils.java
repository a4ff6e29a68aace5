package com.ralsatec.official.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.dialog.ConfirmDialog;
import com.ralsatec.official.dialog.CustomWebDialog;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.dialog.ThirdLoginBindDialog;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultConf;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.interfaces.DialogHandle;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.domain.LoginResult;

/**
 * View helpers shared by the login dialogs: input checks, errors and tips, icons and names, the
 * protocol text, and the end of a third-party sign-in.
 */
public class DialogViewUtils {

    /**
     * A third-party sign-in succeeded: its result is exchanged for an account
     * (ServerApi.doLoginThird). When the server asks the account to bind a phone first,
     * ThirdLoginBindDialog opens and, once bound, the same result logs in again; otherwise the
     * outcome is handled as a login (AccountManager.handleLoginResult). platformAccount: the
     * result is the platform's own account, which binds no phone here.
     */
    public static void handleLoginSuccess(final Context context, final AccountManager accountManager,
                                          final LoginResult loginResult, final DialogHandle host,
                                          final boolean autoLogin, final boolean platformAccount) {
        final Activity activity = (Activity) context;
        Utils.keepContext(activity);
        ServerApi.getInstance().doLoginThird(accountManager, null, loginResult, new IBaseResultListener() {
            @Override
            public void onResult(final BaseResult result) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isBindPhone() && !platformAccount) {
                            if (host != null) {
                                host.hideLoading();
                            }
                            DialogHelper.showDialog(activity, ThirdLoginBindDialog.class,
                                    DialogHelper.newArgs()
                                            .put("key_layout_main", host == null ? null : host.getLayoutConfig())
                                            .put("key_show_close", true)
                                            .put("key_show_back", false)
                                            .put("key_login_result", loginResult)
                                            .put("key_login_type", getLoginType(loginResult.getTag()))
                                            .put("key_login_listener", new IResultListener() {
                                                @Override
                                                public void onRet(String s) {
                                                    handleLoginSuccess(context, accountManager, loginResult, host,
                                                            autoLogin, platformAccount);
                                                }
                                            }));
                            return;
                        }
                        AccountManager.handleLoginResult(activity, result, host, null, false, autoLogin, true, false);
                    }
                });
            }
        });
    }

    /** Whether the login type (AccountInfo.loginType) is a third-party one. */
    public static boolean isThirdLoginType(int loginType) {
        switch (loginType) {
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    /** Whether the login type is the platform's own account (0). */
    public static boolean isPlatformType(int loginType) {
        return loginType == 0;
    }

    /**
     * The backend's login type name of a channel tag (the path part of the bind-phone calls): the
     * QR channels log in as their app's channel, HYKB as "kuaibao".
     */
    public static String getLoginType(String tag) {
        ThirdChannel channel = ThirdChannel.fromTag(tag);
        if (channel == null) {
            return tag == null ? "" : tag;
        }
        switch (channel) {
            case QQ:
            case QQ_QR:
                return "qq";
            case WE_CHAT:
            case WECHAT_QR:
                return "wechat";
            case HYKB:
                return "kuaibao";
            default:
                return channel.getTag();
        }
    }

    /**
     * The name of a linked third-party platform as the player knows it, by its platform type (qq 5,
     * wechat 6, taptap 10, kuaibao 11, wegame 13, apple 14: UnbindPlatInfo.getPlatType()).
     */
    public static String getPlatformName(int platformType) {
        switch (platformType) {
            case 5:
                return "QQ";
            case 6:
                return "微信";
            case 10:
                return "TapTap";
            case 11:
                return "好游快爆";
            case 13:
                return "WeGame";
            case 14:
                return "Apple";
            default:
                return "";
        }
    }

    /**
     * Shows why a request failed: the server's message, or the network error for no answer. With
     * a listener the message comes in a dialog whose confirm runs it; otherwise as a toast.
     */
    public static void showErrorResult(Activity activity, BaseResult result, final DialogInterface.OnClickListener listener) {
        Utils.keepContext(activity);
        String message = result == null ? activity.getString(R.string.zzsdk_net_error) : result.getErrDesc();
        if (listener == null) {
            Utils.showToast(message);
            return;
        }
        new ConfirmDialog(activity)
                .setTitleText(activity.getString(R.string.zzsdk_tip))
                .setMessageText(message)
                .hideCloseButton()
                .hideBackButton()
                .hideTitleIcon()
                .setPositiveButton(activity.getString(R.string.zzsdk_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }

    /** The text of the input, trimmed; "" for none. */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /** The phone typed in the input, or null (with a tip) when it is not an 11-digit number. */
    public static String getCheckedPhone(TextView view) {
        String phone = getText(view);
        if (TextUtils.isEmpty(phone)) {
            showInputTip(view, R.string.zzsdk_hint_edit_phone);
            return null;
        }
        if (!phone.matches("\\d{11}")) {
            showInputTip(view, R.string.zzsdk_input_phone_invalid);
            return null;
        }
        return phone;
    }

    /** The code typed in the input, or null (with a tip) when it is empty or shorter than 4. */
    public static String getCheckedCode(TextView view) {
        String code = getText(view);
        if (TextUtils.isEmpty(code)) {
            showInputTip(view, R.string.zzsdk_please_input_code);
            return null;
        }
        if (code.length() < 4) {
            showInputTip(view, R.string.zzsdk_input_code_invalid);
            return null;
        }
        return code;
    }

    private static void showInputTip(TextView view, int resId) {
        if (view != null) {
            Utils.keepContext(view.getContext());
            Utils.showToast(view.getContext().getString(resId));
        }
    }

    /** Shows the game's (application's) icon. */
    public static void setIcon(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int icon = imageView.getContext().getApplicationInfo().icon;
        if (icon != 0) {
            imageView.setImageResource(icon);
        }
    }

    /** The icon of a saved account; accounts have no picture of their own, so the game's icon. */
    public static void loadAvatar(Activity activity, ImageView imageView, AccountInfo accountInfo) {
        setIcon(imageView);
    }

    /** The name a saved account is shown with; a phone login shows its number, partly hidden. */
    public static String getDisplayName(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return "";
        }
        String name = TextUtils.isEmpty(accountInfo.accountName) ? accountInfo.loginName : accountInfo.accountName;
        if (accountInfo.loginType == 1) {
            return Utils.maskPhone(TextUtils.isEmpty(accountInfo.phone) ? name : accountInfo.phone);
        }
        return name == null ? "" : name;
    }

    /**
     * The protocol line: the user agreement and privacy policy of the config ("protocolUrl",
     * "privacyUrl"), and with operatorProtocol also the one-click operator's protocol (name, url).
     * Each name opens its page in CustomWebDialog. unChecked is not needed for the text.
     */
    public static void setupProtocolText(final Context context, TextView textView, String name, String url,
                                         boolean operatorProtocol, boolean unChecked) {
        if (textView == null) {
            return;
        }
        ResultConf conf = Utils.getResultConf();
        String userUrl = conf == null || conf.data == null ? "" : conf.data.optString("protocolUrl");
        String privacyUrl = conf == null || conf.data == null ? "" : conf.data.optString("privacyUrl");
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.zzsdk_protocol_hint));
        appendLink(context, text, context.getString(R.string.zzsdk_common_user_agreement), userUrl);
        text.append(context.getString(R.string.zzsdk_protocol_and));
        appendLink(context, text, context.getString(R.string.zzsdk_common_privacy_policy), privacyUrl);
        if (operatorProtocol && !TextUtils.isEmpty(name)) {
            text.append(context.getString(R.string.zzsdk_protocol_and));
            appendLink(context, text, "《" + name + "》", url);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static void appendLink(final Context context, SpannableStringBuilder text, String label, final String url) {
        int start = text.length();
        text.append(label);
        if (TextUtils.isEmpty(url) || !(context instanceof Activity)) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DialogHelper.showDialog((Activity) context, CustomWebDialog.class,
                        DialogHelper.newArgs()
                                .put("key_show_back", true)
                                .put("key_show_close", false)
                                .put("custom_url", url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF2D8CF0);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
