/*
 * Static helpers that read device facts through system services. They all use the application
 * context stored in GlobalData, so setAppContext must have run first. getDeviceId and getWlanMac
 * catch any exception and return an empty string, while getAndroidId and getScreenSize let
 * exceptions through.
 */
package com.util;

import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.zalvenex.sdk.global.GlobalData;

/**
 * 通过系统服务读取设备信息
 */
public class DeviceUtil {

    private static Context context() {
        return GlobalData.getInstance().getAppContext();
    }

    /**
     * 设备没有给出IMEI(或没有权限)时返回空字符串
     */
    public static String getDeviceId() {
        try {
            TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWlanMac() {
        try {
            WifiManager manager = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
            // Returns whatever the connection info reports; only an exception is turned into an
            // empty string.
            return manager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getProductInfo() {
        return Build.MODEL;
    }

    public static Point getScreenSize() {
        Point size = new Point();
        WindowManager manager = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
        // getRealSize gives the full display size, with system decorations included.
        manager.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
