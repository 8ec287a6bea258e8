/*
 * Loads one AgentProfit record from the server for the orgid extra of the host activity and shows
 * its text fields, counts and money sums, with pull-to-refresh. The first load starts once the
 * view exists, and each swipe runs the same request again. The response fills every bound text
 * view, and the refresh spinner shows while the request is in flight.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AgentProfit;
import com.quanora.dragonservicecenter.bean.RequestBean;

import java.text.DecimalFormat;

public class AgentProfitFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_childPlatformCount)
    TextView tv_childPlatformCount;
    @BindView(R.id.tv_webRedCount)
    TextView tv_webRedCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.tv_childPlatformServiceCommisionSum)
    TextView tv_childPlatformServiceCommisionSum;
    @BindView(R.id.tv_webRedServiceCommissionSum)
    TextView tv_webRedServiceCommissionSum;
    @BindView(R.id.tv_childPlatformSalesCommisionSum)
    TextView tv_childPlatformSalesCommisionSum;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    private String type = "";
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_profit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered before any load, so a swipe calls onRefresh().
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads as soon as the view exists, because the response handler writes to the bound
        // views.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        agentPromotionBenefits();
    }

    private void agentPromotionBenefits() {
        // A swipe has already switched the spinner on, so it is only turned on here for the first
        // load.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean=new RequestBean();
        //拿到机构id
        requestBean.orgid = getActivity().getIntent().getStringExtra("orgid");
        requestBean.orgtype ="2";
        compositeDisposable.add(Api.getInstance().getApiService().agentPromotionBenefits(requestBean)
                .compose(new SimpleTransFormer<>(AgentProfit.class))
                .subscribeWith(new DisposableWrapper<AgentProfit>(){
                    @Override
                    public void onNext(AgentProfit agentProfits) {
                        // The spinner stops here on success and in onError on failure.
                        mRefresh.setRefreshing(false);
                        tvName.setText(agentProfits.qymc);
                        tvLegalPerson.setText(agentProfits.fddbrxm);
                        tvPhone.setText(agentProfits.lxrsjh);
                        tvAddress.setText(agentProfits.dpyjdz);
                        // Counts go through String.valueOf because TextView.setText(int) would
                        // treat the number as a string resource id.
                        tvUserNumber.setText(String.valueOf(agentProfits.userCount));
                        tv_childPlatformCount.setText(String.valueOf(agentProfits.childPlatformCount));
                        tv_webRedCount.setText(String.valueOf(agentProfits.webRedCount));
                        // The 0.00 pattern always shows two decimals and no grouping: 7 becomes
                        // 7.00, 1234.5 becomes 1234.50 and 3.14159 becomes 3.14.
                        tvTotal.setText(new DecimalFormat("0.00").format(agentProfits.agentBenefitsSum));
                        tvUserMoney.setText(new DecimalFormat("0.00").format(agentProfits.userShoppingCommissionSum));
                        tv_webRedServiceCommissionSum.setText(new DecimalFormat("0.00").format(agentProfits.webRedServiceCommissionSum));
                        tv_childPlatformServiceCommisionSum.setText(new DecimalFormat("0.00").format(agentProfits.childPlatformServiceCommisionSum));
                        tv_childPlatformSalesCommisionSum.setText(new DecimalFormat("0.00").format(agentProfits.childPlatformSalesCommisionSum));
                    }
                    @Override
                    public void onError(Throwable e) {
                        mRefresh.setRefreshing(false);
                        // Stops the spinner first, then passes the error on to DisposableWrapper.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole request, and its response overwrites every field.
        agentPromotionBenefits();
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views together with the fragment's view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
