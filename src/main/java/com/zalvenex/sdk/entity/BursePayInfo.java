/*
 * Gson-parsed reply to the merchant order request.
 */
package com.zalvenex.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的商户订单
 */
public class BursePayInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Maps the JSON key mchnt_order_no onto the camel-case field.
         */
        @SerializedName("mchnt_order_no")
        private String mchntOrderNo;

        public String getMchntOrderNo() {
            return mchntOrderNo;
        }
    }
}
