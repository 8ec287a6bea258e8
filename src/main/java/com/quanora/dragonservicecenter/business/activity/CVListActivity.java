/*
 * Shows a paged list of CVs in one of two modes, chosen by whether a job name came with the launch
 * intent. In job mode it lists the CVs for jobid, lets the user delete them and keeps a local
 * count. In general mode it lists all CVs, shows the remaining browse count, and shows either the
 * my-CV entry or the send entry depending on the login user role. Refreshing resets page to 1 and
 * clears the shared cvList before initData picks the request; load-more raises page first. Opening
 * a CV can first require payment: lookUpCV stores orgId and realPayMoney, the pay dialog stores
 * the method in payStely, and buyServiceFee reads all three.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.BusinessUserRole;
import com.quanora.dragonservicecenter.bean.CVBean;
import com.quanora.dragonservicecenter.bean.CVSurplus;
import com.quanora.dragonservicecenter.bean.JobCVBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.business.adapter.CVAdapter;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The swipe gesture and the first load in onCreate both go through onRefresh, so both start from
 * page 1.
 */
public class CVListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_cv)
    RecyclerView rvCV;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_cv)
    TextView tv_my_cv;
    @BindView(R.id.tv_cvcnt)
    TextView tv_cvcnt;
    @BindView(R.id.tv_surplus_cnt)
    TextView tv_surplus_cnt;
    @BindView(R.id.container_cvcnt)
    LinearLayout container_cvcnt;
    @BindView(R.id.container_hint)
    FrameLayout container_hint;
    @BindView(R.id.container_send)
    FrameLayout container_send;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * The adapter is built on this same list instance and onRefresh passes it back to setNewData,
     * so additions and clears here are what the adapter shows after notifyDataSetChanged; click
     * positions index into it.
     */
    List<CVBean> cvList = new ArrayList<>();
    CVAdapter adapter;
    private String jobid = "";
    private String jobName = "";
    private int cvcnt = 0;
    /**
     * Set once in initView; it chooses the adapter's delete mode, which request initData sends,
     * and whether the right-hand child click deletes.
     */
    private boolean canDelete = false;
    /**
     * Taken from the last CV that lookUpCV reported as needing payment, together with orgId;
     * showPayDialog displays it and buyServiceFee sends it as the amount.
     */
    private double realPayMoney = 0;
    /**
     * Payment method code as matched in buyServiceFee: 0 and 2 start a payment SDK, 1 does nothing
     * after the request. It starts at 2 and keeps the last choice from the pay dialog across later
     * dialogs.
     */
    private int payStely = 2;
    private String orgId = "";
    private Dialog payDialog;
    /**
     * One-based page sent as pageNo; onRefresh resets it, load-more raises it before the request,
     * and a failed request lowers it again.
     */
    public int page = 1;


    /**
     * An empty or null jobName selects general mode; cvcnt is only displayed, and only decremented
     * by deletes.
     */
    public static void start(Context context, String jobid,String jobName,int cvcnt){
        Intent intent = new Intent(context,CVListActivity.class);
        intent.putExtra("jobid",jobid);
        intent.putExtra("jobName",jobName);
        intent.putExtra("cvcnt",cvcnt);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @OnClick({R.id.iv_back,R.id.iv_close,R.id.tv_my_cv,R.id.tv_send,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                container_hint.setVisibility(View.GONE);
                break;
            case R.id.tv_my_cv:
                CVDetailsActivity.start(this,"","");
                break;
            case R.id.tv_send:
                CVEditActivity.start(this,"1");
                break;
            case R.id.iv_search:
                BusinessSearchActivity.start(this,false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_list);
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        onRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // tv_surplus_cnt is only made visible in general mode, so it serves as the mode check; on
        // each return to this screen the surplus count and the role-based entries are fetched
        // again.
        if (tv_surplus_cnt.getVisibility() == View.VISIBLE) {
            lookUpCVSurplus();
            getLoginUserRole();
        }
    }

    private void getLoginUserRole() {
        compositeDisposable.add(Api.getInstance().getApiService().getLoginUserRole(new RequestBean())
                .compose(new SimpleTransFormer<>(BusinessUserRole.class))
                .subscribeWith(new DisposableWrapper<BusinessUserRole>() {
                    @Override
                    public void onNext(BusinessUserRole bean) {
                        // Only "1" shows the my-CV entry and hides the send container; any other
                        // value, null included, does the reverse.
                        if ("1".equals(bean.isregcv)) {
                            tv_my_cv.setVisibility(View.VISIBLE);
                            container_send.setVisibility(View.GONE);
                        }else {
                            tv_my_cv.setVisibility(View.GONE);
                            container_send.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    private void initView() {
        Intent intent = getIntent();
        jobid = intent.getStringExtra("jobid");
        jobName = intent.getStringExtra("jobName");
        // Falls back to 0 when the extra is missing.
        cvcnt = intent.getIntExtra("cvcnt",0);
        tv_cvcnt.setText(String.valueOf(cvcnt));
        // Example: start(ctx, "12", "Cook", 5) gives title Cook, deleting on, count 5 and search
        // hidden; start(ctx, "", "", 0) takes the else branch.
        if (!TextUtils.isEmpty(jobName)) {
            tvTitle.setText(jobName);
            canDelete = true;
            container_cvcnt.setVisibility(View.VISIBLE);
            iv_search.setVisibility(View.INVISIBLE);
        }else {
            tv_surplus_cnt.setVisibility(View.VISIBLE);//剩余浏览次数
            container_hint.setVisibility(View.VISIBLE);
            getLoginUserRole();
        }

    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        rvCV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets canDelete's value at construction, so changing the field afterwards
        // does not change the adapter's mode.
        adapter = new CVAdapter(cvList,canDelete);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
              // page is raised before the request; if the request fails, its onError rolls it back
              // so a retry asks for the same page.
              page++;
              initData();
            }
        },rvCV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                lookUpCV(cvList.get(position).cvid,position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the right child with deleting enabled deletes; any other child, or the
                // right child in general mode, opens the CV just like an item click.
                if (R.id.right == view.getId() && canDelete) {//删除简历
                    deleteCV(cvList.get(position).cvid);
                }else {
                    lookUpCV(cvList.get(position).cvid,position);
                }
            }
        });

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_view_82dp, null);
        rvCV.setAdapter(adapter);
        adapter.addFooterView(footerView);
    }

    //查看简历
    private void lookUpCV(String cvid, int position) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.cvid = cvid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .lookUpCV(bean)
                .compose(new SimpleTransFormer<>(CVBean.class))
                .subscribeWith(new DisposableWrapper<CVBean>(loadingDialog){
            @Override
            public void onNext(CVBean bean) {

                // Any paymentflag other than "0", null included, starts the pay flow. Amounts are
                // shown with two decimals, so an amt of 5 appears as "5.00".
                if (!"0".equals(bean.paymentflag)) {//浏览该简历需支付
                    orgId = bean.orgid;
                    realPayMoney = bean.amt;
                    CustomDialog.showPayCvDialog(CVListActivity.this, new DecimalFormat("0.00").format(bean.amt)+"", new DecimalFormat("0.00").format(bean.amtunit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPayDialog();
                        }
                    });
                }else {
                    // Marks the row as looked over locally so it redraws without reloading the
                    // list, then opens the details screen.
                    cvList.get(position).lookoverflag = "1";
                    adapter.notifyDataSetChanged();
                    CVDetailsActivity.start(CVListActivity.this,cvid,jobName);
                }

            }
                 }));
    }

    private void showPayDialog() {
        // Kept in a field so the cancel and confirm listeners, created before the dialog is
        // returned, can dismiss it.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {//取消
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                }, new View.OnClickListener() {//确认
                    @Override
                    public void onClick(View v) {
                        // The installed-package check only applies to method 2. If it fails, a
                        // toast appears and the dialog stays open so another method can be picked;
                        // otherwise the request starts and the dialog closes.
                        if (payStely == 2){//微信支付需要判断是否有微信客户端;
                            if (isWeixinAvilible(CVListActivity.this)){
                                buyServiceFee();
                                payDialog.dismiss();
                            }else{
                                ToastDialog.show(CVListActivity.this,"当前设备没有安装微信客户端");
                            }
                        }else {
                            buyServiceFee();
                            payDialog.dismiss();
                        }
                    }
                }, new CustomDialog.PayOnClickListener() {
                    @Override
                    public void pay(int pay) {
                        // Records the method picked in the dialog; confirm reads it when pressed.
                        payStely = pay;
                    }
                }
        );
    }

    //支付
    private void buyServiceFee(){
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // orgid and orgId both receive the same value from the last lookUpCV that required
        // payment.
        bean.orgid = orgId;
        bean.orgId = orgId;
        bean.amount = realPayMoney;
        bean.orgtype = "4";
        bean.buytype = "2";
        bean.payType = payStely;
        bean.osFlag = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .buyServiceFee(bean).compose(new SimpleTransFormer<>(String.class)).
                        subscribeWith(new DisposableWrapper<String>(loadingDialog){
                    @Override
                    public void onNext(String payInfo) {
                        // The server's payInfo string goes to PayUtils for the chosen method.
                        // Success is "9000" for method 0 and "0" for method 2; success sets
                        // RESULT_OK and finishes this screen, and any other state leaves it open.
                        switch (payStely) {
                            case 0://支付宝支付
                                PayUtils.aliPay(CVListActivity.this, payInfo, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String state) {
                                        if (TextUtils.equals(state, "9000")) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 1://银联
                                break;
                            case 2://微信支付
                                PayUtils.weixinPay(CVListActivity.this, payInfo, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String state) {
                                        if (TextUtils.equals(state, "0")) {
                                            setResult(RESULT_OK);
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
     * Walks every installed package and returns true at the first exact name match; a null or
     * unmatched list gives false.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")  ) {
                    return true;
                }
            }
        }

        return false;
    }

    /****
     * 岗位CV管理，opflag 2 删除
     */
    private void deleteCV(String cvid){
        LoadingDialog loadingDialog = LoadingDialog.show(this,"操作中...");
        RequestBean bean = new RequestBean();
        bean.opflag = "2";
        bean.cvid = cvid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .opJobCV(bean).compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                       // The list reloads from page 1, and cvcnt is lowered locally instead of
                       // being fetched again, so 5 becomes 4.
                       onRefresh();
                       cvcnt--;
                       tv_cvcnt.setText(String.valueOf(cvcnt));
                    }
                }));
    }

    private void initData() {
        // Job mode lists by jobid; general mode lists without it.
        if (canDelete){
            getCVListByJob();
        }else {
            getCVList();
        }
    }

    //岗位CV管理
    private void getCVListByJob(){
        // The spinner only turns on when it is off, so pull-to-refresh and load-more share one
        // indicator, and onNext or onError turns it off.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // Page size must match the 20 in onNext: a full page calls loadMoreComplete so more can
        // load, while a shorter or empty page calls loadMoreEnd. With 45 CVs, pages return 20, 20
        // and 5, and the third page ends loading; with exactly 40, a fourth, empty page ends it.
        requestBean.pageSize = 20;
        requestBean.jobid = jobid;
        requestBean.pageNo = page;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getCVListByJob(requestBean)
                .compose(new SimpleTransFormer<>(JobCVBean.class))
                .subscribeWith(new DisposableWrapper<List<CVBean>>() {
                    @Override
                    public void onNext(List<CVBean> beans) {
                        mRefresh.setRefreshing(false);
                        if (beans != null && beans.size() > 0) {
                            // Results are appended; only onRefresh empties the list first.
                            cvList.addAll(beans);
                            if (beans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        // loadMoreFail() lets the adapter offer a retry. page is rolled back so
                        // the retry asks for the same page again.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Same paging and completion rules as getCVListByJob, without a jobid.
     */
    private void getCVList(){
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        requestBean.pageSize = 20;
        requestBean.pageNo = page;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getCVList(requestBean)
                .compose(new SimpleTransFormer<>(CVBean.class))
                .subscribeWith(new DisposableWrapper<List<CVBean>>() {
                    @Override
                    public void onNext(List<CVBean> beans) {
                        mRefresh.setRefreshing(false);
                        if (beans != null && beans.size() > 0) {
                            cvList.addAll(beans);
                            if (beans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        // Same rollback as in getCVListByJob; a failure on page 1 leaves page at
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // The surplus count is only fetched in general mode.
        if (tv_surplus_cnt.getVisibility() == View.VISIBLE) {
            lookUpCVSurplus();
        }
        // page is reset and the list cleared before initData, so the request asks for page 1 and
        // its results are appended to an empty list.
        page = 1;
        cvList.clear();
        adapter.setNewData(cvList);
        initData();
    }

    private void lookUpCVSurplus() {
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().lookUpCVSurplus(bean)
                .compose(new SimpleTransFormer<>(CVSurplus.class))
                .subscribeWith(new DisposableWrapper<CVSurplus>() {
                    @Override
                    public void onNext(CVSurplus bean) {
                        // surplusCnt is inserted into the remaining-views text exactly as the
                        // server returns it.
                        tv_surplus_cnt.setText("还剩 " + bean.surplusCnt + " 次浏览机会");
                    }
                }));
    }


}
