/*
 * Lists warehouse orders from getWhOrderLst with first argument "5", ten rows per page, behind
 * pull-to-refresh and load-more. Refresh and the "ware_finish_update" event reset page to 1, and
 * load-more raises it. initData then fetches that page, merges it into the list field and rebinds
 * a WareNewOrderAdapter created with "3". A failed request lowers page again, and whichever
 * request finishes stops both refresh indicators. EventBus registration spans onCreateView to
 * onDestroyView, and requests join the inherited compositeDisposable.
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

public class WareFinishShopFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.max_list_ware)
    MaxHeightListView maxListWare;
    protected Unbinder mUnbinder;

    /**
     * Holds the accumulated rows of all loaded pages and is passed to the adapter on each rebind.
     */
    private List<WhOrderLstBean> list = new ArrayList<>();
    private Context context;
    private WareNewOrderAdapter wareNewOrderAdapter;
    /**
     * The last page requested, starting at 1; inside the callbacks, initData's own page parameter
     * hides it.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ware_finish_shop, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        context = getActivity();
        // Registered here and unregistered in onDestroyView, so no event reaches a fragment
        // without views.
        EventBus.getDefault().register(this);
        initData(page);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        return v;
    }

    private void initData(int page) {
        // Each call shows its own loading dialog, which is given to the wrapper below.
        LoadingDialog loading = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().getWhOrderLst("5",page,10)
                .compose(new SimpleTransFormer<>(WhOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<WhOrderLstBean>>(loading) {
                    @Override
                    public void onNext(List<WhOrderLstBean> list) {
                        // A non-empty first page replaces the list; later pages extend it.
                        // Loading page 3 with 10 rows adds those 10 to the rows already shown.
                        if (list.size()!=0){
                            if (page==1){
                                WareFinishShopFragment.this.list.clear();
                            }
                            WareFinishShopFragment.this.list.addAll(list);
                            // Replacing the adapter on each non-empty page makes the list view
                            // redraw from the full accumulated list.
                            wareNewOrderAdapter = new WareNewOrderAdapter(context, "3");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(WareFinishShopFragment.this.list);
                        }else if (page==1){
                            WareFinishShopFragment.this.list.clear();
                            WareFinishShopFragment.this.list.addAll(list);
                            wareNewOrderAdapter = new WareNewOrderAdapter(context, "3");
                            maxListWare.setAdapter(wareNewOrderAdapter);
                            wareNewOrderAdapter.setData(WareFinishShopFragment.this.list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For example, if loading page 4 fails, page goes back to 3, so the next
                        // load-more requests page 4 again; page 1 is never lowered.
                        if (WareFinishShopFragment.this.page > 1) {
                            WareFinishShopFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Refresh and load-more are ended together, since either gesture may have
                        // started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Avoids unbinding when onCreateView never bound the views.
        if (mUnbinder!=null){
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is not rolled back when a load returns nothing; a failed load rolls it back.
        page++;
        initData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at 1 makes onNext clear the list before adding the new rows.
        page = 1;
        initData(page);
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event){
            // Reloads the first page when this event is posted on the default bus.
            case "ware_finish_update":
                 page = 1;
                initData(page);
            break;
        }
    }
}
