/*
 * Shows a pageable order list fetched through getNetShopOrderLst with its first argument set to
 * "9", ten rows per request. Creating the view loads page 1. Pull-to-refresh sets the counter back
 * to 1 and load-more increments it, each calling initData. The response is merged into a list kept
 * across pages. That list is pushed into one adapter attached the first time rows arrive. Failures
 * undo the page increment, and the end of each request closes the refresh layout's indicators.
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

public class ShopOrderTuiFragment extends BaseFragment implements OnRefreshLoadmoreListener {


    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    protected Unbinder mUnbinder;

    private Context context;
    private ShopOrderAllAdapter shopOrderAllAdapter;
    /**
     * All rows loaded since the last refresh; the adapter is refilled from this list after each
     * page.
     */
    private List<NetShopOrderLstBean> list = new ArrayList<>();
    /**
     * Page counter, starting at 1, shared by the gesture callbacks and the error handler.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shop_order_tui, container, false);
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
     * Loads one page of ten orders under a loading dialog. The subscription goes into the
     * inherited compositeDisposable.
     */
    private void initData(final int page) {
        final LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance()
                .getNetShopOrderLst("9",page,10)
                .compose(new SimpleTransFormer<List<NetShopOrderLstBean>>(NetShopOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<NetShopOrderLstBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<NetShopOrderLstBean> listPageData) {
                        if (listPageData.size() != 0) {

                            // Uses the page argument captured for this request. Only a page-1
                            // response clears the earlier rows.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(listPageData);
                            // The adapter is created and attached only while the list view has
                            // none. Later pages reuse it, so the list view keeps a single adapter.
                            if (maxListWare.getAdapter() == null) {
                                shopOrderAllAdapter = new ShopOrderAllAdapter(context);
                                maxListWare.setAdapter(shopOrderAllAdapter);
                            }
                            // Hands the whole accumulated list to the adapter, not just the new
                            // rows.
                            shopOrderAllAdapter.setData(list);

                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment so a retry asks for the same page. With page 3
                        // failing, the field drops to 2 and the next load-more requests 3 again.
                        if (ShopOrderTuiFragment.this.page > 1) {
                            ShopOrderTuiFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops both indicators, since refresh and load-more share this one
                        // callback.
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
        // Advances to the next page before fetching. The error handler reverts this step if the
        // request fails.
        page++;
        initData(page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initData(page);
    }
}
