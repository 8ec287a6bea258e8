/*
 * Admin home dashboard: onCreateView binds the views, turns on pull-down refresh only and calls
 * initData, which fills the greeting and shop name from SP and then requests admIndex behind a
 * loading dialog. The response fills the count and sum fields and gives at most six authorization
 * entries to a list adapter, then ends the refresh. Each pull-down refresh runs initData again.
 * Tapping rl_shenhe opens ExamineActivity, and onDestroyView releases the ButterKnife binding.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.ExamineActivity;
import com.quanora.dragonservicecenter.adapter.PlatformHomeAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AdmIndexBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页
 */
public class PlatformHomeFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * Set from getActivity() in onCreateView and used for the dialog, adapter, image loading and
     * intents, so it is null until the view is created.
     */
    private Context context;
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.max_list_home)
    MaxHeightListView maxListHome;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    protected Unbinder mUnbinder;
    @BindView(R.id.tv_subNetCnt)
    TextView tvSubNetCnt;//网络数
    @BindView(R.id.tv_netShopCnt)
    TextView tvNetShopCnt;//网店数
    @BindView(R.id.tv_netUserCnt)
    TextView tvNetUserCnt;//用户数
    @BindView(R.id.tv_webGoodsSellSum)
    TextView tvWebGoodsSellSum;//平台销售额
    @BindView(R.id.tv_subnetGoodsSum)
    TextView tvSubnetGoodsSum;
    @BindView(R.id.tv_goodsSellSum)
    TextView tvGoodsSellSum;
    @BindView(R.id.tv_goodsRebateSum)
    TextView tvGoodsRebateSum;//总返佣
    @BindView(R.id.tv_accessTimes)
    TextView tvAccessTimes;//应用访问量
    @BindView(R.id.tv_authOrgCnt)
    TextView tvAuthOrgCnt;//授权机构
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private PlatformHomeAdapter platformHomeAdapter;
    /**
     * Shared with the adapter through setData; holds at most six entries and is rebuilt on every
     * response.
     */
    private List<AdmIndexBean.AuthListBean> list = new ArrayList<>();
    private String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_platform_home, container, false);
        // Must run before any bound field is used, since smartRefreshLayout is used on the next
        // lines.
        mUnbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled, which is why onLoadmore can stay empty.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Called after context is set, because LoadingDialog.show and the image loading both use
        // it.
        initData();
        return rootView;
    }

    private void initData() {
        tvUserName.setText(SP.getUserName() + "，欢迎登录");
        String shopName = "";
        if (!SP.getNetshotName().isEmpty()) {
            shopName = "-" + SP.getNetshotName();
        }

        // A non-empty name always gets the "-" prefix above and loses it again here, so "Shop"
        // becomes "-Shop" and is shown as "Shop". An empty name skips both steps and shows
        // nothing.
        if (shopName.startsWith("-")) {
            tvUserName2.setText(shopName.substring(1));
        } else {
            tvUserName2.setText(shopName);
        }

        LoadingDialog loadingDialog = LoadingDialog.show(context);
        // Every call, including each refresh, shows a new dialog and adds another subscription to
        // compositeDisposable.
        compositeDisposable.add(Api.getInstance().admIndex()
                .compose(new SimpleTransFormer<>(AdmIndexBean.class))
                .subscribeWith(new DisposableWrapper<AdmIndexBean>(loadingDialog) {

                    @Override
                    public void onNext(AdmIndexBean bean) {
                        // Cleared first so a refresh replaces the entries rather than appending to
                        // them.
                        list.clear();
                        // Caps the list at six: 9 entries keep the first 6, while 4 entries are
                        // copied whole.
                        if (bean.getAuthList().size() >= 6) {
                            for (int i = 0; i < 6; i++) {
                                list.add(bean.getAuthList().get(i));

                            }
                        } else {
                            list.addAll(bean.getAuthList());
                        }
                        // Appending "" turns each value into text for setText.
                        tvSubNetCnt.setText(bean.getSubNetCnt() + "");
                        tvNetShopCnt.setText(bean.getNetShopCnt() + "");
                        tvNetUserCnt.setText(bean.getNetUserCnt() + "");
                        tvWebGoodsSellSum.setText(bean.getWebGoodsSellSum() + "");
                        tvSubnetGoodsSum.setText(bean.getSubnetGoodsSum() + "");
                        // Only these two sums get the yen prefix.
                        tvGoodsSellSum.setText("¥ " + bean.getGoodsSellSum() + "");
                        tvGoodsRebateSum.setText("¥ " + bean.getGoodsRebateSum() + "");
                        tvAccessTimes.setText(bean.getAccessTimes() + "");
                        tvAuthOrgCnt.setText(bean.getAuthOrgCnt() + "");

                        // A fresh adapter is built and attached on each response, replacing the
                        // earlier one.
                        platformHomeAdapter = new PlatformHomeAdapter(context);
                        maxListHome.setAdapter(platformHomeAdapter);
                        platformHomeAdapter.setData(list);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the refresh spinner, so a pull started in onRefresh ends when the
                        // request finishes.
                        smartRefreshLayout.finishRefresh();
                    }


                }));
        // The avatar loads right after the request starts and does not wait for the response.
        GlideUtils.loadCircleImageView(context, SP.getYHTX(), imUser);
    }

    @Override
    public void onDestroyView() {
        // Guards the case where binding never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }


    @OnClick(R.id.rl_shenhe)
    public void onViewClicked(View view) {
        // Only rl_shenhe is wired through @OnClick, so this is the only case.
        switch (view.getId()) {
            case R.id.rl_shenhe:
                startActivity(new Intent(context, ExamineActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads the greeting, statistics and avatar in one pass.
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
