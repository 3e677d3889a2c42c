/*
 * Static helpers collect device, system, locale and app details and read manifest meta-data,
 * mostly through the application context held by GlobalData. Device ids, MAC, model and screen
 * size are delegated to DeviceUtil, and getDeviceIMEI adds a fallback that is stored in the
 * key-value preference store. Most methods catch their own exceptions and return a default ("",
 * false, the caller's default or the current id) rather than throwing. addSignatrue writes a
 * computed signature into a caller-supplied parameter map and returns that same map.
 */
package com.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.global.SdkData;
import com.zalvenex.sdk.signatrue.SignatrueUtil;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 获取设备、系统和应用相关参数的工具方法
 */
public class NessaseryParamsUtil {

    /**
     * Evaluates to "NessaseryParamsUtil_Log".
     */
    private static final String TAG = NessaseryParamsUtil.class.getSimpleName() + "_Log";
    /**
     * 获得manifest中配置的数据
     *
     * @param defVal 默认值
     * @param <T>    这个值有这几种 Integere String Short Double Float Boolean Long Bundle
     * @return 返回获得的数值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getMetaData(String key, T defVal) {
        // A null PackageInfo (see getPackageInfo) or an app with no meta-data gives a
        // NullPointerException here, which the catch turns into defVal.
        try {
            // 通过该包名，获取到该app的包信息对象
            PackageInfo packageInfo = getPackageInfo(GlobalData.getInstance().getAppContext().getPackageName());
            // 获取到配置信息
            Bundle bundle = packageInfo.applicationInfo.metaData;

            // An absent key returns defVal as given; it is not looked up under any other type.
            if (!bundle.containsKey(key))
                return defVal;

            // The runtime type of defVal picks the Bundle getter, so a null defVal or an unlisted
            // type such as Character matches no branch and falls through to return defVal. If the
            // stored value has a different type, the Bundle getter returns the default passed to
            // it.
            if (defVal instanceof String)
                return (T) bundle.getString(key, (String) defVal);
            else if (defVal instanceof Integer)
                return (T) Integer.valueOf(bundle.getInt(key, (Integer) defVal));
            else if (defVal instanceof Boolean)
                return (T) Boolean.valueOf(bundle.getBoolean(key, (Boolean) defVal));
            else if (defVal instanceof Double)
                return (T) Double.valueOf(bundle.getDouble(key, (Double) defVal));
            else if (defVal instanceof Float)
                return (T) Float.valueOf(bundle.getFloat(key, (Float) defVal));
            else if (defVal instanceof Short)
                return (T) Short.valueOf(bundle.getShort(key, (Short) defVal));
            else if (defVal instanceof Long)
                return (T) Long.valueOf(bundle.getLong(key, (Long) defVal));
            else if (defVal instanceof Bundle)
                return (T) bundle.getBundle(key);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return defVal;
    }

    /**
     * 通过包名获取到应用的包信息对象
     */
    private static PackageInfo getPackageInfo(String packageName) {
        // Stays null if the lookup throws, so callers must handle a null result.
        PackageInfo pack = null;
        Context ctx = GlobalData.getInstance().getAppContext();
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // 第二个参数表示，希望获取到哪部分的数据（组合标志位，包含GET_META_DATA）
            int flag = 29151;
            // 为了获取meta-data中的信息，需要使用GET_META_DATA这个条目，否则获取不到
            pack = packageManager.getPackageInfo(packageName, flag);
        } catch (Exception e) {
            // 找不到时返回null
        }
        return pack;
    }

    /**
     * base64编码
     */
    public static String base64Encode(String txt) {
        // With NO_WRAP the output has no line breaks; for example "ab" encodes to "YWI=".
        return Base64.encodeToString(txt.getBytes(), Base64.NO_WRAP);
    }

    // ==================获取设备id

    /**
     * 获取IMEI
     */
    public static String getDeviceIMEI() {
        // The id is chosen in order: DeviceUtil, then the id stored under "generate_device_id",
        // then a new random UUID.
        String imei = DeviceUtil.getDeviceId();
        try {
            if (TextUtils.isEmpty(imei)) {
                // 读取之前保存在sharePreference中的id
                imei = GlobalData.getInstance().getKvPreference().get("generate_device_id");
            }
            // Saving the UUID means later calls read it back from preferences instead of
            // generating a different one.
            if (TextUtils.isEmpty(imei)) {
                // 根据uuid生成新的id
                imei = UUID.randomUUID().toString();
                // 保存到sharePreference中
                GlobalData.getInstance().getKvPreference().set("generate_device_id", imei);
            }
        } catch (Exception e) {
            // On failure the method returns whatever imei held at that point, which may be null or
            // empty.
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 获取mac地址
     */
    public static String getMac() {
        return DeviceUtil.getWlanMac();
    }

    /**
     * 获取到唯一的id
     */
    public static String getSystemId() {
        return DeviceUtil.getAndroidId();
    }


    // ==============获取系统信息============
    public static String getSystemVer() {
        return getVersion();
    }

    private static final String getVersion() {
        String result = Build.VERSION.RELEASE;  // Android系统版本号
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The fields are static, so the instance argument is ignored.
                fieldValue = field.getInt(new Object());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each VERSION_CODES constant equal to SDK_INT is appended, giving "RELEASE :
            // FIELD_NAME : SDK_INT"; a failed read leaves -1, which matches no SDK level.
            if (fieldValue == Build.VERSION.SDK_INT) {
                result += " : " + fieldName + " : ";
                result += fieldValue;
            }
        }
        return result;
    }

    public static String getDeviceModel() {
        return DeviceUtil.getProductInfo();
    }

    // ===========获取屏幕参数==============

    /**
     * 获取屏幕尺寸 宽X
     */
    public static int getScreenWidth() {
        // Each of the two screen getters calls getScreenSize separately.
        return DeviceUtil.getScreenSize().x;
    }

    /**
     * 获取屏幕尺寸Y
     */
    public static int getScreenHeight() {
        return DeviceUtil.getScreenSize().y;
    }

    public static String getSdkver() {
        return SdkData.sdk_ver;
    }

    /**
     * 获取到app当前的版本名
     */
    public static String getAppVer() {
        Context ctx = GlobalData.getInstance().getAppContext();
        return getAppVersionName(ctx);
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    private static String getAppVersionName(Context context) {
        // Starting from "" makes a failed lookup return an empty name rather than null.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * got the package name
     */
    public static String getPackageName() {
        return GlobalData.getInstance().getAppContext().getPackageName();
    }

    public static String getLocalString(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            // Yields language and country joined by a dash, such as "en-US"; an empty country
            // leaves a trailing dash, as in "en-".
            String language = locale.getLanguage() + "-" + locale.getCountry();
            return language;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSystemLang(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            // Any language containing "zh" maps to "zh"; every other language maps to "en". "" is
            // returned only when the locale lookup throws.
            if (language.contains("zh"))
                return "zh";
            else
                return "en";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isZHLang(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            // Uses the same "zh" test as getSystemLang, so the two methods agree.
            if (language.contains("zh"))
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Map<String, String> addSignatrue(Map<String, String> params) {
        // The signature is computed before the "signatrue" entry is put, and the caller's map is
        // changed in place, so it must be mutable.
        params.put("signatrue", SignatrueUtil.signatrue(params));
        return params;
    }
}
