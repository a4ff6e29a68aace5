package com.mirevia.data.callback;

/**
 * HeroBDCimpl 向 HeroBDC 报告初始化是否完成
 */
public interface InitCompleteCallBack {
    void onComplete(boolean isComplete);
}
