/*
 * Displays the tracking entries of one order. onCreate sets up a vertical list backed by
 * LogisticsAdapter, builds the request from the intent's order id, shows a loading dialog and
 * subscribes to orderLogistics. The single response is handed to the adapter, and the subscription
 * goes into the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.LogisticsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LogisticsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Shows the delivery tracking of the order in the "orderId" extra (orderLogistics), newest entry
 * first as the server sends it.
 */
public class LogisticsActivity extends BaseActivity {

    /**
     * Created in onCreate before the request is made, so onNext can always reach it.
     */
    private LogisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.m_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(this);
        rv.setAdapter(adapter);

        RequestBean bean = new RequestBean();
        bean.orderId = getIntent().getStringExtra("orderId");
        // The id goes into both the orderId and the orderid field; a missing extra leaves both
        // null and the request is still sent.
        bean.orderid = bean.orderId;
        LoadingDialog dialog = LoadingDialog.show(this);
        // The dialog is passed to DisposableWrapper, and onError is not overridden here, so
        // failures go to that class's own handling.
        compositeDisposable.add(Api.getInstance().getApiService().orderLogistics(bean)
                .compose(new SimpleTransFormer<>(LogisticsBean.class))
                .subscribeWith(new DisposableWrapper<LogisticsBean>(dialog) {
                    @Override
                    public void onNext(LogisticsBean logistics) {
                        adapter.setData(logistics.getData());
                    }
                }));
    }
}
