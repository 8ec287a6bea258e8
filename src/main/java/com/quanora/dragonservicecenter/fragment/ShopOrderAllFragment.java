/*
 * Shows a refreshable, pageable list of shop orders, fetched ten at a time through
 * getNetShopOrderLst with its first argument fixed at "0". onCreateView binds the layout, requests
 * page 1 at once and routes pull-to-refresh and load-more gestures here. onRefresh resets the page
 * counter to 1 and onLoadmore advances it. Both then call initData, whose subscriber merges the
 * rows into the shared list, rolls the counter back on error and closes the refresh indicators.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.ShopOrderAllAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.NetShopOrderLstBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAllFragment extends BaseFragment implements OnRefreshLoadmoreListener {


    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    protected Unbinder mUnbinder;

    private Context context;
    private ShopOrderAllAdapter shopOrderAllAdapter;
    /**
     * Every order loaded since the last refresh, in page order.
     */
    private List<NetShopOrderLstBean> list = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1. It is changed by the gesture callbacks and
     * by the error rollback.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shop_orderr_all, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        context = getActivity();

        initData(page);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        // 刷新监听
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        return contentView;
    }


    /**
     * Requests one page of ten orders, showing a loading dialog that is handed to the subscriber
     * wrapper. The subscription is kept in the inherited compositeDisposable.
     */
    private void initData(final int page) {
        final LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance()
                .getNetShopOrderLst("0",page,10)
                .compose(new SimpleTransFormer<List<NetShopOrderLstBean>>(NetShopOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<NetShopOrderLstBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<NetShopOrderLstBean> listPageData) {

                        // An empty page leaves both the list and the adapter untouched.
                        if (listPageData.size() != 0) {

                            // This checks the page argument captured by this call, not the field,
                            // so a refresh drops the earlier rows before the new ones are added.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(listPageData);
                            // A new adapter is built and attached for each non-empty page and is
                            // given the whole accumulated list.
                            shopOrderAllAdapter = new ShopOrderAllAdapter(context);
                            maxListWare.setAdapter(shopOrderAllAdapter);
                            shopOrderAllAdapter.setData(list);

                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps the counter back so the next load-more asks for the same page. If
                        // page 3 fails, the field returns to 2 and the next gesture requests 3
                        // again.
                        if (ShopOrderAllFragment.this.page > 1) {
                            ShopOrderAllFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // One subscriber serves both gestures, so both indicators are finished
                        // whichever gesture started the request.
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
        super.onDestroyView();
    }
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        page++;
        initData(page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initData(page);

    }
}
