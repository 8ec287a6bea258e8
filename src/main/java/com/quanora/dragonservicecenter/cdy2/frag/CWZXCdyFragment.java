/*
 * Shows a two-column, paged goods grid filtered by a first-level code chosen with three banner
 * buttons and a second-level code chosen with tabs, and runs a membership and fee-payment flow
 * behind a fourth banner button. Loading runs as a chain: categories are fetched, tabs are
 * rebuilt, onRefresh resets to page 1, initLocation gets the location once and caches it in
 * mLat/mLon, and getSellingColumnGoods fetches the page. Load-more repeats only the last two steps
 * for the next page. The fee flow reads the user's registration info and branches on roletype and
 * authstate; for authstate "6" it fetches yearfee, shows a pay dialog and hands the server's order
 * string to Alipay or WeChat through PayUtils. Registration screens report back through
 * onActivityResult, which can restart the same info fetch.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.DeptCdyInfo;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.SQJDActivity;
import com.quanora.dragonservicecenter.cdy2.activity.FBXSActivity;
import com.quanora.dragonservicecenter.cdy2.adapter.CWZXCdyAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.ErJiBean;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean3;
import com.quanora.dragonservicecenter.cdy2.bean.SellingHomeBean3;
import com.quanora.dragonservicecenter.cdy2.bean.YCSYBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so that pull-to-refresh, tab changes and category reloads all go
 * through onRefresh, which restarts at page 1.
 */
