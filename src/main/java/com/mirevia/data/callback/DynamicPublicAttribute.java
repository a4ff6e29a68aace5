/*
 * Callback whose returned map is merged into the public attributes each time a log is built.
 */
package com.mirevia.data.callback;

import java.util.Map;

/**
 * 动态公共属性：每次上传日志时调用，返回当时的属性
 */
public interface DynamicPublicAttribute {
    Map<String, Object> getDynamicPublicAttribute();
}
