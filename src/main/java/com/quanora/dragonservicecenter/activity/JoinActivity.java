/*
 * Lets a signed-in user pick one of two fixed join applications, then routes each tap by the
 * review states the server reports for that user. On create and on each restart,
 * sysOrganizationTypesByUserid rebuilds the adapter's shared list and the authstateList snapshot,
 * and the click handler reads that snapshot. A tap can open a supplier screen, show a status toast
 * or start a fee payment. Payment runs in a fixed order: getAuthstate sets orgtype, getServiceFeeZ
 * fills orgId, buytype and realPayMoney, ShowPayDialog records payStely, then buyServiceFee hands
 * the server's reply to PayUtils.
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
import com.quanora.dragonservicecenter.bean.OrganizationBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserType;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.bean.GetServiceFeeBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinActivity extends BaseActivity {


    @BindView(R.id.rv_join)
    RecyclerView rvJoin;

    /**
     * Holds the two fixed labels; its size also bounds how many server items the refresh reads.
     */
    private List<String> listString = new ArrayList<>();
    /**
     * Backs the adapter directly: JoinAdapter is built on this same list, and initList clears and
     * refills it in place, so slot 0 and slot 1 line up with the two labels.
     */
    private List<OrganizationBean> organizationBeanList = new ArrayList<>();

    /**
     * One map per server item whose authstate is 1, 3, 5 or 6, keyed by orgtype, authstate, orgid,
     * suplertype and retailertype; cleared on every successful refresh and scanned by the click
     * handler.
     */
    private List<HashMap<String, String>> authstateList = new ArrayList<>();
    /**
     * 999 is the value before any click, and init shows a choose-a-type prompt for it; each click
     * overwrites it with the adapter position.
     */
    private int type = 999;
    /**
     * tradecode and orgid come from the last of the first two server items whose tradecode is
     * non-empty, and keep their old values when none has one.
     */
    private String tradecode = "";
    private String orgid = "";
    /**
     * Order type sent with the purchase; getAuthstate sets it to "2" for orgtype "0" and "1" for
     * orgtype "99" before the fee request, and the fee response reads it to pick prices.
     */
    private String orgtype;
    /**
     * Allows a single silent retry on error code "04"; cleared on each success and each error
     * callback.
     */
    private boolean orgTypesRetried = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        ButterKnife.bind(this);
        // Creates the adapter before the first state request starts, so a response can always call
        // setNewData on it.
        initRvJoin();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads states each time the user returns to this screen, so the click handler does not
        // act on an old snapshot.
        sysOrganizationTypesByUserid();
    }

    //判断当前状态
    private boolean getAuthstate(List<HashMap<String, String>> authstateList, int pos) {
        // Returns true only when the entry at pos is neither under review ("1") nor in state "6".
        // State "6" starts the fee flow instead: orgtype "0" uses the entry's retailertype,
        // orgtype "99" uses "99", and other orgtypes just return false. Example: {authstate "6",
        // orgtype "99"} sets orgtype to "1" and requests the fee for "99".
        if ("1".equals(authstateList.get(pos).get("authstate"))) {
            ToastDialog.show(this, "审核中");
            return false;
        } else if ("6".equals(authstateList.get(pos).get("authstate"))) {
            if ("0".equals(authstateList.get(pos).get("orgtype"))) {
                // Set before the request because the response callback reads orgtype to choose
                // which pair of prices applies.
                orgtype = "2";

                getServiceFeeZ(authstateList.get(pos).get("retailertype"));

            }
            if ("99".equals(authstateList.get(pos).get("orgtype"))) {
                orgtype = "1";
                getServiceFeeZ("99");
            }
            return false;
        } else
            return true;
    }

    /**
     * Requests the fee for one retailer type and, on success, turns the response into orgId,
     * buytype and realPayMoney before opening the pay dialog.
     */
    private void getServiceFeeZ(String retailertype) {
        LoadingDialog load = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = retailertype;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getServiceFeeZ(requestBean)
                .compose(new SimpleTransFormer<>(GetServiceFeeBean.class))
                .subscribeWith(new DisposableWrapper<GetServiceFeeBean>(load) {
                    @Override
                    public void onNext(GetServiceFeeBean str) {
                        // arg6 becomes the organization id sent with the purchase.
                        orgId = str.arg6;
                        // arg5 equal to "1" gives buytype "2", otherwise "1"; orgtype "2" draws
                        // the amount from arg2 or arg1 and orgtype "1" from arg4 or arg3. Example:
                        // orgtype "1" with arg5 "0" sends arg3 with buytype "1". For any other
                        // orgtype both fields keep their previous values.
                        if ("2".equals(orgtype)) {
                            if ("1".equals(str.arg5)) {
                                buytype = "2";
                                realPayMoney = str.arg2;
                            } else {
                                buytype = "1";
                                realPayMoney = str.arg1;
                            }
                        }
                        if ("1".equals(orgtype)) {
                            if ("1".equals(str.arg5)) {
                                buytype = "2";
                                realPayMoney = str.arg4;
                            } else {
                                buytype = "1";
                                realPayMoney = str.arg3;
                            }
                        }

                        // Runs only after the fields above are set, since the dialog shows
                        // realPayMoney and its confirm button calls buyServiceFee.
                        ShowPayDialog();
                    }
                })
        );
    }

    /**
     * Kept in a field so the listeners below can dismiss the dialog they belong to.
     */
    private Dialog dialog;

    /**
     * "1" or "2", taken from arg5 in the fee response and passed unchanged to buyServiceFee.
     */
    private String buytype;


    /**
     * realPayMoney must hold a decimal string here, since new BigDecimal rejects anything else;
     * toPlainString shows a value such as 1E+2 as 100.
     */
    private void ShowPayDialog() {
        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay type 2 needs the WeChat client; without it the dialog stays open with a
                // toast, while any other type buys at once.
                if (payStely == 2) {
                    if (isWeixinAvilible(JoinActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(JoinActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int type) {
                // Only records the choice; the confirm button reads payStely later.
                payStely = type;
            }
        });
    }

    /*
     *   "0": "支付宝",
     *     "2": "微信"
     * */
    private String orgId = "";
    private String realPayMoney = "";
    /**
     * Defaults to 2, so confirming without touching the selector takes the WeChat path.
     */
    private int payStely = 2;

    /**
     * Posts the purchase with the current orgId, the amount as a double, orgtype, buytype and
     * payStely, then hands the returned string to the pay call that matches payStely.
     */
    private void buyServiceFee() {
        LoadingDialog load = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(), orgtype, buytype, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(load) {
                    @Override
                    public void onNext(String str) {

                        // Type 1 has no case body, so its response is dropped; the activity
                        // finishes only when aliPay reports "9000" or weixinPay reports "0", and
                        // stays open on any other result.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(JoinActivity.this, str, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        if (TextUtils.equals(resultStatus, "9000")) {

                                            finish();

                                        }
                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(JoinActivity.this, str, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        if (TextUtils.equals(resultStatus, "0")) {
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
     * Walks the installed package list looking for the WeChat package name; returns false when the
     * list is null or has no match.
     */
    public boolean isWeixinAvilible(Context context) {// 判断是否安装微信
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
     * Resets both lists to two placeholder rows; the placeholder authstate "99999" is none of the
     * states the code acts on.
     */
    private void initList() {
        organizationBeanList.clear();
        listString.clear();
        listString.add("OPC基地合作商加盟申请");
        listString.add("国际直达供货商加盟申请");
        for (int i = 0; i < listString.size(); i++) {
            OrganizationBean bean = new OrganizationBean();
            bean.name = listString.get(i);
            bean.authstate = "99999";
            organizationBeanList.add(bean);
        }
    }

    JoinAdapter joinAdapter;

    private void initRvJoin() {
        initList();
        joinAdapter = new JoinAdapter(organizationBeanList);
        // Only position 1 can be intercepted. The first snapshot entry with orgtype "1" ends the
        // click: it opens SupplierManagerActivity with that entry's orgid when getAuthstate
        // returns true and suplertype is "J", and otherwise leaves only getAuthstate's toast or
        // nothing. Example: {orgtype "1", authstate "1"} shows the under-review toast and stops.
        joinAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (authstateList != null && authstateList.size() > 0) {
                for (int i = 0; i < authstateList.size(); i++) {
                    if (position == 1) {
                        if (authstateList.get(i).get("orgtype").equals("1")) {//1 为国际直供商
                            if (getAuthstate(authstateList, i) && "J".equals(authstateList.get(i).get("suplertype"))) {
                                SupplierManagerActivity.start(this, "国际直供商", authstateList.get(i).get("orgid"));
                            }
                            return;
                        }
                    }
                }
            }

            // Reached when no entry intercepted the click; position 0 only shows a not-yet-open
            // toast and position 1 opens AbroadSupplierActivity.
            type = position;
            init();
        });
        rvJoin.setLayoutManager(new LinearLayoutManager(this));
        rvJoin.setAdapter(joinAdapter);
        sysOrganizationTypesByUserid();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }


    /**
     * Looks up the user's type and, when starId is non-empty, replaces this screen with
     * XptActivity for that star; an empty starId leaves the screen as it is.
     */
    private void getIfStar() {
        LoadingDialog load = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getIfStar(requestBean)
                .compose(new SimpleTransFormer<>(UserType.class))
                .subscribeWith(new DisposableWrapper<UserType>(load) {
                    @Override
                    public void onNext(UserType userType) {
                        if (!TextUtils.isEmpty(userType.starId)) {
                            Intent intent = new Intent(JoinActivity.this, XptActivity.class);
                            intent.putExtra("starId", userType.starId);
                            intent.putExtra("onlyBack", false);
                            startActivity(intent);
                            finish();
                        }
                    }
                }));
    }


    private void init() {
        switch (type) {
            case 0: {
                ToastDialog.show(this, "尚未开通申请");
                break;
            }
            case 1: {
                Intent i = new Intent(this, AbroadSupplierActivity.class);
                startActivity(i);
                break;
            }
            case 999:
                ToastDialog.show(this, "请选择申请加盟的类型");
                break;
            default:
                break;
        }
    }

    /**
     * Without a stored user id it opens login and closes this screen instead of calling the
     * server. Otherwise it rebuilds the rows and the state snapshot from the response list, whose
     * items are matched to rows by index.
     */
    private void sysOrganizationTypesByUserid() {
        if (TextUtils.isEmpty(SP.getUserId())) {
            LoginActivity.startForBack(this);
            ToastDialog.show(this, "请先登录");
            finish();
            return;
        }
        RequestBean requestBean = new RequestBean();
        LoadingDialog load = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .sysOrganizationTypesByUserid(requestBean)
                .compose(new SimpleTransFormer<>(OrganizationBean.class))
                .subscribeWith(new DisposableWrapper<List<OrganizationBean>>(load) {
                    @Override
                    public void onNext(List<OrganizationBean> organizationBeans) {
                        orgTypesRetried = false;
                        authstateList.clear();
                        initList();
                        // Pushes the placeholders first, so rows from an earlier response
                        // disappear even when this response has no items.
                        joinAdapter.setNewData(organizationBeanList);
                        // Reads at most the first two items, and only those present; any further
                        // server items are ignored.
                        for (int i = 0; i < listString.size(); i++) {
                            if (organizationBeans.size() > i) {
                                if (!TextUtils.isEmpty(organizationBeans.get(i).tradecode)) {
                                    tradecode = organizationBeans.get(i).tradecode;
                                    orgid = organizationBeans.get(i).orgid;
                                }
                                OrganizationBean bean = new OrganizationBean();
                                bean.orgid = organizationBeans.get(i).orgid;
                                bean.agenttype = organizationBeans.get(i).agenttype;
                                bean.regtime = organizationBeans.get(i).regtime;
                                bean.orgtype = organizationBeans.get(i).orgtype;
                                bean.authtime = organizationBeans.get(i).authtime;
                                bean.authstate = organizationBeans.get(i).authstate;
                                bean.authuser = organizationBeans.get(i).authuser;
                                bean.suplertype = organizationBeans.get(i).suplertype;
                                bean.retailertype = organizationBeans.get(i).retailertype;
                                bean.sbyy = organizationBeans.get(i).sbyy;
                                // Only states 1, 3, 5 and 6 reach the click handler; an item with
                                // authstate "2" can still fill a row below but never makes a click
                                // stop early.
                                if ("1".equals(organizationBeans.get(i).authstate) || "3".equals(organizationBeans.get(i).authstate) || "5".equals(organizationBeans.get(i).authstate)|| "6".equals(organizationBeans.get(i).authstate)) {
                                    HashMap map = new HashMap<>();
                                    map.put("orgtype", organizationBeans.get(i).orgtype);
                                    map.put("authstate", organizationBeans.get(i).authstate);
                                    map.put("orgid", organizationBeans.get(i).orgid);
                                    map.put("suplertype", organizationBeans.get(i).suplertype);
                                    map.put("retailertype", organizationBeans.get(i).retailertype);
                                    authstateList.add(map);
                                }
                                // An orgtype "1" item of suplertype "J" replaces slot 1 whatever
                                // its index, so server item 0 can fill the second row; any other
                                // item builds a bean that is not kept.
                                switch (organizationBeans.get(i).orgtype) {
                                    case "1"://国际直供商
                                        if ("J".equals(organizationBeans.get(i).suplertype)) {
                                            bean.name = "国际直供商";
                                            organizationBeanList.set(1, bean);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Second push shows the slot replaced in the loop.
                        joinAdapter.setNewData(organizationBeanList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent onError is not called; super.onFinish runs instead, and the
                        // toasts below are this callback's own.
                        super.onFinish();
                        // The flag is read and cleared first, so the retry below is the only path
                        // that leaves it true and any later success or error starts fresh.
                        boolean retried = orgTypesRetried;
                        orgTypesRetried = false;
                        if (t instanceof ResponseError) {
                            ResponseError error = (ResponseError) t;
                            // Code "04" sends the request again once, with no toast; a second "04"
                            // in a row shows the message. Code "02" opens login and still shows
                            // the message.
                            if ("04".equals(error.getErrorCode()) && !retried) {
                                orgTypesRetried = true;
                                sysOrganizationTypesByUserid();
                                return;
                            }
                            if ("02".equals(error.getErrorCode())) {
                                LoginActivity.startForBack(JoinActivity.this);
                            }
                            ToastDialog.show(JoinActivity.this, t.getMessage());
                        } else {
                            // Errors that are not ResponseError get a generic network-error
                            // message.
                            ToastDialog.show(JoinActivity.this, "网络错误，请重试");
                        }
                    }
                })
        );
    }

}
