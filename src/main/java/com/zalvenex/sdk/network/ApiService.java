/*
 * Retrofit interface for the SDK server. Each method posts a form-encoded body built from the
 * given map, to a path relative to the base URL that ServiceGenerator sets, except report, which
 * takes a full URL on each call. Retrofit rejects null values in a @FieldMap, so ParamsGenerator
 * turns nulls into text before the call.
 */
package com.zalvenex.sdk.network;

import com.easy.ysdk.share.WxShareEntity;
import com.zalvenex.sdk.entity.BursePayInfo;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * SDK 服务器接口, 参数由 ParamsGenerator 生成并签名
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("user/thirdPartyLogin")
    Call<UserThirdLoginInfo> userThirdPartyLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/autoAccess")
    Call<UserThirdLoginInfo> autoAccess(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/mchntOrder")
    Call<BursePayInfo> reqeustMchntOrder(@FieldMap Map<String, String> params);

    /**
     * Returns the raw body, which AvatarPay.notifyServer reads as text.
     */
    @FormUrlEncoded
    @POST("pay/notify")
    Call<ResponseBody> notifyServer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("share/wxShare")
    Call<WxShareEntity> wxShare(@FieldMap Map<String, String> params);

    /** 数据上报, 地址为 SdkData.SERVER_ANALYTICS_URL */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> report(@Url String url, @FieldMap Map<String, String> params);
}
