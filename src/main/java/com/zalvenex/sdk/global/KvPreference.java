/*
 * String key-value store kept in the private SharedPreferences file "robust_sdk".
 */
package com.zalvenex.sdk.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 SharedPreferences 中的键值
 */
public class KvPreference {

    private final SharedPreferences preferences;

    public KvPreference(Context context) {
        preferences = context.getSharedPreferences("robust_sdk", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // A missing key reads as an empty string, never as null.
        return preferences.getString(key, "");
    }

    public void set(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
