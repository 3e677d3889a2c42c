/*
 * Creates Retrofit services for the SDK server and enqueues their calls. Every outcome becomes a
 * single-argument CommonCallback call delivered on the main thread. Each createDefaultService call
 * builds a new Retrofit with a Gson converter and the current SdkData.SERVER_URL, so a changed URL
 * takes effect with the next service.
 */
package com.zalvenex.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.util.CommonCallback;
import com.zalvenex.sdk.global.SdkData;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * SDK 服务器的接口, 回调在主线程
     */
    public static <S> S createDefaultService(Class<S> serviceClass) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SdkData.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main looper's handler is what moves every Retrofit
                        // callback onto the UI thread.
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * 发起请求, 把返回的数据交给callback, 请求失败时交给它null
     */
    public static <T> void enqueue(Call<T> call, final CommonCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for an HTTP status that is not a success, so such
                // responses also reach the callback as null.
                callback.callback(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The cast makes varargs build a one-element array that holds null. Without it,
                // the array itself would be null and objs[0] would throw.
                callback.callback((Object) null);
            }
        });
    }
}
