/*
 * Looks up a layout resource by name in the app's own package. Android's getIdentifier returns 0
 * when no layout of that name exists.
 */
package com.util;

import android.content.Context;

import com.zalvenex.sdk.global.GlobalData;

/**
 * 按名字获取资源id
 */
public class IdentifierUtil {
    public static int getLayoutId(String name) {
        Context ctx = GlobalData.getInstance().getAppContext();
        return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
    }
}
