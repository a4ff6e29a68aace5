/*
 * Maps one integer resource name to its Android resource ID.
 */
package com.ralsatec.official.alipay;

public final class R$integer {
  public static final int status_bar_notification_info_maxnum = 0x7f0a0005;

  private R$integer() {}
}
