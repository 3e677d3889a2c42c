/*
 * Mutable holder for the game's initialisation values; cKey stays null until it is set.
 */
package com.zalvenex.sdk.global;

/**
 * 游戏的初始化参数
 */
public class InitParams {
    /** 游戏自己的key, 拼接在签名内容之后 */
    private String cKey;

    public String getCKey() {
        return cKey;
    }

    public void setCKey(String cKey) {
        this.cKey = cKey;
    }
}
