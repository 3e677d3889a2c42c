/*
 * Failure-only callback that receives a numeric code and a message.
 */
package com.easy.ysdk.share;

/**
 * 分享结果回调
 */
public interface ShareListener {
    void onShareFail(int code, String msg);
}
