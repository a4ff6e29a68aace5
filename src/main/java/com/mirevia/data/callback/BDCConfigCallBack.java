package com.mirevia.data.callback;

/**
 * BDCSDK内部获取 gaid 的回调
 */
public interface BDCConfigCallBack {
    /**
     * gaid 已获取并保存到本地
     */
    void gaidComplete();
}
