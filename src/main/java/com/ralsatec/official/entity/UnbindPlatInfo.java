package com.ralsatec.official.entity;

/**
 * One row of the linked-accounts list: a third-party platform and its link to the account.
 */
public class UnbindPlatInfo {
    /** Sent as the platform of the unbind code and unbind calls. */
    public final String platformId;
    public final String nick;
    /** 1 bound, 0 not. */
    public final int bind;
    /** 1 when the link may be removed. */
    public final int unBindEnable;
    /** Platform type: qq 5, wechat 6, taptap 10, kuaibao 11, wegame 13, apple 14. */
    public final int plat;

    public UnbindPlatInfo(String platformId, String nick, int bind, int unBindEnable, int plat) {
        this.platformId = platformId;
        this.nick = nick;
        this.bind = bind;
        this.unBindEnable = unBindEnable;
        this.plat = plat;
    }

    public String getPlatId() {
        return platformId;
    }

    public int getPlatType() {
        return plat;
    }
}
