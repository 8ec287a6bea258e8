/*
 * Lets a signed-in user choose one of four ways to join: platform agent, team service, and the two
 * vendor options with retailertype "4" and "5". On create it fills the four description texts and
 * queries the user's earlier applications; the auth state found for types "4" and "5" is stored in
 * type3/type4 and shown as a badge. A tap on a container reads that state and either shows a
 * review toast, reopens ApplyZptActivity, jumps to ZMainActivity with star info, checks
 * eligibility, or starts fee payment. Fee payment always runs getServiceFeeZ, then ShowPayDialog,
 * then buyServiceFee, sharing orgId, realPayMoney, buytype, orgtype and payStely through fields.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OrganizationBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.RetType;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.bean.ZPTContext;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.bean.GetServiceFeeBean;
import com.quanora.dragonservicecenter.zi.ui.toapplyfor.ApplyZptActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * All network calls are added to compositeDisposable and each shows its own LoadingDialog, handed
 * to DisposableWrapper, which hides it when the call ends.
 */
public class JoinZPTActivity extends BaseActivity {


    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.tv_name4)
    TextView tv_name4;
    @BindView(R.id.tv_content4)
    TextView tv_content4;
    @BindView(R.id.iv_13)
    ImageView iv_13;//厂商综合
    @BindView(R.id.iv_14)
    ImageView iv_14;//厂商联合

    /**
     * Overwritten by every container tap before any request reads it, so the default only matters
     * if a request ran without a tap first.
     */
    private String retailertype = "2";//申请类型   默认代理

    /**
     * "999" is the sentinel for no usable auth state; onClick sends any value outside "1", "2",
     * "3" and "6" to the eligibility check in getRetType.
     */
    private String type3 = "999";
    private String type4 = "999";
    private String zpttradecode;//星级上级编码
    private String goodsorgid;//星级用户编码跳转到智+
    /**
     * Filled from arg6 of the fee response and sent as the first argument of buyServiceFee.
     */
    private String orgId = "";
    //支付弹窗
    private Dialog dialog;
    /**
     * Parsed with BigDecimal in both ShowPayDialog and buyServiceFee, so it must hold the numeric
     * amount set by getServiceFeeZ before the dialog opens.
     */
    private String realPayMoney = "";//实际支付金额
    /**
     * 0 runs the Alipay flow, 2 the WeChat flow, and 1 places the order but starts no payment; the
     * pay dialog's callback changes it.
     */
    private int payStely = 2;//默认微信支付
    /**
     * "2" when the fee response reports a discount, otherwise "1".
     */
    private String buytype;
    private String orgtype;//申请服务包类型 1成为智+商家 2 成为联合创客
    /**
     * Limits the error-code-"04" retry in sysOrganizationTypesByUserid to one attempt in a row.
     */
    private boolean orgTypesRetried = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_zpt);
        // Binding must come before the two requests, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this);
        // Both requests below start at once and run independently; neither waits for the other.
        initData();
        sysOrganizationTypesByUserid();

    }


    private void sysOrganizationTypesByUserid() {

        // Without a stored user id it opens login, closes this screen and sends no request.
        if (TextUtils.isEmpty(SP.getUserId())) {
            LoginActivity.startForBack(this);
            ToastDialog.show(this, "请先登录");
            finish();
            return;
        }

        RequestBean bean = new RequestBean();
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().sysOrganizationTypesByUserid(bean)
                .compose(new SimpleTransFormer<>(OrganizationBean.class))
                .subscribeWith(new DisposableWrapper<List<OrganizationBean>>(dialog) {
                    @Override
                    public void onNext(List<OrganizationBean> bean) {
                        // Cleared on success so that a later "04" may be retried once more.
                        orgTypesRetried = false;
                        // An empty list leaves type3, type4 and both badges as they already were.
                        if (bean.isEmpty()) {
                            return;
                        }
                        // Reset first, so a type missing from this response is treated as never
                        // applied for.
                        type3 = "999";
                        type4 = "999";
                        for (int i = 0; i < bean.size(); i++) {
                            // Entries lacking either field are skipped, and entries for
                            // retailertype "2" or "3" hit the default and change nothing; if a
                            // type appears twice, the later entry wins.
                            if (!TextUtils.isEmpty(bean.get(i).retailertype) && !TextUtils.isEmpty(bean.get(i).authstate)) {
                                switch (bean.get(i).retailertype) {
                                    case "4"://厂商综合
                                        type3 = bean.get(i).authstate;

                                        // Example: authstate "6" keeps type3 at "6" and shows the
                                        // icon_djf badge, so a later tap on container3 goes
                                        // straight to getServiceFeeZ.
                                        switch (type3) {
                                            case "1":
                                                iv_13.setVisibility(View.VISIBLE);
                                                iv_13.setImageResource(R.mipmap.icon_shz);
                                                break;
                                            case "2":
                                                iv_13.setVisibility(View.VISIBLE);
                                                iv_13.setImageResource(R.mipmap.icon_wtg);
                                                break;
                                            case "3":
                                                iv_13.setVisibility(View.VISIBLE);
                                                iv_13.setImageResource(R.mipmap.icon_ysq);
                                                break;
                                            case "6":
                                                iv_13.setVisibility(View.VISIBLE);
                                                iv_13.setImageResource(R.mipmap.icon_djf);
                                                break;
                                            // Any other state, for example "4", maps back to the
                                            // sentinel and hides the badge.
                                            default:
                                                type3 = "999";//初始状态
                                                iv_13.setVisibility(View.GONE);
                                                break;
                                        }
                                        break;
                                    case "5"://厂商联合
                                        type4 = bean.get(i).authstate;
                                        // Same mapping as for type3, applied to the retailertype
                                        // "5" entry and iv_14.
                                        switch (type4) {
                                            case "1":
                                                iv_14.setVisibility(View.VISIBLE);
                                                iv_14.setImageResource(R.mipmap.icon_shz);
                                                break;
                                            case "2":
                                                iv_14.setVisibility(View.VISIBLE);
                                                iv_14.setImageResource(R.mipmap.icon_wtg);
                                                break;
                                            case "3":
                                                iv_14.setVisibility(View.VISIBLE);
                                                iv_14.setImageResource(R.mipmap.icon_ysq);
                                                break;
                                            case "6":
                                                iv_14.setVisibility(View.VISIBLE);
                                                iv_14.setImageResource(R.mipmap.icon_djf);
                                                break;
                                            default:
                                                type4 = "999";//初始状态
                                                iv_14.setVisibility(View.GONE);
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code "04" runs the whole query again once, login check included;
                        // a second "04" in a row shows the server message. "02" also opens login,
                        // and the server message is still shown.
                        super.onFinish();
                        // The flag is read and cleared before the check, so it only ever reflects
                        // the call that just failed.
                        boolean retried = orgTypesRetried;
                        orgTypesRetried = false;
                        if (e instanceof ResponseError) {
                            ResponseError error = ((ResponseError) e);
                            if ("04".equals(error.getErrorCode()) && !retried) {
                                orgTypesRetried = true;
                                sysOrganizationTypesByUserid();
                                return;
                            }
                            if ("02".equals(error.getErrorCode())) {
                                LoginActivity.startForBack(JoinZPTActivity.this);
                            }
                            ToastDialog.show(JoinZPTActivity.this, e.getMessage());
                        } else {
                            // Any failure that is not a ResponseError, such as a dropped
                            // connection, gets the generic retry message.
                            ToastDialog.show(JoinZPTActivity.this, "网络错误，请重试");
                        }
                    }
                }));
    }

    /**
     * 获取服务费申请厂商类型
     */
    private void getServiceFeeZ(String ret) {

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // The chosen retailertype ("4" or "5") tells the server which fee to quote.
        bean.retailertype = ret;
        // The sub-platform fee is paid as orgtype "2", as ApplyZptActivity pays it for these types.
        orgtype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getServiceFeeZ(bean)
                .compose(new SimpleTransFormer<>(GetServiceFeeBean.class))
                .subscribeWith(new DisposableWrapper<GetServiceFeeBean>(dialog) {


                    @Override
                    public void onNext(GetServiceFeeBean bean) {
                        // orgId, buytype and realPayMoney are all set here before the dialog
                        // opens, so buyServiceFee sends values from this same response.
                        orgId = bean.arg6;
                        // Example: with orgtype "2" and arg5 "1" the discounted price arg2 is
                        // charged with buytype "2"; any other arg5, including null, charges arg1
                        // with buytype "1".
                        if ("2".equals(orgtype)) {//成为联合创客
                            if ("1".equals(bean.arg5)) {//是否有优惠 1.有优惠 0.没有优惠
                                buytype = "2";
                                realPayMoney = bean.arg2;
                            } else {
                                buytype = "1";
                                realPayMoney = bean.arg1;
                            }
                        }
                        if ("1".equals(orgtype)) {//成为智PLS
                            if ("1".equals(bean.arg5)) {//是否有优惠 1.有优惠 0.没有优惠
                                buytype = "2";
                                realPayMoney = bean.arg4;
                            } else {
                                buytype = "1";
                                realPayMoney = bean.arg3;
                            }
                        }
                        // Opened only after a successful response; on failure no dialog appears.
                        ShowPayDialog();
                    }
                }));
    }


    //服务费支付的窗口
    private void ShowPayDialog() {


        // Kept in the field so the listeners below can dismiss it; toPlainString avoids exponent
        // notation, e.g. "1E+2" is shown as "100" and "100.50" stays "100.50".
        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel listener: only closes the dialog.
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            // Confirm listener: reads payStely as last set by the pay-method callback.
            @Override
            public void onClick(View v) {
                if (payStely == 2) {//微信
                    // For WeChat the dialog stays open when the app is missing, so the user can
                    // pick another method.
                    if (isWeixinAvilible(JoinZPTActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(JoinZPTActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int payStyle) {
                // Only records the choice; nothing is ordered until confirm is pressed.
                payStely = payStyle;
            }
        });
    }

    //下单
    private void buyServiceFee() {


        LoadingDialog dialog = LoadingDialog.show(JoinZPTActivity.this);
        // The amount is sent as a double converted from the same string the dialog showed.
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(),
                orgtype, buytype, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {


                        // s is the order string returned by the server, handed unchanged to the
                        // chosen payment helper.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(JoinZPTActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String s) {
                                        // Only result "9000" closes the screen; any other result
                                        // leaves it open so the user can retry.
                                        if (TextUtils.equals(s, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            // Method 1 places the order but starts no payment step here.
                            case 1:

                                break;
                            case 2:

                                PayUtils.weixinPay(JoinZPTActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String s) {
                                        // Only result "0" closes the screen.
                                        if (TextUtils.equals(s, "0")) {
                                            finish();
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
     * Scans every installed package for the WeChat package name; a null list or no match returns
     * false.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
// 获取packagemanager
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
     * Fills only the four content texts from the server; the tv_name views are not touched here.
     */
    private void initData() {

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getRetContext(bean)
                .compose(new SimpleTransFormer<ZPTContext>(ZPTContext.class))
                .subscribeWith(new DisposableWrapper<ZPTContext>(dialog) {

                    @Override
                    public void onNext(ZPTContext zptContext) {

                        tv_content1.setText(zptContext.ptcontext);
                        tv_content2.setText(zptContext.tscontext);
                        tv_content3.setText(zptContext.nbcontext);
                        tv_content4.setText(zptContext.jlcontext);

                    }
                }));
    }

    @OnClick({R.id.container1, R.id.container2, R.id.container3, R.id.container4,
            R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            // Both of the first two options skip the stored auth state and always ask the server
            // whether the user may apply.
            case R.id.container1://平台代理
                retailertype = "2";
                getRetType();
                break;
            case R.id.container2://团队服务
                retailertype = "3";
                getRetType();
                break;
            case R.id.container3://厂商综合
                retailertype = "4";
                // Routes by the state stored by sysOrganizationTypesByUserid: "1" only shows a
                // toast, "2" reopens the form, "3" fetches star info, "6" starts fee payment, and
                // "999" or anything else runs the eligibility check.
                switch (type3) {
                    case "1":
                        ToastDialog.show(this, "正在审核中");
                        break;
                    case "2":
                        ApplyZptActivity.start(this, retailertype);
                        break;
                    case "3":
                        getStarInfo();
                        break;
                    case "6"://待缴纳服务费
                        getServiceFeeZ(retailertype);
                        break;
                    default:
                        getRetType();
                        break;
                }
            break;
            case R.id.container4://厂商联合
                retailertype = "5";

                // Same routing as container3, using type4 for retailertype "5".
                switch (type4) {
                    case "1":
                        ToastDialog.show(this, "正在审核中");
                        break;
                    case "2":
                        ApplyZptActivity.start(this, retailertype);
                        break;
                    case "3":
                        getStarInfo();
                        break;
                    case "6"://待缴纳服务费
                        getServiceFeeZ(retailertype);
                        break;
                    default:
                        getRetType();
                        break;
                }
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * Uses the retailertype set by the last tap; regFlag "0" shows the server's remark and stays
     * here, while any other value, null included, opens ApplyZptActivity for that type.
     */
    private void getRetType() {

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.retailertype = retailertype;
        compositeDisposable.add(Api.getInstance().getApiService().getRetType(bean)
                .compose(new SimpleTransFormer<>(RetType.class))
                .subscribeWith(new DisposableWrapper<RetType>(dialog) {
                    @Override
                    public void onNext(RetType retType) {

                        if ("0".equals(retType.regFlag)) {
                            ToastDialog.show(JoinZPTActivity.this, retType.remark);
                        } else {
                            ApplyZptActivity.start(JoinZPTActivity.this, retailertype);
                        }

                    }
                }));
    }

    /**
     * Any child screen returning RESULT_OK passes RESULT_OK on to this screen's caller and closes
     * this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }


    /**
     * Stores both codes in fields before opening ZMainActivity with them; nothing else on this
     * screen reads them afterwards.
     */
    private void getStarInfo() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(bean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onNext(StarInfo info) {

                        zpttradecode = info.zpttradecode;
                        goodsorgid = info.goodsorgid;


                        ZMainActivity.start(JoinZPTActivity.this, goodsorgid, zpttradecode);

                    }

                }));
    }
}
