package com.ralsatec.official.listener;

import com.ralsatec.official.entity.result.BaseResult;

/**
 * Answer of a ServerApi call, with the result class the call parses.
 */
public interface IBaseResultListener {
    void onResult(BaseResult result);
}
