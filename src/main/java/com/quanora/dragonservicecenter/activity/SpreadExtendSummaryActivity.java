/*
 * Shows a screen of summary counts. On creation it inflates the layout, binds eight TextViews and
 * the back button, then requests the summary from the API once. The subscriber's onNext writes
 * each of eight ExtendSummaryBean values into its matching TextView. A null result shows a toast
 * instead and leaves the views as the layout defines them.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.ExtendSummaryBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class SpreadExtendSummaryActivity extends BaseActivity {

    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_experience_number)
    TextView tvExperienceNumber;
    @BindView(R.id.tv_laund_total_number)
    TextView tvLandTotalNumber;
    @BindView(R.id.tv_laund_online_number)
    TextView tvLandOnlineNumber;
    @BindView(R.id.tv_net_total_number)
    TextView tvNetTotalNumber;
    @BindView(R.id.tv_net_online_number)
    TextView tvNetOnlineNumber;
    @BindView(R.id.tv_persond_total_number)
    TextView tvPersonTotalNumber;
    @BindView(R.id.tv_persond_online_number)
    TextView tvPersonOnlineNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_extent_summary);
        // Binding must come before getExtendSummary, because onNext writes into the bound
        // TextViews.
        ButterKnife.bind(this);
        // Runs once per creation, so a recreated activity, for example after rotation, requests
        // the data again.
        getExtendSummary();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Shows a loading dialog, sends an empty RequestBean and adds the subscription to the
     * inherited compositeDisposable. The dialog is handed to DisposableWrapper together with the
     * subscriber, and the response passes through SimpleTransFormer typed by ExtendSummaryBean
     * before it reaches onNext.
     */
    private void getExtendSummary() {
        LoadingDialog ld = LoadingDialog.show(this);
        RequestBean body = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().spreadExtendSummary(body)
                .compose(new SimpleTransFormer<>(ExtendSummaryBean.class))
                .subscribeWith(new DisposableWrapper<ExtendSummaryBean>(ld) {
                    @Override
                    public void onNext(ExtendSummaryBean data) {
                        // A null body shows a toast and returns before any TextView is touched.
                        if (data == null) {
                            ToastDialog.show(SpreadExtendSummaryActivity.this,"没有数据");
                            return;
                        }
                        // Each field maps onto exactly one view; each Q-suffixed field goes to the
                        // second view of its pair.
                        tvShopNumber.setText(data.netShopCnt);
                        tvExperienceNumber.setText(data.netShopCntQ);
                        tvLandTotalNumber.setText(data.netShopDTCnt);
                        tvLandOnlineNumber.setText(data.netShopDTCntQ);
                        tvNetTotalNumber.setText(data.netShopWTCnt);
                        tvNetOnlineNumber.setText(data.netShopWTCntQ);
                        tvPersonTotalNumber.setText(data.netShopRTCnt);
                        tvPersonOnlineNumber.setText(data.netShopRTCntQ);

                    }
                }));
    }
}
