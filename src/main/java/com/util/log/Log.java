/*
 * Sends every message to Android's error-level log, whatever it reports.
 */
package com.util.log;

/**
 * SDK 日志
 */
public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
