/*
 * Shows a home dashboard of sales sums, counts and two lists. Its view is inflated and bound with
 * ButterKnife, and a single network request is started while the view is created. The `onNext`
 * callback fills the bound text views, refills two backing lists and attaches fresh adapters to a
 * horizontal RecyclerView and a MaxHeightListView. Two clickable rows open separate activities,
 * and the binder is released when the view is destroyed.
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
import com.quanora.dragonservicecenter.activity.ShopAdministrationActivity;
import com.quanora.dragonservicecenter.adapter.SubnetHomeAdapter;
import com.quanora.dragonservicecenter.adapter.SubnetHomeListAdapter2;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.NetIndexBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

import java.util.ArrayList;
import java.util.List;

public class SubnetHomeFragment extends BaseFragment {
    private Context context;
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.re_subnet_home)
    RecyclerView reSubnetHome;
    @BindView(R.id.max_list_home)
    MaxHeightListView maxListHome;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.tv_webGoodsSellSum)
    TextView tvWebGoodsSellSum;
    @BindView(R.id.tv_subnetGoodsSum)
    TextView tvSubnetGoodsSum;
    @BindView(R.id.tv_goodsSellSum)
    TextView tvGoodsSellSum;
    @BindView(R.id.tv_goodsRebateSum)
    TextView tvGoodsRebateSum;
    @BindView(R.id.tv_authOrgCnt)
    TextView tvAuthOrgCnt;
    @BindView(R.id.tv_accessTimes)
    TextView tvAccessTimes;
    @BindView(R.id.tv_usersCnt)
    TextView tvUsersCnt;
    @BindView(R.id.rl_shop_list)
    RelativeLayout rlShopList;
    protected Unbinder mUnbinder;
    /**
     * Backs the horizontal RecyclerView; it is filled from `getAuthList()` on each successful
     * response.
     */
    private List<NetIndexBean.AuthListBean> list = new ArrayList<>();
    /**
     * Backs the MaxHeightListView; it is filled from `getNetGoodsList()` on each successful
     * response.
     */
    private List<NetIndexBean.NetGoodsListBean> list2 = new ArrayList<>();
    private SubnetHomeAdapter subnetHomeAdapter;
    private SubnetHomeListAdapter2 subnetHomeListAdapter;
    /**
     * Kept as a field rather than a local, so if the stored name is empty it keeps whatever value
     * it last held, starting from the empty string.
     */
    private String name = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subnet_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Runs only after `bind`, because the response callback writes into the bound views.
        initData();
        return view;
    }

    private void initData() {
        // The dialog is handed to the wrapper, which receives it alongside the request's results.
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().netIndex()
                .compose(new SimpleTransFormer<>(NetIndexBean.class))
                .subscribeWith(new DisposableWrapper<NetIndexBean>(loadingDialog) {
                    @Override
                    public void onNext(NetIndexBean netIndexBean) {
                        // The user name gets a fixed greeting suffix appended.
                        tvUserName.setText(SP.getUserName() + "，欢迎登录");
                        // A non-empty stored name such as "A" becomes "-A" here, then the next
                        // step strips it back to "A".
                        if (!SP.getNetshotName().isEmpty())
                        name="-"+SP.getNetshotName();
                        // drop the leading separator
                        if(name.startsWith("-")){
                            name = name.substring(1);
                            // Both branches set the same text, so the label always shows `name`
                            // after this step.
                            tvUserName2.setText(name);
                        }else {
                            tvUserName2.setText(name);
                        }
                        // Only these two amounts get a "¥ " prefix; the other values are shown
                        // through plain string concatenation.
                        tvWebGoodsSellSum.setText("¥ " + netIndexBean.getWebGoodsSellSum());
                        tvSubnetGoodsSum.setText("¥ " + netIndexBean.getSubnetGoodsSum());
                        tvGoodsSellSum.setText(netIndexBean.getGoodsSellSum() + "");
                        tvGoodsRebateSum.setText(netIndexBean.getGoodsRebateSum() + "");
                        tvAuthOrgCnt.setText(netIndexBean.getAuthOrgCnt() + "");
                        tvAccessTimes.setText(netIndexBean.getAccessTimes() + "");
                        tvUsersCnt.setText(netIndexBean.getUsersCnt() + "");
                        // Clearing before `addAll` keeps a repeated `onNext` from stacking old
                        // rows under new ones.
                        list.clear();
                        list2.clear();
                        list.addAll(netIndexBean.getAuthList());
                        list2.addAll(netIndexBean.getNetGoodsList());

                        // The layout manager and both adapters are built again on every response
                        // rather than once when the view is set up.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        reSubnetHome.setLayoutManager(linearLayoutManager);
                        subnetHomeAdapter = new SubnetHomeAdapter(getActivity());
                        reSubnetHome.setAdapter(subnetHomeAdapter);
                        // The adapter is given the field list itself, which was already refilled
                        // above.
                        subnetHomeAdapter.setData(list);

                        subnetHomeListAdapter = new SubnetHomeListAdapter2(getContext());
                        maxListHome.setAdapter(subnetHomeListAdapter);
                        subnetHomeListAdapter.setData(list2);
                    }
                }));
        // Runs right after the request is subscribed, without waiting for the response, so the
        // avatar can appear before the data does.
        GlideUtils.loadCircleImageView(context, SP.getYHTX(), imUser);
    }

    @Override
    public void onDestroyView() {
        // `mUnbinder` stays null if `onCreateView` never ran, so the check prevents a crash here.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.rl_shenhe, R.id.rl_shop_list})
    public void onViewClicked(View view) {
        // Any other clicked id matches neither case and does nothing.
        switch (view.getId()) {
            case R.id.rl_shenhe:
                startActivity(new Intent(context, ExamineActivity.class));
                break;
            case R.id.rl_shop_list:
                startActivity(new Intent(context, ShopAdministrationActivity.class));
                break;
        }
    }
}
