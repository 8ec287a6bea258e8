/*
 * Shows accumulated agent statistics by filling eight text views from one request: seven counts as
 * plain numbers and the sales sum with two decimals. The first view creation and a pull-to-refresh
 * both go through onRefresh to agentAcmStatistic. The SwipeRefreshLayout spinner is the only
 * loading indicator; it is turned on before the request and off on success or error.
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
import com.quanora.dragonservicecenter.bean.AgentAcmStatistic;
import com.quanora.dragonservicecenter.bean.RequestBean;

import java.text.DecimalFormat;

public class PlatformSpread1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_agentSum)
    TextView tvAgentSum;
    @BindView(R.id.tv_agentFSum)
    TextView tvAgentFSum;
    @BindView(R.id.tv_agentPSum)
    TextView tvAgentPSum;
    @BindView(R.id.tv_userSum)
    TextView tvUserSum;
    @BindView(R.id.tv_supSum)
    TextView tvSupSum;
    @BindView(R.id.tv_subPlatSum)
    TextView tvSubPlatSum;
    @BindView(R.id.tv_netstarSum)
    TextView tvNetstarSum;
    @BindView(R.id.tv_salesSum)
    TextView tvSalesSum;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_spread_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mRefresh is only set after ButterKnife.bind, so the listener must be registered after
        // it.
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        // The first load goes through the refresh path so that it also shows the spinner.
        onRefresh();
    }

    private void agentAcmStatistic() {
        // A swipe has already started the spinner; this turns it on for loads started from code,
        // such as the first one.
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        // The request bean is sent with no fields set.
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .agentAcmStatistic(requestBean)
                        .compose(new SimpleTransFormer<>(AgentAcmStatistic.class))
                        .subscribeWith(new DisposableWrapper<AgentAcmStatistic>() {
                            @Override
                            public void onNext(AgentAcmStatistic agentAcmStatistic) {
                                mRefresh.setRefreshing(false);
                                tvAgentSum.setText(String.valueOf(agentAcmStatistic.agentSum));
                                tvAgentPSum.setText(String.valueOf(agentAcmStatistic.agentPSum));
                                tvAgentFSum.setText(String.valueOf(agentAcmStatistic.agentFSum));
                                tvUserSum.setText(String.valueOf(agentAcmStatistic.userSum));
                                tvSupSum.setText(String.valueOf(agentAcmStatistic.supSum));
                                tvSubPlatSum.setText(String.valueOf(agentAcmStatistic.subPlatSum));
                                tvNetstarSum.setText(String.valueOf(agentAcmStatistic.netstarSum));
                                // The "0.00" pattern always prints two decimals, so 1234.5 shows
                                // as "1234.50" and 0 as "0.00".
                                DecimalFormat df = new DecimalFormat("0.00");
                                String value = df.format(agentAcmStatistic.salesSum);
                                tvSalesSum.setText(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The spinner is stopped before delegating, so the user can swipe
                                // to retry.
                                mRefresh.setRefreshing(false);
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    public void onRefresh() {
        agentAcmStatistic();
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets every bound view field to null.
        unbinder.unbind();
        super.onDestroyView();
    }
}
