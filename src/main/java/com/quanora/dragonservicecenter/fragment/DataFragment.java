/*
 * Shows three promotion counts. onCreateView inflates the layout, keeps the three TextViews, then
 * subscribes once to statisticsProm and writes each count into its view when the result arrives.
 * The subscription goes into compositeDisposable, inherited from BaseFragment. Nothing here
 * reloads the numbers, so they load only when the view is created.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.StatisticsPromBean;

/**
 * 推广统计 page of PlatformDataFragment: the counts of directly and indirectly managed net shops
 * and of direct owners, from statisticsProm over the whole period.
 */
public class DataFragment extends BaseFragment {

    /**
     * Kept as fields so the onNext callback, which runs after onCreateView has returned, can still
     * reach them.
     */
    private TextView tvNetShopCnt;
    private TextView tvSubNetCnt;
    private TextView tvNetUserCnt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        tvNetShopCnt = view.findViewById(R.id.tv_netShopCnt);
        tvSubNetCnt = view.findViewById(R.id.tv_subNetCnt);
        tvNetUserCnt = view.findViewById(R.id.tv_netUserCnt);
        compositeDisposable.add(Api.getInstance().statisticsProm("", "")
                .compose(new SimpleTransFormer<>(StatisticsPromBean.class))
                .subscribeWith(new DisposableWrapper<StatisticsPromBean>() {
                    @Override
                    public void onNext(StatisticsPromBean bean) {
                        // String.valueOf turns each count into text as it is, so a count of 12
                        // shows as "12" with no grouping or unit.
                        tvNetShopCnt.setText(String.valueOf(bean.getNetShopCnt()));
                        tvSubNetCnt.setText(String.valueOf(bean.getSubNetCnt()));
                        tvNetUserCnt.setText(String.valueOf(bean.getNetUserCnt()));
                    }
                }));
        return view;
    }
}
