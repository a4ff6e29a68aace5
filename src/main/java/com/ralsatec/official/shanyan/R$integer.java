/*
 * Holds one compile-time integer constant in a non-instantiable final class.
 */
package com.ralsatec.official.shanyan;

public final class R$integer {

    public static final int status_bar_notification_info_maxnum = 0x7f0a0005;

    /**
     * Private constructor prevents instances, so the constant is only read statically.
     */
    private R$integer() {
    }
}
