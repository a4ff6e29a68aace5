package com.mirevia.data.callback;

/**
 * BDCSDK初始化结果回调
 */
public interface InitCallBack {
    /**
     * 初始化成功
     */
    void bdcSuccess();

    /**
     * 初始化失败
     *
     * @param message 由 Utils.initFailMSG 生成的失败信息
     */
    void bdcFail(String message);
}
