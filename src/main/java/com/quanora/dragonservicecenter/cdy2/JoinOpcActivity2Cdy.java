/*
 * An activity screen where the signed-in user checks a membership application, pays its fee and
 * shares a promotional QR code. Each getRegMemberInfo response stores its state string in
 * mAuthstate. That state drives a status badge and the handling of clicks on the membership card,
 * and state "6" also triggers a fee lookup that can open a payment dialog. buyServiceFee sends the
 * server's pay string to an Alipay or WeChat helper chosen by payStely, and a successful payment
 * re-reads the state through zhuagntaima. The QR path fetches a link, renders it as a bitmap,
 * saves it to app storage and the media store on a worker thread, then offers a dialog that shares
 * the link to one of five platforms.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.activity.HYLBActivity;
import com.quanora.dragonservicecenter.cdy2.activity.NewWMActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.YCActivity;
import com.quanora.dragonservicecenter.cdy2.bean.StringBean;
import com.quanora.dragonservicecenter.cdy2.dk.MainActivity4Xpt;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Every network call here is added to the inherited compositeDisposable, and most pass a
 * LoadingDialog to DisposableWrapper so the dialog is tied to that request.
 */
public class JoinOpcActivity2Cdy extends BaseActivity {
    /**
     * Row that starts the QR share. onCreate shows it when laizi is "pingtai" or "huiyuan", hides
     * it for "pre", and otherwise leaves the layout's own visibility.
     */
    @BindView(R.id.erweimaRel)
    RelativeLayout erweimaRel;
    @BindView(R.id.yishenqingTxt)
    TextView tv_yishenqing;


    @BindView(R.id.container_opc_hy)
    RelativeLayout container_opc_hy;
    @BindView(R.id.iv_opc_hy)
    ImageView iv_opc_hy;
    @BindView(R.id.tv_name_opc_hy)
    TextView tv_name_opc_hy;
    @BindView(R.id.tv_sbyy_opc_hy)
    TextView tv_sbyy_opc_hy;

    /**
     * Membership status badge. The three state handlers set its text and background colour from
     * mAuthstate.
     */
    @BindView(R.id.yishenqingTxt4)
    TextView tv_yishenqing4;
    /**
     * The most recent membership state from the server. It stays empty until the first
     * getRegMemberInfo response with a non-null authstate, and clicks on container_opc_hy branch
     * on it.
     */
    private String mAuthstate = "";
    @BindView(R.id.container_live_shower)
    RelativeLayout container_live_shower;
    @BindView(R.id.iv_live_shower)
    ImageView iv_live_shower;
    @BindView(R.id.tv_name_live_shower)
    TextView tv_name_live_shower;
    @BindView(R.id.tv_sbyy_live_shower)
    TextView tv_sbyy_live_shower;

    @BindView(R.id.yishenqingTxt2)
    TextView tv_yishenqing2;


