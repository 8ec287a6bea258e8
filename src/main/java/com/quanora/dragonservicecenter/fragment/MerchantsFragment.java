/*
 * Dashboard showing the logged-in user's name, shop name and avatar from SP, plus counts and a
 * list of at most six entries fetched from merchantsIndext. initData runs when the view is created
 * and again on every pull-to-refresh, and its onFinish callback ends the refresh animation.
 * Loading more is disabled, so onLoadmore does nothing. Tapping rl_shenhe opens ExamineActivity.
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
import com.quanora.dragonservicecenter.adapter.MerchantsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.MerchantsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantsFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.tv_authOrgCnt)
    TextView tvAuthOrgCnt;
    @BindView(R.id.tv_netUserCnt)
    TextView tvNetUserCnt;
    @BindView(R.id.tv_netUserMonthCnt)
    TextView tvNetUserMonthCnt;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.im_1)
    ImageView im1;
    @BindView(R.id.tv_subNetCnt)
    TextView tvSubNetCnt;
    @BindView(R.id.tv_netShopCnt)
    TextView tvNetShopCnt;
    @BindView(R.id.tv_proFactMonthCnt)
    TextView tvProFactMonthCnt;
    @BindView(R.id.tv_netShopMonthCnt)
    TextView tvNetShopMonthCnt;
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.max_list_home)
    MaxHeightListView maxListHome;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;

    protected Unbinder mUnbinder;

    /**
     * Hosting activity, taken in onCreateView and used for the dialog, adapter, image loading and
     * intents.
     */
    private Context context;
    /**
     * Holds at most six entries from the response; it is cleared on every load so refreshes do not
     * pile up entries.
     */
    private List<MerchantsBean.AuthListBean> list = new ArrayList<>();
    private MerchantsAdapter merchantsAdapter;
    private String name = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();

        smartRefreshLayout.setEnableRefresh(true);
        // Only refresh is enabled, so the empty onLoadmore is never needed.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        // Role type "15" replaces the user-type label with fixed text; other roles keep the
        // layout's text.
        if (SP.getRoleType().equals("15")){
            tvUserType.setText("招商部长");
        }
        initData();
        return view;
    }

    private void initData() {
        tvUserName.setText(SP.getUserName() + "，欢迎登录");

        // A non-empty shop name gets a "-" prefix, which the next check strips again, so the label
        // shows the bare name or nothing.
        String shopName = "";
        if (!SP.getNetshotName().isEmpty()){
            shopName =  "-" + SP.getNetshotName();
        }

        if (shopName.startsWith("-")){
            tvUserName2.setText(shopName.substring(1));
        }else {
            tvUserName2.setText(shopName);
        }

        LoadingDialog dialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().merchantsIndext()
                .compose(new SimpleTransFormer<MerchantsBean>(MerchantsBean.class))
                .subscribeWith(new DisposableWrapper<MerchantsBean>(dialog) {
                    @Override
                    public void onNext(MerchantsBean bean) {

                        // Cap at six: an auth list of 10 yields entries 0 through 5, while a list
                        // of 4 is copied whole.
                        list.clear();
                        if (bean.getAuthList().size() >= 6){
                            for (int i = 0; i < 6; i++) {
                                list.add(bean.getAuthList().get(i));
                            }
                        }else {
                            list.addAll(bean.getAuthList());
                        }

                        // Prefixing "" turns each count into text before it is displayed.
                        tvSubNetCnt.setText("" + bean.getSubNetCnt());
                        tvNetShopCnt.setText("" + bean.getNetShopCnt());
                        tvNetUserCnt.setText("" + bean.getNetUserCnt());
                        tvAuthOrgCnt.setText("" +bean.getAuthOrgCnt());
                        tvProFactMonthCnt.setText("" +bean.getProFactMonthCnt());
                        tvNetShopMonthCnt.setText("" + bean.getNetShopMonthCnt());
                        tvNetUserMonthCnt.setText("" +bean.getNetUserMonthCnt());

                        // A new adapter is built on each load and attached before setData fills it
                        // from list.
                        merchantsAdapter = new MerchantsAdapter(context);
                        maxListHome.setAdapter(merchantsAdapter);
                        merchantsAdapter.setData(list);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefreshLayout.finishRefresh();
                    }
                }));

        // Avatar is loaded as a circle from the URL SP.getYHTX returns.
        GlideUtils.loadCircleImageView(context, SP.getYHTX(), imUser);
    }

    @Override
    public void onDestroyView() {
        // The null check lets onDestroyView run even if binding never happened.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
    @OnClick(R.id.rl_shenhe)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shenhe:
                startActivity(new Intent(context, ExamineActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
