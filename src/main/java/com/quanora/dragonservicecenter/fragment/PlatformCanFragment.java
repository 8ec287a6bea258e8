/*
 * Shows a set of platform counts and money totals, and lets the user pull to reload them.
 * onCreateView binds the views with ButterKnife, turns off load-more, routes pull-to-refresh to
 * getData and calls getData once. getData subscribes to statisticsLptArg, writes every figure into
 * its view in onNext, and ends the refresh animation in onFinish. onDestroyView unbinds, which
 * nulls the bound fields, so any code that touches them after that point must check for null.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.StatisticsLptArgBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;

/**
 * Platform figures from statisticsLptArg: suppliers, goods, net shops, long shops and the sales
 * and income amounts. Pull-to-refresh loads them again.
 */
public class PlatformCanFragment extends BaseFragment {

    @BindView(R.id.tv_lptAcount)
    TextView tvLptAcount;
    @BindView(R.id.tv_maxShopLevel)
    TextView tvMaxShopLevel;
    @BindView(R.id.tv_netshopCount)
    TextView tvNetshopCount;
    @BindView(R.id.tv_onrunNetshopCount)
    TextView tvOnrunNetshopCount;
    @BindView(R.id.tv_unrunNetshopCount)
    TextView tvUnrunNetshopCount;
    @BindView(R.id.tv_longshopCount)
    TextView tvLongshopCount;
    @BindView(R.id.tv_longshopACount)
    TextView tvLongshopACount;
    @BindView(R.id.tv_longshopBCount)
    TextView tvLongshopBCount;
    @BindView(R.id.tv_longshopACCount)
    TextView tvLongshopACCount;
    @BindView(R.id.tv_goodsSalesAmount)
    TextView tvGoodsSalesAmount;
    @BindView(R.id.tv_platGoodsSalseAmount)
    TextView tvPlatGoodsSalseAmount;
    @BindView(R.id.tv_suppGoodsSalseAmount)
    TextView tvSuppGoodsSalseAmount;
    @BindView(R.id.tv_platGoodsIncomeAmount)
    TextView tvPlatGoodsIncomeAmount;
    @BindView(R.id.tv_platServiceFeeAmount)
    TextView tvPlatServiceFeeAmount;
    @BindView(R.id.tv_netshopBalanceAmount)
    TextView tvNetshopBalanceAmount;
    @BindView(R.id.tv_prizeAmount)
    TextView tvPrizeAmount;
    @BindView(R.id.tv_platTotalAmount)
    TextView tvPlatTotalAmount;
    @BindView(R.id.tv_supplierCount)
    TextView tvSupplierCount;
    @BindView(R.id.tv_goodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.tv_goodsTotal)
    TextView tvGoodsTotal;
    @BindView(R.id.tv_fullTimeSupplierCount)
    TextView tvFullTimeSupplierCount;
    @BindView(R.id.tv_partTimeSupplierCount)
    TextView tvPartTimeSupplierCount;
    @BindView(R.id.tv_fullTimeNetshopCount)
    TextView tvFullTimeNetshopCount;
    @BindView(R.id.tv_partTimeNetshopCount)
    TextView tvPartTimeNetshopCount;
    /**
     * Bound like the TextViews; it drives both the pull-to-refresh gesture and the spinner that
     * onFinish stops.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept from onCreateView so that onDestroyView can release the bindings of that same view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_can, container, false);
        // Must run before any bound field is used below, because the fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        // Only refresh is wanted, so load-more is turned off and onLoadmore is left empty.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull issues a new request through getData, and the spinner stops in that
                // request's onFinish.
                getData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }
        });
        // The first load starts straight away, without a pull, so the screen fills as soon as it
        // is shown.
        getData();
        return view;
    }

    private void getData() {
        // Amounts use two fixed decimals and no currency sign, so 1500 shows as "1500.00"; counts
        // go through String.valueOf instead.
        DecimalFormat money = new DecimalFormat("0.00");
        // The request is added to compositeDisposable from BaseFragment, alongside any earlier
        // ones.
        compositeDisposable.add(Api.getInstance().statisticsLptArg()
                .compose(new SimpleTransFormer<>(StatisticsLptArgBean.class))
                .subscribeWith(new DisposableWrapper<StatisticsLptArgBean>() {
                    @Override
                    public void onNext(StatisticsLptArgBean b) {
                        // getLptAcount is shown with two decimals, like the amounts below, while
                        // the count getters go through String.valueOf.
                        tvLptAcount.setText(money.format(b.getLptAcount()));
                        tvMaxShopLevel.setText(String.valueOf(b.getMaxShopLevel()));
                        tvNetshopCount.setText(String.valueOf(b.getNetshopCount()));
                        tvOnrunNetshopCount.setText(String.valueOf(b.getOnrunNetshopCount()));
                        tvUnrunNetshopCount.setText(String.valueOf(b.getUnrunNetshopCount()));
                        tvLongshopCount.setText(String.valueOf(b.getLongshopCount()));
                        tvLongshopACount.setText(String.valueOf(b.getLongshopACount()));
                        tvLongshopBCount.setText(String.valueOf(b.getLongshopBCount()));
                        tvLongshopACCount.setText(String.valueOf(b.getLongshopACCount()));
                        tvGoodsSalesAmount.setText(money.format(b.getGoodsSalesAmount()));
                        tvPlatGoodsSalseAmount.setText(money.format(b.getPlatGoodsSalseAmount()));
                        tvSuppGoodsSalseAmount.setText(money.format(b.getSuppGoodsSalseAmount()));
                        tvPlatGoodsIncomeAmount.setText(money.format(b.getPlatGoodsIncomeAmount()));
                        tvPlatServiceFeeAmount.setText(money.format(b.getPlatServiceFeeAmount()));
                        tvNetshopBalanceAmount.setText(money.format(b.getNetshopBalanceAmount()));
                        tvPrizeAmount.setText(money.format(b.getPrizeAmount()));
                        tvPlatTotalAmount.setText(money.format(b.getPlatTotalAmount()));
                        tvSupplierCount.setText(String.valueOf(b.getSupplierCount()));
                        tvGoodsCount.setText(String.valueOf(b.getGoodsCount()));
                        tvGoodsTotal.setText(String.valueOf(b.getGoodsTotal()));
                        tvFullTimeSupplierCount.setText(String.valueOf(b.getFullTimeSupplierCount()));
                        tvPartTimeSupplierCount.setText(String.valueOf(b.getPartTimeSupplierCount()));
                        tvFullTimeNetshopCount.setText(String.valueOf(b.getFullTimeNetshopCount()));
                        tvPartTimeNetshopCount.setText(String.valueOf(b.getPartTimeNetshopCount()));
                    }

                    @Override
                    public void onFinish() {
                        // The base onFinish runs before the spinner is stopped.
                        super.onFinish();
                        // The null check covers a reply that arrives after onDestroyView, when
                        // unbind has already set smartRefreshLayout to null.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Unbinding here nulls every bound field, so after this point only null-checked code may
        // touch them, as onFinish does.
        unbinder.unbind();
        super.onDestroyView();
    }
}
