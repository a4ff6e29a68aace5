package com.ralsatec.official.reflect;

import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.ThirdController;
import com.ralsatec.official.third.interfaces.QRAuthListener;
import com.ralsatec.official.util.Logger;

/**
 * Reaches the WeChat QR sign-in service by reflection (it is a separate module, see
 * ThirdController).
 */
public class WeChatUtil {

    /**
     * Gives the QR service the listener for its QR image, scan and auth callbacks; null stops
     * them. Does nothing when the service is absent.
     */
    public static void setQRAuthListener(QRAuthListener listener) {
        Object service = ThirdController.getService(ThirdChannel.WECHAT_QR);
        if (service == null) {
            return;
        }
        try {
            ThirdController.invoke(service, "setQRAuthListener", new Class<?>[]{QRAuthListener.class}, listener);
        } catch (Throwable t) {
            Logger.e("setQRAuthListener failed: " + t);
        }
    }
}