public class CWZXCdyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.banner_type)
    BGABanner bannerType;

    @BindView(R.id.tl_classify)
    TabLayout tlClassify;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    protected Unbinder mUnbinder;

    private Context context;


    /**
     * Backing data of the goods grid. Pages are appended with addAll and the adapter is then only
     * notified, so the code relies on the adapter reading this same list object.
     */
    List<SellingHomeBean3.SellingGoodsBean3> list = new ArrayList<>();

    /**
     * Starts equal to the code the cyrel button sets, so the first load matches tapping that
     * button.
     */
    String firTypeCode = "2011";
    /**
     * The empty string is the code of the "全部:" placeholder tab, meaning no second-level filter.
     */
    String secTypeCode = "";

    ArrayList<Classification> classifyList = new ArrayList<>();
    /**
     * Index-aligned with the tlClassify tabs. Element 0 is always the placeholder and the server's
     * categories follow, so a tab position maps straight into this list.
     */
    ArrayList<ErJiBean> erjiList = new ArrayList<>();

    public CWZXCdyFragment() {
        // Required empty public constructor
    }

    private RelativeLayout cyrel;
    private RelativeLayout mjrel;
    private RelativeLayout xqrel;
    private RelativeLayout tyrel;
    private ImageView img_home;
    private ImageView img_health;
    private ImageView img_msg;


    private String goodfrom="2";
    /**
     * Fixed organisation id sent with every goods query and passed to the goods detail screen.
     */
    String orgId = "1101000001";
    /**
     * 1-based page of the goods query. onRefresh resets it to 1, load-more increments it, and
     * failures roll it back.
     */
    private int pageNo = 1;
    /**
     * A reply with fewer than this many goods is treated as the last page.
     */
    private int pageSize = 30;
    private List<String> orgtypeList = new ArrayList<>();
    private String mdpbh = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cwzxcdy, container, false);
        // Bound views are set to null again by mUnbinder.unbind() in onDestroyView; the location
        // callbacks check mRefresh for that.
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();

        // Starts the first load chain: categories, then tabs, then onRefresh fetches page 1 of
        // goods.
        getErJiList();
        initRecyclerView();
        initTypeBanner();

        initTabLayout();

        return view;
    }



    /**
     * The banner holds one inflated page with four buttons. The first three only change filter
     * state and reload categories; the fourth starts the membership and payment flow.
     */
    private void initTypeBanner() {
        List<View> list = new ArrayList<>();
        View view = View.inflate(context, R.layout.banner_goods_type_cwzxcdy, null);
        cyrel = view.findViewById(R.id.cyrel);
        mjrel = view.findViewById(R.id.mjrel);
        xqrel = view.findViewById(R.id.xqrel);
        tyrel = view.findViewById(R.id.tyrel);
        img_home = view.findViewById(R.id.img_home);
        img_health = view.findViewById(R.id.img_health);
        img_msg = view.findViewById(R.id.img_msg);

        // Each category button sets its own goodfrom/firTypeCode pair. It gives its own icon the
        // highlighted resource and the other two the plain ones, then reloads the second-level
        // tabs, which in turn reloads goods.
        cyrel.setOnClickListener(v -> {
            goodfrom = "2";
            firTypeCode = "2011";
            img_home.setImageResource(R.mipmap.cwzrcs);
            img_health.setImageResource(R.mipmap.cwsp);
            img_msg.setImageResource(R.mipmap.cwyp);
            getErJiList();
        });

        mjrel.setOnClickListener(v -> {
            goodfrom = "1";
            firTypeCode = "2012";
            img_home.setImageResource(R.mipmap.cwzr);
            img_health.setImageResource(R.mipmap.cwspcs);
            img_msg.setImageResource(R.mipmap.cwyp);
            getErJiList();
        });

        xqrel.setOnClickListener(v -> {
            goodfrom = "0";
            firTypeCode = "2013";
            img_home.setImageResource(R.mipmap.cwzr);
            img_health.setImageResource(R.mipmap.cwsp);
            img_msg.setImageResource(R.mipmap.cwypcs);
            getErJiList();
        });

        tyrel.setOnClickListener(v -> {
            // 需要登录时直接return
            if (NetStarUtils.shouldLogin(getContext())) {
                return;
            }
            LoadingDialog loadingDialog = LoadingDialog.show(getContext());
            RequestBean b = new RequestBean();
            b.userid = SP.getUserId();
            Log.d("xiaoshow","走获取注册信息接口");
            // Same registration-info request as getIsOpcReg; here the reply decides which step of
            // the membership flow the user is at.
            compositeDisposable.add(Api.getInstance().getApiService()
                    .getRegMemberInfo(b)
                    .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                    .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                        @Override
                        public void onNext(OpcNewInfo b) {
                            if (b != null){
                                // Only roletype "1" goes through the authstate checks. Any other
                                // role gets the registration dialog in the else branch.
                                if ("1".equals(b.roletype)){
                                    Log.d("xiaoshow","CWZXCdyFragment--roletype"+b.roletype+"--authstate:"+b.authstate+"--供货编号："+b.dpbh+"--真实名字："+b.realname);
                                    mAuthstate = b.authstate;

                                    if (mAuthstate!=null&&!mAuthstate.equals("")){

                                        // Branches: "6" fetches the fee and shows the pay dialog;
                                        // "2" opens SQJDActivity for result with request 1; "1"
                                        // and "5" only show a toast; "3" re-fetches the info and
                                        // opens the publish screen. Any other non-empty value does
                                        // nothing.
                                        if (mAuthstate.equals("6")) {
                                            // orgid must be stored before getDeptCmsInfo2, which
                                            // sends it in the fee request; buyServiceFee sends it
                                            // again later.
                                            orgid = b.orgid;
                                            getDeptCmsInfo2();
                                        } else if (mAuthstate.equals("2")) {
                                            Intent intent = new Intent(getContext(), SQJDActivity.class);
                                            startActivityForResult(intent, 1);

                                        } else if (mAuthstate.equals("1")) {
                                            ToastDialog.show(getActivity(), "审核中");
                                        } else if (mAuthstate.equals("3")) {
                                            getIsOpcReg();
                                        } else if (mAuthstate.equals("5")) {
                                            ToastDialog.show(getActivity(), "您已被限制");
                                        }
                                    }else {
                                        // A null or empty authstate is handled the same way as
                                        // "3".
                                        Log.d("xiaoshow","mAuthstate.equals空");
                                        getIsOpcReg();
                                    }
                                }else {
                                    Log.d("xiaoshow",  "CWZXCdyFragment onNext b=null :" +b);
                                    // The registration result comes back through onActivityResult
                                    // with request code 37.
                                    CustomDialog.showCdyDialog(getContext(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivityForResult(new Intent(getContext(),NewRegHYActivity.class),37);
                                        }
                                    });

                                }
                            }

                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.d("xiaoshow",  "CWZXCdyFragment onNext"+e);
                        }
                    }));
        });

        // This local list shadows the goods list field; it only feeds the banner.
        list.add(view);
        bannerType.setData(list);
    }


    /**
     * 售货插件-注册信息接口
     * userid 用户id
     */

    final void getIsOpcReg() {
        // Fetches the registration info again. For roletype "1" it opens FBXSActivity with dpbh,
        // qymc (sent as "realname") and orgid (sent as "goodsorgid"); the one tradecode checked
        // here gets a toast instead.
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean b = new RequestBean();
        b.userid = SP.getUserId();
        Log.d("xiaoshow","走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(b)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo b) {
                        if (b != null){
                            Log.d("xiaoshow", "CWZXCdyFragment onNext"+b.roletype+"状态码："+b.authstate+"供货编号"+b.dpbh+"真实名字："+b.realname);
                            if ("1".equals(b.roletype)){
                                if (b.tradecode.equals("100012fq")){
                                    Toast.makeText(context, "个人会员不能上传商品", Toast.LENGTH_SHORT).show();
                                }else {
                                    Intent intent = new Intent(getContext(), FBXSActivity.class);
                                    intent.putExtra("dpbh",b.dpbh);
                                    intent.putExtra("realname",b.qymc);
                                    intent.putExtra("goodsorgid",b.orgid);
                                    startActivity(intent);
                                }
                            }else {
                                CustomDialog.showCdyDialog(getContext(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivityForResult(new Intent(getContext(),NewRegHYActivity.class),37);
                                    }
                                });
                            }
                        }else {
                            // A null reply is only logged, and the loading dialog is left to
                            // DisposableWrapper.
                            Log.d("xiaoshow",  "CWZXCdyFragment onNext b=null :" +b);

                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("xiaoshow",  "CWZXCdyFragment onNext"+e);
                    }
                }));
    }


    /**
     * The tab position indexes erjiList directly. Selecting or reselecting a tab reloads goods
     * only after isCreaded has been set by the first goods reply, so the explicit onRefresh in
     * getErJiList does the first load.
     */
    private void initTabLayout() {
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                secTypeCode = erjiList.get(tab.getPosition()).sectypecode;
                Log.d("erji", "secTypeCode: " + secTypeCode);
                if (isCreaded) {
                    onRefresh();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (isCreaded) {
                    onRefresh();
                }
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_top, R.id.tv_search})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_top:
                rvGoods.scrollToPosition(0);
                break;
            case R.id.tv_search: {
                Intent intent = new Intent(context, SellingSearchActivity.class);
                // The search screen receives the same fixed org id as the orgId field.
                intent.putExtra("orgId", "1101000001");
                startActivity(intent);
            }
            break;
        }
    }




    /**
     * Last authstate read from the registration info. getDeptCmsInfo and getDeptCmsInfo2 check it
     * for "6" before showing the pay dialog.
     */
    String mAuthstate="";
    /**
     * Organisation id from the registration info, sent in the fee request and the payment request.
     */
    String orgid="";
    /**
     * requestCode and resultCode are not checked, so only the returned "tradeCode" extra matters.
     * If data or its extras are null, the exception is thrown inside the try and only logged, so a
     * screen that returns nothing changes no state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Kept in a field because getDeptCmsInfo checks it again when the fee reply arrives.
            result = data.getExtras().getString("tradeCode");
            Log.d("xiaoshow", "onActivityResult tradeCode: " + result);
            if (result!=null){
                // "0" opens NewRegHYActivity without waiting for a result. "1" re-reads the
                // registration info and, if authstate is now "6", loads the fee and shows the pay
                // dialog.
                if (result.equals("0")) {
                    Log.d("xiaoshow", "准备跳转NewRegHYActivity: "  );
                    try {
                        startActivity(new Intent(getContext(),NewRegHYActivity.class));
                    }catch (Exception e){
                        Log.d("xiaoshow", "Exception: " +e );
                    }
                } else if (result.equals("1")) {
                    LoadingDialog loadingDialog = LoadingDialog.show(getContext());
                    RequestBean b = new RequestBean();
                    b.userid = SP.getUserId();
                    compositeDisposable.add(Api.getInstance().getApiService()
                            .getRegMemberInfo(b)
                            .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                            .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                                @Override
                                public void onNext(OpcNewInfo b) {
                                    if (b.authstate!=null){
                                        Log.d("xiaoshow", "onActivityResult 状态码"+b.authstate+"是否roletype会员:"+b.roletype );
                                        mAuthstate=b.authstate;
                                        if ("6".equals(mAuthstate)){
                                            orgid=b.orgid;
                                            getDeptCmsInfo();
                                        }
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                    Log.d("xiaoshow", "onError  Throwable：："+e );
                                    super.onError(e);
                                }
                            }));
                }
            }

        }catch (Exception e){
            Log.d("xiaoshow", "ignored :" +e);
        }
    }

    /**
     * Amount charged by buyServiceFee. It keeps its previous value when a fee reply has no
     * yearfee.
     */
    private  double realPayMoney = 0;   //会员续费

    /**
     * Reached from onActivityResult. It shows the pay dialog only if authstate is "6" and the
     * returned tradeCode was "1". Example: yearfee "100" sets realPayMoney to 100.0, and the
     * dialog shows "100.00".
     */
    private void getDeptCmsInfo() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean b = new RequestBean();
        b.orgid = orgid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getMemberMoney(b)
                .compose(new SimpleTransFormer<>(DeptCdyInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCdyInfo>(loadingDialog) {
                    @Override
                    public void onNext(DeptCdyInfo b) {
                        if (b.yearfee != null) {
                            Log.d("xiaoshow", "getDeptCmsInfo onNext s.yearfee :" + b.yearfee);
                            realPayMoney=Double.parseDouble(b.yearfee);
                            Log.d("xiaoshow", "getDeptCmsInfo onNext realPayMoney：" + realPayMoney);
                        }
                        if ("6".equals(mAuthstate)&&result.equals("1")){
                            Log.d("xiaoshow", "onActivityResult realPayMoney：" + realPayMoney);
                            showPayDialog();
                        }
                    }
                }));
    }


    /**
     * Same fee request as getDeptCmsInfo, but reached from the banner button, so it does not look
     * at result.
     */
    final void getDeptCmsInfo2() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean b = new RequestBean();
        b.orgid = orgid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getMemberMoney(b)
                .compose(new SimpleTransFormer<>(DeptCdyInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCdyInfo>(loadingDialog) {
                    @Override
                    public void onNext(DeptCdyInfo b) {
                        if (b.yearfee != null) {
                            Log.d("xiaoshow", "getDeptCmsInfo onNext s.yearfee :" + b.yearfee);
                            realPayMoney=Double.parseDouble(b.yearfee);
                            Log.d("xiaoshow", "getDeptCmsInfo onNext realPayMoney：" + realPayMoney);
                        }
                        if ("6".equals(mAuthstate)){
                            Log.d("xiaoshow", "onActivityResult realPayMoney：" + realPayMoney);
                            showPayDialog();
                        }
                    }
                }));
    }

    /**
     * Holds the last returned tradeCode. Its default matches neither the "0" nor the "1" branch of
     * onActivityResult.
     */
    String result = "55";
    private Dialog payDialog;
    /**
     * Chosen payment method, as listed in the buyServiceFee comment. It starts at 2 and is updated
     * by the dialog's third callback.
     */
    private int payStely =2;
    /**
     * Sent unchanged as the buy type of every fee payment.
     */
    private String buyType = "1";

    /**
     * The amount is formatted with two decimals, e.g. 365.5 becomes "365.50". For method 2,
     * confirm pays only if WeChat is installed; otherwise it shows a toast and leaves the dialog
     * open. Other methods pay at once.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(getContext(), new DecimalFormat("0.00").format(realPayMoney), view -> payDialog.dismiss(), view -> {
            if (payStely == 2) {//微信支付
                if (isWeixinAvilible(getContext())) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else {
                    ToastDialog.show(getActivity(), "当前设备没有安装微信客户端");
                }
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }
        }, payStely -> {
            this.payStely = payStely;
        });
    }

    /**
     * Scans the installed packages for the WeChat package name. A null package list counts as not
     * installed.
     */
    public boolean isWeixinAvilible(Context c) {
        PackageManager pm = c.getPackageManager();//获取包管理器
        //获取依安装到手机中的所有应用
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        //遍历数组
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                //拿到报名
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }


    /**
     * 售货插件-会员支付费接口
     * orgid认证信息中的组织编号
     * realPayMoney实际支付费
     * payStely支付方式，0支付宝，2是微信
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        // The server's reply string is handed as-is to the chosen SDK through PayUtils; the value
        // of payStely when the reply arrives picks which one.
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgid, realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // Any method other than 0 or 2 gets no SDK call.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(getActivity(), s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        // 9000 is Alipay's success status. On success only the
                                        // host activity's result is set to RESULT_OK, which its
                                        // caller sees when it finishes.
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            getActivity().setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "aliPay: " );
                                        }

                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(getContext(), s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        // For WeChat, only a status of "0" from PayUtils counts as
                                        // paid.
                                        if (TextUtils.equals(status, "0")) {
                                            getActivity().setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "weixinPay: " );
                                        }
                                    }
                                });
                                break;

                        }
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; late location callbacks check mRefresh for null to detect
        // this.
        mUnbinder.unbind();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        // Two goods per row.
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new CWZXCdyAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ZRealHomeGoodsDetailsActivity.class);
                // Reads the fragment's list by position, which is the list the adapter displays.
                intent.putExtra("goodsId", list.get(position).goodsid);
                intent.putExtra("orgId", orgId);
                intent.putExtra("csId", "");
                intent.putExtra("spTag", "");
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page. If that request fails, the error path or the
                // location-failure path decrements pageNo again.
                pageNo++;
                initLocation();
            }
        }, rvGoods);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the second tab row.
                tlClassifySecond.setVisibility(View.GONE);
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    CWZXCdyAdapter adapter;


    /**
     * Rebuilds the second-level tabs for the current firTypeCode, then reloads goods from page 1.
     */
    private void getErJiList() {
        Log.d("erji", "getErJiList: firTypeCode:" + firTypeCode);
        // Old tabs are removed first so that tab positions keep matching erjiList after it is
        // rebuilt.
        tlClassify.removeAllTabs();
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        YCSYBean b=new YCSYBean();
        b.firtypecode=firTypeCode;
        compositeDisposable.add(Api.getInstance().getApiService().getSellingColumnGoods4(b)
                .compose(new SimpleTransFormer<>(ErJiBean.class))
                .subscribeWith(new DisposableWrapper<List<ErJiBean>>() {
                    @Override
                    public void onNext(List<ErJiBean> b) {
                        erjiList.clear();
                        Log.d("erji", "onNext: " + b.size());
                        // The placeholder is always inserted, so erjiList.get(0) below cannot
                        // fail, even on an empty reply.
                        ErJiBean erJiBean = new ErJiBean();
                        erJiBean.sectypename = "全部:";
                        erJiBean.sectypecode = "";
                        erjiList.add(erJiBean);
                        // With an empty reply no tabs are added at all, not even the placeholder,
                        // and goods load with no second-level filter.
                        if (b.size() > 0) {
                            erjiList.addAll(b);
                            for (int i = 0; i < erjiList.size(); i++) {
                                tlClassify.addTab(tlClassify.newTab().setText(erjiList.get(i).sectypename));
                            }
                        }
                        secTypeCode = erjiList.get(0).sectypecode;
                        // First-load path: while isCreaded is false, tab selection does not
                        // refresh, so this call starts the goods load.
                        onRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("erji", "onError: " + e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }


    private void getSellingColumnGoods() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        Log.d("yuncang", "getSellingColumnGoods: firTypeCode:" + firTypeCode + "--secTypeCode:" + secTypeCode);
        // Captures the page this request is for. A reply for a page that is no longer current is
        // dropped, e.g. page 2 arriving after a pull-to-refresh has reset pageNo to 1.
        final int reqPage = pageNo;
        compositeDisposable.add(Api.getInstance().getSellingColumnGoods3(orgId, pageNo, pageSize, firTypeCode, secTypeCode, "0", "", "", SP.getUserId(), Double.parseDouble(mLon), Double.parseDouble(mLat), "0")
                .compose(new SimpleTransFormer<>(SellingColumnBean3.class))
                .subscribeWith(new DisposableWrapper<SellingColumnBean3>() {
                    @Override
                    public void onNext(SellingColumnBean3 b) {
                        if (reqPage != pageNo) {
                            return;
                        }
                        // Marks that goods have loaded once, which enables refresh from tab
                        // selection.
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                        String s = new Gson().toJson(b);
                        // Logs the JSON in 1991-character pieces to stay within logcat's per-entry
                        // size limit. A 5000-character string logs as pieces of 1991, 1991 and
                        // 1018 characters.
                        while (s.length() > 1991) {
                            Log.e("cwzxcdy123", s.substring(0, 1991));
                            s = s.substring(1991);
                        }
                        Log.e("cwzxcdy123", s);
                        // Page 1 replaces the grid's contents; later pages append to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        Log.d("yuncang", "onNext: " + b.goodsList.size());
                        if (b.goodsList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(b.goodsList);
                            // A short page means no more data. With pageSize 30, a reply of 12
                            // goods ends load-more.
                            if (b.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                            }
                        }
                        rvGoods.setNestedScrollingEnabled(false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("yuncang", "onError: " + e);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page. Example: page 3 fails, pageNo drops to 2, and the next load-more
                        // asks for 3 again. Stale replies, where reqPage differs from pageNo,
                        // leave pageNo alone.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner whether the request succeeded or failed.
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    private boolean isCreaded = false;

    @Override
    public void onRefresh() {
        // Starts over at page 1 and empties the grid before location and goods are requested.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * A latitude of "0" means no location yet. Once set, the coordinates are reused for every
     * later request of this fragment instance.
     */
    private String mLat = "0";
    private String mLon = "0";

    private void initLocation() {
        Log.d("yuncang", "initLocation: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // Location is fetched only while latitude is still 0; after that, goods are requested
        // directly.
        if (Double.parseDouble(mLat) != 0) {
            getSellingColumnGoods();
        } else {
            LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double lat, double lon, String province, String city, String district, String address) {
                    // mRefresh is null once the view is destroyed, so a late location reply does
                    // nothing.
                    if (mRefresh == null) {
                        return;
                    }
                    mLat = String.valueOf(lat);
                    mLon = String.valueOf(lon);
                    Log.d("yuncang", "getCurtLocation: onSuccess:" + mLon + mLat);

                    getSellingColumnGoods();
                }

                @Override
                public void onFail() {
                    if (mRefresh == null) {
                        return;
                    }
                    // On failure a toast is shown, the spinner stops and no goods request is made.
                    ToastDialog.show(getActivity(), "定位失败");
                    mRefresh.setRefreshing(false);
                    // Undoes the load-more increment so that a retry asks for the same page.
                    if (pageNo > 1) {
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                }
            });
        }
    }

}
