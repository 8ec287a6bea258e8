/*
 * Lists warehouse order rows fetched by getWhOrderLst with first argument "4", ten per page, in a
 * layout that supports pull-to-refresh and load-more. Views are bound and the fragment registers
 * on EventBus in onCreateView before the first page is loaded. After that, the refresh gesture,
 * the load-more gesture and the "ware_stay_update" event drive initData through the shared page
 * field. Each response is merged into one list that a freshly created adapter displays. EventBus
 * registration lasts from onCreateView until onDestroyView.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.WareNewOrderAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.WhOrderLstBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WareStayShopFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    protected Unbinder mUnbinder;
    /**
     * Set from getActivity() when the view is created. It is needed by the loading dialog and by
     * every adapter built in onNext.
     */
    private Context context;
    private WareNewOrderAdapter wareNewOrderAdapter;
    /**
     * Holds the rows of all pages loaded so far. Each new adapter receives the whole list.
     */
    private List<WhOrderLstBean> list = new ArrayList<>();
    /**
     * Page counter starting at 1. Load-more increments it, refresh and the update event set it
     * back to 1, and onError undoes a failed increment.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ware_stay_shop, container, false);
        // Must run before the smartRefreshLayout calls below, since ButterKnife fills that field
        // here.
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Unregistered in onDestroyView, keeping event delivery tied to the view's lifetime.
        EventBus.getDefault().register(this);
        initData(page);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        return view;
    }

    /**
     * This page parameter shadows the field. onNext decides replace-or-append from the requested
     * value, while onError changes the field.
     */
    private void initData(int page) {
        LoadingDialog dialog=LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().getWhOrderLst("4",page,10)
                .compose(new SimpleTransFormer<List<WhOrderLstBean>>(WhOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<WhOrderLstBean>>(dialog) {
                    @Override
                    public void onNext(List<WhOrderLstBean> beans) {
                        // A non-empty response replaces the list on page 1, appends to it on
                        // later pages, and installs a new adapter.
                        if(beans.size()!=0){
                            if(page==1){
                                list.clear();
                            }
                            list.addAll(beans);
                            wareNewOrderAdapter=new WareNewOrderAdapter(context,"3");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(list);
                        }else {
                            // On page 1 an empty result still clears the list and rebinds, leaving
                            // an empty list on screen. On later pages an empty result changes
                            // nothing.
                            if(page==1){
                                list.clear();
                                list.addAll(beans);
                                wareNewOrderAdapter=new WareNewOrderAdapter(context,"3");
                                maxListWare.setAdapter(wareNewOrderAdapter);
                                wareNewOrderAdapter.setData(list);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps the counter back after a failed load-more so the next attempt
                        // repeats the same page. For example, failing on page 2 resets the field
                        // to 1, and the next load-more requests 2 again.
                        if (WareStayShopFragment.this.page > 1) {
                            WareStayShopFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called for both gestures, since the request carries no record of which
                        // one triggered it.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        initData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        initData(page);
    }

    @Subscribe
    public void onEvent(String event) {
        // Reacts only to "ware_stay_update", reloading from page 1. Other event strings fall
        // through the switch with no effect.
        switch (event) {
            case "ware_stay_update":
                page=1;
                initData(page);
                break;
        }
    }
}
