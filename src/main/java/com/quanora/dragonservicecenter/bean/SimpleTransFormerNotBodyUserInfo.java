/*
 * Applies the same code check as SimpleTransFormerNotBody to envelopes whose body is a
 * UserInfoBean, emitting that body or an error. Upstream runs on the io scheduler, and results
 * arrive on the Android main thread.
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

public class SimpleTransFormerNotBodyUserInfo implements FlowableTransformer<SimpleNotBodyUserInfoResponse, UserInfoBean> {
    /**
     * When a body is null, clazz supplies the fallback, so it must be UserInfoBean or a subclass
     * with an accessible no-arg constructor; otherwise creating or casting the fallback throws
     * inside flatMap, and the stream ends with an error.
     */
    Class clazz;

    public SimpleTransFormerNotBodyUserInfo(Class clazz) {
        this.clazz = clazz;
    }
    @Override
    public Publisher<UserInfoBean> apply(Flowable<SimpleNotBodyUserInfoResponse> flowable) {
        return flowable.subscribeOn(Schedulers.io()).flatMap(new Function<SimpleNotBodyUserInfoResponse, Publisher<UserInfoBean>>() {
            @Override
            public Publisher<UserInfoBean> apply(@NonNull final SimpleNotBodyUserInfoResponse tSimpleResponse) throws Exception {
                // returnData must be non-null; a null one throws NullPointerException in this
                // function, which flatMap passes on as an error.
                UserInfoBean body = tSimpleResponse.returnData.body;
                return Flowable.just((null==body? ((UserInfoBean)clazz.newInstance()):body)).lift(new FlowableOperator<UserInfoBean, UserInfoBean>() {
                    @Override
                    public Subscriber<? super UserInfoBean> apply(Subscriber<? super UserInfoBean> subscriber) throws Exception {
                        //1得到结果码失败
                        if(TextUtils.isEmpty(tSimpleResponse.returnData.head.code)){
                            // An empty or null code becomes "01", so a response without a code
                            // fails with code 1.
                            tSimpleResponse.returnData.head.code="01";
                        }
                        // For example, "00" parses to 0 and passes the body on, while "3" is above
                        // zero and sends a ResponseError carrying the code and msg.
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
