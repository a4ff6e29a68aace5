/*
 * Exposes the SDK's public entry points as one lazily created instance that mostly checks two
 * flags and forwards each call to HeroBDCimpl. Most methods first check the closeBDCSDK switch and
 * then whether initialization has finished; if either check fails they only log through MLog and
 * return nothing or null. init must run first: it hands the Activity to SaveData and BDCConfig,
 * then to HeroBDCimpl, whose completion callback sets initComplete. Several methods take strings,
 * either JSON or a delimited list of names, and convert them before forwarding. Plugin callbacks,
 * channel and init values, the Activity and the SDK type skip both checks.
 */
package com.mirevia.data;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.mirevia.data.callback.DynamicPublicAttribute;
import com.mirevia.data.callback.DynamicPublicAttributeValue;
import com.mirevia.data.callback.InitCallBack;
import com.mirevia.data.callback.PluginCallBack;
import com.mirevia.data.config.BDCConfig;
import com.mirevia.data.impl.HeroBDCimpl;
import com.mirevia.data.util.MLog;
import com.mirevia.data.util.PluginHandle;
import com.mirevia.data.util.SaveData;
import com.mirevia.data.util.Utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * BDCSDK Android统一接口类
 */
public class HeroBDC {

    /**
     * Holds the single instance; volatile so that a thread reading it outside the lock sees a
     * fully constructed object.
     */
    private static volatile HeroBDC mInstance = null;
    //判断是否打开SDK功能
    private boolean closeBDCSDK = false;
    /**
     * Defaults to "android" until setSdkType replaces it; this class only stores and returns it.
     */
    private String sdkType = "android";
    //初始化是否已经完成
    private boolean initComplete = false;

    /**
     * Creates the instance on first call and returns the same one afterwards. The method is
     * already synchronized, so the inner lock and second null check only repeat a guarantee the
     * method lock already gives.
     */
    public static synchronized HeroBDC getInstance() {
        if (mInstance == null) {
            synchronized (HeroBDC.class) {
                if (mInstance == null)
                    mInstance = new HeroBDC();
            }
        }
        return mInstance;
    }

