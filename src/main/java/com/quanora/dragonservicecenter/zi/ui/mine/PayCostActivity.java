/*
 * Shows two service fee options fetched from the server, marks one as chosen, and pays that amount
 * through a payment channel the user picks. onCreate reads the retailer type from the intent, and
 * initData requests the fees; the response fills orgId, realPayMoney and buyType, which later
 * steps read. Tapping submit opens the pay dialog, whose channel picker writes payStely.
 * Confirming calls buyServiceFee, which sends those fields to the server and passes the reply to
 * the Alipay or WeChat helper chosen by payStely. The screen closes when that helper's callback
 * reports its success code.
 */
package com.quanora.dragonservicecenter.zi.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.GetServiceFeeBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 缴纳服务费界面
 */

public class PayCostActivity extends BaseActivity {

    @BindView(R.id.tv_one)
    TextView tv_one;//缴纳50%显示
    @BindView(R.id.tv_two)
    TextView tv_two;//第一次缴纳显示
    @BindView(R.id.tv_arg2)
    TextView tv_arg2;//第一次缴纳的费用
    @BindView(R.id.tv_arg1)
    TextView tv_arg1; //缴纳50%的费用
    /**
     * ll_one and ll_two are the two option rows; initData gives the chosen one bg_select and the
     * other bg_not_select.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    private Dialog dialog;
    /**
     * Starts at 2, so WeChat is used unless the dialog's picker reports another value;
     * buyServiceFee branches on it both when sending the request and when handling the reply.
     */
    private int payStely = 2;//支付方式 0 支付宝；1 不调起第三方支付；2 微信
    /**
     * Stays empty until the fee response arrives; ShowPayDialog and buyServiceFee parse it with
     * BigDecimal, so by then it must hold a decimal number string.
     */
    private String realPayMoney = "";//实付的钱
    private String buyType = "";//购买类型 1 为缴纳50% ；2为第一次缴纳50%
    /**
     * Filled from arg6 of the fee response and sent as the first argument of the payment request.
     */
    private String orgId = "";//orgId的Id;
    private String retailertype = "";

    /**
     * The retailer type travels as an intent extra; onCreate reads it back under the same key and
     * initData sends it with the fee request.
     */
    public static void start(Context context, String retailertype) {
        Intent intent = new Intent(context, PayCostActivity.class);
        intent.putExtra("retailertype", retailertype);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_cost);
        // Binding happens before initData so the response callback can write into the bound views.
        ButterKnife.bind(this);

        retailertype = getIntent().getStringExtra("retailertype");

        initData();
    }

    private void initData() {
        final RequestBean bean = new RequestBean();
        bean.retailertype = retailertype;

        // The fee arrives asynchronously and is held in compositeDisposable, like the later
        // payment request.
        compositeDisposable.add(Api.getInstance().getApiService().getServiceFeeZ(bean)
                .compose(new SimpleTransFormer<>(GetServiceFeeBean.class))
                .subscribeWith(new DisposableWrapper<GetServiceFeeBean>() {
                    @Override
                    public void onNext(GetServiceFeeBean getServiceFeeBean) {
                        orgId = getServiceFeeBean.arg6;

                        String _arg1 = getServiceFeeBean.arg1;
                        tv_arg1.setText("¥" + _arg1);
                        tv_arg2.setText("¥" + getServiceFeeBean.arg2);

                        // Example: arg5 of null, "" or "0" selects option one and pays arg1; any
                        // other value, such as "1", selects option two and pays arg2.
                        if (TextUtils.isEmpty(getServiceFeeBean.arg5) || "0".equals(getServiceFeeBean.arg5)) {
                            //arg5为空或为"0"时，按类型1缴纳
                            buyType = "1";
                            realPayMoney = _arg1;
                            //更改UI
                            tv_arg1.setTextColor(0xff007aff);
                            tv_one.setTextColor(0xff007aff);
                            tv_two.setTextColor(0xff9b9b9b);
                            tv_arg2.setTextColor(0xff000000);
                            ll_one.setBackgroundResource(R.drawable.bg_select);
                            ll_two.setBackgroundResource(R.drawable.bg_not_select);


                        } else {
                            //否则按类型2缴纳
                            buyType = "2";
                            realPayMoney = getServiceFeeBean.arg2;
                            //更改UI
                            tv_arg2.setTextColor(0xff007aff);
                            tv_two.setTextColor(0xff007aff);
                            tv_one.setTextColor(0xff9b9b9b);
                            tv_arg1.setTextColor(0xff000000);
                            ll_one.setBackgroundResource(R.drawable.bg_not_select);
                            ll_two.setBackgroundResource(R.drawable.bg_select);

                        }
                    }
                }));

    }

    /**
     * 弹出支付界面
     */
    private void ShowPayDialog() {
        // The amount shown is realPayMoney normalised by toPlainString, so "1E+2" is shown as
        // "100". The first listener only closes the dialog; the second pays.
        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For WeChat the installed-package check runs first; if it fails, a toast is shown
                // and the dialog stays open so another channel can be picked.
                if (payStely == 2) {
                    if (isWeixinAvilible(PayCostActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(PayCostActivity.this, "当前设备没有安装微信客户端");

                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int i) {
                // The picker's choice replaces payStely, so the confirm handler and buyServiceFee
                // see the latest selection.
                payStely = i;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_submit:
                //支付
                ShowPayDialog();
                break;
        }
    }

    /**
     * 支付 缴纳服务费
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The amount is sent as a double converted from realPayMoney, together with the buy type
        // and channel chosen earlier; the loading dialog is handed to the wrapper.
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(), "2", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String info) {
                        // For case 1 the reply is not used and the screen stays open; cases 0 and
                        // 2 pass the reply string to the matching payment helper.
                        switch (payStely) {

                            case 1:
                                break;
                            case 0:
                                PayUtils.aliPay(PayCostActivity.this, info, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String str) {
                                        // Only a result of "9000" closes the screen; any other
                                        // result leaves the user here.
                                        if (TextUtils.equals(str, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(PayCostActivity.this, info, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String str) {
                                        // Only a result of "0" closes the screen.
                                        if (TextUtils.equals(str, "0")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }


    /**
     * Walks every installed package (flags 0) looking for com.tencent.mm. It returns true at the
     * first match and false when the list is null or nothing matches.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }
}
