/*
 * Shows the logged-in employee a three-tab dashboard of user, order and finance assessment
 * figures. onCreate binds the views and builds a header from the stored employee name plus a role
 * label picked from the stored role code. It then loads the user tab's figures. After that, each
 * tab selection shows one of the three panels, hides the other two and fetches that panel's data
 * again. Every fetch shows a LoadingDialog and runs the API call through SimpleTransFormer and a
 * DisposableWrapper holding that dialog. The call is added to the inherited compositeDisposable,
 * and its result is written into the panel's TextViews.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FinanceInfoAssessBean;
import com.quanora.dragonservicecenter.bean.OrderInfoAssessBean;
import com.quanora.dragonservicecenter.bean.UserInfoAssessBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class PlatformManagementActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    /**
     * Role label for the header; it stays null when the stored code matches none of the listed
     * codes.
     */
    String str;
    @BindView(R.id.tv_livelyUserCnt)
    TextView tvLivelyUserCnt;
    @BindView(R.id.tv_unLivelyUserCnt)
    TextView tvUnLivelyUserCnt;
    @BindView(R.id.tv_normalUserCnt)
    TextView tvNormalUserCnt;
    @BindView(R.id.tv_netshopUserCnt)
    TextView tvNetshopUserCnt;
    @BindView(R.id.tv_SShopUserCnt)
    TextView tvSShopUserCnt;
    @BindView(R.id.tv_AShopUserCnt)
    TextView tvAShopUserCnt;
    @BindView(R.id.tv_QShopUserCnt)
    TextView tvQShopUserCnt;
    @BindView(R.id.tv_theDayOrderCnt)
    TextView tvTheDayOrderCnt;
    @BindView(R.id.tv_theDayOrderAmt)
    TextView tvTheDayOrderAmt;
    @BindView(R.id.tv_orderCnt)
    TextView tvOrderCnt;
    @BindView(R.id.tv_orderAmt)
    TextView tvOrderAmt;
    @BindView(R.id.tv_transAmt)
    TextView tvTransAmt;
    @BindView(R.id.tv_CFRAmt)
    TextView tvCFRAmt;
    @BindView(R.id.tv_orderGoodsAmt)
    TextView tvOrderGoodsAmt;
    @BindView(R.id.tv_goodsAmt)
    TextView tvGoodsAmt;
    @BindView(R.id.tv_manageAmt)
    TextView tvManageAmt;
    @BindView(R.id.tv_commissionAmt)
    TextView tvCommissionAmt;
    @BindView(R.id.tv_incomeAmt)
    TextView tvIncomeAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_management);
        ButterKnife.bind(this);
        // 返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The role code is read again for each comparison and equals is called on it, so a null
        // code throws here; codes are compared as strings, so "20" matches but 20 with padding or
        // spaces does not.
        if (SP.getEmployrleType().equals("20")) {
            str = "综合推广部长";
        } else if (SP.getEmployrleType().equals("21")) {
            str = "综合推广部员";
        } else if (SP.getEmployrleType().equals("40")) {
            str = "普通商品部长";
        } else if (SP.getEmployrleType().equals("41")) {
            str = "普通商品部员";
        } else if (SP.getEmployrleType().equals("50")) {
            str = "跨境商品部长";
        } else if (SP.getEmployrleType().equals("51")) {
            str = "跨境商品部员";
        } else if (SP.getEmployrleType().equals("60")) {
            str = "平台管控部";
        }
        // With code "60" this shows "<name>|" followed by the control-department label; with an
        // unlisted code such as "99", str is null and the concatenation shows "<name>|null".
        tvName.setText(SP.getEmployName() + "|" + str);
        // The first tab is loaded directly because the listener is added afterwards and is not
        // called for the tab that is already selected.
        initData();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection refetches, so switching back to a tab reloads its figures;
                // reselecting the current tab does nothing, since onTabReselected is empty, and
                // positions other than 0 to 2 change nothing.
                switch (tab.getPosition()) {
                    case 0:
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.GONE);
                        initData();
                        break;
                    case 1:
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.GONE);
                        initData2();

                        break;
                    case 2:
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.VISIBLE);
                        initData3();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    // 用户评估信息
    private void initData() {
        // A new dialog is shown per call and handed to the DisposableWrapper; the subscription is
        // kept in compositeDisposable together with the activity's other calls.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().userInfoAssess(SP.getEMPLOYID())
                .compose(new SimpleTransFormer<UserInfoAssessBean>(UserInfoAssessBean.class))
                .subscribeWith(new DisposableWrapper<UserInfoAssessBean>(dialog) {
                    @Override
                    public void onNext(UserInfoAssessBean userInfoAssessBean1) {
                        // Each getter's value goes straight into setText, so the view shows
                        // whatever the server returned for that count without formatting.
                        tvLivelyUserCnt.setText(userInfoAssessBean1.getLivelyUserCnt());
                        tvUnLivelyUserCnt.setText(userInfoAssessBean1.getUnLivelyUserCnt());
                        tvNormalUserCnt.setText(userInfoAssessBean1.getNormalUserCnt());
                        tvNetshopUserCnt.setText(userInfoAssessBean1.getNetshopUserCnt());
                        tvSShopUserCnt.setText(userInfoAssessBean1.getSShopUserCnt());
                        tvAShopUserCnt.setText(userInfoAssessBean1.getAShopUserCnt());
                        tvQShopUserCnt.setText(userInfoAssessBean1.getQShopUserCnt());
                    }
                }));
    }

    // 订单评估信息
    private void initData2() {
        // Same flow as initData, against the order endpoint, filling the two today figures and the
        // two overall order figures.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().orderInfoAssess(SP.getEMPLOYID())
                .compose(new SimpleTransFormer<OrderInfoAssessBean>(OrderInfoAssessBean.class))
                .subscribeWith(new DisposableWrapper<OrderInfoAssessBean>(dialog) {
                    @Override
                    public void onNext(OrderInfoAssessBean orderInfoAssessBean) {
                        tvTheDayOrderAmt.setText(orderInfoAssessBean.getTheDayOrderAmt());
                        tvTheDayOrderCnt.setText(orderInfoAssessBean.getTheDayOrderCnt());
                        tvOrderAmt.setText(orderInfoAssessBean.getOrderAmt());
                        tvOrderCnt.setText(orderInfoAssessBean.getOrderCnt());
                    }
                }));
    }

    // 财务评估信息
    private void initData3() {
        // Same flow as initData, against the finance endpoint, filling seven amount views.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().financeInfoAssess(SP.getEMPLOYID())
                .compose(new SimpleTransFormer<FinanceInfoAssessBean>(FinanceInfoAssessBean.class))
                .subscribeWith(new DisposableWrapper<FinanceInfoAssessBean>(dialog) {
                    @Override
                    public void onNext(FinanceInfoAssessBean financeInfoAssessBean) {
                        // Each amount is prefixed with "¥" by string concatenation, so "12.50"
                        // shows as "¥12.50" and a null value shows as "¥null".
                        tvTransAmt.setText("¥" + financeInfoAssessBean.getTransAmt());
                        tvCFRAmt.setText("¥" + financeInfoAssessBean.getCFRAmt());
                        tvOrderGoodsAmt.setText("¥" + financeInfoAssessBean.getOrderGoodsAmt());
                        tvGoodsAmt.setText("¥" + financeInfoAssessBean.getGoodsAmt());
                        tvManageAmt.setText("¥" + financeInfoAssessBean.getManageAmt());
                        tvCommissionAmt.setText("¥" + financeInfoAssessBean.getCommissionAmt());
                        tvIncomeAmt.setText("¥" + financeInfoAssessBean.getIncomeAmt());
                    }
                }));
    }
}
