package com.alipay.sdk.m.f;

import com.alibaba.fastjson.JSON;

/** JSON serialisation. */
public class f_2 {
    /** Returns the JSON text of the object. */
    public static String a(Object object) {
        return JSON.toJSONString(object);
    }
}
