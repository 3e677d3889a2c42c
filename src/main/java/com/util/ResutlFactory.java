/*
 * Builds the payment result JSON. For example, createResultData("A1", 1) gives
 * {"out_trade_no":"A1","pay_state":1}, and a null order number leaves that key out.
 */
package com.util;

import org.json.JSONObject;

/**
 * 生成回调给游戏的支付结果
 */
public class ResutlFactory {
    public static JSONObject createResultData(String out_trade_no, int payState) {
        JSONObject result = new JSONObject();
        try {
            result.put("out_trade_no", out_trade_no);
            result.put("pay_state", payState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
