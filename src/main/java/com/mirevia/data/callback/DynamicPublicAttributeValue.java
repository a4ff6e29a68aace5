/*
 * Callback whose returned JSON text is parsed and merged into the public attributes of each log.
 */
package com.mirevia.data.callback;

/**
 * 动态公共属性（Json字符串）：每次上传日志时调用，返回当时的属性
 */
public interface DynamicPublicAttributeValue {
    String getDynamicPublicAttributeValue();
}
