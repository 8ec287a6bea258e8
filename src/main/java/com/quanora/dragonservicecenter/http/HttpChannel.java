package com.quanora.dragonservicecenter.http;

import android.util.Log;

import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit channel to Constant.SERVER_URL. sendMessage runs a request off the main thread and
 * hands its result, on the main thread, to ReceiveMessageManager under the given action.
 */
public class HttpChannel {

    private static HttpChannel channel;
    private final RetrofitService retrofitService;

    public static synchronized HttpChannel getInstance() {
        if (channel == null) {
            channel = new HttpChannel();
        }
        return channel;
    }

    private HttpChannel() {
        // Like Api: with the system property dragon.server set, requests go to that server.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiConstant.TO_SERVER)
                .build();
        retrofitService = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    public void sendMessage(Observable<? extends BaseBean> observable, final String action) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ReceiveMessageManager.getInstance().dispatchMessage(bean, action),
                        e -> Log.d("HttpChannel", action + ": " + e.getMessage()));
    }
}
