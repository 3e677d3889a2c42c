/*
 * Untyped callback; ServiceGenerator.enqueue calls it with exactly one argument, which is the
 * response body or null.
 */
package com.util;

/**
 * 通用回调
 */
public interface CommonCallback {
    void callback(Object... objs);
}
