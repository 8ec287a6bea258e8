/*
 * Offers three choices; each sends a getRegZSDataNew request with opflag "1" and a postmode of
 * "20", "21" or "22". When the request emits a value, the postmode alone picks the application
 * screen to open, and this screen then finishes so back navigation skips it. The contents of the
 * RegZSData response are never read, so reaching onNext is the only condition for moving on.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RegZSData;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class JoinInvestmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_investment);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.container_1, R.id.container_2, R.id.container_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.container_1:
                getRegZSData("20");
                break;
            case R.id.container_2:
                getRegZSData("21");
                break;
            case R.id.container_3:
                getRegZSData("22");
                break;
        }
    }

    /**
     * postmode is captured by the subscriber and switched on again in onNext. A value outside the
     * three cases would open nothing and leave this screen open. For example, container_3 sends
     * "22" and, on a response, opens InvestmentFBApplyActivity and finishes.
     */
    private void getRegZSData(String postmode) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.postmode = postmode;
        bean.opflag = "1";
        compositeDisposable.add(Api.getInstance().getApiService().getRegZSDataNew(bean)
                .compose(new SimpleTransFormer<>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(dialog) {
                    @Override
                    public void onNext(RegZSData data) {
                        switch (postmode) {
                            case "20":
                                startActivity(new Intent(JoinInvestmentActivity.this, InvestmentBZApplyActivity.class));
                                finish();
                                break;
                            case "21":
                                startActivity(new Intent(JoinInvestmentActivity.this, InvestmentZBZApplyActivity.class));
                                finish();
                                break;
                            case "22":
                                startActivity(new Intent(JoinInvestmentActivity.this, InvestmentFBApplyActivity.class));
                                finish();
                                break;
                        }

                    }
                }));
    }
}
