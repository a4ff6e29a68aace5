package com.ralsatec.official.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralsatec.official.R;
import com.ralsatec.official.dialog.ConfirmDialog;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultConf;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.third.ThirdController;

import org.json.JSONObject;

import java.util.Map;

/**
 * Helpers of the login flow: the login config, the main thread, toasts, the keyboard, and the
 * one-click phone pre-fetch.
 */
public class Utils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The login config of this run (from the server, else the cache), null before it is loaded. */
    private static volatile ResultConf resultConf;
    /** Application context for toasts, kept from the first activity the SDK gets. */
    private static volatile Context appContext;

    /** Runs the task on the main thread: at once when already there, else posted. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static ResultConf getResultConf() {
        return resultConf;
    }

    public static void setResultConf(ResultConf conf) {
        resultConf = conf;
    }

    /**
     * One field of a login method's config (thirdLogin.key.field), or the default when there is
     * no config, no such method or no such field.
     */
    public static String getThirdLoginConf(String key, String field, String defValue) {
        ResultConf conf = resultConf;
        if (conf == null) {
            return defValue;
        }
        JSONObject methodConf = conf.getThirdLoginConf(key);
        if (methodConf == null || !methodConf.has(field)) {
            return defValue;
        }
        return methodConf.optString(field, defValue);
    }

    /**
     * Loads the login config from the server on a worker thread; a successful one becomes this
     * run's config. The listener is told on the main thread ("1" loaded, "0" failed).
     */
    public static void doNetWorkInit(final Activity activity, final IResultListener listener) {
        keepContext(activity);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ResultConf conf = null;
                try {
                    conf = ConnectionUtil.getInstance(activity).getConfig();
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
                final boolean loaded = conf != null && conf.isSuccess();
                if (loaded) {
                    setResultConf(conf);
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRet(loaded ? "1" : "0");
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up the third-party parts the server config enables. With one-click phone login on
     * (phoneQK), it starts the phone pre-fetch that LoginMiddleDialog and
     * LoginNewDialog route on: Constants.advancePhoneResult is empty while it runs, then holds the
     * service's answer, and isAdvanceGetPhoneSuccess tells whether a phone was found. Without the
     * service the pre-fetch fails at once.
     */
    public static void initServerThirdConfig(Activity activity) {
        keepContext(activity);
        if (!"1".equals(getThirdLoginConf("phoneQK", "enabled", "0"))) {
            return;
        }
        Constants.isAdvanceGetPhoneSuccess = false;
        Constants.advancePhoneResult = "";
        ThirdController.preGetPhone(activity, new IResultListener() {
            @Override
            public void onRet(String result) {
                boolean success = false;
                try {
                    success = result != null && new JSONObject(result).optInt("code", -1) == 0;
                } catch (Exception ignored) {
                }
                // Success is set first, so a reader that sees the result also sees the outcome.
                Constants.isAdvanceGetPhoneSuccess = success;
                Constants.advancePhoneResult = TextUtils.isEmpty(result) ? "{\"code\":-1}" : result;
                Logger.d("one-click pre-fetch: " + Constants.advancePhoneResult);
            }
        });
    }

    public static void showToast(final String message) {
        final Context context = appContext;
        if (context == null || TextUtils.isEmpty(message)) {
            Logger.d("toast: " + message);
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void hideSoftInputMethod(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputMethod(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The phone number for display, with its middle four digits hidden (138****0000). */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The login-fail dialog: the server's message, and one confirm that closes it and then runs
     * the listener when given. showClose/showBack keep the dialog's close and back buttons.
     * layoutConfig and extras are the calling screen's; they are not needed for the message.
     */
    public static void showLoginFailDialog(Activity activity, LayoutConfig layoutConfig, BaseResult result,
                                           boolean showClose, boolean showBack, Map<String, Object> extras,
                                           final DialogInterface.OnClickListener listener) {
        keepContext(activity);
        ConfirmDialog dialog = new ConfirmDialog(activity)
                .setTitleText(activity.getString(R.string.zzsdk_login_fail_title))
                .setMessageText(result == null ? activity.getString(R.string.zzsdk_net_error) : result.getErrDesc())
                .hideTitleIcon()
                .setPositiveButton(activity.getString(R.string.zzsdk_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                });
        if (!showClose) {
            dialog.hideCloseButton();
        }
        if (!showBack) {
            dialog.hideBackButton();
        }
        dialog.show();
    }

    /** Keeps the application context for toasts. */
    static void keepContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
