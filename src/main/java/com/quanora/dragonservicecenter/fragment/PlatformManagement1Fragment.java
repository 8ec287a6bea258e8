/*
 * Shows a summary of platform user statistics. It inflates its layout, binds the views through
 * ButterKnife, and fetches the figures as soon as the view exists. The first load and each pull on
 * the swipe layout both end in agentPromotionBenefits. That method shows the spinner, sends an
 * empty RequestBean for user statistics and, on success, writes each returned value into its own
 * TextView, putting "¥" before the money totals. The spinner is cleared on both success and error,
 * and the bindings made in onCreateView are released in onDestroyView.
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
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserStatistics;

public class PlatformManagement1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife.bind in onCreateView fills every view field and unbind in onDestroyView sets
     * them back to null, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_totalUserCount)
    TextView tv_totalUserCount;
    @BindView(R.id.tv_activeUserCount)
    TextView tv_activeUserCount;
    @BindView(R.id.tv_zombiesUserCount)
    TextView tv_zombiesUserCount;
    @BindView(R.id.tv_retailerCount)
    TextView tv_retailerCount;
    @BindView(R.id.tv_netstarCount)
    TextView tv_netstarCount;
    @BindView(R.id.tv_serviceSum)
    TextView tv_serviceSum;
    @BindView(R.id.tv_rewardSum)
    TextView tv_rewardSum;
    @BindView(R.id.tv_managementSum)
    TextView tv_managementSum;
    @BindView(R.id.tv_merchantsPromoteUserCount)
    TextView tv_merchantsPromoteUserCount;
    @BindView(R.id.tv_merchantsPromoteUserSum)
    TextView tv_merchantsPromoteUserSum;
    @BindView(R.id.tv_agentCount)
    TextView tv_agentCount;
    @BindView(R.id.tv_agentPromoteUserCount)
    TextView tv_agentPromoteUserCount;
    @BindView(R.id.tv_agentPromoteUserSum)
    TextView tv_agentPromoteUserSum;
    @BindView(R.id.tv_pushCount)
    TextView tv_pushCount;
    @BindView(R.id.tv_pushPromoteUserCount)
    TextView tv_pushPromoteUserCount;
    @BindView(R.id.tv_pushPromoteUserSum)
    TextView tv_pushPromoteUserSum;
    @BindView(R.id.tv_counselorCount)
    TextView tv_counselorCount;
    @BindView(R.id.tv_counselorPromoteUserCount)
    TextView tv_counselorPromoteUserCount;
    @BindView(R.id.tv_counselorPromoteUserSum)
    TextView tv_counselorPromoteUserSum;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Holds the binding returned in onCreateView; onDestroyView calls unbind on it once for each
     * created view.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_management_1, container, false);
        // Binding must come before setOnRefreshListener, since mRefresh stays null until
        // ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load right after the view is created, so the screen fills without
        // waiting for a swipe.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag, then goes through onRefresh, so the first load
        // and later swipes run the same request.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    private void agentPromotionBenefits() {
        // A swipe has already turned the spinner on, while the first load has not; the check turns
        // it on only in the second case.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // The subscription is added to the inherited compositeDisposable so it is kept with the
        // fragment's other subscriptions and can be disposed with them.
        compositeDisposable.add(Api.getInstance().getApiService().getUserStatistics(requestBean)
                .compose(new SimpleTransFormer<>(UserStatistics.class))
                .subscribeWith(new DisposableWrapper<UserStatistics>() {
                    @Override
                    public void onNext(UserStatistics statistics) {
                        // Stops the spinner before filling the views, so it does not stay on after
                        // the data arrives.
                        mRefresh.setRefreshing(false);
                        tv_totalUserCount.setText(statistics.totalUserCount);
                        tv_activeUserCount.setText(statistics.activeUserCount);
                        tv_zombiesUserCount.setText(statistics.zombiesUserCount);
                        tv_retailerCount.setText(statistics.retailerCount);
                        tv_netstarCount.setText(statistics.netstarCount);
                        // Money values are shown as "¥" joined to the value by string
                        // concatenation, e.g. a value of 12.5 gives "¥12.5"; counts go to setText
                        // with no prefix.
                        tv_serviceSum.setText("¥" + statistics.serviceSum);
                        tv_rewardSum.setText("¥" + statistics.rewardSum);
                        tv_managementSum.setText("¥" + statistics.managementSum);
                        tv_merchantsPromoteUserCount.setText(statistics.merchantsPromoteUserCount);
                        tv_merchantsPromoteUserSum.setText("¥" + statistics.merchantsPromoteUserSum);
                        tv_agentCount.setText(statistics.agentCount);
                        tv_agentPromoteUserCount.setText(statistics.agentPromoteUserCount);
                        tv_agentPromoteUserSum.setText("¥" + statistics.agentPromoteUserSum);
                        tv_pushCount.setText(statistics.pushCount);
                        tv_pushPromoteUserCount.setText(statistics.pushPromoteUserCount);
                        tv_pushPromoteUserSum.setText("¥" + statistics.pushPromoteUserSum);
                        tv_counselorCount.setText(statistics.counselorCount);
                        tv_counselorPromoteUserCount.setText(statistics.counselorPromoteUserCount);
                        tv_counselorPromoteUserSum.setText("¥" + statistics.counselorPromoteUserSum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without this the spinner would keep turning after a failed request; the
                        // wrapper's own error handling then runs.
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
        // Unbinding before super sets every bound view field to null, so the fragment keeps no
        // reference to the destroyed view hierarchy.
        unbinder.unbind();
        super.onDestroyView();
    }
}
