/*
 * Shows a submission confirmation screen and sets the result to RESULT_OK as soon as it is
 * created. Leaving through tv_back or the system back button calls back(). back() fetches the home
 * page user through queryHomePage, writes each of the user's fields into shared preferences, then
 * opens LHomeActivity and finishes. The screen stays open until that request delivers a user.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;

public class SubmissionActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission);
        ButterKnife.bind(this);
        // Because this is set in onCreate, the caller receives RESULT_OK no matter how this screen
        // closes later.
        setResult(RESULT_OK);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            back();
        }
    }

    private void back() {
        // Each call adds a new request to compositeDisposable, so repeated taps or back presses
        // start separate requests.
        compositeDisposable.add(Api.getInstance().queryHomePage().compose(new SimpleTransFormer<>(UserBean.class))
                .subscribeWith(new DisposableWrapper<UserBean>() {
                    @Override
                    public void onNext(UserBean user) {
                        // The stored preferences are overwritten from the fetched user before
                        // navigating, so they are in place when LHomeActivity starts.
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, user.getOnlineSign());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, user.getUserName());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, user.getUserId());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, user.getRoleType());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, user.getOrgType());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, user.getOrgId());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, user.getNetShopName());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, user.getSupplierName());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, user.getNetShopType());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, user.getSuppliertype());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, user.getNetShopState());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, user.getSupplierstate());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, user.getYhTx());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, user.getDpms());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, user.getDplog());
                        // 跳转到新的界面
                        Intent intent = new Intent(SubmissionActivity.this, LHomeActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the home screen does not return here.
                        finish();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back only starts the reload. The screen
        // closes only once onNext runs.
        back();
    }
}
