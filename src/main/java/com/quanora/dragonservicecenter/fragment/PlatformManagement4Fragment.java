/*
 * Shows a financial summary screen. When the view is created, and again on each pull-to-refresh,
 * it requests FinancialData from the API and writes every amount into its own TextView as a
 * two-decimal string. Three tab TextViews switch which of three panels (ll1, ll2, ll3) is visible
 * and restyle the tabs to mark the chosen one. View fields are filled by ButterKnife.bind in
 * onCreateView and cleared by unbinder.unbind in onDestroyView, so they are usable only between
 * those two calls. The refresh spinner is turned on before each request and off on success or
 * error.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FinancialData;
import com.quanora.dragonservicecenter.bean.RequestBean;

import java.text.DecimalFormat;

public class PlatformManagement4Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * First of the three tabs that onViewClicked handles; the selected tab gets the accent
     * background and white text.
     */
    @BindView(R.id.tv_shou_kuan)
    TextView tvShouKuan;
    @BindView(R.id.tv_fu_kuan)
    TextView tvFuKuan;
    @BindView(R.id.tv_hui_zong)
    TextView tvHuiZong;
    @BindView(R.id.tv_inShoppingSum)
    TextView tvInShoppingSum;
    @BindView(R.id.tv_inTariffsSum)
    TextView tvInTariffsSum;
    @BindView(R.id.tv_inLogisticsSum)
    TextView tvInLogisticsSum;
    @BindView(R.id.tv_totalA1)
    TextView tvTotalA1;
    @BindView(R.id.tv_inWebRedServiceSum)
    TextView tvInWebRedServiceSum;
    @BindView(R.id.tv_inChildPlatformServiceSum)
    TextView tvInChildPlatformServiceSum;
    @BindView(R.id.tv_inChildPlatformSalesSum)
    TextView tvInChildPlatformSalesSum;
    @BindView(R.id.tv_inCusinessSum)
    TextView tvInCusinessSum;
    @BindView(R.id.tv_totalA2)
    TextView tvTotalA2;
    @BindView(R.id.tv_inCumulative)
    TextView tvInCumulative;
    /**
     * First of three panels; onViewClicked leaves exactly one of ll1, ll2 and ll3 visible at a
     * time.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_outGoodsSum)
    TextView tvOutGoodsSum;
    @BindView(R.id.tv_outTariffsSum)
    TextView tvOutTariffsSum;
    @BindView(R.id.tv_outLogisticsSum)
    TextView tvOutLogisticsSum;
    @BindView(R.id.tv_outShoppingSum)
    TextView tvOutShoppingSum;
    @BindView(R.id.tv_outAgentShoppingSum)
    TextView tvOutAgentShoppingSum;
    @BindView(R.id.tv_refundSum)
    TextView tvRefundSum;
    @BindView(R.id.tv_totalB1)
    TextView tvTotalB1;
    @BindView(R.id.tv_outWebRedCommissionSum)
    TextView tvOutWebRedCommissionSum;
    @BindView(R.id.tv_outChildPlatformServiceCommissionSum)
    TextView tvOutChildPlatformServiceCommissionSum;
    @BindView(R.id.tv_outChildPlatformSalesCommissionSum)
    TextView tvOutChildPlatformSalesCommissionSum;
    @BindView(R.id.tv_totalB2)
    TextView tvTotalB2;
    @BindView(R.id.tv_outCumulative)
    TextView tvOutCumulative;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_mainBusinessSum)
    TextView tvMainBusinessSum;
    @BindView(R.id.tv_unMainBusinessSum)
    TextView tvUnMainBusinessSum;
    @BindView(R.id.tv_comprehensiveSum)
    TextView tvComprehensiveSum;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    /**
     * Pull-to-refresh container; this fragment is its listener, and its spinner shows while a
     * request is in flight.
     */
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Returned by ButterKnife.bind in onCreateView and needed by onDestroyView; it stays null
     * until the first onCreateView.
     */
    Unbinder unbinder;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_platform_management_4, container, false);
        // Binding must come before the next line, since mRefresh stays null until bind fills it.
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads data each time a view is created, so a view rebuilt after onDestroyView fetches
        // fresh figures.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag, then starts the fetch.
        lazyLoadOnlyOnce = true;
        agentPromotionBenefits();
    }

    /**
     * Fetches FinancialData and fills the amount TextViews. It runs on view creation and on every
     * pull-to-refresh, and each call starts a new request.
     */
    private void agentPromotionBenefits() {
        // A swipe has already turned the spinner on, so it is switched on here only when the load
        // starts from code, as from onViewCreated.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The request carries a new RequestBean with no fields set here.
        RequestBean requestBean = new RequestBean();
        // The subscription is added to the inherited compositeDisposable so it can be disposed
        // together with the fragment's other subscriptions.
        compositeDisposable.add(Api.getInstance().getApiService().financialData(requestBean)
                .compose(new SimpleTransFormer<>(FinancialData.class))
                .subscribeWith(new DisposableWrapper<FinancialData>() {
                    @Override
                    public void onNext(FinancialData financialData) {
                        // Stops the spinner before the values are filled in.
                        mRefresh.setRefreshing(false);
                        // Pattern 0.00 always prints exactly two decimals, with no grouping and
                        // the default locale's decimal separator, rounding half-even. For example,
                        // 1234.5 becomes 1234.50 and 0.125 becomes 0.12. A new DecimalFormat is
                        // built for each field.
                        tvInShoppingSum.setText(new DecimalFormat("0.00").format(financialData.inShoppingSum));
                        tvInTariffsSum.setText(new DecimalFormat("0.00").format(financialData.inTariffsSum));
                        tvInLogisticsSum.setText(new DecimalFormat("0.00").format(financialData.inLogisticsSum));
                        // Totals are shown as the server sends them; nothing here adds up the
                        // amounts above them.
                        tvTotalA1.setText(new DecimalFormat("0.00").format(financialData.totalA1));
                        tvInWebRedServiceSum.setText(new DecimalFormat("0.00").format(financialData.inWebRedServiceSum));
                        tvInChildPlatformServiceSum.setText(new DecimalFormat("0.00").format(financialData.inChildPlatformServiceSum));
                        tvInChildPlatformSalesSum.setText(new DecimalFormat("0.00").format(financialData.inChildPlatformSalesSum));
                        tvInCusinessSum.setText(new DecimalFormat("0.00").format(financialData.inCusinessSum));
                        tvTotalA2.setText(new DecimalFormat("0.00").format(financialData.totalA2));
                        tvInCumulative.setText(new DecimalFormat("0.00").format(financialData.inCumulative));
                        tvOutGoodsSum.setText(new DecimalFormat("0.00").format(financialData.outGoodsSum));
                        tvOutTariffsSum.setText(new DecimalFormat("0.00").format(financialData.outTariffsSum));
                        tvOutLogisticsSum.setText(new DecimalFormat("0.00").format(financialData.outLogisticsSum));
                        tvOutShoppingSum.setText(new DecimalFormat("0.00").format(financialData.outShoppingSum));
                        tvOutAgentShoppingSum.setText(new DecimalFormat("0.00").format(financialData.outAgentShoppingSum));
                        tvRefundSum.setText(new DecimalFormat("0.00").format(financialData.refundSum));
                        tvTotalB1.setText(new DecimalFormat("0.00").format(financialData.totalB1));
                        tvOutWebRedCommissionSum.setText(new DecimalFormat("0.00").format(financialData.outWebRedCommissionSum));
                        tvOutChildPlatformServiceCommissionSum.setText(new DecimalFormat("0.00").format(financialData.outChildPlatformServiceCommissionSum));
                        tvOutChildPlatformSalesCommissionSum.setText(new DecimalFormat("0.00").format(financialData.outChildPlatformSalesCommissionSum));
                        tvTotalB2.setText(new DecimalFormat("0.00").format(financialData.totalB2));
                        tvOutCumulative.setText(new DecimalFormat("0.00").format(financialData.outCumulative));
                        tvMainBusinessSum.setText(new DecimalFormat("0.00").format(financialData.mainBusinessSum));
                        tvUnMainBusinessSum.setText(new DecimalFormat("0.00").format(financialData.unMainBusinessSum));
                        tvComprehensiveSum.setText(new DecimalFormat("0.00").format(financialData.comprehensiveSum));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the spinner so the screen does not stay in its loading state, then
                        // passes the error to DisposableWrapper. No TextView changes here, so the
                        // previous figures stay on screen.
                        mRefresh.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Called by mRefresh when the user swipes down, with its spinner already showing.
        agentPromotionBenefits();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls every bound field and removes the tab click listeners; a
        // second call throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Handles taps on the three tabs. Each case sets all three panels and all three tabs, so the
     * result depends only on which tab was tapped, not on the previous state.
     */
    @OnClick({R.id.tv_shou_kuan, R.id.tv_fu_kuan, R.id.tv_hui_zong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // For example, tapping tv_shou_kuan shows ll1 and hides ll2 and ll3. tvShouKuan gets
            // the accent background with white text, and the other two tabs go back to a white
            // background with text_000.
            case R.id.tv_shou_kuan:
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);

                tvShouKuan.setBackgroundResource(R.drawable.bg_btn_accent_radius);
                tvShouKuan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvFuKuan.setBackgroundResource(R.drawable.bg_radius_white);
                tvFuKuan.setTextColor(ContextCompat.getColor(getContext(), R.color.text_000));
                tvHuiZong.setBackgroundResource(R.drawable.bg_radius_white);
                tvHuiZong.setTextColor(ContextCompat.getColor(getContext(), R.color.text_000));
                break;
            case R.id.tv_fu_kuan:
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);

                tvFuKuan.setBackgroundResource(R.drawable.bg_btn_accent_radius);
                tvFuKuan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvShouKuan.setBackgroundResource(R.drawable.bg_radius_white);
                tvShouKuan.setTextColor(ContextCompat.getColor(getContext(), R.color.text_000));
                tvHuiZong.setBackgroundResource(R.drawable.bg_radius_white);
                tvHuiZong.setTextColor(ContextCompat.getColor(getContext(), R.color.text_000));
                break;
            case R.id.tv_hui_zong:
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);


                tvHuiZong.setBackgroundResource(R.drawable.bg_btn_accent_radius);
                tvHuiZong.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvShouKuan.setBackgroundResource(R.drawable.bg_radius_white);
                tvShouKuan.setTextColor(ContextCompat.getColor(getContext(), R.color.text_000));
                tvFuKuan.setBackgroundResource(R.drawable.bg_radius_white);
                tvFuKuan.setTextColor(ContextCompat.getColor(getContext(), R.color.text_000));
                break;
        }
    }
}
