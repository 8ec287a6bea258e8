/*
 * Loads warehouse orders from getWhOrderLst with first argument "2", ten at a time, and shows them
 * in a list with pull-to-refresh and load-more. Load-more raises the page field, while refresh and
 * the "ware_new_update" event put it back to 1. initData fetches that page, folds it into the list
 * field and rebinds a WareNewOrderAdapter built with "1". A failing request steps page back, and
 * each finished request stops both indicators. The fragment listens on the default EventBus from
 * onCreateView until onDestroyView.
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

public class WareNewOrderFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    protected Unbinder mUnbinder;

    /**
     * Holds every row loaded across pages; it is given to each new adapter.
     */
    private List<WhOrderLstBean> list = new ArrayList<>();
    private Context context;
    private WareNewOrderAdapter wareNewOrderAdapter;
    /**
     * The last requested page, starting at 1; inside initData the parameter of the same name hides
     * it.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ware_new_order, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        context = getActivity();
        // Unregistered in onDestroyView, so events are only handled while the views exist.
        EventBus.getDefault().register(this);
        initData(page);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        return v;
    }

    private void initData(int page) {
        LoadingDialog loading = LoadingDialog.show(context);
        // The page size is fixed at 10 in this call.
        compositeDisposable.add(Api.getInstance().getWhOrderLst("2",page,10)
                .compose(new SimpleTransFormer<>(WhOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<WhOrderLstBean>>(loading) {
                    @Override
                    public void onNext(List<WhOrderLstBean> list) {
                        // Page 1 replaces the list; later pages are appended after the earlier rows.
                        if (list.size()!=0){
                            if (page==1){
                                WareNewOrderFragment.this.list.clear();
                            }
                            WareNewOrderFragment.this.list.addAll(list);
                            // Each non-empty response builds and sets a new adapter, so the view
                            // is redrawn from the whole list.
                            wareNewOrderAdapter = new WareNewOrderAdapter(context, "1");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(WareNewOrderFragment.this.list);
                        }else if (page==1){
                            WareNewOrderFragment.this.list.clear();
                            WareNewOrderFragment.this.list.addAll(list);
                            wareNewOrderAdapter = new WareNewOrderAdapter(context, "1");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(WareNewOrderFragment.this.list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If page 2 fails, page goes back to 1, so the next load-more asks for
                        // page 2 again; at page 1 nothing changes.
                        if (WareNewOrderFragment.this.page > 1) {
                            WareNewOrderFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ending both indicators covers whichever gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Unbinding is skipped when no binder was created.
        if (mUnbinder!=null){
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request; onError lowers it again if the request fails.
        page++;
        initData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // With page back at 1, onNext clears the old rows before adding the fresh ones.
        page = 1;
        initData(page);
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event){
            case "ware_new_update":
                 page = 1;
                 initData(page);
             break;
        }
    }
}
