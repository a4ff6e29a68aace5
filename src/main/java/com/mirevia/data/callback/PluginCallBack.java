package com.mirevia.data.callback;

/**
 * 插件的生命周期回调
 */
public interface PluginCallBack {
    /**
     * BDCSDK初始化结束
     *
     * @param isSuccess 初始化是否成功
     */
    void onInit(boolean isSuccess);
}
