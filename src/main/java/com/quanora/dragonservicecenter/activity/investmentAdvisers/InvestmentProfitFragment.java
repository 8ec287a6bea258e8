/*
 * Shows an agent's profit summary for the organisation in the host activity's "orgid" extra:
 * contact details, three counts and four amounts. One request, agentPromotionBenefits(), runs when
 * the view is created and again on each swipe-to-refresh, and its result fills the bound
 * TextViews. The subscription is kept in compositeDisposable. The refresh spinner is turned on
 * before every request and off on both success and error.
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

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

public class InvestmentProfitFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_sub_number)
    TextView tvSubNumber;
    @BindView(R.id.tv_net_star_number)
    TextView tvNetStarNumber;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.tv_serve_money)
    TextView tvServeMoney;
    @BindView(R.id.tv_sub_sale_money)
    TextView tvSubSaleMoney;
    Unbinder unbinder;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Replaced in onCreateView by the host Intent's "orgid"; getStringExtra gives null when the
     * extra is absent, and that null is then what the request carries.
     */
    private String orgid = "";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment_profit, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        // The activity is only reachable once the fragment is attached, so the extra is read here
        // and not at construction.
        orgid = getActivity().getIntent().getStringExtra("orgid");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the views exist.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        agentPromotionBenefits();
    }

    private void agentPromotionBenefits() {

        // During a swipe the layout has already shown the spinner itself, so it is switched on
        // only when it is not already showing, which covers the first load.
        if(!mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.orgid = orgid;
        // The organisation type "6" is written here directly and matches the value the host
        // activity stores in ApiConstant.orgtype.
        bean.orgtype = "6";
        // SimpleTransFormer is given AgentProfit.class and the subscriber receives one AgentProfit
        // per response.
        compositeDisposable.add(Api.getInstance().getApiService().agentPromotionBenefits(bean)
                .compose(new SimpleTransFormer<>(AgentProfit.class))
                .subscribeWith(new DisposableWrapper<AgentProfit>() {
                    @Override
                    public void onNext(AgentProfit agentProfit) {
                        mRefresh.setRefreshing(false);
                        tvName.setText(agentProfit.qymc);
                        tvPhone.setText(agentProfit.lxrsjh);
                        tvAddress.setText(agentProfit.dpyjdz);
                        // String.valueOf turns each count into text, so a numeric value is shown
                        // as digits rather than going to the int setText overload, which expects a
                        // resource id.
                        tvUserNumber.setText(String.valueOf(agentProfit.userCount));
                        tvSubNumber.setText(String.valueOf(agentProfit.childPlatformCount));
                        tvNetStarNumber.setText(String.valueOf(agentProfit.webRedCount));
                        // The "0.00" pattern always prints two decimals with no grouping: 1234.5
                        // becomes "1234.50" and 0 becomes "0.00".
                        tvTotal.setText(new DecimalFormat("0.00").format(agentProfit.agentBenefitsSum));
                        tvUserMoney.setText(new DecimalFormat("0.00").format(agentProfit.userShoppingCommissionSum));
                        tvServeMoney.setText(new DecimalFormat("0.00").format(agentProfit.childPlatformServiceCommisionSum));
                        tvSubSaleMoney.setText(new DecimalFormat("0.00").format(agentProfit.childPlatformSalesCommisionSum));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped first, then the error is passed to
                        // DisposableWrapper's own onError.
                        mRefresh.setRefreshing(false);
                        super.onError(e);
                    }
                }));

    }


    @Override
    public void onDestroyView() {
        // Releases the bound views when the view hierarchy is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A swipe repeats the same request; there is no paging, so the new result replaces every
        // field.
        agentPromotionBenefits();
    }
}
