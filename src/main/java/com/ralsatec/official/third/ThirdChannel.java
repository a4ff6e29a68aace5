package com.ralsatec.official.third;

/**
 * The third-party sign-in channels. Each has the tag the backend knows it by (the "type" of a
 * third-party login) and the login type number an account of that channel is saved with (see
 * AccountInfo.loginType).
 * <p>
 * A channel's sign-in service is a separate module: its class is named by the setting (system
 * property) "ralsatec.third." + tag, and the channel is supported only when that class is present.
 * ThirdController hands each login to it.
 */
public enum ThirdChannel {
    QQ("qq", 2),
    WE_CHAT("wechat", 3),
    TAPTAP("taptap", 6),
    HYKB("hykb", 7),
    WECHAT_QR("wechat_qr", 8),
    QQ_QR("qq_qr", 9),
    /** The one-click phone service; its account is a phone account. */
    SHANYAN("shanyan", 1);

    private final String tag;
    private final int loginType;

    ThirdChannel(String tag, int loginType) {
        this.tag = tag;
        this.loginType = loginType;
    }

    public String getTag() {
        return tag;
    }

    public int getLoginType() {
        return loginType;
    }

    /** Class name of this channel's sign-in service, or null when none is configured. */
    public String getServiceClassName() {
        String name = System.getProperty("ralsatec.third." + tag);
        return name == null || name.isEmpty() ? null : name;
    }

    /** Whether this channel's sign-in service is present. */
    public boolean isSupport() {
        String name = getServiceClassName();
        if (name == null) {
            return false;
        }
        try {
            Class.forName(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The channel with this tag, or null. */
    public static ThirdChannel fromTag(String tag) {
        for (ThirdChannel channel : values()) {
            if (channel.tag.equals(tag)) {
                return channel;
            }
        }
        return null;
    }
}
