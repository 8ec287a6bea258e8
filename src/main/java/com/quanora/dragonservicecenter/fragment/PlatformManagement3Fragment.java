/*
 * Shows goods statistics for the platform. The view is inflated and bound, and a request for goods
 * statistics is sent once the view exists and again on each swipe. The eight returned values are
 * written to eight TextViews when the response arrives. The spinner is turned on before each
 * request and off on success or error, and bindings are released in onDestroyView.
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
import com.quanora.dragonservicecenter.bean.GoodsStatistics;
import com.quanora.dragonservicecenter.bean.RequestBean;

public class PlatformManagement3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_skus)
    TextView tvSkus;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_skuz)
    TextView tvSkuz;
    @BindView(R.id.tv_goodz)
    TextView tvGoodz;
    @BindView(R.id.tv_skuk)
    TextView tvSkuk;
    @BindView(R.id.tv_goodk)
    TextView tvGoodk;
    @BindView(R.id.tv_skup)
    TextView tvSkup;
    @BindView(R.id.tv_goodp)
    TextView tvGoodp;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_management_3, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the bind above, which is what assigns mRefresh.
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads immediately instead of waiting for a swipe.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag before the first request, which goes through
        // the same method as a swipe.
        lazyLoadOnlyOnce = true;
        agentPromotionBenefits();
    }

    private void agentPromotionBenefits() {
        // Only the first load needs to turn the spinner on; a swipe has already done so.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // Sends an empty RequestBean and keeps the subscription in the inherited
        // compositeDisposable so it can be disposed with the fragment's others.
        compositeDisposable.add(Api.getInstance().getApiService().selectGoodsStatistics(requestBean)
                .compose(new SimpleTransFormer<>(GoodsStatistics.class))
                .subscribeWith(new DisposableWrapper<GoodsStatistics>() {
                    @Override
                    public void onNext(GoodsStatistics statistics) {
                        // Stopped first so the spinner does not stay on once data has arrived.
                        mRefresh.setRefreshing(false);
                        // Each value is passed to setText unchanged, with no unit or formatting,
                        // unlike the money values in the other statistics screens.
                        tvSkus.setText(statistics.skus);
                        tvGoods.setText(statistics.goods);
                        tvSkuz.setText(statistics.skuz);
                        tvGoodz.setText(statistics.goodz);
                        tvSkuk.setText(statistics.skuk);
                        tvGoodk.setText(statistics.goodk);
                        tvSkup.setText(statistics.skup);
                        tvGoodp.setText(statistics.goodp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the spinner after a failure, before the wrapper handles the
                        // error.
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
        // Unbinds before super so the eight text views and the swipe layout are set to null.
        unbinder.unbind();
        super.onDestroyView();
    }
}
