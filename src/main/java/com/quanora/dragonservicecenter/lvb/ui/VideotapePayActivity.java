/*
 * Shows a three-column grid of purchase options fetched from the server and runs a payment for the
 * option the user taps. onCreate binds the views, builds the grid, whose adapter shares the list
 * field, and then requests the options; each option is a comma-separated day count and price.
 * Tapping an option fills day and realPayMoney and opens a pay dialog, whose method picker updates
 * payStely. Confirming calls buyServiceFee, which sends these fields to the server and passes the
 * returned string to PayUtils.aliPay or PayUtils.weixinPay. When the helper reports the matching
 * result code, the activity sets RESULT_OK and closes.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.VideotapePayAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LiveDays;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VideotapePayActivity extends BaseActivity {

    @BindView(R.id.rv_pay)
    RecyclerView rv_pay;


    /**
     * Option strings in the form "day,price". The adapter holds this same list instance, so the
     * grid updates by filling the list and notifying the adapter.
     */
    List<String> list = new ArrayList<>();

    VideotapePayAdapter adapter;
    private Dialog payDialog;
    private String day;
    private double realPayMoney = 0.00;
    /**
     * Payment method chosen in the dialog. It starts at 2, which triggers the installed-package
     * check and the weixinPay branch; 0 routes to aliPay.
     */
    private int payStely = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videotape_pay);
        ButterKnife.bind(this);
        // initView must run first, because initData's response handler notifies the adapter that
        // initView creates.
        initView();
        initData();

    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The subscription is added to the base class's compositeDisposable. The response fields
        // t1, t2 and t3 are appended to the list in that order.
        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .selectLiveDays(requestBean).compose(new SimpleTransFormer<>(LiveDays.class))
                        .subscribeWith(new DisposableWrapper<LiveDays>(loadingDialog){
                            @Override
                            public void onNext(LiveDays liveDays) {
                                list.add(liveDays.t1);
                                list.add(liveDays.t2);
                                list.add(liveDays.t3);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );

    }

    private void initView() {
        // Three columns, matching the three entries that initData appends.
        rv_pay.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideotapePayAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = list.get(position);
                // Example: "30,99.9" gives day "30" and realPayMoney 99.9, which the dialog shows
                // as "99.90". A string with no comma has no split[1] and throws on the next lines.
                String[] split = s.split(",");
                day = split[0];
                realPayMoney= Double.parseDouble(split[1]);
                showPayDialog();
            }
        });
        rv_pay.setAdapter(adapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void showPayDialog() {
        // Builds the dialog with the price formatted to two decimals. The first listener cancels,
        // the second confirms, and the third records the chosen method in payStely.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For method 2, the order goes ahead only if isWeixinAvilible finds its package;
                // otherwise a toast is shown and the dialog stays open.
                if (payStely == 2) {
                    if (isWeixinAvilible(VideotapePayActivity.this)) {
                        buyServiceFee();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(VideotapePayActivity.this, "当前设备没有安装微信客户端");
                    }

                } else {
                    buyServiceFee();
                    payDialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int payStyle) {
                payStely = payStyle;
            }
        });
    }


    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // Both orgId and orgid carry the user id, and orgtype, buytype and osFlag are fixed.
        // amount, payType and day come from the last tapped option and the dialog choice.
        requestBean.orgId = SP.getUserId();
        requestBean.orgid = SP.getUserId();
        requestBean.amount = realPayMoney;
        requestBean.orgtype = "5";
        requestBean.buytype = "1";
        requestBean.payType =payStely;
        requestBean.osFlag = "1";
        requestBean.day = day;
        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .buyServiceFee(requestBean).compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String s) {
                                // The server's string is handed to the payment helper for the
                                // chosen method. A payStely value other than 0 or 2 matches no
                                // case, so nothing is called.
                                switch (payStely) {
                                    case 0:
                                        PayUtils.aliPay(VideotapePayActivity.this, s, new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String ok) {
                                                // Only this exact result string sets RESULT_OK and
                                                // finishes. Any other result leaves the screen open
                                                // with no result set.
                                                if (TextUtils.equals(ok, "9000")) {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                            }
                                        });
                                        break;
                                    case 2:
                                        PayUtils.weixinPay(VideotapePayActivity.this, s, "", new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String ok) {
                                                if (TextUtils.equals(ok, "0")) {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                            }
                                        });
                                        break;
                                }

                            }
                        })
        );
    }

    /**
     * 判断是否安装微信
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // Checks each installed package's name and returns true on the first exact match. A null
        // list, or no match, returns false.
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
