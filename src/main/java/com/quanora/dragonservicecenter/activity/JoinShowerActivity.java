/*
 * Shows two fixed join options, a tribe streamer and an agent streamer, as a list, and overlays
 * them with the signed-in user's organization records fetched from the server. A tap on a row does
 * one of three things, depending on the record kept for that row in authstateList: it starts a
 * registration check, opens a supplier screen, or starts a service-fee payment. The payment path
 * runs getServiceFeeZ, then ShowPayDialog, then buyServiceFee, passing orgtype, buytype, orgId,
 * realPayMoney and payStely along as shared fields. The record fetch runs on creation and again on
 * every restart, so the rows reflect the latest server state.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.JoinAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CheckRegStarBean;
import com.quanora.dragonservicecenter.bean.OrganizationBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.GetServiceFeeBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinShowerActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.rv_join)
    RecyclerView rvJoin;
    JoinAdapter joinAdapter;
    /**
     * Row labels. Their index order fixes which position is the tribe row (0) and which is the
     * agent row (1).
     */
    private List<String> listString = new ArrayList<>();
    /**
     * Always holds exactly two entries after initList, and server records only ever replace slot 0
     * or slot 1 with set.
     */
    private List<OrganizationBean> organizationBeanList = new ArrayList<>();
    /**
     * One map per server record whose authstate is 1, 3, 5 or 6. Each map uses the keys orgtype,
     * authstate, orgid, suplertype, retailertype and starpro, and the row click handler reads
     * them.
     */
    private List<HashMap<String, String>> authstateList = new ArrayList<>();
    /**
     * 999 means no row chosen yet; init answers it with a prompt instead of a request.
     */
    private int type = 999;
    private String tradecode = "";
    private String orgid = "";
    /**
     * orgtype is set to "2" or "1" in getAuthstate, and buytype is set in getServiceFeeZ;
     * buyServiceFee sends both.
     */
    private String orgtype, buytype;
    /**
     * Taken from arg6 of the fee response. It is separate from the orgid field above.
     */
    private String orgId = "";
    /**
     * Parsed with BigDecimal, so it must hold a numeric string by the time ShowPayDialog or
     * buyServiceFee runs; the empty initial value would throw NumberFormatException.
     */
    private String realPayMoney = "";
    /**
     * 2 selects WeChat, 0 selects Alipay, and 1 places the order with no follow-up. The pay
     * dialog's listener overwrites this value.
     */
    private int payStely = 2;
    private Dialog dialog;
    /**
     * Set by init to "99" or "5" and sent by checkRegStar.
     */
    private String starpro = "1";
    /**
     * Allows exactly one automatic repeat of the record fetch after error code "04".
     */
    private boolean orgTypesRetried = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_shower);
        ButterKnife.bind(this);
        // initRvJoin also starts the first record fetch.
        initRvJoin();
        // Set up front so the caller receives RESULT_OK even if the user just presses back.
        setResult(RESULT_OK);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again so that changes made on screens opened from here show up on return.
        sysOrganizationTypesByUserid();
    }


    /**
     * Returns true only when the record's authstate is neither "1" nor "6". "1" shows an
     * under-review toast. "6" starts the fee flow: an orgtype of "0" becomes orgtype "2" and
     * passes the record's retailertype, and an orgtype of "99" becomes "1" and passes "99". For
     * example, authstate "6" with orgtype "99" requests the fee for "99" and returns false. With
     * authstate "6" and any other orgtype, nothing is requested.
     */
    private boolean getAuthstate(List<HashMap<String, String>> authstateList, int i) {
        if ("1".equals(authstateList.get(i).get("authstate"))) {
            ToastDialog.show(this, "审核中");
            return false;
        } else if ("6".equals(authstateList.get(i).get("authstate"))) {
            if ("0".equals(authstateList.get(i).get("orgtype"))) {
                orgtype = "2";
                getServiceFeeZ(authstateList.get(i).get("retailertype"));
            }
            if ("99".equals(authstateList.get(i).get("orgtype"))) {
                orgtype = "1";
                getServiceFeeZ("99");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fetches the fee for the given retailer type, then picks the price by orgtype and arg5. For
     * example, orgtype "2" with arg5 "1" gives buytype "2" and price arg2, otherwise buytype "1"
     * and arg1; orgtype "1" uses arg4 or arg3 the same way. Any other orgtype keeps the previous
     * buytype and price.
     */
    private void getServiceFeeZ(String retailertype) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = retailertype;
        compositeDisposable.add(Api.getInstance().getApiService().getServiceFeeZ(requestBean)
                .compose(new SimpleTransFormer<>(GetServiceFeeBean.class))
                .subscribeWith(new DisposableWrapper<GetServiceFeeBean>(loadingDialog) {
                    @Override
                    public void onNext(GetServiceFeeBean getServiceFeeBean) {
                        orgId = getServiceFeeBean.arg6;
                        if ("2".equals(orgtype)) {
                            if ("1".equals(getServiceFeeBean.arg5)) {
                                buytype = "2";
                                realPayMoney = getServiceFeeBean.arg2;
                            } else {
                                buytype = "1";
                                realPayMoney = getServiceFeeBean.arg1;
                            }
                        }
                        if ("1".equals(orgtype)) {
                            if ("1".equals(getServiceFeeBean.arg5)) {
                                buytype = "2";
                                realPayMoney = getServiceFeeBean.arg4;
                            } else {
                                buytype = "1";
                                realPayMoney = getServiceFeeBean.arg3;
                            }
                        }

                        // Opened only after the response, so realPayMoney already holds the
                        // fetched price.
                        ShowPayDialog();
                    }
                }));
    }

    private void ShowPayDialog() {
        // The amount is shown through toPlainString, so a value such as "1E+2" appears as "100".
        dialog = CustomDialog.PayDialog(this, (new BigDecimal(realPayMoney)).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat needs the app installed. Without it only a toast is shown and the dialog
                // stays open, so the user can switch to another method.
                if (payStely == 2) {
                    if (isWeixinAvilible(JoinShowerActivity.this)) {//是否安装微信
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(JoinShowerActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }

            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int payStely) {
                // Records the method picked in the dialog, which the confirm button and
                // buyServiceFee then read.
                JoinShowerActivity.this.payStely = payStely;
            }
        });
    }


    /**
     * Sends orgId, the amount as a double, orgtype, buytype and payStely, then hands the returned
     * string to the payment SDK that matches payStely.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, (new BigDecimal(realPayMoney)).doubleValue(), orgtype, buytype, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0://支付宝支付
                                PayUtils.aliPay(JoinShowerActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String stely) {
                                        // Alipay status "9000" closes this screen; any other
                                        // status leaves it open.
                                        if (TextUtils.equals(stely, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            // Method 1 places the order and starts no payment SDK.
                            case 1:
                                break;
                            case 2://微信支付
                                PayUtils.weixinPay(JoinShowerActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String stely) {
                                        // WeChat result "0" closes this screen; any other result
                                        // leaves it open.
                                        if (TextUtils.equals(stely, "0")) {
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
     * Scans every installed package for the WeChat package name. It returns false when the list is
     * null or no package matches.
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

    /**
     * Clears both lists and rebuilds the two placeholder rows. Their authstate "99999" matches
     * none of the codes the fetch or the click handler checks.
     */
    private void initList() {
        organizationBeanList.clear();
        listString.clear();
        listString.add("部落主播申请");
        listString.add("代理主播申请");
        for (int i = 0; i < listString.size(); i++) {
            OrganizationBean organizationBean = new OrganizationBean();
            organizationBean.name = listString.get(i);
            organizationBean.authstate = "99999";
            if (i == 0) {
                organizationBean.sbyy = "部落主播是指按照主播部进行建制……";
            } else if (1 == i) {
                organizationBean.sbyy = "只有代理系统的代理方可申请代理主播";
            }
            organizationBeanList.add(organizationBean);
        }

    }

    private void initRvJoin() {
        initList();
        joinAdapter = new JoinAdapter(organizationBeanList);
        // Walks authstateList in order, and the first entry matching the tapped row decides the
        // outcome: position 0 matches starpro "3" or "4", position 1 matches "5". A matched row
        // never reaches init. Only supplier type "J" with a passing getAuthstate opens the
        // supplier screen. For example, one entry with starpro "5", authstate "3" and no
        // suplertype makes a tap on row 1 do nothing.
        joinAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (authstateList != null && authstateList.size() > 0) {
                for (int i = 0; i < authstateList.size(); i++) {
                    if (position == 0 && ("3".equals(authstateList.get(i).get("starpro"))
                            || "4".equals(authstateList.get(i).get("starpro")))) {
                        if (getAuthstate(authstateList, i)) {
                            if ("J".equals(authstateList.get(i).get("suplertype"))) {
                                SupplierManagerActivity.start(this, "国际直供商", authstateList.get(i).get("orgid"));
                                return;
                            }
                        }
                        return;
                    } else if (position == 1 && "5".equals(authstateList.get(i).get("starpro"))) {
                        if (getAuthstate(authstateList, i)) {
                            if ("J".equals(authstateList.get(i).get("suplertype"))) {
                                SupplierManagerActivity.start(this, "国际直供商", authstateList.get(i).get("orgid"));
                                return;
                            }
                        }
                        return;
                    }
                }

            }
            // Reached only when no entry matches the tapped row, so only unregistered rows start a
            // new application.
            type = position;
            init();
        });
        rvJoin.setLayoutManager(new LinearLayoutManager(this));
        rvJoin.setAdapter(joinAdapter);
        // Called after the adapter is set, because the fetch response calls
        // joinAdapter.setNewData.
        sysOrganizationTypesByUserid();
    }


    private void init() {
        // Maps the row to the value sent for the registration check: row 0 sends "99", row 1 sends
        // "5". Positions other than 0, 1 and 999 are ignored.
        switch (type) {
            case 0:
                starpro = "99";
                checkRegStar();
                break;
            case 1://代理主播
                starpro = "5";//代理主播
                checkRegStar();
                break;
            case 999:
                ToastDialog.show(this, "请选择申请加盟的类型");
                break;
        }
    }

    private void sysOrganizationTypesByUserid() {
        // With no stored user id, this opens login and closes the screen without sending any
        // request.
        if (TextUtils.isEmpty(SP.getUserId())) {
            LoginActivity.startForBack(this);
            ToastDialog.show(this, "请先登录");
            finish();
            return;
        }
        RequestBean requestBean = new RequestBean();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().sysOrganizationTypesByUserid(requestBean)
                .compose(new SimpleTransFormer<>(OrganizationBean.class))
                .subscribeWith(new DisposableWrapper<List<OrganizationBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<OrganizationBean> list) {
                        // A successful response re-arms the single retry for later "04" errors.
                        orgTypesRetried = false;
                        // Resets to the placeholders first, so a record the server no longer
                        // returns also disappears from the rows.
                        authstateList.clear();
                        initList();
                        joinAdapter.setNewData(organizationBeanList);
                        // An empty list leaves both placeholder rows with nothing in
                        // authstateList, so any tap goes on to init.
                        if (list.isEmpty()) {
                            return;
                        }
                        // Only records with a non-empty starpro are used. This also keeps the
                        // string switch below away from a null value, which would throw.
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i).starpro)) {
                                if (!TextUtils.isEmpty(list.get(i).tradecode)) {
                                    // A later record with a non-empty tradecode overwrites the
                                    // values from an earlier one.
                                    tradecode = list.get(i).tradecode;
                                    orgid = list.get(i).orgid;
                                }
                                OrganizationBean organizationBean = new OrganizationBean();
                                organizationBean.orgid = list.get(i).orgid;
                                organizationBean.agenttype = list.get(i).agenttype;
                                organizationBean.regtime = list.get(i).regtime;
                                organizationBean.orgtype = list.get(i).orgtype;
                                organizationBean.authtime = list.get(i).authtime;
                                organizationBean.authstate = list.get(i).authstate;
                                organizationBean.authuser = list.get(i).authuser;
                                organizationBean.suplertype = list.get(i).suplertype;
                                organizationBean.retailertype = list.get(i).retailertype;
                                organizationBean.sbyy = list.get(i).sbyy;
                                organizationBean.starpro = list.get(i).starpro;
                                if ("1".equals(list.get(i).authstate)//审核中
                                        || "3".equals(list.get(i).authstate)
                                        || "5".equals(list.get(i).authstate)
                                        || "6".equals(list.get(i).authstate)) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("orgtype", list.get(i).orgtype);
                                    map.put("authstate", list.get(i).authstate);
                                    map.put("orgid", list.get(i).orgid);
                                    map.put("suplertype", list.get(i).suplertype);
                                    map.put("retailertype", list.get(i).retailertype);
                                    map.put("starpro", list.get(i).starpro);
                                    authstateList.add(map);
                                }

                                // starpro "3" or "4" replaces row 0 and "5" replaces row 1, and a
                                // later record for the same row overwrites an earlier one. Other
                                // values change no row, but they may still have been added to
                                // authstateList.
                                switch (list.get(i).starpro) {
                                    case "3":
                                    case "4":
                                        //部落主播
                                        organizationBean.name = "部落主播申请";
                                        // The default description is kept when the server sends
                                        // none.
                                        if (TextUtils.isEmpty(organizationBean.sbyy)) {
                                            organizationBean.sbyy = "部落主播是指按照主播部进行建制……";
                                        }
                                        organizationBeanList.set(0, organizationBean);
                                        break;
                                    case "5":
                                        //代理主播
                                        organizationBean.name = "代理主播申请";
                                        if (TextUtils.isEmpty(organizationBean.sbyy)) {
                                            organizationBean.sbyy = "只有代理系统的代理方可申请代理主播";
                                        }
                                        organizationBeanList.set(1, organizationBean);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        joinAdapter.setNewData(organizationBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onFinish();
                        // The flag is read and cleared before branching, so only the request made
                        // right after a "04" counts as the retry. For example, a first "04" sets
                        // the flag and fetches again; a second "04" then sees retried as true and
                        // shows the message.
                        boolean retried = orgTypesRetried;
                        orgTypesRetried = false;

                        if (e instanceof ResponseError) {
                            ResponseError error = (ResponseError) e;
                            // Error code "04" repeats the whole request once and shows no message;
                            // a second "04" in a row shows the error text. Code "02" opens login
                            // and still shows the error text.
                            if ("04".equals(error.getErrorCode()) && !retried) {
                                orgTypesRetried = true;
                                sysOrganizationTypesByUserid();
                                return;
                            } else if ("02".equals(error.getErrorCode())) {
                                LoginActivity.startForBack(JoinShowerActivity.this);
                            }
                            ToastDialog.show(JoinShowerActivity.this, e.getMessage());
                        } else {
                            // Errors that are not ResponseError, such as connection failures, get
                            // a generic network-error toast.
                            ToastDialog.show(JoinShowerActivity.this, "网络错误，请重试");
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is bound; it closes the screen with the result already set in
        // onCreate.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks whether the chosen starpro may register. regFlag "0" shows the server's remark and
     * stops. Otherwise "99" opens the inside-streamer form for a result under request code 20, and
     * any other value opens the agent application screen without waiting for a result.
     */
    private void checkRegStar() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.starpro = starpro;
        compositeDisposable.add(Api.getInstance().getApiService().checkRegStar(requestBean)
                .compose(new SimpleTransFormer<>(CheckRegStarBean.class))
                .subscribeWith(new DisposableWrapper<CheckRegStarBean>(loadingDialog) {
                    @Override
                    public void onNext(CheckRegStarBean checkRegStarBean) {
                        if ("0".equals(checkRegStarBean.regFlag)) {
                            ToastDialog.show(JoinShowerActivity.this, checkRegStarBean.remark);
                            return;
                        }
                        if ("99".equals(starpro)) {
                            //内部主播 99
                            startActivityForResult(new Intent(JoinShowerActivity.this, JoinInsideShowerActivity.class), 20);
                        } else {
                            //代理主播
                            ApplyShowerXPTActivity.start(JoinShowerActivity.this, starpro);
                        }

                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK closes this screen and passes OK on. The request code is
        // not checked.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
