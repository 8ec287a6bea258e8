/*
 * Shows one promotion-earnings record: company details, user and web-star counts, and a total
 * formatted to two decimals. The record is requested for the host activity's "orgid" extra with
 * orgtype "7". onCreateView binds the views and reads orgid. onViewCreated then loads at once
 * through lazyLoadData, and each pull-to-refresh repeats the same request. The spinner is switched
 * on before each request and switched off in both onNext and onError. The Butter Knife bindings
 * are released in onDestroyView.
 */
package com.quanora.dragonservicecenter.activity.anchor;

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
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.text.DecimalFormat;

/**
 * 客户收益页面
 */


public class AnchorProfitFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_legal_person)
    TextView tv_legal_person;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_net_star_number)
    TextView tvNetStarNumber;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;

    @BindView(R.id.tv_sub_number)
    TextView tvSubNumber;

    @BindView(R.id.tv_childPlatformSalesCommisionSum)
    TextView tv_childPlatformSalesCommisionSum;

    @BindView(R.id.tv_childPlatformServiceCommisionSum)
    TextView tv_childPlatformServiceCommisionSum;

    @BindView(R.id.tv_webRedServiceCommissionSum)
    TextView tv_webRedServiceCommissionSum;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Released in onDestroyView, so the bound views must not be touched after that.
     */
    Unbinder unbinder;

    /**
     * Replaced in onCreateView with the host activity's "orgid" extra; getStringExtra gives null
     * when that extra is missing.
     */
    private String orgid = "";//客户代码

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_profit, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        orgid = getActivity().getIntent().getStringExtra("orgid");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The data is loaded as soon as the view exists rather than waiting for the fragment to
        // become visible.
        lazyLoadData();
    }


    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag before starting the request.
        lazyLoadOnlyOnce = true;
        agentPromotionBenefits();
    }

    //获得推广收益
    private void agentPromotionBenefits() {
        // A pull gesture has already turned the spinner on, so it is switched on here only for
        // loads that start in code.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        RequestBean requestBean = new RequestBean();
        requestBean.orgid = orgid;
        // The org type is fixed at "7" for this request, whatever ApiConstant.orgtype holds.
        requestBean.orgtype = "7";

        compositeDisposable.add(Api.getInstance().getApiService()
                .agentPromotionBenefits(requestBean)
                .compose(new SimpleTransFormer<>(AgentProfit.class))
                .subscribeWith(new DisposableWrapper<AgentProfit>() {
                                   @Override
                                   public void onNext(AgentProfit agentProfit) {
                                       // The spinner is stopped on success here and on failure in
                                       // onError, so it never stays on after a response.
                                       mRefresh.setRefreshing(false);
                                       tvName.setText(agentProfit.qymc);
                                       tv_legal_person.setText(agentProfit.fddbrxm);
                                       tvPhone.setText(agentProfit.lxrsjh);
                                       tvAddress.setText(agentProfit.dpyjdz);
                                       tvUserNumber.setText(String.valueOf(agentProfit.userCount));
                                       // The sub count shows the same userCount value as the user
                                       // count above it.
                                       tvSubNumber.setText(String.valueOf(agentProfit.userCount));
                                       tvNetStarNumber.setText(String.valueOf(agentProfit.webRedCount));
                                       // The pattern "0.00" always gives two decimals, so 12.5
                                       // becomes "12.50" and 0 becomes "0.00".
                                       tvTotal.setText(new DecimalFormat("0.00").format(agentProfit.agentBenefitsSum));
                                   }

                                   @Override
                                   public void onError(Throwable t) {
                                       mRefresh.setRefreshing(false);
                                       // The spinner is stopped before the base class handles the
                                       // error.
                                       super.onError(t);
                                   }
                               }
                ));


    }

    @Override
    public void onRefresh() {
        agentPromotionBenefits();
    }

    @Override
    public void onDestroyView() {
        // The bindings are released before the base teardown runs.
        unbinder.unbind();
        super.onDestroyView();

    }
}
