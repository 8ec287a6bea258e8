/*
 * Shows the user's cash balance and lets them withdraw it through one of two cash modes, "al" or
 * "wx". getUserCashInfo fetches the balance and one flag per mode from the server. The click
 * handler reads these: flag "1" submits a withdrawal with tixian, while flag "0" starts setup,
 * either SetAlipayActivity for "al" or a WeChat authorization request for "wx". A non-empty
 * MessageEvent message is passed to weiHu as the "wx" account number. Successful weiHu and tixian
 * requests, and a return from request code 99, reload the cash info so the shown balance and flags
 * stay current. The activity is registered with EventBus from onCreate until onDestroy.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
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
import com.quanora.dragonservicecenter.activity.SetAlipayActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.bean.TixianBean;
import com.quanora.dragonservicecenter.cdy2.bean.YCSYBean;
import com.quanora.dragonservicecenter.cdy2.util.MessageEvent;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBTXActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.redMoney2)
    TextView redMoney2;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * These hold the last server response. Until the first getUserCashInfo response arrives, both
     * flags are empty and the click handler ignores both cash rows.
     */
    private String userid = "";
    private String accamount = "";
    private String wxflag = "";
    private String alflag = "";
    private String preopenid = "";
    private String nickname;
    private String headimgurl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets a MessageEvent posted while this screen exists reach
        // onMessageEvent. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .applyStatusBar();
        setContentView(R.layout.fragment_hbtx);

        ButterKnife.bind(this);

        Log.d("hbtxgo", "提取:preopenid: " + preopenid);
        // The fetch starts before regToWx, but api is only read inside the click handler, after
        // onCreate has returned, so it is set by then.
        getUserCashInfo();

        initView();
        regToWx();
        Log.d("hbtxgo", "onCreate: ");
    }

    @Override
    protected void onRestart() {
        Log.d("hbtxgo", "onRestart: ");
        super.onRestart();
    }

    public void getUserCashInfo() {
        Log.d("hbtxgo", "走获取信息接口getUserCashInfo");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.onlineSign = SP.getOnlingeSign();
        // Adding the request to compositeDisposable tracks it with the activity's other requests
        // instead of leaving it unowned.
        compositeDisposable.add(Api.getInstance().getApiService().getUserCashInfo(bean)
                .compose(new SimpleTransFormer<TixianBean>(TixianBean.class))
                .subscribeWith(new DisposableWrapper<TixianBean>(loadingDialog) {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("hbtxgo", "onError: " + e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(TixianBean bean) {
                        // log the response in chunks to stay below the logcat line limit
                        String json = new Gson().toJson(bean);
                        // The JSON is split into 1995-character pieces. For example, a
                        // 4000-character body logs as 1995, then 1995, then the final 10
                        // characters.
                        while (json.length() > 1995) {
                            Log.e("hbtxgo", json.substring(0, 1995));
                            json = json.substring(1995);
                        }
                        Log.e("hbtxgo", json);

                        // A null response leaves the previous flags, balance and user id in place.
                        if (bean != null) {
                            wxflag = bean.wxflag;
                            alflag = bean.alflag;
                            accamount = bean.accamount;
                            userid = bean.userid;
                            Log.d("hbtxgo", "onNext: wxflag:" + wxflag + "--alflag:" + alflag + "--accamount:" + accamount + "--userid:" + userid);
                            // The balance text is shown exactly as the server returned it, with no
                            // formatting.
                            redMoney2.setText(accamount);


                        }


                    }

                }));
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_close, R.id.lqhbRel2, R.id.lqhbRel3,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.lqhbRel2:
                // For mode "al", flag "1" allows a withdrawal and "0" opens SetAlipayActivity. Any
                // other non-empty value does nothing.
                if (alflag != null && !alflag.equals("")) {
                    if (alflag.equals("1")) {
                        // The balance string is parsed on every click. A balance such as "0.00"
                        // parses to 0, so only a toast is shown and tixian is not called.
                        if (Double.parseDouble(accamount) <= 0) {
                            ToastDialog.show1s(this, "提现金额必须大于0");
                        } else {
                            tixian("al");
                        }
                    } else if (alflag.equals("0")) {
                        // Request code 99 is the value onActivityResult checks before it reloads
                        // the cash info.
                        startActivityForResult(new Intent(this, SetAlipayActivity.class), 99);
                    }
                }
                break;
            case R.id.lqhbRel3:
                if (wxflag != null && !wxflag.equals("")) {
                    if (wxflag.equals("1")) {
                        if (Double.parseDouble(accamount) <= 0) {
                            ToastDialog.show1s(this, "提现金额必须大于0");
                        } else {

                            tixian("wx");
                        }
                    } else if (wxflag.equals("0")) {

                        // For mode "wx" with flag "0", no screen opens here. Instead an
                        // authorization request goes to the installed WeChat client, which
                        // requires api from regToWx.
                        if (api.isWXAppInstalled()) {
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            api.sendReq(req);
                            Log.d("hbtxgo", "api.sendReq下一行: ");

                        } else {
                            ToastDialog.show1s(this, "您的设备未安装微信客户端");
                        }

                    }
                }
                break;
        }
    }

    /**
     * Created in regToWx during onCreate, and read only in the "wx" branch of the click handler.
     */
    private IWXAPI api;
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private void regToWx() {
        // The false argument turns off signature checking. registerApp then registers APP_ID with
        // the WeChat client so sendReq can reach it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Sends uuid to the server as accno for cash mode "wx", together with the stored sign and user
     * id. On success it reloads the cash info, so the next click on the "wx" row reads the
     * server's updated wxflag.
     */
    private void weiHu(String uuid) {
        Log.d("hbtxgo", "HBTXActivity ---走weihu走接口: ");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        YCSYBean bean = new YCSYBean();
        bean.onlineSign = SP.getOnlingeSign();
        bean.userid = SP.getUserId();
        bean.accno = uuid;
        bean.cashmode = "wx";
        compositeDisposable.add(Api.getInstance().getApiService().weiHu(bean)

                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(String s) {
                        Log.d("hbtxgo", "维护微信成功再走一遍获取用户信息: " + s);
                        getUserCashInfo();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.d("hbtxgo", "onError: " + e);
                        super.onError(e);
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                }));


    }

    /**
     * Requests a withdrawal of the whole current accamount in the given mode ("al" or "wx"),
     * sending the stored sign but no user id. On success it reloads the cash info, which replaces
     * accamount and the shown balance.
     */
    private void tixian(String paymodi) {
        Log.d("hbtxgo", "HBTXActivity ---走tixian走接口: ");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        YCSYBean bean = new YCSYBean();
        bean.onlineSign = SP.getOnlingeSign();

        bean.accamount = accamount;
        bean.cashmode = paymodi;
        compositeDisposable.add(Api.getInstance().getApiService().tiXian(bean)

                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(String s) {
                        Log.d("hbtxgo", "提现申请成功: " + s);
                        getUserCashInfo();

                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.d("hbtxgo", "tixian-onError: " + e);
                        super.onError(e);
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                }));


    }

    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, so returning from SetAlipayActivity without a change still
        // triggers a fetch.
        if (requestCode == 99) {
            Log.d("hbtxgo", "requestCode == 99");
            getUserCashInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        String message = messageEvent.getMessage();
        Log.d("hbtxgo", "onMessageEvent():" + message);
        // Null or empty messages are ignored. Any other text is used as the account number in
        // weiHu.
        if (message != null && !message.equals("")) {
            Log.d("hbtxgo", "维护微信号成功" + message);
            weiHu(message);
        }


    }

    @Override
    protected void onDestroy() {
        Log.d("hbtxgo", "onDestroy: ");

        // This pairs with the register call in onCreate, so EventBus stops delivering events to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    private void initView() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
