/*
 * Dashboard page for a warehouse user. It shows a greeting and a store name from SP, four counters
 * and a short goods list from the API, and a round avatar image. initData runs on creation and on
 * each pull-to-refresh. It sets the texts, starts two requests that share one loading dialog, and
 * loads the avatar. Load-more is disabled, so onLoadmore does nothing.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.WarehouseAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.WhAdmIndexBean;
import com.quanora.dragonservicecenter.bean.WhOrderLstBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class WarehouseHomeFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.max_list_home)
    MaxHeightListView maxListHome;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.tv_deliveryToCnt)
    TextView tvDeliveryToCnt;
    @BindView(R.id.tv_deliveredCnt)
    TextView tvDeliveredCnt;
    @BindView(R.id.tv_accessTimes)
    TextView tvAccessTimes;
    @BindView(R.id.tv_usersCnt)
    TextView tvUsersCnt;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    protected Unbinder mUnbinder;
    private Context context;
    private WarehouseAdapter warehouseAdapter;
    /**
     * Flattened goods from all fetched orders. The list is reused across refreshes and handed to
     * the adapter.
     */
    private List<WhOrderLstBean.GoodsListBean> list = new ArrayList<>();
    private String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehouse, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initData();
        return view;
    }

    private void initData() {
        tvUserName.setText(SP.getUserName() + "，欢迎登录");

        // A non-empty name gets a leading "-" that the next check strips again. So "Store A"
        // becomes "-Store A" and is shown as "Store A", and an empty name shows as empty.
        String netshotName = "";
        if (!SP.getNetshotName().isEmpty()) {
            netshotName = "-" + SP.getNetshotName();
        }
        if (netshotName.startsWith("-")) {
            tvUserName2.setText(netshotName.substring(1));
        } else {
            tvUserName2.setText(netshotName);
        }
        LoadingDialog dialog=LoadingDialog.show(context);
        // Counters request. Only its onFinish stops the refresh indicator, and the goods request
        // below runs independently of it.
        compositeDisposable.add(Api.getInstance().whAdmIndex()
                .compose(new SimpleTransFormer<WhAdmIndexBean>(WhAdmIndexBean.class))
                .subscribeWith(new DisposableWrapper<WhAdmIndexBean>(dialog) {
                    @Override
                    public void onNext(WhAdmIndexBean beans) {
                        // Appending "" turns each value into text before it is passed to setText.
                        tvDeliveryToCnt.setText(beans.getDeliveryToCnt() + "");
                        tvDeliveredCnt.setText(beans.getDeliveredCnt() + "");
                        tvUsersCnt.setText(beans.getUsersCnt() + "");
                        tvAccessTimes.setText(beans.getAccessTimes() + "");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefreshLayout.finishRefresh();
                    }
                }));
        // Fetches page 1 with at most five orders, passing "2" as the first argument.
        compositeDisposable.add(Api.getInstance().getWhOrderLst("2",1,5)
                .compose(new SimpleTransFormer<List<WhOrderLstBean>>(WhOrderLstBean.class))
                .subscribeWith(new DisposableWrapper<List<WhOrderLstBean>>(dialog) {
                    @Override
                    public void onNext(List<WhOrderLstBean> whOrderLstBean) {
                        list.clear();
                        // Each order contributes all its goods: two orders with 3 and 1 goods give
                        // 4 rows. A fresh adapter is set on each response.
                        for(int i=0;i<whOrderLstBean.size();i++){
                            list.addAll(whOrderLstBean.get(i).getGoodsList());
                        }
                        warehouseAdapter = new WarehouseAdapter(context);
                        maxListHome.setAdapter(warehouseAdapter);
                        warehouseAdapter.setData(list);
                    }
                }));

        // Reloaded on every refresh along with the texts.
        GlideUtils.loadCircleImageView(context, SP.getYHTX(), imUser);
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Not reached through the layout, because load-more is disabled in onCreateView.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }
}
