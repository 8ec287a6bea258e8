/*
 * Shows order statistics for the platform. The view is inflated and bound, and a request for order
 * statistics goes out as soon as the view exists and again on each swipe. On success, counts go to
 * their TextViews as they are and every amount is formatted with two decimal places. The spinner
 * is stopped on success and on error, and views bound in onCreateView are released in
 * onDestroyView.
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
import com.quanora.dragonservicecenter.bean.OrderStatistics;
import com.quanora.dragonservicecenter.bean.RequestBean;

import java.text.DecimalFormat;

public class PlatformManagement2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_day_amount)
    TextView tvDayAmount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_z_count)
    TextView tvZCount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_tkje)
    TextView tvTkje;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_z_amount)
    TextView tvZAmount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_management_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mRefresh is only non-null after the bind above.
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads at once when the view is created rather than waiting for a swipe.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag and calls the request directly, the same method
        // onRefresh uses.
        lazyLoadOnlyOnce = true;
        agentPromotionBenefits();
    }

    private void agentPromotionBenefits() {
        // Turns the spinner on for the first load; during a swipe it is already on.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // An empty RequestBean is sent, and the subscription is added to the inherited
        // compositeDisposable so it can be disposed with the fragment's others.
        compositeDisposable.add(Api.getInstance().getApiService().selectOrderStatistics(requestBean)
                .compose(new SimpleTransFormer<>(OrderStatistics.class))
                .subscribeWith(new DisposableWrapper<OrderStatistics>() {
                    @Override
                    public void onNext(OrderStatistics statistics) {
                        mRefresh.setRefreshing(false);
                        tvDayCount.setText(statistics.dayCount);
                        // The "0.00" pattern prints two decimals and at least one integer digit,
                        // e.g. 1234.5 gives "1234.50" and 0.5 gives "0.50"; a new DecimalFormat is
                        // built for each amount.
                        tvDayAmount.setText(new DecimalFormat("0.00").format(statistics.dayAmount));
                        tvTotalCount.setText(statistics.totalCount);
                        tvZCount.setText(statistics.zCount);
                        tvTotalAmount.setText(new DecimalFormat("0.00").format(statistics.totalAmount));
                        tvTkje.setText(new DecimalFormat("0.00").format(statistics.tkje));
                        tvProfit.setText(new DecimalFormat("0.00").format(statistics.profit));
                        tvZAmount.setText(new DecimalFormat("0.00").format(statistics.zAmount));
                        tvTotal.setText(new DecimalFormat("0.00").format(statistics.total));
                        // Counts, here and above, are passed to setText with no formatting.
                        tv_count.setText(statistics.count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the spinner on failure, then lets the wrapper handle the error.
                        mRefresh.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        agentPromotionBenefits();
    }

    @Override
    public void onDestroyView() {
        // Sets all bound views to null before the base class destroys the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
