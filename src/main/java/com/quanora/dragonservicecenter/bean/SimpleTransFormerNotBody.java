/*
 * Turns each response envelope into its body and raises a ResponseError when the head code is
 * above zero. Upstream runs on the io scheduler, and results arrive on the Android main thread.
 */
package com.quanora.dragonservicecenter.bean;

import android.text.TextUtils;

import com.quanora.dragonservicecenter.api.common.ResponseError;

import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class SimpleTransFormerNotBody<T> implements FlowableTransformer<SimpleNotBodyResponse<T>, T> {
    Class clazz;

    public SimpleTransFormerNotBody(Class clazz) {
        this.clazz = clazz;
    }
    @Override
    public Publisher<T> apply(Flowable<SimpleNotBodyResponse<T>> flowable) {
        return flowable.subscribeOn(Schedulers.io()).flatMap(new Function<SimpleNotBodyResponse<T>, Publisher<T>>() {
            @Override
            public Publisher<T> apply(@NonNull final SimpleNotBodyResponse<T> tSimpleResponse) throws Exception {
                T body = tSimpleResponse.returnData.body;
                // Flowable.just rejects null, so a missing body is replaced by
                // clazz.newInstance(); clazz needs an accessible no-arg constructor and must match
                // T, because this cast is unchecked.
                return Flowable.just((null==body? (T)(clazz.newInstance()):body)).lift(new FlowableOperator<T, T>() {
                    @Override
                    public Subscriber<? super T> apply(Subscriber<? super T> subscriber) throws Exception {
                        //1得到结果码失败
                        if(TextUtils.isEmpty(tSimpleResponse.returnData.head.code)){
                            // A null or empty code is overwritten with "01" on the response object
                            // itself, so it counts as failure code 1.
                            tSimpleResponse.returnData.head.code="01";
                        }
                        // The code is parsed as an int: "0" or "-1" let the body pass, "02" gives
                        // 2 and signals an error, and a non-numeric code throws
                        // NumberFormatException.
                        if( Integer.parseInt(tSimpleResponse.returnData.head.code)>0){
                            //code>0 都是失败
                            subscriber.onError(new ResponseError(tSimpleResponse.returnData.head.code, tSimpleResponse.returnData.head.msg));
                        }//2得到结果码成功,存储data即可.
                        return subscriber;
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
