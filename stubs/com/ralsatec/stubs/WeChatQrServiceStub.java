// Stand-in for the WeChat QR sign-in service (ThirdChannel.WECHAT_QR), which WeChatUtil and
// ThirdController reach by reflection through the setting "ralsatec.third.wechat_qr" (install()
// sets it).
package com.ralsatec.stubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.third.interfaces.OnLoginListener;
import com.ralsatec.official.third.interfaces.QRAuthListener;

import java.io.ByteArrayOutputStream;

/**
 * Each login request answers (posted to the main thread) with a fresh QR image (a PNG) through
 * the QRAuthListener set by setQRAuthListener. The test then plays the player's phone: scan(),
 * authFinish(code, message) (0 authorized, -4 cancelled, -5 timed out, other failed) and
 * authSuccess(uid, token), which reports a LoginResult with the channel's tag.
 */
public class WeChatQrServiceStub {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile QRAuthListener qrAuthListener;
    /** How many QR codes were asked for. */
    public static volatile int qrRequests;

    public static void install() {
        System.setProperty("ralsatec.third." + ThirdChannel.WECHAT_QR.getTag(), WeChatQrServiceStub.class.getName());
    }

    public static void uninstall() {
        System.clearProperty("ralsatec.third." + ThirdChannel.WECHAT_QR.getTag());
        reset();
    }

    public static void reset() {
        qrAuthListener = null;
        qrRequests = 0;
    }

    public void setQRAuthListener(QRAuthListener listener) {
        qrAuthListener = listener;
    }

    public void login(Context context, ThirdChannel channel, OnLoginListener listener) {
        qrRequests++;
        final int request = qrRequests;
        main.post(new Runnable() {
            @Override
            public void run() {
                QRAuthListener l = qrAuthListener;
                if (l != null) {
                    l.onAuthGotQrcode("qr_" + request + ".png", qrImage(request));
                }
            }
        });
    }

    /** The player scanned the code. */
    public static void scan() {
        main.post(new Runnable() {
            @Override
            public void run() {
                QRAuthListener l = qrAuthListener;
                if (l != null) {
                    l.onQrcodeScanned();
                }
            }
        });
    }

    public static void authFinish(final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                QRAuthListener l = qrAuthListener;
                if (l != null) {
                    l.onAuthFinish(code, message);
                }
            }
        });
    }

    /** The player authorized: the login result of the QR channel. */
    public static void authSuccess(final String uid, final String token) {
        main.post(new Runnable() {
            @Override
            public void run() {
                QRAuthListener l = qrAuthListener;
                if (l != null) {
                    l.onAuthSuccess(new LoginResult(ThirdChannel.WECHAT_QR.getTag(), uid, token));
                }
            }
        });
    }

    /** A small PNG, different for each request. */
    private static byte[] qrImage(int request) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                bitmap.setPixel(x, y, ((x * 8 + y + request) % 3 == 0) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
