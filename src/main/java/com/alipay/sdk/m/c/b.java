package com.alipay.sdk.m.c;

import android.content.Context;

/** Gives a device id, or null when none can be had. */
public interface b {
    String a(Context context);
}
