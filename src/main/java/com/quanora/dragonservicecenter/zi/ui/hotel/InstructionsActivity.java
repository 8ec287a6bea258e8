/*
 * Shows text fetched from the server for the organisation whose id arrives in the "orgid" intent
 * extra, with a back button that closes the screen. onCreate binds views and then calls initData.
 * initData builds the request, subscribes with a loading dialog, puts the response into
 * tv_content, and wires the back button.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class InstructionsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // Must run before initData, because initData reads tv_content and iv_back.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(InstructionsActivity.this);
        RequestBean bean = new RequestBean();
        // If the extra is absent, orgid is null and the request is sent with it unset.
        bean.orgid = getIntent().getStringExtra("orgid");
        // The subscription is added to compositeDisposable inherited from BaseActivity rather than
        // kept locally.
        compositeDisposable.add(Api.getInstance().getApiService()
                .hotelRefTxt(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String bean) {
                        tv_content.setText(bean);
                    }
                }));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
