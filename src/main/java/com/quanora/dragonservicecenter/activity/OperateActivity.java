/*
 * Shows the remaining service fee balance, lets the user pick an amount to buy, and starts a
 * payment with one of two payment methods. On create, the screen fetches the balance and shows a
 * warning when it is 5 or less, while radio choices set realPayMoney. The next button opens a pay
 * dialog; its method selection sets payStely and its confirm button calls buyServiceFee.
 * buyServiceFee asks the server for a reply string, hands it to PayUtils, and closes the screen
 * when the payment result reports success. Both requests are added to compositeDisposable.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.ServiceFee;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.List;

public class OperateActivity extends BaseActivity {
    @BindView(R.id.m_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_release_money)
    TextView tvReleaseMoney;
    @BindView(R.id.tv_service_fee_empty)
    TextView tvServiceFeeEmpty;
    /**
     * Payment method code: 0 leads to PayUtils.aliPay and 2 to PayUtils.weixinPay in
     * buyServiceFee. It starts at 2 and is replaced by whatever value the dialog's
     * PayOnClickListener passes.
     */
    private int payStely = 2;
    /**
     * Amount to buy; starts at 60, the same value as the rb_60 choice, and changes only when the
     * radio selection changes.
     */
    private double realPayMoney = 60;
    /**
     * Sent as the fourth argument of the buyServiceFee request; nothing here changes it.
     */
    private String buyType = "1";
    /**
     * Kept as a field so the dialog's own listeners can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate);
        ButterKnife.bind(this);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not listed here leaves the previous amount in place.
                switch (checkedId) {
                    case R.id.rb_60:
                        realPayMoney = 60;
                        break;
                    case R.id.rb_100:
                        realPayMoney = 100;
                        break;
                    case R.id.rb_200:
                        realPayMoney = 200;
                        break;
                    case R.id.rb_300:
                        realPayMoney = 300;
                        break;
                }
            }
        });
        // The balance is fetched once, when the screen is created.
        getServiceFee();
    }

    @OnClick({R.id.tv_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_next:
                ShowPayDialog();
                break;
        }
    }

    /**
     * 获取服务费
     */
    private void getServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getServiceFee()
                .compose(new SimpleTransFormer<ServiceFee>(ServiceFee.class))
                .subscribeWith(new DisposableWrapper<ServiceFee>(loadingDialog) {
                    @Override
                    public void onNext(ServiceFee serviceFee) {
                        // Formats with two decimals, so a balance of 3.5 shows as 3.50.
                        tvReleaseMoney.setText( new DecimalFormat("0.00").format(serviceFee.leftAcount));
                        // The threshold is inclusive: a balance of exactly 5 shows the empty
                        // notice, while 5.01 hides it.
                        if (serviceFee.leftAcount <= 5){
                            tvServiceFeeEmpty.setVisibility(View.VISIBLE);
                        }else {
                            tvServiceFeeEmpty.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void ShowPayDialog() {
        // The amount uses the same format, so choosing rb_100 shows 100.00. The three listeners
        // cancel, confirm, and record the chosen payment method, in that order.
        dialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For method 2 the purchase only goes ahead when isWeixinAvilible finds its
                // package. Otherwise a toast is shown and the dialog stays open, so another method
                // can be picked.
                if (payStely == 2) {
                    if (isWeixinAvilible(OperateActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(OperateActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }

            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int style) {
                payStely = style;
            }
        });
    }

    /**
     * 购买服务费
     */
    private void buyServiceFee() {
        // Sends the user id, the amount, the fixed "1", buyType and payStely. The reply string s
        // is passed as it is to the matching payment call.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // A payStely other than 0 or 2 does nothing with the reply.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(OperateActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        // Only the exact status "9000" closes the screen; any
                                        // other result leaves it open so the user can try again.
                                        if (TextUtils.equals(status, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(OperateActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        // For this method success is status "0"; any other status
                                        // keeps the screen open.
                                        if (TextUtils.equals(status, "0")) {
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
     * 检测用户是否已经安装了微信客户端
     *
     * @param context 上下文
     * @return 安装了否
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags 0 asks only for basic package info; the loop then scans the list and returns at
        // the first match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true; // 判断微信
                }
            }
        }
        // A null list and a list without the package both count as not installed.
        return false;
    }
}
