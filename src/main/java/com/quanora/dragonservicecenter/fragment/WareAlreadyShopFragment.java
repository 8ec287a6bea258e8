/*
 * Shows a pull-to-refresh, load-more list of warehouse orders fetched from getWhOrderLst with
 * first argument "3", ten rows per page. Every response runs through initData, which merges the
 * rows into the shared list field and rebinds a WareNewOrderAdapter built with "2". The page field
 * tracks the last page requested: refresh and events reset it to 1, load-more raises it, and a
 * failed load lowers it again. The fragment is registered on the default EventBus only between
 * onCreateView and onDestroyView, and each request is added to the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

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

public class WareAlreadyShopFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    protected Unbinder mUnbinder;

    /**
     * Holds the rows from every page loaded so far, in order; this same list is handed to the
     * adapter.
     */
    private List<WhOrderLstBean> list = new ArrayList<>();
    private Context context;
    private WareNewOrderAdapter wareNewOrderAdapter;
    /**
     * One-based; the parameter of initData shadows it, so the callbacks reach the field through
     * the outer instance.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ware_already_shop, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        context = getActivity();
        // Paired with the unregister in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        // The first load starts before the refresh listener is attached; its onFinish still ends
        // both indicators.
        initData(page);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        return v;
    }

    private void initData(int page) {
        LoadingDialog loading = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().getWhOrderLst("3",page,10)
                .compose(new SimpleTransFormer<>(WhOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<WhOrderLstBean>>(loading) {
                    @Override
                    public void onNext(List<WhOrderLstBean> list) {
                        // A non-empty first page replaces the list; later pages are appended to it.
                        // For example, page 2 with 10 rows adds those 10 after page 1.
                        if (list.size()!=0){
                            if (page==1){
                                WareAlreadyShopFragment.this.list.clear();
                            }
                            WareAlreadyShopFragment.this.list.addAll(list);
                            // A fresh adapter is set on every non-empty response, so the view is
                            // rebound to the whole list rather than notified of changes.
                            wareNewOrderAdapter = new WareNewOrderAdapter(context, "2");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(WareAlreadyShopFragment.this.list);
                        }else if (page==1){
                            WareAlreadyShopFragment.this.list.clear();
                            WareAlreadyShopFragment.this.list.addAll(list);
                            wareNewOrderAdapter = new WareNewOrderAdapter(context, "2");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(WareAlreadyShopFragment.this.list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back a failed load-more so the next one asks for the same page
                        // again; for example, a failed page 3 leaves page at 2. Page never drops
                        // below 1.
                        if (WareAlreadyShopFragment.this.page > 1) {
                            WareAlreadyShopFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are ended because this callback serves refresh and
                        // load-more alike.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Skipped if binding never happened.
        if (mUnbinder!=null){
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        initData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        initData(page);
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event){
            // Either event reloads from page 1, replacing whatever pages were shown.
            case "ware_fa_update":
                 page = 1;
                initData(page);
            break;
            case "ware_already_update":
                page = 1;
                initData(page);
            break;
        }
    }
}