    @BindView(R.id.container_push_shower)
    RelativeLayout container_push_shower;
    @BindView(R.id.iv_push_shower)
    ImageView iv_push_shower;
    @BindView(R.id.tv_name_push_shower)
    TextView tv_name_push_shower;
    @BindView(R.id.tv_sbyy_push_shower)
    TextView tv_sbyy_push_shower;
    @BindView(R.id.yishenqingTxt3)
    TextView tv_yishenqing3;
    private String mPhone = "";
    /**
     * The "fwlaizi" intent extra. It sets the share button text in onCreate and chooses the QR
     * endpoint in getSpreadString.
     */
    private String laizi = "";
    @BindView(R.id.tv_show_download)
    TextView tv_show_download;
    String issy = "0";
    /**
     * Organisation id copied from the member info when the state is "6". It is the key for
     * getDeptCmsInfo's fee lookup and is also sent to buyServiceFee.
     */
    String orgid = "";
    private String buyType = "1";
    /**
     * Yearly fee parsed from getDeptCmsInfo. It keeps its previous value, 0.00 at start, when the
     * response has no yearfee.
     */
    private double realPayMoney = 0.00;
    private double realPayMoney1 = 0.00;
    private double realPayMoney2 = 0.00;
    private double realPayMoneyProbation = 0.00;
    /**
     * Selected payment method: 0 runs Alipay, 2 runs WeChat Pay, and 1 has no client step in
     * buyServiceFee. It starts at 2 and is overwritten by the pay dialog's method callback.
     */
    private int payStely = 2;
    private Dialog payDialog;
    String starpro = "10";
    String biaozhi = "0";
    /**
     * Activity-level dialog, created lazily by showDownload. Several methods declare a local named
     * loadingDialog that hides this field inside their bodies.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    public static final String SAMPLE_URL = "http://vfx.mtime.cn/Video/2019/03/14/mp4/190314223540373995.mp4";
    @BindView(R.id.ttTxt)
    TextView ttTxt;
    /**
     * The last tradeCode read in onActivityResult. getDeptCmsInfo opens the pay dialog only while
     * this equals "1", so the initial value never opens it.
     */
    String result = "55";

    /**
     * Binds views, sets the share-card defaults and the QR row from the intent, then requests the
     * member's state. The response can chain into getDeptCmsInfo when the state is "6".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_opc);
        ButterKnife.bind(this);
        // Image and text for the link-share cards. They are set before any share method can run,
        // because those methods read them directly.
        imgUrl = "http://203.0.113.10:8080/indexjpg/iconltp.png";
        msTxt = "新人福利多，拆红包；领现金！";
        laizi = getIntent().getStringExtra("fwlaizi");
        // A null or empty extra leaves the row's text and visibility as the layout defines them.
        if (laizi != null && !laizi.equals("")) {
            if (laizi.equals("pingtai")) {
                tv_show_download.setText("推送本平台二维码");
                erweimaRel.setVisibility(View.VISIBLE);
            } else if (laizi.equals("huiyuan")) {
                tv_show_download.setText("推送本会员二维码");
                erweimaRel.setVisibility(View.VISIBLE);
            } else if (laizi.equals("pre")) {
                tv_show_download.setText("");
                erweimaRel.setVisibility(View.GONE);
            }
        }
        // Local dialog, passed to the wrapper for this request only, so the field of the same name
        // stays untouched.
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo opcNewInfo) {
                        // Status codes map to badge text and colour: "1" under review, "2"
                        // rejected, "3" approved, "6" payment due, "5" restricted. Any other code
                        // leaves the badge as it was in this handler.
                        if (opcNewInfo.authstate != null) {
                            Log.d("huiyuan", "onCreate中查看会员信息中的状态码:" + opcNewInfo.authstate);
                            mAuthstate = opcNewInfo.authstate;
                            if ("1".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("审核中");
                                tv_yishenqing4.setBackgroundResource(R.color.color_F4A726);
                            } else if ("2".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("未通过");
                                tv_yishenqing4.setBackgroundResource(R.color.color_F96060);
                            } else if ("3".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("已核准");
                                tv_yishenqing4.setBackgroundResource(R.color.color_1182FF);
                            } else if ("6".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("待缴费");
                                tv_yishenqing4.setBackgroundResource(R.color.color_9B9B9B);
                                // orgid must be stored before getDeptCmsInfo runs, because that
                                // request reads it from the field.
                                orgid = opcNewInfo.orgid;
                                getDeptCmsInfo();
                            } else if ("5".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("限制");
                                tv_yishenqing4.setBackgroundResource(R.color.color_9B9B9B);
                            }
                        } else {
                            Log.d("huiyuan", "onCreate中查看会员信息中的状态码 authstate为Null 没有:");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("huiyuan", "onError  oncreate throwable：：" + e);
                        super.onError(e);
                    }
                }));
        getShopList();
        // Registers the click listeners for the live and push containers.
        initData();
    }

    /**
     * Looks up the fee for orgid and stores it in realPayMoney. It opens the payment dialog only
     * when the state is still "6" and the last tradeCode was "1", which is the path through
     * onActivityResult. Called from onCreate, the fee is just cached for a later tap on the
     * membership card.
     */
    private void getDeptCmsInfo() {
        LoadingDialog loading = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = this.orgid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getMemberMoney(requestBean)
                .compose(new SimpleTransFormer<>(DeptCdyInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCdyInfo>(loading) {
                    @Override
                    public void onNext(DeptCdyInfo s) {
                        if (s.yearfee != null) {
                            Log.d("huiyuan", "getDeptCmsInfo onNext s.yearfee :" + s.yearfee);
                            // Double.parseDouble expects a plain decimal string. For example,
                            // "199.5" becomes 199.5 and later shows as "199.50".
                            realPayMoney = Double.parseDouble(s.yearfee);
                            Log.d("huiyuan", "getDeptCmsInfo onNext realPayMoney：" + realPayMoney);
                        }
                        // The state is checked again because mAuthstate can change between sending
                        // the request and receiving the response.
                        if ("6".equals(mAuthstate)) {
                            if (result.equals("1")) {
                                Log.d("huiyuan", "onActivityResult realPayMoney：" + realPayMoney);
                                showPayDialog();
                            }
                        }

                    }
                }));
    }

