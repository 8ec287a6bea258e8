/*
 * Shows one set of statistics fetched with statisticsSupplier for the organisation id held in SP,
 * written into five text views. A back label closes the host activity. The request runs once, from
 * onCreateView, and nothing in this fragment triggers it again.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.StatisticsSupplierBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * 供应商查看数据详情
 */
public class GDataStatisticsFragment extends BaseFragment{
    /**
     * Set in onCreateView and cleared in onDestroyView after unbinding.
     */
    protected Unbinder mUnbinder;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_salesCount)
    TextView tvSalesCount;
    @BindView(R.id.tv_unsalesCount)
    TextView tvUnsalesCount;
    @BindView(R.id.tv_skuCount)
    TextView tvSkuCount;
    @BindView(R.id.vt_goodsReSellSum)
    TextView vtGoodsReSellSum;
    @BindView(R.id.tv_freigheSum)
    TextView tvFreigheSum;

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdata_statistics, container, false);
        // Binding must come before initData and the click listener, which both use the bound
        // TextViews.
        mUnbinder = ButterKnife.bind(this, view);

        // Taken before initData, which passes it to LoadingDialog.show.
        context = getActivity();
        initData();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than popping only this fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    private void initData(){
        LoadingDialog dialog = LoadingDialog.show(context);
        // The organisation id is read from SP at call time. The loading dialog is handed to the
        // wrapper along with the subscription, which is added to the inherited
        // compositeDisposable.
        compositeDisposable.add(Api.getInstance().statisticsSupplier(SP.getOrgId())
                .compose(new SimpleTransFormer<StatisticsSupplierBean>(StatisticsSupplierBean.class))
                .subscribeWith(new DisposableWrapper<StatisticsSupplierBean>(dialog) {
                    @Override
                    public void onNext(StatisticsSupplierBean response) {
                        // Prefixing "" turns the value into a String, so setText shows the value
                        // itself. An int passed to setText would instead be taken as a string
                        // resource id.
                        tvSalesCount.setText(""+response.getSalesCount());
                        tvSkuCount.setText(""+response.getSkuCount());
                        tvUnsalesCount.setText(""+response.getUnsalesCount());
                        // The two amounts are shown with a leading "¥" and are otherwise printed
                        // exactly as the response gives them.
                        vtGoodsReSellSum.setText("¥"+response.getGoodsReSellSum());
                        tvFreigheSum.setText("¥"+response.getFreightSum());
                    }

                }));
    }

    @Override
    public void onDestroyView() {
        // The check plus the reset mean a repeated call skips unbind instead of unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }


}
