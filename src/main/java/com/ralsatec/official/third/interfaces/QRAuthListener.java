package com.ralsatec.official.third.interfaces;

import com.ralsatec.official.third.domain.LoginResult;

/**
 * Progress of a QR sign-in (WeChat QR): the code image, the scan, the auth result (0 authorized,
 * -4 cancelled by the user, -5 timed out, other codes failed) and the login result.
 */
public interface QRAuthListener {
    void onAuthGotQrcode(String path, byte[] qrcodeImageBuf);

    void onQrcodeScanned();

    void onAuthFinish(int resultCode, String resultMessage);

    void onAuthSuccess(LoginResult loginResult);
}