    /**
     * Builds the pay dialog from four parts: the amount formatted to two decimals, a cancel
     * action, a confirm action and a callback that updates payStely when the user switches method.
     */
    private void showPayDialog() {
        // DecimalFormat("0.00") always gives two decimals and at least one integer digit. For
        // example, 0.5 shows as "0.50" and 120 as "120.00".
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), view -> payDialog.dismiss(),
                view -> {
                    // Only WeChat Pay, method 2, needs the client installed, so only that branch
                    // checks. If the client is missing, a toast appears and the dialog stays open.
                    if (payStely == 2) {
                        if (isWeixinAvilible(this) == true) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(this, "当前设备没有安装微信客户端");
                        }

                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }

                },
                payStely -> this.payStely = payStely
        );

    }

    /**
     * Returns true when any installed package is named "com.tencent.mm". It scans the full list
     * returned with flags 0 and returns false when the list is null or has no match.
     */
    public boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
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
     * Asks the server for a pay string for orgid and realPayMoney using the current payStely, then
     * hands that string to the matching pay helper. On success it re-reads the membership state.
     */
    private void buyServiceFee() {
        LoadingDialog loading = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgid, realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loading) {
                    @Override
                    public void onNext(String s) {
                        // The switch reads payStely when the response arrives, not when the
                        // request was sent.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(JoinOpcActivity2Cdy.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        // "9000" is the only result code treated as success for
                                        // Alipay here. Any other code does nothing.
                                        if (TextUtils.equals(code, "9000")) {
                                            setResult(RESULT_OK);
                                            Log.d("huiyuan", "aliPay: ");
                                            // After a successful payment, the state is fetched
                                            // again so the badge and the approved dialog reflect
                                            // the server.
                                            zhuagntaima();
                                        }
                                    }
                                });
                                break;
                            // Method 1 triggers no client-side payment step after the server call.
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(JoinOpcActivity2Cdy.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        // The WeChat helper reports success as "0", unlike
                                        // Alipay's "9000".
                                        if (TextUtils.equals(code, "0")) {
                                            setResult(RESULT_OK);
                                            Log.d("huiyuan", "weixinPay: ");
                                            zhuagntaima();
                                        }
                                    }
                                });
                                break;
                        }

                    }
                }));
    }

    /**
     * Re-registers the container listeners whenever the activity returns from the stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Handles results from the registration screens. It ignores requestCode and resultCode and
     * branches only on the "tradeCode" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A null data intent or missing extras throws here. The outer catch then logs it, and
            // the rest of the method is skipped.
            Bundle extras = data.getExtras();
            // The result is stored in the field so that a later getDeptCmsInfo response can test
            // it. A missing extra makes the field null.
            result = extras.getString("tradeCode");
            Log.d("wudi", "onActivityResult tradeCode: " + result);
            if (result != null) {
                // Code "0" opens the registration screen again with a plain start, so its result
                // does not come back here.
                if (result.equals("0")) {
                    Log.d("huiyuan", "准备跳转NewRegHYActivity: ");
                    try {
                        Intent intent = new Intent(JoinOpcActivity2Cdy.this, NewRegHYActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.d("huiyuan", "Exception: " + e);
                    }

                } else if (result.equals("1")) {
                    final LoadingDialog loadingDialog = LoadingDialog.show(this);
                    RequestBean requestBean = new RequestBean();
                    requestBean.userid = SP.getUserId();
                    compositeDisposable.add(Api.getInstance().getApiService()
                            .getRegMemberInfo(requestBean)
                            .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                            .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                                @Override
                                public void onNext(OpcNewInfo opcNewInfo) {
                                    if (opcNewInfo.authstate != null) {
                                        Log.d("huiyuan", "onActivityResult 状态码" + opcNewInfo.authstate);
                                        mAuthstate = opcNewInfo.authstate;
                                        if ("1".equals(mAuthstate)) {
                                            tv_yishenqing4.setVisibility(View.VISIBLE);
                                            tv_yishenqing4.setText("审核中");
                                            tv_yishenqing4.setBackgroundResource(R.color.color_F4A726);
                                        } else if ("2".equals(mAuthstate)) {
                                            tv_yishenqing4.setVisibility(View.VISIBLE);
                                            tv_yishenqing4.setText("未通过");
                                            tv_yishenqing4.setBackgroundResource(R.color.color_F96060);
                                        } else if ("3".equals(mAuthstate)) {
                                            tv_yishenqing4.setVisibility(View.VISIBLE);
                                            tv_yishenqing4.setText("已核准");
                                            tv_yishenqing4.setBackgroundResource(R.color.color_1182FF);
                                        } else if ("6".equals(mAuthstate)) {
                                            tv_yishenqing4.setVisibility(View.VISIBLE);
                                            tv_yishenqing4.setText("待缴费");
                                            tv_yishenqing4.setBackgroundResource(R.color.color_9B9B9B);
                                            orgid = opcNewInfo.orgid;
                                            getDeptCmsInfo();
                                        } else if ("5".equals(mAuthstate)) {
                                            tv_yishenqing4.setVisibility(View.VISIBLE);
                                            tv_yishenqing4.setText("限制");
                                            tv_yishenqing4.setBackgroundResource(R.color.color_9B9B9B);
                                        } else {
                                            // Unlike the handler in onCreate, unknown state codes
                                            // hide the badge here while keeping its space.
                                            tv_yishenqing4.setVisibility(View.INVISIBLE);
                                        }
                                    }


                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d("huiyuan", "onError  Throwable：：" + e);
                                    super.onError(e);
                                }
                            }));
                    // initData runs here immediately, without waiting for the refresh above.
                    initData();
                }
            }

        } catch (Exception e) {
            Log.d("huiyuan", "ignored :"+e);
        }

    }

    /**
     * Clicks on either container only store a code in starpro.
     */
    public void initData() {
        container_live_shower.setOnClickListener(v -> starpro = "1");
        container_push_shower.setOnClickListener(v -> starpro = "2");
    }

    /**
     * Re-reads the membership state after a payment. It follows the same state mapping as
     * onActivityResult, but an approved state "3" also shows a dialog that opens XptActivity.
     */
    public void zhuagntaima() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo opcNewInfo) {
                        if (opcNewInfo.authstate != null) {
                            Log.d("huiyuan", "zhuagntaima中查看会员信息中的状态码:" + opcNewInfo.authstate);
                            mAuthstate = opcNewInfo.authstate;
                            if ("1".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("审核中");
                                tv_yishenqing4.setBackgroundResource(R.color.color_F4A726);
                            } else if ("2".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("未通过");
                                tv_yishenqing4.setBackgroundResource(R.color.color_F96060);
                            } else if ("3".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("已核准");
                                tv_yishenqing4.setBackgroundResource(R.color.color_1182FF);

                                // The click captures opcNewInfo, so the orgid extra comes from
                                // this response, not from the orgid field.
                                CustomDialog.showCdyDialogTZ(JoinOpcActivity2Cdy.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(JoinOpcActivity2Cdy.this, XptActivity.class);
                                        intent.putExtra("starId", SP.getUserId());
                                        // The starId extra carries the current user id from SP.
                                        intent.putExtra("orgid", opcNewInfo.orgid);
                                        startActivity(intent);
                                    }
                                });
                            } else if ("6".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("待缴费");
                                tv_yishenqing4.setBackgroundResource(R.color.color_9B9B9B);
                                orgid = opcNewInfo.orgid;
                                getDeptCmsInfo();
                            } else if ("5".equals(mAuthstate)) {
                                tv_yishenqing4.setVisibility(View.VISIBLE);
                                tv_yishenqing4.setText("限制");
                                tv_yishenqing4.setBackgroundResource(R.color.color_9B9B9B);
                            } else {
                                tv_yishenqing4.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            Log.d("huiyuan", "onCreate中查看会员信息中的状态码 authstate为Null 没有:");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("huiyuan", "onError  Throwable：：" + e);
                        super.onError(e);
                    }
                }));
    }

    /**
     * Used when the membership state is still unknown. If the server reports roletype "0", it
     * opens the registration screen for a result with request code 2.
     */
    private void getIsOpcReg() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        Log.d("huiyuan", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo b) {
                        if (b != null) {
                            Log.d("huiyuan", "onNext" + b.roletype);
                            // Any roletype other than "0" does nothing visible here.
                            if ("0".equals(b.roletype)) {
                                Intent intent = new Intent(JoinOpcActivity2Cdy.this, NewRegHYActivity.class);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            Log.d("huiyuan", "onNext b=null :" + b);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("huiyuan", "onNext" + e);
                    }
                }));

    }

    /**
     * One click handler covers ten views. Several branches finish the activity after starting
     * another one, so back navigation skips this screen.
     */
    @OnClick({R.id.tv_lm, R.id.container_opc_hy, R.id.erweimaRel, R.id.tv_back, R.id.cw120Txt, R.id.tc_yc77,
            R.id.llmTxt, R.id.erweimaRel3, R.id.erweimaRel4, R.id.layout2})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.erweimaRel4:
                InfoWebActivity.start(JoinOpcActivity2Cdy.this, 23);
                break;
            case R.id.erweimaRel3:
                // Fetches a relative path and opens it in MainActivity4Xpt under the server base.
                // This request passes the loadingDialog field, which is null until showDownload
                // has run.
                compositeDisposable.add(Api.getInstance().getApiService().getLoongUrl()
                        .compose(new SimpleTransFormer<>(StringBean.class))
                        .subscribeWith(new DisposableWrapper<StringBean>(loadingDialog) {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onNext(StringBean loongBean) {
                                Log.d("longpingtaijianjie", "onNext: " + loongBean.url);
                                if (loongBean.url != null && !loongBean.url.equals("")) {
                                    // The server path is appended to the fixed base. An empty or
                                    // null path opens the base root instead.
                                    String url = "http://203.0.113.10:8080" + loongBean.url;
                                    MainActivity4Xpt.start(JoinOpcActivity2Cdy.this, url, "龙平台服务简介", false);
                                } else {
                                    MainActivity4Xpt.start(JoinOpcActivity2Cdy.this, "http://203.0.113.10:8080", "龙平台服务简介", false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("longpingtaijianjie", "onError: " + e);
                                super.onError(e);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        }));
                break;
            case R.id.tv_lm:
                startActivity(new Intent(JoinOpcActivity2Cdy.this, LHomeActivity.class));
                finish();
                break;
            // Branches on mAuthstate: "6" opens the pay dialog with the cached fee, "2" reopens
            // registration with authstate "2" for a result, and "1" shows a toast. An empty state
            // asks the server whether the user may register.
            case R.id.container_opc_hy:
                Log.d("huiyuan", "initData:点击了 mAuthstate:" + mAuthstate);
                // States "3" and "5", and any other non-empty code, fall through without any
                // action.
                if (mAuthstate != null && !mAuthstate.equals("")) {
                    if (mAuthstate.equals("6")) {
                        showPayDialog();
                    } else if (mAuthstate.equals("2")) {
                        Intent intent = new Intent(this, NewRegHYActivity.class);
                        intent.putExtra("authstate", "2");
                        startActivityForResult(intent, 2);
                    } else if (mAuthstate.equals("1")) {
                        ToastDialog.show(this, "审核中");
                    }
                } else {
                    Log.d("huiyuan", "mAuthstate.equals空");
                    getIsOpcReg();
                }
                break;


            case R.id.llmTxt:
                startActivity(new Intent(JoinOpcActivity2Cdy.this, NewWMActivity2.class));
                finish();
                break;
            case R.id.erweimaRel:
                // When shouldLogin returns true the handler stops; otherwise it starts the QR
                // fetch.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                } else {
                    getSpreadString();
                }
                break;
            case R.id.tc_yc77:
                // Opens YCActivity with fixed tradecode and goodsorgid extras.
                Intent intent = new Intent(this, YCActivity.class);
                intent.putExtra("tradecode", "100001");
                intent.putExtra("goodsorgid", "1101000001");
                startActivity(intent);
                break;
            case R.id.cw120Txt:
                // This check is given the application context, unlike the erweimaRel branch, which
                // passes the activity.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                } else {
                    startActivity(new Intent(JoinOpcActivity2Cdy.this, CW120Activity.class));
                    finish();
                }
                break;
            case R.id.layout2:
                startActivity(new Intent(JoinOpcActivity2Cdy.this, HYLBActivity.class));
                break;
            default:
                break;
        }

    }


    /**
     * QZone link share. QZone and QQ take the link through setTitleUrl, while the WeChat and Weibo
     * methods use setUrl.
     */
    private void showShareQZONE() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("下载龙平台");
        sp.setText(msTxt);
        sp.setTitleUrl(murl); // 标题的超链接
        sp.setImageUrl(imgUrl);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://platform.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Each share method looks up its platform through ShareSDK and calls share with no
        // listener, except showShareWeChat.
        cn.sharesdk.framework.Platform qzone = cn.sharesdk.framework.ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * QQ share sets no share type and relies on the title URL, text and image.
     */
    private void showShareQQ() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("下载龙平台");
        sp.setTitleUrl(murl); // 标题的超链接
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Weibo link share. The download dialog sends any choice other than "1" to "4" here.
     */
    private void showShareWB() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("下载龙平台");
        sp.setUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform cp = ShareSDK.getPlatform(SinaWeibo.NAME);
        cp.share(sp);
    }

    private void showShareWeChatMoments() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("下载龙平台");
        sp.setUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform cp = ShareSDK.getPlatform(WechatMoments.NAME);
        cp.share(sp);
    }

    /**
     * The only share method with a listener, and that listener only logs completion, error or
     * cancel.
     */
    private void showShareWeChat() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("下载龙平台");
        sp.setUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform cp = ShareSDK.getPlatform(Wechat.NAME);
        Log.d("sharego", " 分享事件回调");
        cp.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("sharego", "onComplete ---->  分享成功");
                Log.e("sharego", "onComplete ---->  分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("sharego", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("sharego", "onError ---->  分享失败" + throwable.getMessage());
                Log.e("sharego", "onError ---->  分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("sharego", "onCancel ---->  分享取消");
                Log.e("sharego", "onCancel ---->  分享取消");
            }
        });
        cp.share(sp);
    }

    //分享App
    private String murl = "";
    /**
     * Share image and text. onCreate sets both; murl, the link itself, is filled by each QR
     * response.
     */
    private String imgUrl = "";
    private String msTxt = "";

    /**
     * Requests a share link and turns it into a QR bitmap. "pingtai" uses the platform endpoint,
     * while "huiyuan" or a null or empty laizi uses the member endpoint. Any other value, such as
     * "pre", sends no request.
     */
    private void getSpreadString() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean body = new RequestBean();
        body.userid = SP.getUserId();
        if (laizi != null && !laizi.equals("")) {
            if (laizi.equals("pingtai")) {
                compositeDisposable.add(Api.getInstance().getApiService().getPlatQrForm(SP.getUserId(), SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String s) {
                                GsonCdy.gsonCdy("hahwudi", s);
                                // The same string becomes both the shared link in murl and the
                                // content of the QR code.
                                murl = s;
                                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                // The launcher icon is passed as the QR logo. The result is stored
                                // in the bitmap field, which showDownload reads on its worker
                                // thread.
                                bitmap = SpreadUtils.createQRImage(JoinOpcActivity2Cdy.this, s, logo);
                                showDownload();
                            }


                            @Override
                            public void onError(Throwable e) {
                                Log.d("hahwudi", "onError: " + e);
                                super.onError(e);
                            }
                        }));
            } else if (laizi.equals("huiyuan")) {
                compositeDisposable.add(Api.getInstance().getApiService().getMemberQrForm(SP.getUserId(), SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String s) {
                                GsonCdy.gsonCdy("hahwudi", s);
                                murl = s;
                                Log.d("hahwudi", "huiyuan: " + murl);
                                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                bitmap = SpreadUtils.createQRImage(JoinOpcActivity2Cdy.this, s, logo);
                                showDownload();
                            }


                            @Override
                            public void onError(Throwable e) {
                                Log.d("hahwudi", "onError: " + e);
                                super.onError(e);
                            }
                        }));
            }
        } else {
            // With no laizi extra at all, the member QR endpoint is used.
            compositeDisposable.add(Api.getInstance().getApiService().getMemberQrForm(SP.getUserId(), SP.getOnlingeSign())
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                        @Override
                        public void onNext(String s) {
                            GsonCdy.gsonCdy("hahwudi", s);
                            murl = s;
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            bitmap = SpreadUtils.createQRImage(JoinOpcActivity2Cdy.this, s, logo);
                            showDownload();
                        }


                        @Override
                        public void onError(Throwable e) {
                            Log.d("hahwudi", "onError: " + e);
                            super.onError(e);
                        }
                    }));
        }

    }

    /**
     * The latest QR image. Each getSpreadString response replaces it, and showDownload saves and
     * displays it.
     */
    Bitmap bitmap;

    /**
     * Saves the QR bitmap off the main thread, then returns to the UI thread either to report
     * failure or to show the QR with share choices.
     */
    private void showDownload() {
        // The field is created once, the first time this runs, and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this);
        }
        loadingDialog.show();
        // File writing and media-store insertion block, so they run on a plain thread. All UI work
        // is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveImage(bitmap);
                // imagePath is set only at the end of the full save chain in updatePhotoMedia, and
                // nothing here resets it.
                if (imagePath == null) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastDialog.show(JoinOpcActivity2Cdy.this, "保存失败");
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        CustomDialog.showDownLoadShareEWM(JoinOpcActivity2Cdy.this, bitmap, new CustomDialog.MyOnClickListener() {
                            @Override
                            public void onClick(String choice) {
                                // Choices map to platforms: "1" WeChat, "2" WeChat Moments, "3"
                                // QQ, "4" QZone, and any other value Weibo.
                                switch (choice) {
                                    case "1":
                                        showShareWeChat();
                                        break;
                                    case "2":
                                        showShareWeChatMoments();
                                        break;
                                    case "3":
                                        showShareQQ();
                                        break;
                                    case "4":
                                        showShareQZONE();
                                        break;
                                    default:
                                        showShareWB();
                                        break;
                                }

                            }
                        });
                    }
                });
            }
        }).start();

    }

    /**
     * Writes the bitmap as a JPEG into the app's external files directory, then copies it into the
     * media store. A write failure returns early, so the media step is skipped.
     */
    public void saveImage(Bitmap bmp) {
        //生成路径
        String sd = getExternalFilesDir(null).toString();
        sd = sd + "/";
        //文件名为时间
        long timeStamp = System.currentTimeMillis();
        // Using the current time in milliseconds as the name gives each save its own file unless
        // two saves share a millisecond.
        String fileName = timeStamp + ".jpg";

        File file = new File(sd, fileName);
        // Try-with-resources closes the stream after compress and flush. Quality 100 is the JPEG
        // maximum.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // A FileNotFoundException from the media insert is only printed, so imagePath keeps
            // whatever value it had before.
            savePhotoToMedia(BaseUtils.mContext, new File(sd, fileName), fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * MediaStore.Images.Media.insertImage copies the file into the image library and returns a
     * content URI string. That URI is resolved to a file path and passed to updatePhotoMedia.
     */
    public void savePhotoToMedia(Context context, File file, String fileName) throws FileNotFoundException {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        // insertImage returns null when the insert fails, and in that case neither the scan nor
        // imagePath is updated.
        if (url == null) {
            return;
        }
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(url), context)), context);
    }

    /**
     * 更新媒体库
     *
     * @param file
     */
    private void updatePhotoMedia(File file, Context context) {
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the resolved file, then records its
        // absolute path in imagePath.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        imagePath = file.getAbsolutePath();
    }

    /**
     * The absolute path of the last image saved to the media store. showDownload uses its non-null
     * value as the success signal.
     */
    private String imagePath;

    /**
     * 根据URI返回真实地址
     *
     * @param contentUri
     * @param context
     * @return
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        // Queries the DATA column for the content URI and returns it from the first row. The path
        // is whatever the provider stores in that column.
        String res = null;
        String[] prod = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, prod, null, null, null);
        int column_where = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // moveToFirst must run before getString, because a new cursor is positioned before its
        // first row.
        cursor.moveToFirst();
        res = cursor.getString(column_where);
        cursor.close();
        return res;
    }

    private void showShareQQCode() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setImagePath(imagePath);
        cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void showShareQZONECode() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://platform.example/");
        cn.sharesdk.framework.Platform qzone = cn.sharesdk.framework.ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    private void showShareWeChatCode() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform cp = ShareSDK.getPlatform(Wechat.NAME);
        cp.share(sp);
    }

    private void showShareWeChatMomentsCode() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        cn.sharesdk.framework.Platform cp = ShareSDK.getPlatform(WechatMoments.NAME);
        cp.share(sp);
    }

    private void showShareWBCode() {
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform cp = ShareSDK.getPlatform(SinaWeibo.NAME);
        cp.share(sp);
    }


    private void getShopList() {

        RequestBean requestBean = new RequestBean();
        requestBean.pageSize = 10;
        requestBean.pageNo = 1;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOpcList2(requestBean)
                .compose(new SimpleTransFormer<>(OpcBeanBig.class))
                .subscribeWith(new DisposableWrapper<OpcBeanBig>() {
                    @Override
                    public void onNext(OpcBeanBig opcBeanBig) {


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


}
