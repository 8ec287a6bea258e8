/*
 * Shows a withdrawable balance fetched from the server and routes taps on three views. Each
 * onResume calls getUserCashInfo, whose onNext copies wxflag, alflag, accamount and userid from
 * the TixianBean response into fields and writes accamount into redMoney2. onViewClicked later
 * reads accamount, so the withdrawal check uses the value from the latest completed response. The
 * close view finishes the screen, lhbImg opens RedActivity, and lqhbRel2 opens HBTXActivity only
 * when the balance parses as a number above zero.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.bean.TixianBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;

public class HBTXGWActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.redMoney2)
    TextView redMoney2;
    private int pageNo = 1;
    private int pageSize = 20;
    private String userid = "";
    /**
     * Balance text exactly as the server sent it; it stays empty until the first response arrives,
     * and the click handler reads that as zero.
     */
    private String accamount = "";
    private String wxflag = "";
    private String alflag = "";
    private String preopenid = "";

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBarX.with(this).fitWindow(false).color(Color.TRANSPARENT).applyStatusBar();
        setContentView(R.layout.fragment_hbtxgw);
        // Must follow setContentView so the views exist; it fills iv_close and redMoney2 and sends
        // taps on the three listed ids to onViewClicked.
        ButterKnife.bind(this);
        Log.d("hbtxgo", "提取:preopenid: "+preopenid);
        Log.d("hbtxgo", "onCreate: ");
    }

    @Override
    protected void onRestart() {
        Log.d("hbtxgo", "onRestart: ");
        super.onRestart();
    }
    public void getUserCashInfo() {Log.d("hbtxgo", "走获取信息接口getUserCashInfo");
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.onlineSign = SP.getOnlingeSign();

        // Adding the subscription to compositeDisposable, inherited from BaseActivity, keeps the
        // request in the activity's set of disposables.
        compositeDisposable.add(Api.getInstance().getApiService().getUserCashInfo(bean)
                .compose(new SimpleTransFormer<>(TixianBean.class))
                .subscribeWith(new DisposableWrapper<TixianBean>(dialog) {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("hbtxgo", "onError: " + e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(TixianBean bean) {
                        Gson gson = new Gson();
                        String s = gson.toJson(bean);
                        // Logs the JSON in 1995-character pieces to stay under logcat's
                        // per-message size limit. For example, a 4100-character string logs two
                        // 1995-character chunks here and the last 110 characters after the loop. A
                        // null bean is serialized by Gson as "null".
                        for (; s.length() > 1995; ) {
                            String logContent = s.substring(0, 1995);
                            s = s.substring(1995);
                            Log.e("hbtxgo", logContent);
                        }
                        Log.e("hbtxgo", s);
                        // On a null response the fields keep their earlier values, so the screen
                        // and the check at lqhbRel2 still use the previous balance.
                        if(bean != null) {
                            wxflag = bean.wxflag;
                            alflag = bean.alflag;
                            accamount = bean.accamount;
                            userid = bean.userid;
                            Log.d("hbtxgo", "onNext: wxflag:"+wxflag+"--alflag:"+alflag+"--accamount:"+accamount+"--userid:"+userid);
                            // The raw string is shown as is, with no number formatting.
                            redMoney2.setText(accamount);
                        }
                    }
                })
        );

    }
    @OnClick({R.id.iv_close, R.id.lhbImg, R.id.lqhbRel2})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.lhbImg:
                startActivity(new Intent(HBTXGWActivity.this,RedActivity.class));
                break;
            case R.id.lqhbRel2: {
                // The balance may not be loaded yet; treat a missing value as zero
                double amount;
                try {
                    // Examples: "12.50" gives 12.5 and opens HBTXActivity; "" throws
                    // NumberFormatException and becomes 0; a null from the response throws
                    // NullPointerException and becomes 0; "0.00" and "-3" both fail the check
                    // below.
                    amount = Double.parseDouble(accamount);
                } catch (NumberFormatException | NullPointerException e) {
                    amount = 0;
                }
                if (amount <= 0){
                    ToastDialog.show1s(HBTXGWActivity.this, "提现金额必须大于0");
                }
                else {
                    startActivity(new Intent(HBTXGWActivity.this,HBTXActivity.class));
                }
                break;
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPause() {
        Log.d("hbtxgo", "onPause: ");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d("hbtxgo", "onResume: ");
        super.onResume();
        // Runs on first display and on every return, for example from RedActivity or HBTXActivity,
        // so each return triggers a new balance request.
        getUserCashInfo();
    }
    @Override
    protected void onDestroy() {
        Log.d("hbtxgo", "onDestroy: ");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
