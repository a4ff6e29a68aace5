/*
 * Keeps one lifecycle callback per plugin id and tells them all the outcome when HeroBDCimpl.init
 * finishes. Registration and removal lock the instance; pluginInit copies the callbacks under that
 * lock and calls them outside it.
 */
package com.mirevia.data.util;

import com.mirevia.data.callback.PluginCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 管理插件的生命周期回调
 */
public class PluginHandle {
    private static volatile PluginHandle mInstance;
    /**
     * Keyed by plugin id: registering an id again replaces its callback but keeps that id's first
     * position in the call order.
     */
    private final Map<String, PluginCallBack> callbacks = new LinkedHashMap<>();

    public static synchronized PluginHandle getInstance() {
        if (mInstance == null) {
            mInstance = new PluginHandle();
        }
        return mInstance;
    }

    public synchronized void setPluginCallback(String pluginId, PluginCallBack pluginCallback) {
        callbacks.put(pluginId, pluginCallback);
    }

    public synchronized void removePluginCallback(String pluginId) {
        callbacks.remove(pluginId);
    }

    public synchronized void removeAllPluginCallback() {
        callbacks.clear();
    }

    /**
     * 通知所有插件初始化结果
     */
    public void pluginInit(boolean isSuccess) {
        // Working on a copy lets a callback register or remove plugins while it is being called,
        // and a callback added during the loop is not called this time.
        ArrayList<PluginCallBack> list;
        synchronized (this) {
            list = new ArrayList<>(callbacks.values());
        }
        for (PluginCallBack callBack : list) {
            callBack.onInit(isSuccess);
        }
    }
}
