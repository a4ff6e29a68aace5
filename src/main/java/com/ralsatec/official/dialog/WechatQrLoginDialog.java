/*
 * Drives a WeChat QR-code login dialog. onLoad binds the views, registers the dialog with
 * WeChatUtil as the QR auth listener, and starts the login through ThirdController. Progress
 * arrives through the QRAuthListener callbacks, and each one moves to the main thread before it
 * updates the QR image, the hint text or the overlay. A failed or timed-out authorization marks
 * the code expired, and a tap on the QR area then requests a new one. Success closes the dialog
 * and passes the result to the OnLoginListener taken from the extra parameters. Lifecycle and
 * activity-result events go on to ThirdController, and onDestroy unregisters the listener.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.reflect.WeChatUtil;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.ThirdController;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.third.interfaces.OnLoginListener;
import com.ralsatec.official.third.interfaces.QRAuthListener;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.ResourceUtils;
import com.ralsatec.official.util.Utils;

import java.util.Map;

public class WechatQrLoginDialog extends BaseViewDialog implements QRAuthListener {
    public ImageView qrImageView;
    public TextView tipsTextView;
    public FrameLayout scanTipsLayout;
    public ImageView scanFinishImageView;
    public OnLoginListener loginListener;
    public FrameLayout qrLayout;
    /**
     * Set to true by showAuthFailed and back to false when requestWechatLogin starts. onClick
     * re-requests a code only while this is true, so taps on a live code are ignored.
     */
    public boolean qrExpired;

    public WechatQrLoginDialog(Activity activity) {
        super(activity, ResourceUtils.getThemeResId(activity, R.style.ZZThemeCustomDialog));
    }

    private void notifyLoginSucceed(LoginResult loginResult) {
        // Goes back through DialogHelper first, so the listener is told of success only after this
        // dialog has been left.
        DialogHelper.goBack(activity);
        loginListener.onLoginSucceed(ThirdChannel.WECHAT_QR, loginResult);
    }

    private void handleQrcodeScanned() {
        showScanSuccess();
    }

    // -5: scan timed out, -4: user cancelled, 0: authorized
    private void handleAuthFinish(int resultCode, String resultMessage) {
        // Code 0 only changes the hint, and the dialog stays open until onAuthSuccess closes it.
        // Each failing branch calls showAuthFailed so a tap can refresh the code, and tracks the
        // login with result "0".
        if (resultCode == -4) {
            tipsTextView.setText("点击刷新，用户取消授权");
            showAuthFailed();

            TrackEvent.trackThirdLogin(activity, ThirdChannel.WECHAT_QR.getTag(), "0", "微信授权失败");
        } else if (resultCode == -5) {
            tipsTextView.setText("点击刷新，扫码超时");
            showAuthFailed();

            TrackEvent.trackThirdLogin(activity, ThirdChannel.WECHAT_QR.getTag(), "0", "微信扫码超时");
        } else if (resultCode == 0) {
            tipsTextView.setText("登录中...");

        } else {
            // Any other code is logged, its message is shown as a toast, and it is then handled as
            // a failed authorization.
            Logger.d("onAuthFinish: code=" + resultCode + ", msg=" + resultMessage);

            showToast(resultMessage);
            tipsTextView.setText("点击刷新，授权失败");
            showAuthFailed();

            TrackEvent.trackThirdLogin(activity, ThirdChannel.WECHAT_QR.getTag(), "0", "微信授权失败");
        }
    }

    private void showQrcode(Bitmap bitmap) {
        displayQrcode(bitmap);
    }

    /**
     * Hides the overlay and the result icon left by an earlier scan or failure, so a refreshed
     * code shows again under the prompt text.
     */
    public final void displayQrcode(Bitmap bitmap) {
        qrImageView.setImageBitmap(bitmap);
        tipsTextView.setText(buildHintText());

        scanTipsLayout.setVisibility(View.GONE);
        scanFinishImageView.setVisibility(View.GONE);
    }

    @Override
    public void readArguments(Map<String, Object> extraParams) {
        super.readArguments(extraParams);

        // Taken from the "thirdLoginListener" entry. It is used for success, for cancel and by
        // ThirdController, so the caller must supply it.
        loginListener = (OnLoginListener) extraParams.get("thirdLoginListener");
    }

    public final void showAuthFailed() {
        qrExpired = true;
        scanTipsLayout.setVisibility(View.VISIBLE);
        scanFinishImageView.setVisibility(View.VISIBLE);
        scanFinishImageView.setImageResource(R.drawable.zzsdk_ic_login_qr_failed);
    }

    /**
     * Shows the overlay with the finish icon but leaves qrExpired as it is, so a tap after a scan
     * does not request a new code.
     */
    public final void showScanSuccess() {
        tipsTextView.setText("扫码成功");

        scanTipsLayout.setVisibility(View.VISIBLE);
        scanFinishImageView.setVisibility(View.VISIBLE);
        scanFinishImageView.setImageResource(R.drawable.zzsdk_ic_login_qr_finish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zzsdk_dialog_login_wechat_qr;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onCloseClicked() {
        DialogHelper.goBack(activity);
    }

    @Override
    public int getDialogHeight() {
        // The value is computed once and kept in a static field, so later instances reuse the
        // first converted pixel height.
        if (cachedHeight > 0) return cachedHeight;

        return cachedHeight = dp2px(260);
    }

    @Override
    public int getDialogWidth() {
        if (cachedWidth > 0) return cachedWidth;

        return cachedWidth = dp2px(421);
    }

    @Override
    public void onLoad() {
        // The views are bound before the listener is registered and the login is requested,
        // because every callback writes to these views.
        initViews();
        WeChatUtil.setQRAuthListener(this);
        requestWechatLogin();
    }

    public final void requestWechatLogin() {
        qrExpired = false;
        tipsTextView.setText("正在获取微信二维码...");

        ThirdController.loginThird(activity, ThirdChannel.WECHAT_QR, loginListener);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdController.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onAuthFinish(final int resultCode, final String resultMessage) {
        // Views are touched only inside the posted Runnable on the main thread, whatever thread
        // calls the callback.
        Utils.runOnMainThread(new Runnable() {
            public void run() {
                handleAuthFinish(resultCode, resultMessage);
            }
        });
    }

    @Override
    public void onAuthGotQrcode(String path, byte[] qrcodeImageBuf) {
        // The bytes are decoded on the calling thread, so the main thread only sets the finished
        // bitmap.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(qrcodeImageBuf, 0, qrcodeImageBuf.length);
        Utils.runOnMainThread(new Runnable() {
            public void run() {
                showQrcode(bitmap);
            }
        });
    }

    @Override
    public void onAuthSuccess(final LoginResult loginResult) {
        Utils.runOnMainThread(new Runnable() {
            public void run() {
                notifyLoginSucceed(loginResult);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base back handling, the listener is told that the WeChat QR login was
        // cancelled.
        loginListener.onLoginCancel(ThirdChannel.WECHAT_QR);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = getViewId(v);
        // Only the QR area is handled here; the close button gets its own listener in initViews.
        if (id == R.id.zzsdk_fl_login_qr) {
            if (qrExpired) {
                requestWechatLogin();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdController.onDestroy(activity);
        // Clearing the listener keeps later WeChat callbacks away from the views of a destroyed
        // dialog.
        WeChatUtil.setQRAuthListener(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdController.onNewIntent(activity, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ThirdController.onPause(activity);
    }

    @Override
    public void onQrcodeScanned() {
        Utils.runOnMainThread(new Runnable() {
            public void run() {
                handleQrcodeScanned();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ThirdController.onResume(activity);
    }

    @Override
    public void show() {
        super.show();
        // The window size is applied after super.show(), using the cached width and height.
        getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    @Override
    public String toString() {
        return "WechatQr";
    }

    public final SpannableString buildHintText() {
        String tips = "请打开 微信 进行扫码登录";
        SpannableString highlightedText = new SpannableString(tips);
        // The span end is exclusive, so 4 to 6 colors the characters at index 4 and 5, the
        // two-character word between the spaces, in the themed button text color.
        highlightedText.setSpan(
                new ForegroundColorSpan(
                        activity.getResources().getColor(
                                ResourceUtils.getThemeResId(activity, R.color.zzsdk_phone_onekey_button_text_color))
                ),
                4,
                6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return highlightedText;
    }

    public final void initViews() {
        qrImageView = findViewById(R.id.zzsdk_img_login_qr);
        tipsTextView = findViewById(R.id.zzsdk_tv_login_qr);
        scanFinishImageView = findViewById(R.id.zzsdk_img_login_scan_finish);
        scanTipsLayout = findViewById(R.id.zzsdk_fl_login_scan_tips);
        qrLayout = findViewById(R.id.zzsdk_fl_login_qr);

        findViewById(R.id.img_qr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });
        qrLayout.setOnClickListener(this);
    }

    /**
     * These are static and so shared by every instance; zero means the size has not been computed
     * yet.
     */
    public static int cachedWidth;
    public static int cachedHeight;
}
