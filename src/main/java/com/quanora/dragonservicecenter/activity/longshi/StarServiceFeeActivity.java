/*
 * Shows the anchor service-fee page and takes payment for it. onCreate reads the purchase type and
 * remaining days from the launching Intent and changes the labels for the renewal types "2" and
 * "3". It then loads the fee info, and the response sets realPayMoney. Tapping next opens a pay
 * dialog that records the chosen payment style in payStely; confirming it calls buyServiceFee,
 * which sends the order with realPayMoney, buyType and payStely and passes the returned string to
 * PayUtils.aliPay or PayUtils.weixinPay. After a reported success, type "1" moves on to
 * NetStar3Activity and the other types return RESULT_OK to the caller.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.quanora.dragonservicecenter.bean.ServiceFeeInfo;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 支付服务费
 */
public class StarServiceFeeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_step)
    LinearLayout containerStep;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.container_money)
    FrameLayout containerMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; it is replaced each
     * time showPayDialog runs.
     */
    private Dialog payDialog;
    /**
     * Payment style chosen in the pay dialog and sent with the order. buyServiceFee switches on
     * it: 0 goes through PayUtils.aliPay, 2 through PayUtils.weixinPay, and any other value places
     * the order but starts no payment. It starts at 2, so the WeChat install check in the confirm
     * listener applies until the user picks another style.
     */
    private int payStely = 2;

    /**
     * Amount charged, filled from the fee response: arg4 when buyType is "3", otherwise arg3. It
     * stays 0 if the chosen field is empty or the response never arrives.
     */
    private double realPayMoney = 0;

    /**
     * Purchase type kept as a string and compared with "1", "2" and "3". onCreate replaces this
     * default with the Intent extra, which is null if the caller did not set it.
     */
    private String buyType = "1";

    private String day = "0";//到期天数


    /**
     * Opens the screen for a result with request code 21. type is turned into a string so it
     * matches the string checks on buyType. Example: start(activity, 3, "15") shows the renewal
     * layout with the "还有 15 天到期" line.
     */
    public static void start(Activity activity, int type, String day) {

        Intent starter = new Intent(activity, StarServiceFeeActivity.class);
        starter.putExtra("buyType", String.valueOf(type));
        starter.putExtra("day", day);
        activity.startActivityForResult(starter, 21);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_service_fee);
        ButterKnife.bind(this);

        // A null here matches none of the checks below, so the page keeps the first-purchase
        // layout. After payment it takes the RESULT_OK branch, because "1".equals(null) is false.
        buyType = getIntent().getStringExtra("buyType");
        day = getIntent().getStringExtra("day");
        //2、3 为续费
        if ("3".equals(buyType)) {
            // Type "3" hides both the step bar and the price block, and shows the days left from
            // the day extra.
            tvTitle.setText("主播缴费");
            containerStep.setVisibility(View.GONE);
            containerMoney.setVisibility(View.GONE);
            tvCancel.setText("再考虑下");
            tvNext.setText("确定续费");
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setText("还有 " + day + " 天到期");
        }

        // Type "2" hides only the step bar, so the discounted price and the list price both stay
        // visible.
        if ("2".equals(buyType)) {
            tvTitle.setText("主播缴费");
            containerStep.setVisibility(View.GONE);
            tvCancel.setText("再考虑下");
            tvNext.setText("确定续费");
        }

        // The fee lookup runs after the labels are set; its callback fills in the prices and
        // realPayMoney.
        getServiceFee();
    }

    /**
     * 获取服务费
     */
    private void getServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "99";
        compositeDisposable.add(Api.getInstance().getApiService().getServiceFeeInfo(requestBean)
                .compose(new SimpleTransFormer<ServiceFeeInfo>(ServiceFeeInfo.class))
                .subscribeWith(new DisposableWrapper<ServiceFeeInfo>(dialog) {
                    @Override
                    public void onNext(final ServiceFeeInfo result) {

                        // The message always quotes both prices: arg4 as the yearly fee and arg3
                        // as the first-application price.
                        tvMsg.setText("每个主播的空间服务费为 " + result.arg4 + " 元/年，首次申请上线优惠至 " + result.arg3 + " 元/年。");

                        // Example with arg3 "99" and arg4 "199": type "3" charges 199 and shows
                        // "199" in tvRealMoney. Any other type charges 99 and also puts "199" into
                        // tvMoney. The pay dialog then shows the amount formatted as "0.00", for
                        // example "99.00".
                        if ("3".equals(buyType)) {
                            if (TextUtils.isEmpty(result.arg4)) {
                                realPayMoney = 0;
                            } else {
                                realPayMoney = Double.parseDouble(result.arg4);
                            }

                            tvRealMoney.setText(result.arg4);
                        } else {
                            if (TextUtils.isEmpty(result.arg3)) {
                                realPayMoney = 0;
                            } else {
                                realPayMoney = Double.parseDouble(result.arg3);
                            }

                            tvRealMoney.setText(result.arg3);
                            tvMoney.setText(result.arg4);
                        }


                    }
                }));
    }


    /**
     * 显示支付的Dialog
     */
    private void showPayDialog() {
        //实际需要支付的钱数
        payDialog = CustomDialog.PayDialog(this,
                new DecimalFormat("0.00").format(realPayMoney),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Under style 2 the order is placed only if the WeChat client is
                        // installed. Otherwise a toast appears and the dialog stays open so
                        // another style can be picked. Other styles place the order at once.
                        if (payStely == 2) {
                            if (isWeixinAvilible(StarServiceFeeActivity.this)) {
                                StarServiceFeeActivity.this.buyServiceFee();
                                payDialog.dismiss();
                            } else {
                                com.quanora.dragonservicecenter.ToastDialog.show(StarServiceFeeActivity.this, "当前设备没有安装微信客户端");
                            }
                        } else {
                            StarServiceFeeActivity.this.buyServiceFee();
                            payDialog.dismiss();
                        }
                    }
                },
                new CustomDialog.PayOnClickListener() {
                    @Override
                    public void pay(int style) {
                        // Called whenever the user switches style in the dialog, so payStely holds
                        // the last selection when confirm is pressed.
                        payStely = style;
                    }
                });
    }


    /**
     * 购买服务费并跳转支付
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);

        // The order request sends the user id, realPayMoney, a fixed "1", buyType and payStely.
        // The returned string is passed unchanged to the payment call chosen below.
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(final String result) {
                        // Reads payStely when the response arrives, so it is the value current at
                        // that moment.
                        switch (payStely) {
                            case 0:
                                //跳转到支付宝
                                PayUtils.aliPay(StarServiceFeeActivity.this, result, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String type) {
                                        // Only the type "9000" triggers the follow-up step; any
                                        // other value leaves this screen open with no message.
                                        if (TextUtils.equals(type, "9000")) {
                                            // A first purchase ("1") opens NetStar3Activity and
                                            // leaves this screen on the stack. Renewals hand
                                            // RESULT_OK back to the caller of start and close.
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(StarServiceFeeActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    }
                                });
                                break;
                            case 2:
                                //跳转到微信
                                PayUtils.weixinPay(StarServiceFeeActivity.this, result, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String type) {
                                        // On the WeChat path the same follow-up runs only when the
                                        // type is "0".
                                        if (TextUtils.equals(type, "0")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(StarServiceFeeActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    }
                                });
                                break;
                            default:
                                break;

                        }
                    }
                }));
    }


    /**
     * 判断是否安装了微信
     */
    public boolean isWeixinAvilible(Context context) {
        // Walks every installed package and returns true on the first one named "com.tencent.mm".
        // It returns false if none matches or if the list is null.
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


    /**
     * Back and cancel both close the screen without setting a result. Next only opens the pay
     * dialog, which is where payment starts.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                showPayDialog();
                break;
        }
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
