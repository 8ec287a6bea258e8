/*
 * Shows order sales and rebate totals and a per-shop list. onCreateView looks up six amount views,
 * attaches a DataAdapter to the list view, then subscribes once to statisticsRebate. When the
 * result arrives, onNext writes each total as money text and hands getOrgList() to the adapter.
 * The views are locals captured by the callback, so none are kept on the fragment, and nothing
 * reloads after creation.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.DataAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.StatisticsRebateBean;

import java.text.DecimalFormat;

/**
 * 订单佣金统计: sales and rebate totals from statisticsRebate over the whole period, then one row
 * per shop.
 */
public class DataRebateFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_rebate, container, false);
        TextView tvGoodsSellSum = view.findViewById(R.id.tv_goodsSellSum);
        TextView tvGoodsRebateSum = view.findViewById(R.id.tv_goodsRebateSum);
        TextView tvWebGoodsSellSum = view.findViewById(R.id.tv_webGoodsSellSum);
        TextView tvWebGoodsRebateSum = view.findViewById(R.id.tv_webGoodsRebateSum);
        TextView tvSubnetGoodsSum = view.findViewById(R.id.tv_subnetGoodsSum);
        TextView tvSubnetGoodsRebateSum = view.findViewById(R.id.tv_subnetGoodsRebateSum);
        // The adapter is attached while it is still empty; it only gets rows later, through
        // setData in onNext.
        DataAdapter adapter = new DataAdapter(getContext());
        ((ListView) view.findViewById(R.id.list_view)).setAdapter(adapter);
        // One format object is shared by all six amounts: two fixed decimals and no grouping, so
        // 12.5 becomes "12.50" and 1234 becomes "1234.00".
        DecimalFormat money = new DecimalFormat("0.00");
        compositeDisposable.add(Api.getInstance().statisticsRebate("", "", 1, 1000)
                .compose(new SimpleTransFormer<>(StatisticsRebateBean.class))
                .subscribeWith(new DisposableWrapper<StatisticsRebateBean>() {
                    @Override
                    public void onNext(StatisticsRebateBean bean) {
                        // Each amount gets a "¥ " prefix, so for example 12.5 is shown as "¥
                        // 12.50".
                        tvGoodsSellSum.setText("¥ " + money.format(bean.getGoodsSellSum()));
                        tvGoodsRebateSum.setText("¥ " + money.format(bean.getGoodsRebateSum()));
                        tvWebGoodsSellSum.setText("¥ " + money.format(bean.getWebGoodsSellSum()));
                        tvWebGoodsRebateSum.setText("¥ " + money.format(bean.getWebGoodsRebateSum()));
                        tvSubnetGoodsSum.setText("¥ " + money.format(bean.getSubnetGoodsSum()));
                        tvSubnetGoodsRebateSum.setText("¥ " + money.format(bean.getSubnetGoodsRebateSum()));
                        // The list is replaced only after all six totals are set, and whatever
                        // getOrgList returns is passed to the adapter as it is.
                        adapter.setData(bean.getOrgList());
                    }
                }));
        return view;
    }
}
