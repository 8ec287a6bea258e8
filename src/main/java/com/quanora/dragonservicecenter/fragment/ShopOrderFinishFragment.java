/*
 * Lists shop orders from getNetShopOrderLst with its first argument fixed at "5", ten per page,
 * behind pull-to-refresh and load-more. The first page is requested as soon as the view is
 * created. Each gesture adjusts the page counter and calls initData. Its subscriber appends rows
 * to the list, clearing it first for page 1, and pushes the list into a list adapter. A failed
 * request steps the counter back, and the refresh indicators close when the request ends.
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

public class ShopOrderFinishFragment extends BaseFragment implements OnRefreshLoadmoreListener {


    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    protected Unbinder mUnbinder;

    private Context context;
    private ShopOrderAllAdapter shopOrderAllAdapter;
    /**
     * Accumulated rows of every page fetched since the last refresh.
     */
    private List<NetShopOrderLstBean> list = new ArrayList<>();
    /**
     * The 1-based page last asked for.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shop_order_finishl, container, false);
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
     * Fetches the given page with a page size of 10 and keeps the subscription in
     * compositeDisposable so it can be disposed with the fragment.
     */
    private void initData(final int page) {
        final LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance()
                .getNetShopOrderLst("5",page,10)
                .compose(new SimpleTransFormer<List<NetShopOrderLstBean>>(NetShopOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<NetShopOrderLstBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<NetShopOrderLstBean> listPageData) {

                        if (listPageData.size() != 0) {


                        // The captured argument decides the reset. A refresh passes 1, so the old
                        // rows go before page 1 is appended, while later pages keep them.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(listPageData);
                        // The adapter is replaced on every non-empty page and receives the full
                        // list, not just the new page.
                        shopOrderAllAdapter = new ShopOrderAllAdapter(context);
                        maxListWare.setAdapter(shopOrderAllAdapter);
                        shopOrderAllAdapter.setData(list);

                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the increment from onLoadmore so the failed page is retried
                        // next time. A failure on page 1 leaves the counter at 1.
                        if (ShopOrderFinishFragment.this.page > 1) {
                            ShopOrderFinishFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Finishes both the refresh and the load-more state, because the
                        // subscriber does not know which gesture triggered it.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView before the view is torn down.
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
