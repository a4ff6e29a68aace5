/*
 * Holds one integer resource ID as a compile-time constant in a class that cannot be instantiated.
 */
package com.ralsatec.official.jd;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum =
            0x7f0a0005;

    private R$integer() {
    }
}
