package com.quanora.dragonservicecenter.api.common;

import android.text.TextUtils;

import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.bean.UserBean;

import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Unwraps a SimpleResponse into its body, with the rules of bean.SimpleTransFormerNotBody: a null
 * body becomes a new clazz instance (or the given empty body, e.g. an empty list), an empty code
 * counts as "01", and a code above 0 becomes a ResponseError. A UserBean body travels with the
 * error (the login reads its onlineSign on "02"). Work runs on the io scheduler and results
 * arrive on the main thread.
 */
public class SimpleTransFormer<T> implements FlowableTransformer<SimpleResponse<T>, T> {
    Class clazz;
    T emptyBody;

    public SimpleTransFormer(Class clazz) {
        this.clazz = clazz;
    }

    public SimpleTransFormer(T emptyBody) {
        this.emptyBody = emptyBody;
    }

    @Override
    public Publisher<T> apply(Flowable<SimpleResponse<T>> flowable) {
        return flowable.subscribeOn(Schedulers.io()).flatMap(new Function<SimpleResponse<T>, Publisher<T>>() {
            @Override
            public Publisher<T> apply(@NonNull final SimpleResponse<T> tSimpleResponse) throws Exception {
                T body = tSimpleResponse.returnData.body;
                final T result = null != body ? body : clazz == null ? emptyBody : (T) (clazz.newInstance());
                return Flowable.just(result).lift(new FlowableOperator<T, T>() {
                    @Override
                    public Subscriber<? super T> apply(Subscriber<? super T> subscriber) throws Exception {
                        if (TextUtils.isEmpty(tSimpleResponse.returnData.head.code)) {
                            tSimpleResponse.returnData.head.code = "01";
                        }
                        if (Integer.parseInt(tSimpleResponse.returnData.head.code) > 0) {
                            ResponseError error = new ResponseError(tSimpleResponse.returnData.head.code, tSimpleResponse.returnData.head.msg);
                            if (result instanceof UserBean) {
                                error.setBody((UserBean) result);
                            }
                            subscriber.onError(error);
                        }
                        return subscriber;
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
