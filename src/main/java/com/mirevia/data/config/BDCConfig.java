/*
 * Gathers device, app, network and identifier values for a data-reporting SDK through a
 * process-wide singleton. init must run first, because nearly every getter reads the Context or
 * PackageManager it stores. Several values are cached after their first successful read: device
 * ID, android ID, GAID, disk, RAM, user agent and session ID. Some of these live in static fields
 * and some in fields of the singleton. Identifiers are resolved in layers: the in-memory cache,
 * then values persisted through SaveData, then a fresh read or a random UUID. The GAID is fetched
 * on a background thread and reported through an optional BDCConfigCallBack, and most getters turn
 * exceptions into null or a marker string.
 */
package com.mirevia.data.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.mirevia.data.callback.BDCConfigCallBack;
import com.mirevia.data.util.MLog;
import com.mirevia.data.util.SaveData;
import com.mirevia.data.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BDCConfig {
    /**
     * Created lazily by getInstance. The static fields below are shared by every caller in the
     * process, whichever instance reads them.
     */
    private static volatile BDCConfig mInstance;// 实例化一个单例模式
    /**
     * Set only by init. Screen size getters cast it to Activity, so an application context makes
     * them return null.
     */
    private static Context mContext;//上下文变量
    /**
     * GAID cache that is also written by the background fetch thread in getGAID. clearGaid empties
     * only this field, so the next getGAID reloads the copy persisted through SaveData.
     */
    private static String BDCGAID; // 用于存放BDCSDK获取的gaid
    /**
     * getAndroidId clears this flag before the read, so the android ID is read at most once per
     * instance, even when that read yields null or throws.
     */
    private boolean isGetAndroidID = true;//是否获取过一次androidID
    private String androidId = null;//存储获取的安卓ID
    /**
     * Stays empty until getSessionId first runs. After that, one random UUID serves for the life
     * of the singleton.
     */
    private String sessionId = "";//用于存储会话id
    private String ads_json = null;//存储json
    private String userAgent = null;//存储UA

    /**
     * ram and disk stay null until a read succeeds. A failed read leaves them null, so the next
     * call tries again.
     */
    private static String ram = null;
    private static String disk = null;
    /**
     * The literal string "null" marks the ID as not yet resolved, and getDeviceId tests for it
     * with equals.
     */
    private static String deviceId = "null";
    private static PackageManager packageManager;
    /**
     * Allows one background GAID fetch per process. It is cleared as the fetch starts, so a fetch
     * that fails or finds no ID is not started again.
     */
    private static boolean isGetBDCGAID = true; //是否允许BDC内部获取gaid
    private static BDCConfigCallBack mBDCConfigCallBack = null;

    /**
     * 返回当前类的单例
     * @return 返回本类单例
     */
    public static synchronized BDCConfig getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops a second thread from building another instance.
        if (mInstance == null) {
            synchronized (BDCConfig.class) {
                if (mInstance == null) {
                    mInstance = new BDCConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化单例模式
     * @param context 上下文
     */
    public void init(Context context) {
        mContext = context;
        // getInstallTime uses this cached manager, while getClientVersion asks the context for its
        // own.
        packageManager = mContext.getPackageManager();
    }

    /**
     * 清空BDCSDK获取的gaid
     */
    public void clearGaid(){
        BDCGAID = null;
    }

    /**
     * 获取当前APP版本号
     *
     * @return 当前APP版本号
     */
    public String getClientVersion() {
        // 当前 APP 的版本号
        String version = null;
        PackageInfo pinfo = null;
        try {
            // If the package lookup fails, pinfo stays null and the method returns a null version.
            pinfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            MLog.info("获取APP版本号失败", e.getMessage());
            e.printStackTrace();
        }
        if (null != pinfo) {
            version = pinfo.versionName;
        }
        return version;
    }

    /**
     * 获取数据来源
     *
     * @return 数据来源
     */
    public String getDataSource() {
        return "native_sdk";
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public String getDeviceModel() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // For example, manufacturer "ABC" and model "M1" give "ABC-M1".
            return manufacturer + '-' + model;
        } catch (Exception e) {
            MLog.info("应用获取当前设备型号时发生异常", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前App首次安装时间
     *
     * @return 当前App首次安装时间
     */
    public Long getInstallTime() {
        try {
            PackageInfo info = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            // The return type is boxed so that a failed lookup can return null instead of a
            // number.
            return info.firstInstallTime;
        } catch (Exception e) {
            MLog.info("应用获取当前App首次安装时间时发生异常", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取操作系统
     *
     * @return 操作系统
     */
    public String getOS() {
        return "ANDROID";
    }

    /**
     * 获取平台
     *
     * @return 平台
     */
    public String getPlatform() {
        return "CLIENT";
    }

    /**
     * 获取日志请求唯一标识，用于分析日志请求丢失情况
     *
     * @return 日志请求唯一标识
     */
    public String getLogUuid() {
        // A new UUID is made on every call, so each log request carries a distinct value.
        return UUID.randomUUID().toString();
    }

    /**
     * 获取伪唯一设备ID，这个ID不同设备间重复率基本为 0
     *
     * @return 伪唯一设备ID, 不会出现逻辑异常，最多允许出现意外情况下返回空值
     */
    public String getDeviceId() {
        try {
            // Resolution order: the in-memory value, then the persisted "hero_bdc_device_id", then
            // the android ID, and last the device key. Once an ID is persisted, later launches
            // reuse it even if the android ID would now differ.
            if (deviceId.equals("null")) {
                SaveData saveData = SaveData.getInstance();
                String id = saveData.getData("hero_bdc_device_id");
                if (TextUtils.isEmpty(id)) {
                    String androidId = this.getAndroidId();
                    // An android ID that is empty or rejected by Utils.isFatalAndroidId is never
                    // used, and the random device key takes its place.
                    if (TextUtils.isEmpty(androidId) || Utils.isFatalAndroidId(androidId)) {
                        id = getDeviceKey();
                    } else {
                        id = androidId;
                    }
                    // Persisting the choice here means later launches skip the android ID check
                    // entirely.
                    saveData.saveData("hero_bdc_device_id", id);
                }
                deviceId = id;
                MLog.log("新埋点BDCSDK首次获取到的device_id为：", id);
            }
            return deviceId;
        } catch (Exception e) {
            MLog.info("应用获取DeviceId时发生异常", "不应出现该情况，请联系BDC相关负责人协助处理。");
            e.printStackTrace();
            // deviceId is still "null" on this path, so the next call retries while this caller
            // gets "exception".
            return "exception";
        }
    }

    /**
     * 获取本地保存的设备key，本地没有时随机生成一个并保存
     *
     * @return 设备key, 出现异常时可能返回空值
     */
    public String getDeviceKey() {
        String deviceKey = null;
        try {
            SaveData saveData = SaveData.getInstance();
            deviceKey = saveData.getData("hero_bdc_device_key");
            // The key is generated once and persisted. If getData throws, null is returned. If
            // only saveData throws, the new UUID is still returned but not stored, so a later call
            // may generate a different one.
            if (TextUtils.isEmpty(deviceKey)) {
                deviceKey = UUID.randomUUID().toString();
                saveData.saveData("hero_bdc_device_key", deviceKey);
            }
        } catch (Exception e) {//不应该出现的情况
            MLog.info("应用获取DeviceKey时发生异常", "不应出现该情况，请联系BDC相关负责人协助处理。");
        }
        return deviceKey;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    public Integer getScreenHeight() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Activity ac = (Activity) mContext;
            Display d = ac.getWindowManager().getDefaultDisplay();
            // getRealMetrics reports the full physical display, including areas used by system
            // bars, not only the app window.
            d.getRealMetrics(dm);
            return dm.heightPixels;
        } catch (Exception e) {
            MLog.info("应用获取当前设备屏幕高度时发生异常", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public Integer getScreenWidth() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Activity ac = (Activity) mContext;
            Display d = ac.getWindowManager().getDefaultDisplay();
            d.getRealMetrics(dm);
            return dm.widthPixels;
        } catch (Exception e) {
            MLog.info("应用获取当前设备屏幕宽度时发生异常", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取系统语言设置
     *
     * @return 系统语言设置
     */
    public String getSystemLanguage() {
        try {
            Locale locale = Locale.getDefault();
            // Returns only the language code, such as "en" or "zh", with no region part.
            return locale.getLanguage();
        } catch (Exception e) {
            MLog.info("应用获取当前设备系统语言时发生异常", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取系统版本
     *
     * @return 系统版本
     */
    public String getSystemVersion() {
        try {
            // For example, a release of "13" gives "Android 13".
            return "Android " + Build.VERSION.RELEASE;
        } catch (Exception e) {
            MLog.info("应用获取当前设备系统版本时发生异常", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前设备的 GAID
     *
     * @return 当前设备的 GAID
     */
    public String getGAID() {
        try {
            // Lookup order: the memory cache, then the persisted value, and only then one
            // background fetch.
            if (!TextUtils.isEmpty(BDCGAID)) {
                return BDCGAID;
            }
            BDCGAID = SaveData.getInstance().getData(SaveData.getInstance().gaid);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.error("获取本地GAID缓存失败", e.getMessage());
        }
        if (!TextUtils.isEmpty(BDCGAID)) {
            return BDCGAID;
        }
        // On the call that starts the fetch, this method usually returns null, because BDCGAID is
        // filled later on the worker thread. Callers needing the value wait for gaidComplete.
        if (isGetBDCGAID) {
            isGetBDCGAID = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                        // The callback fires and the value is persisted only when the fetched ID
                        // is non-empty.
                        BDCGAID = adInfo.getId();
                        if (!TextUtils.isEmpty(BDCGAID)) {
                            MLog.success("BDCSDK获取到的谷歌广告id(gaid)为：", BDCGAID);
                            SaveData.getInstance().saveData(SaveData.getInstance().gaid, BDCGAID);
                            if (mBDCConfigCallBack != null) {//如果存在回调，则进行回调！
                                mBDCConfigCallBack.gaidComplete();
                            }
                        } else {
                            MLog.success("BDCSDK获取到的谷歌广告id(gaid)为空，不向本地进行存储", "");
                        }
                    } catch (Exception e) { //国内游戏如果未接入谷歌广告ID，则会报错，需要忽略该提示。
                        e.printStackTrace();
                        MLog.error("该设备没有安装谷歌服务或没有谷歌广告ID，国内游戏请忽略该提示!", e.getMessage());
                    } catch (Error e) { //如果出现的话则需要添加依赖：implementation 'com.google.android.gms:play-services-ads-identifier:17.0.0'
                        e.printStackTrace();
                        MLog.error("获取gaid出错！！！如果是国内游戏请忽略该提示。如果是海外游戏，需添加依赖：", "implementation 'com.google.android.gms:play-services-ads-identifier:17.0.0'");
                    }
                }
            }).start();
        }
        return BDCGAID;
    }

    /**
     * 判断网络类型，没有网络，或者网络不可用情况返回“无网络”
     *
     * @return 网络类型
     */
    public String getNetworkType() {
        // The result is one of "WIFI", "4G", "3G", "2G", "未知", "无网络" or "error".
        String netWorkState = "无网络";
        try {
            ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo(); // 获取活动网络连接信息,需添加权限
            if (activeNetInfo != null) {
                int type = activeNetInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netWorkState = "WIFI";
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // For example, a mobile network with subtype HSDPA that is not roaming gives
                    // "3G". Subtypes not listed here, such as HSPA, give "未知", as does any
                    // non-wifi, non-mobile type.
                    int subType = activeNetInfo.getSubtype();
                    TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    // A mobile network while roaming falls through to "未知".
                    if (subType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                        netWorkState = "4G";
                    } else if ((subType == TelephonyManager.NETWORK_TYPE_UMTS
                            || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || subType == TelephonyManager.NETWORK_TYPE_EVDO_0) && !telephonyManager.isNetworkRoaming()) {
                        netWorkState = "3G";
                    } else if ((subType == TelephonyManager.NETWORK_TYPE_GPRS
                            || subType == TelephonyManager.NETWORK_TYPE_EDGE
                            || subType == TelephonyManager.NETWORK_TYPE_CDMA) && !telephonyManager.isNetworkRoaming()) {
                        netWorkState = "2G";
                    } else {
                        netWorkState = "未知";
                    }
                } else {
                    netWorkState = "未知";
                }
            } else {
                netWorkState = "无网络";
            }
        } catch (Exception e) {
            MLog.info("应用获取当前设备网络类型时发生异常", e.getMessage());
            e.printStackTrace();
            netWorkState = "error";
        }
        return netWorkState;
    }

    /**
     * 获取网络运营商
     *
     * @return 网络运营商
     */
    public String getNetWorkCarrier() {
        // The map is rebuilt on every call, as an anonymous HashMap subclass filled by an
        // initializer block.
        Map<String, String> carrierNameMap = new HashMap<String, String>() {{
            put("46000", "中国移动");
            put("46002", "中国移动");
            put("46007", "中国移动");
            put("46008", "中国移动");
            put("46001", "中国联通");
            put("46006", "中国联通");
            put("46009", "中国联通");
            put("46003", "中国电信");
            put("46005", "中国电信");
            put("46011", "中国电信");
            put("46004", "中国卫通");
            put("46020", "中国铁通");
        }};
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            //SIM卡运营商ID
            String simOperator = telephonyManager.getSimOperator();
            //TextUtils.isEmpty(simOperator)判断是否为空，如果字符串为null或空字符串为true，否则返回false。
            //carrierNameMap集合中containsKey()用来判断此 Map中是否包含指定键的映射关系。
            if (!TextUtils.isEmpty(simOperator) && carrierNameMap.containsKey(simOperator))
                return carrierNameMap.get(simOperator);
            // This fallback applies when the operator code is empty or missing from the table, so
            // carriers outside it are reported by their SIM name.
            String simOperatorName = telephonyManager.getSimOperatorName();
            if (!TextUtils.isEmpty(simOperatorName))
                return simOperatorName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前应用包名
     *
     * @return 当前应用包名
     */
    public String getBundleId() {
        try {
            return mContext.getPackageName();
        } catch (Exception e) {
            MLog.info("获取APP包名失败", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 UA 信息
     *
     * @return UA 信息
     */
    public String getUA() {
        try {
            // The user agent is cached after the first non-null read. If the property is absent,
            // it is read again on each call.
            if (userAgent == null)
                userAgent = System.getProperty("http.agent");
            return userAgent;
        } catch (Exception e) {
            return "exception";
        } catch (Error e) {
            return "error";
        }
    }

    /**
     * 获取数据目录所在存储的可用空间/总空间
     *
     * @return 数据目录所在存储的可用空间/总空间
     */
    public String getDisk() {
        if (disk == null) {
            try {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                long totalBlocks = stat.getBlockCount();
                // Integer division truncates to decimal gigabytes. For example, a block size of
                // 4096 with 2,500,000 available and 25,000,000 total blocks gives 10,240,000,000
                // and 102,400,000,000 bytes, so the result is "10/102".
                disk = blockSize * availableBlocks / 1000 / 1000 / 1000 + "/" + blockSize * totalBlocks / 1000 / 1000 / 1000;
            } catch (Exception e) {
                MLog.info("应用获取当前设备存储空间时发生异常", e.getMessage());
                e.printStackTrace();
            }
        }
        return disk;
    }

    /**
     * 获取当前运行设备的可用内存/总内存
     *
     * @return 当前运行设备的可用内存/总内存
     */
    public String getRam() {
        if (ram == null) {
            try {
                ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // Shifting right by 10 turns bytes into KiB, and the two divisions by 1000
                // truncate. For example, availMem 3,000,000,000 gives 2,929,687 and then 2, and
                // totalMem 8,000,000,000 gives 7,812,500 and then 7, so the result is "2/7".
                ram = (mi.availMem >> 10) / 1000 / 1000 + "/" + (mi.totalMem >> 10) / 1000 / 1000;
            } catch (Exception e) {
                MLog.info("应用获取当前设备运行内存时发生异常", e.getMessage());
                e.printStackTrace();
            }
        }
        return ram;
    }

    /**
     * 获取SDK版本号
     *
     * @return sdk 版本号
     */
    public String getSDKVersion() {
        return "1.3.1";
    }

    /**
     * 获取 IDFV 标识
     *
     * @return IDFV
     */
    public String getIDFV() {
        return null;
    }

    /**
     * 获取 android ID
     *
     * @return android ID
     */
    public String getAndroidId() {
        try {
            if (isGetAndroidID) {
                isGetAndroidID = false;
                // There is no retry after this line. A null or failed read stays as the cached
                // result, because the flag is already cleared.
                androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {//不应该出现的情况
            MLog.error("应用获取AndroidId时发生异常", "不应出现该情况，请联系BDC相关负责人协助处理。");
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 利用MD5加密将字符串生产到定长32位字符串
     * @param message 要加密的字符串
     * @return 加密后的字符串
     */
    public String md5(String message) {
        // A null message throws inside the try and yields "exception". Otherwise the 16 digest
        // bytes become 32 lowercase hex characters.
        try {
            // 获取 MessageDigest 实例，指定当前摘要的算法为 'MD5'
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 更新摘要将数据，用于摘要
            md5.update(message.getBytes());
            // 执行摘要并获取摘要字节数组
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF drops the sign: byte -1 becomes 255, giving "ff". Byte 10
                // gives "a", which the loop below pads to "0a".
                String hex = Integer.toHexString(0xFF & b);
                // 补 0
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "exception";
        } catch (Error error) {
            error.printStackTrace();
            return "error";
        }
    }

    /**
     * 获取会话id
     * @return sessionId
     */
    public String getSessionId(){
        // The session ID is also regenerated if it is somehow empty, so the return value is never
        // empty.
        if(TextUtils.isEmpty(sessionId)){
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /**
     * 设置用户的JSON信息
     * @param adsJson 用户的JSON信息
     */
    public void setAdsJson(String adsJson) {
        // Held only in memory on the singleton and not persisted, so it is null again after a
        // restart until it is set.
        this.ads_json = adsJson;
    }

    /**
     * 获取用户的JSON信息
     * @return 用户的JSON信息
     */
    public String getAds_json(){
        return this.ads_json;
    }

    /**
     * 获取设备的OAID
     * @return OAID
     */
    public String getOAID(){
        String oaid = null;
        try {
            // Only reads the value persisted under "hero_bdc_oaid" and never fetches an OAID
            // itself.
            oaid = SaveData.getInstance().getData("hero_bdc_oaid");
        }catch (Exception e){
            e.printStackTrace();
            MLog.error("获取本地OAID缓存失败", e.getMessage());
        }
        // Only null is logged here. An empty stored string is returned without a message.
        if(oaid == null){
            MLog.info("OAID获取错误", "当前本地没有传入过合法的OAID");
        }
        return oaid;
    }

    /**
     * 获取IDFA标识
     * @return IDFA标识
     */
    public String getIDFA() {
        return null;
    }

    /**
     * 获取USDK生成的设备号
     * @return USDK生成的设备号
     */
    public String getUsdkDeviceID() {
        try {
            // 如果APP集成了USDK，则可以获取USDK的设备ID
            @SuppressLint("PrivateApi") Class<?> clazz = Class.forName("com.ultra.analytics.android.sdk.util.DataUtils");
            Method m = clazz.getDeclaredMethod("getAndroidID", Context.class);
            String androidID = (String) m.invoke(null, mContext);
            MLog.success("从USDK获取到的设备号为：", androidID);
            return androidID;
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }

    /**
     * 获取用户的系统设置：自动获取时间
     * 开启状态的值为1，而关闭状态的值为0
     */
    public void getUserSettingAutoTime(){
        try {
            // Reads the global AUTO_TIME setting and only prints a message, returning nothing.
            // Values other than 0 or 1 print nothing, and a missing setting only prints a stack
            // trace.
            int autoTime = Settings.Global.getInt(mContext.getContentResolver(),
                    Settings.Global.AUTO_TIME);
            if(autoTime == 1){
                //用户打开了<系统设置/日期与时间/自动获取时间>功能
                System.out.println("用户打开了<系统设置/日期与时间/自动获取时间>功能");
            }
            if(autoTime == 0){
                //用户没有打开<系统设置/日期与时间/自动获取时间>功能
                System.out.println("用户没有打开<系统设置/日期与时间/自动获取时间>功能");
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传递一个回调接口，用于确定BDC内部 gaid 是否获取成功，该接口内的gaid是BDC内部获取的。
     */
    public void setBDCConfigCallBack(BDCConfigCallBack bdcConfigCallBack){
        // Only one callback is kept, in a static field, so replacing it also changes which
        // callback a fetch already running will notify. Passing null stops notification.
        mBDCConfigCallBack = bdcConfigCallBack;
    }

}