    /**
     * 清除所有公共属性
     */
    public void clearPublicAttribute() {
        // This close-then-init guard is repeated by most methods below: a closed SDK logs at info
        // level, an unfinished init logs at error level, and in both cases nothing is forwarded.
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().clearPublicAttribute();
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 clearPublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "clearPublicAttribute 接口调用未生效");
        }
    }

    /**
     * 关闭BDCSDK的插件传入的各项采集功能。
     * 关闭后受开关控制的接口将不再生效。
     */
    public void closeBDC() {
        // One-way switch: nothing in this class sets it back to false, so every guarded method
        // stays inert for the life of this instance, including init if it has not run yet.
        closeBDCSDK = true;
    }

    /**
     * 删除公共属性中的某些属性值
     *
     * @param attribute 属性值
     */
    public void deletePublicAttribute(Set<String> attribute) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().deletePublicAttribute(attribute);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 deletePublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "deletePublicAttribute 接口调用未生效");
        }
    }

    /**
     * 删除BDC公共属性中目标值
     *
     * @param value 首尾各带一个包裹字符、以",herobdcsdk,"分隔的属性名字符串
     */
    public void deletePublicAttributeValue(String value) {
        if (!closeBDCSDK) {
            if (initComplete) {
                // Built before the try so that a parse failure still leaves a set to forward:
                // whatever names were added before the exception, often none, are passed to
                // deletePublicAttribute below.
                Set<String> attributeNames = new HashSet<>();
                try {
                    // Drops exactly one character from each end before splitting, e.g.
                    // "[a,herobdcsdk,b]" becomes "a,herobdcsdk,b" and then the names {a, b}. A
                    // null value or one shorter than two characters throws here and is caught
                    // below; a two-character value yields the single name "".
                    String subString = value.substring(1, value.length() - 1);
                    String[] split = subString.split(",herobdcsdk,");
                    for (String attributeName : split) {
                        attributeNames.add(attributeName);
                    }
                } catch (Exception e) {
                    // The failure is only logged; execution continues, so the delete call still
                    // runs with the names gathered so far.
                    MLog.error("deletePublicAttributeValue接口错误", e.getMessage());
                }
                HeroBDCimpl.getInstance().deletePublicAttribute(attributeNames);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 deletePublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "deletePublicAttribute 接口调用未生效");
        }
    }

    /**
     * 动态的上传公共属性
     *
     * @param attributeCallback 动态的上传公共属性的回调
     */
    public void dynamicPublicAttribute(DynamicPublicAttribute attributeCallback) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().dynamicPublicAttribute(attributeCallback);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 dynamicPublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "dynamicPublicAttribute 接口调用未生效");
        }
    }

    /**
     * 动态的上传公共属性（回调上传JsonStr值）
     *
     * @param propertyCallback 动态的上传公共属性的回调
     */
    public void dynamicPublicAttributeValue(DynamicPublicAttributeValue propertyCallback) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().dynamicPublicAttributeValue(propertyCallback);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 dynamicPublicAttributeValue 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "dynamicPublicAttributeValue 接口调用未生效");
        }
    }

    /**
     * 获取deviceId
     *
     * @return deviceId
     */
    public String getDeviceId() {
        if (!closeBDCSDK) {
            // Unlike the other getters, an unfinished init only logs here; the value from
            // HeroBDCimpl is still returned, whatever it holds at that point.
            if (!initComplete) {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 getDeviceId 接口");
            }
            return HeroBDCimpl.getInstance().getDeviceId();
        } else {
            MLog.info("当前BDCSDK已关闭", "getDeviceId 接口调用未生效");
        }
        // Reached only when the SDK is closed, because the open branch always returns.
        return null;
    }

    /**
     * 获取当前公共属性
     *
     * @return map
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getPublicAttribute() {
        if (!closeBDCSDK) {
            if (initComplete) {
                // Returns whatever map HeroBDCimpl holds or builds; this class neither copies nor
                // wraps it.
                return HeroBDCimpl.getInstance().getPublicAttribute();
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 getPublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "getPublicAttribute 接口调用未生效");
        }
        return null;
    }

    /**
     * 获取BDc公共属性值
     *
     * @return json字符串
     */
    public String getPublicAttributeValue() {
        if (!closeBDCSDK) {
            if (initComplete) {
                // Goes back through the public getter, so the same close and init checks run a
                // second time before serialization.
                Map<String, Object> attributeValue = getPublicAttribute();
                // WriteMapNullValue keeps entries whose value is null as "key":null instead of
                // dropping them, so the JSON lists every key in the map.
                return JSON.toJSONString(attributeValue, SerializerFeature.WriteMapNullValue);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 getPublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "getPublicAttribute 接口调用未生效");
        }
        return null;
    }

    /**
     * 获取SDK类型
     *
     * @return String
     */
    public String getSdkType() {
        return sdkType;
    }

    /**
     * 初始化BDC SDK
     *
     * @param activity 当前Activity
     */
    public void init(Activity activity, InitCallBack initCallBack) {
        //查询是否打开SDK采集功能
        if (!closeBDCSDK) {
            // A null Activity fails fast: plugins are told initialization failed and the caller's
            // failure callback fires, so initCallBack must be non-null on this path and on the
            // closed path.
            if (null == activity) {
                PluginHandle.getInstance().pluginInit(false);
                initCallBack.bdcFail(Utils.initFailMSG("初始化接口传入的Activity不允许为null"));
                return;
            }
            // SaveData and BDCConfig receive the Activity before HeroBDCimpl.init starts, so they
            // are set up by the time the implementation runs.
            SaveData.getInstance().init(activity);
            BDCConfig.getInstance().init(activity);
            // The lambda is the only place initComplete changes; it stores whatever HeroBDCimpl
            // reports, so a later false report turns the guarded methods off again.
            HeroBDCimpl.getInstance().init(activity, initCallBack, isComplete -> initComplete = isComplete);
        } else {
            MLog.info("当前BDCSDK已关闭", "init接口调用未生效");
            // Even when closed, init still reports failure through the callback so the caller is
            // not left waiting.
            initCallBack.bdcFail(Utils.initFailMSG("当前BDCSDK已关闭-init接口调用未生效"));
        }
    }

    /**
     * 登录信息
     *
     * @param userId    用户id
     * @param loginType 登录类型
     */
    public void onLogin(String userId, String loginType) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().onLogin(userId, loginType);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setLogin 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "onLogin接口调用未生效");
        }
    }

    /**
     * 登出信息
     */
    public void onLogout() {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().onLogout();
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setLogout 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "onLogout接口调用未生效");
        }
    }

    /**
     * 注册插件的生命周期回调
     *
     * @param pluginId       插件ID
     * @param pluginCallback 回调监听
     */
    public void registerPluginCallback(String pluginId, PluginCallBack pluginCallback) {
        // Not guarded by either flag, so plugins can register before init and after closeBDC.
        PluginHandle.getInstance().setPluginCallback(pluginId, pluginCallback);
    }

    /**
     * 移除所有插件的生命周期回调
     */
    public void removeAllPluginCallback() {
        PluginHandle.getInstance().removeAllPluginCallback();
    }

    /**
     * 移除指定插件的生命周期回调
     *
     * @param pluginId 插件ID
     */
    public void removePluginCallback(String pluginId) {
        PluginHandle.getInstance().removePluginCallback(pluginId);
    }

    /**
     * 设置当前的Activity
     */
    public void setActivity(Activity activity) {
        // Repeats the same three-step handoff as init but without any checks, so it also runs when
        // the SDK is closed or not yet initialized.
        SaveData.getInstance().init(activity);
        BDCConfig.getInstance().init(activity);
        HeroBDCimpl.getInstance().setActivity(activity);
    }

    /**
     * 设置广告信息
     *
     * @param message 广告Json
     */
    public void setAdsJson(String message) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().setAdsJson(message);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setAdsJson 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "setAdsJson接口调用未生效");
        }
    }

    /**
     * 设置渠道信息
     *
     * @param channel 渠道名称
     */
    public void setChannelInfo(String channel, String channelCode, String channelName) {
        // Unguarded, so channel values can be set before init runs.
        HeroBDCimpl.getInstance().setChannelInfo(channel, channelCode, channelName);
    }

    /**
     * 打开Debug模式
     */
    public void setDebug() {
        // Checks only initComplete, not the close switch: the call is rejected once init has
        // finished and accepted at any point before, including while the SDK is closed.
        if (initComplete) {
            MLog.error("DEBUG接口", "DEBUG接口设置失败，请在BDCSDK初始化接口前调用");
        } else {
            HeroBDCimpl.getInstance().setDebug();
        }
    }

    /**
     * 设置基准通道对应的 Google 的 GAID
     *
     * @param gaid String
     */
    public void setGaid(String gaid) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().setGAID(gaid);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setGaid 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "setGaid接口调用未生效");
        }
    }

    /**
     * 设置后台的初始化参数
     *
     * @param gameId     游戏Id
     * @param appKey     AppKey
     * @param channel    联运渠道
     * @param secretKey  SecretKey
     * @param serverURL  服务器地址
     * @param otherValue 其他值
     */
    public void setInitValue(String gameId, String appKey, String channel, String secretKey, String serverURL, String otherValue) {
        // Unguarded, so the backend parameters can be supplied before init.
        HeroBDCimpl.getInstance().setInitValue(gameId, appKey, channel, secretKey, serverURL, otherValue);
    }

    /**
     * 设置基准通道对应的 OAID
     *
     * @param oaid String
     */
    public void setOaid(String oaid) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().setOAID(oaid);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setOaid 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "setOaid接口调用未生效");
        }
    }

    /**
     * 设置公共属性
     *
     * @param attribute 属性
     */
    public void setPublicAttribute(Map<String, Object> attribute) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().setPublicAttribute(attribute);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setPublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "setPublicAttribute 接口调用未生效");
        }
    }

    /**
     * 设置公共属性值
     *
     * @param message Json字符串
     */
    public void setPublicAttributeValue(String message) {
        if (!closeBDCSDK) {
            if (initComplete) {
                // parseObject returns a JSONObject, which is a Map<String, Object>, so it goes
                // straight to setPublicAttribute; a malformed string makes fastjson throw, and
                // nothing here catches it.
                JSONObject jsonObject = JSON.parseObject(message);
                HeroBDCimpl.getInstance().setPublicAttribute(jsonObject);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 setPublicAttribute 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "setPublicAttribute 接口调用未生效");
        }
    }

    /**
     * 设置SDK类型
     *
     * @param type String
     */
    public void setSdkType(String type) {
        // Any value, including null, is stored as given and later returned by getSdkType.
        sdkType = type;
    }

    /**
     * 上传用户行为日志
     *
     * @param eventName 事件名称
     * @param eventData 事件属性
     */
    public void uploadTrackLog(String eventName, Map<String, Object> eventData) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().uploadTrackLog(eventName, eventData);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 uploadTrackLog 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "uploadTrackLog 接口调用未生效");
        }
    }

    /**
     * 上传用户行为日志
     *
     * @param eventName 事件名称
     * @param jsonStr   事件属性
     */
    public void uploadTrackLogValue(String eventName, String jsonStr) {
        if (!closeBDCSDK) {
            if (initComplete) {
                // Same conversion as setPublicAttributeValue: the JSON string becomes a JSONObject
                // map for the Map-based uploadTrackLog, and parse errors reach the caller.
                JSONObject jsonObject = JSON.parseObject(jsonStr);
                HeroBDCimpl.getInstance().uploadTrackLog(eventName, jsonObject);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 uploadTrackLog 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "uploadTrackLog 接口调用未生效");
        }
    }

    /**
     * 上传用户留存日志
     *
     * @param eventName 事件名称
     * @param eventData 事件属性
     * @param distinct  用户标识
     * @param userData  账户属性
     */
    public void uploadUserLog(String eventName, Map<String, Object> eventData, String distinct, Map<String, Object> userData) {
        if (!closeBDCSDK) {
            if (initComplete) {
                HeroBDCimpl.getInstance().uploadUserLog(eventName, eventData, distinct, userData);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 uploadUserLog 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "uploadUserLog 接口调用未生效");
        }
    }

    /**
     * 上传用户留存日志
     *
     * @param eventName 事件名称
     * @param jsonStr   事件属性
     * @param distinct  用户标识
     */
    public void uploadUserLogValue(String eventName, String jsonStr, String distinct) {
        if (!closeBDCSDK) {
            if (initComplete) {
                JSONObject jsonObject = JSON.parseObject(jsonStr);
                // Passes null for the account properties, which matches the three-argument
                // uploadUserLog, since a JSON string carries only event properties here.
                HeroBDCimpl.getInstance().uploadUserLog(eventName, jsonObject, distinct, null);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 uploadUserLog 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "uploadUserLog 接口调用未生效");
        }
    }

    /**
     * 上传用户行为日志
     *
     * @param eventName       事件名称
     * @param eventData       事件属性
     * @param eventDataString 事件属性
     */
    public void uploadTrackLog(String eventName, Map<String, Object> eventData, Map<String, Object> eventDataString) {
        if (!closeBDCSDK) {
            if (initComplete) {
                // Forwards both maps unchanged; this overload differs from the two-argument one
                // only in the extra map it hands to HeroBDCimpl.
                HeroBDCimpl.getInstance().uploadTrackLog(eventName, eventData, eventDataString);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 uploadTrackLog 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "uploadTrackLog 接口调用未生效");
        }
    }

    /**
     * 上传用户留存日志
     *
     * @param eventName 事件名称
     * @param eventData 事件属性
     * @param distinct  用户标识
     */
    public void uploadUserLog(String eventName, Map<String, Object> eventData, String distinct) {
        if (!closeBDCSDK) {
            if (initComplete) {
                // Same as the four-argument overload with userData fixed to null, for callers that
                // send no account properties.
                HeroBDCimpl.getInstance().uploadUserLog(eventName, eventData, distinct, null);
            } else {
                MLog.error("BDCSDK初始化未完成", "请等待BDCSDK初始化完成后再调用 uploadUserLog 接口");
            }
        } else {
            MLog.info("当前BDCSDK已关闭", "uploadUserLog 接口调用未生效");
        }
    }
}
