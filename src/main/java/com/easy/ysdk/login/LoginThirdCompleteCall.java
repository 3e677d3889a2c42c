/*
 * Single-method callback that carries an int flag and a text message.
 */
package com.easy.ysdk.login;

/**
 * YSDK登录成功, 第三方登录参数已取得
 */
public interface LoginThirdCompleteCall {
    void onThridLoginSuccess(int flag, String msg);
}
