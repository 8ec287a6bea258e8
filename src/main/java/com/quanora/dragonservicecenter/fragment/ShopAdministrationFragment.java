/*
 * Shows a dashboard of counts and amounts fetched by netShopIndex, with a horizontal list of the
 * response's auth entries. initData is the one load path: it runs on creation, on pull-to-refresh,
 * and when EventBus posts the string "user_update". Load-more is turned off, so onLoadmore stays
 * empty. The EventBus registration in onCreateView is paired with unregistration in onDestroyView,
 * where the views are also unbound.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.ExamineActivity;
import com.quanora.dragonservicecenter.adapter.ShopHomeAdapter;
import com.quanora.dragonservicecenter.adapter.ShopHomeListAdapter;
import com.quanora.dragonservicecenter.adapter.SubnetHomeAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.NetIndexBean;
import com.quanora.dragonservicecenter.bean.NetShopIndexBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopAdministrationFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    protected Unbinder mUnbinder;
    @BindView(R.id.re_shop_home)
    RecyclerView reShopHome;
    @BindView(R.id.re_shop_home_user)
    RecyclerView reShopHomeUser;
    @BindView(R.id.re_subnet_home2)
    RecyclerView reSubnetHome2;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.im_1)
    ImageView im1;
    @BindView(R.id.im_2)
    ImageView im2;
    @BindView(R.id.im_3)
    ImageView im3;
    private List<String> list = new ArrayList<>();
    private Context context;
    private ShopHomeAdapter shopHomeAdapter;
    private ShopHomeListAdapter shopHomeListAdapter;
    @BindView(R.id.tv_webGoodsSellSum)
    TextView tvWebGoodsSellSum;
    @BindView(R.id.tv_subnetGoodsSum)
    TextView tvSubnetGoodsSum;
    @BindView(R.id.tv_goodsSellSum)
    TextView tvGoodsSellSum;
    @BindView(R.id.tv_goodsRebateSum)
    TextView tvGoodsRebateSum;
    @BindView(R.id.tv_orderCloseCnt)
    TextView tvOrderCloseCnt;
    @BindView(R.id.tv_orderRefoundCnt)
    TextView tvOrderRefoundCnt;
    @BindView(R.id.tv_netShopCnt)
    TextView tvNetShopCnt;
    @BindView(R.id.tv_netUserCnt)
    TextView tvNetUserCnt;
    @BindView(R.id.tv_accessTimes)
    TextView tvAccessTimes;
    @BindView(R.id.tv_usersCnt)
    TextView tvUsersCnt;
    @BindView(R.id.tv_authOrgCnt)
    TextView tvAuthOrgCnt;
    @BindView(R.id.tv_termFeeBaseAmt)
    TextView tvTermFeeBaseAmt;
    @BindView(R.id.tv_termSaleAmt)
    TextView tvTermSaleAmt;
    /**
     * Holds the auth entries shown in reSubnetHome2, replaced in full on each load.
     */
    private List<NetIndexBean.AuthListBean> list2 = new ArrayList<>();
    private SubnetHomeAdapter subnetHomeAdapter;

    /**
     * The views are bound before smartRefreshLayout is configured, and registration lets onEvent
     * receive posted strings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_administration, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        //注册EventBus
        EventBus.getDefault().register(this);
        context = getActivity();
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initData();
        return view;
    }

    /**
     * Each call shows a loading dialog and fetches the summary again; onFinish ends the
     * pull-to-refresh animation.
     */
    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().netShopIndex().compose(new SimpleTransFormer<>(NetShopIndexBean.class)).subscribeWith(new DisposableWrapper<NetShopIndexBean>(loadingDialog) {
            @Override
            public void onNext(NetShopIndexBean s) {
                // Numbers are joined with "" to turn them into text for setText, and the two
                // amount fields get a "¥ " prefix instead.
                tvWebGoodsSellSum.setText(s.getWebGoodsSellSum() + "");
                tvSubnetGoodsSum.setText(s.getSubnetGoodsSum() + "");
                tvGoodsSellSum.setText("¥ " + s.getGoodsSellSum());
                tvGoodsRebateSum.setText("¥ " + s.getGoodsRebateSum());
                tvOrderCloseCnt.setText(s.getOrderCloseCnt() + "");
                tvOrderRefoundCnt.setText(s.getOrderRefoundCnt() + "");
                tvNetShopCnt.setText(s.getNetShopCnt() + "");
                tvNetUserCnt.setText(s.getNetUserCnt() + "");
                tvAccessTimes.setText(s.getAccessTimes() + "");
                tvUsersCnt.setText(s.getUsersCnt() + "");
                tvAuthOrgCnt.setText(s.getAuthOrgCnt() + "");
                tvTermFeeBaseAmt.setText(s.getTermFeeBaseAmt() + "");
                tvTermSaleAmt.setText(s.getTermSaleAmt() + "");

                // Clearing before addAll makes repeated loads replace the entries rather than add
                // to them.
                list2.clear();
                list2.addAll(s.getAuthList());
                // The layout manager and adapter are built again on every load, so each refresh
                // gives reSubnetHome2 a new adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                reSubnetHome2.setLayoutManager(layoutManager);
                subnetHomeAdapter = new SubnetHomeAdapter(getActivity());
                reSubnetHome2.setAdapter(subnetHomeAdapter);

                subnetHomeAdapter.setData(list2);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartRefreshLayout.finishRefresh();
            }
        }));
    }

    /**
     * Unbinds the views and unregisters from EventBus, matching onCreateView, so no event reaches
     * this fragment after its views are released.
     */
    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @OnClick(R.id.rl_shenhe)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shenhe:
                startActivity(new Intent(context, ExamineActivity.class));
                break;
        }
    }

    /**
     * Pull-to-refresh reloads everything, and the indicator stops in initData's onFinish.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    /**
     * Receives every String posted on the default bus; only "user_update" reloads the data, and
     * other strings are ignored.
     */
    @Subscribe
    public void onEvent(String msg) {

        switch (msg) {
            case "user_update":
                initData();


                break;
        }


    }


}
