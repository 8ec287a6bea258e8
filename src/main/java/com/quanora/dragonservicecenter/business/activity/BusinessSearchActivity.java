/*
 * Searches either job postings or resumes by the typed keyword and shows the results in a paged
 * list. The isSearchJob extra picks one mode per launch and is read before initView, so
 * initRecyclerView builds only that mode's adapter and the other stays null. Pressing search
 * resets page to 1 and calls searchJob or searchCV, and load-more raises page and calls the same
 * method. Tapping a resume asks the server whether viewing it must be paid for. A paid resume
 * stores orgId and realPayMoney, shows a price dialog, then a payment dialog whose chosen method
 * (payStely) controls both buyServiceFee and the payment SDK call made with its response.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.quanora.dragonservicecenter.bean.CVBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;
import com.quanora.dragonservicecenter.business.adapter.CVAdapter;
import com.quanora.dragonservicecenter.business.adapter.JobAdapter;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BusinessSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.m_recycler_view)
    RecyclerView m_recycler_view;

    /**
     * The two list-and-adapter pairs are alternatives. An instance uses only the pair that matches
     * isSearchJob, and the other adapter is never created.
     */
    List<CVBean> cvList = new ArrayList<>();
    CVAdapter cvAdapter;

    List<ZhaoPinListBean> jobList = new ArrayList<>();
    JobAdapter jobAdapter;
    private boolean isSearchJob = true;
    /**
     * Passed to CVAdapter. A row tap deletes the resume only when this is true and the tapped view
     * is R.id.right.
     */
    private boolean canDelete = false;

    /**
     * The 1-based page shared by whichever search is active. The search key resets it to 1,
     * load-more raises it, and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * orgId and realPayMoney are written by lookUpCV and read by showPayDialog and buyServiceFee,
     * so a payment always uses the resume looked up most recently.
     */
    private String orgId = "";
    private double realPayMoney = 0.00;
    /**
     * The selected payment method. The code's own comments treat 0 as the Alipay path and 2 as the
     * WeChat path, and 2 is the starting value. It is updated from the payment dialog's
     * PayOnClickListener.
     */
    private int payStely = 2;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private Dialog payDialog;

    /**
     * Launch helper. The flag chooses job search (true) or resume search (false) for the whole
     * life of the screen.
     */
    public static void start(Context context, boolean isSeeJob) {
        Intent intent = new Intent(context, BusinessSearchActivity.class);
        intent.putExtra("isSearchJob", isSeeJob);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search);
        ButterKnife.bind(this);
        // Must be read before initView, because initRecyclerView branches on this flag. When the
        // extra is missing, job search is the default.
        isSearchJob = getIntent().getBooleanExtra("isSearchJob", true);
        initView();
        if (isSearchJob){//岗位列表
        }

    }

    private void initView(){
        initSearchView();
        initRecyclerView();
    }

    private void initSearchView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the keyboard's search action or a hardware Enter key. The event is null
                // for plain IME actions, hence the null check. Returning true consumes the key so
                // nothing else handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Resetting to page 1 makes searchJob or searchCV clear the old results before
                    // the new query runs.
                    page = 1;
                    if (isSearchJob){
                        searchJob();
                    }else {
                        searchCV();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void searchJob(){
        // Only page 1 clears the list. Later pages from load-more are added after the rows already
        // shown.
        if (page == 1) {
            jobList.clear();
            jobAdapter.setNewData(jobList);
        }


        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // Job search sends the keyword as jobname, while resume search sends it as tradeName.
        requestBean.jobname = etSearch.getText().toString();
        requestBean.pageSize = 20;
        requestBean.pageNo = page;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .searchJob(requestBean)
                .compose(new SimpleTransFormer<List<ZhaoPinListBean>>(ZhaoPinListBean.class))
                .subscribeWith(new DisposableWrapper<List<ZhaoPinListBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<ZhaoPinListBean> beans) {
                        if (beans != null && beans.size() > 0) {
                            jobList.addAll(beans);
                            // Same paging rule as the home list: a page of 20 allows more loading,
                            // while a shorter or empty page ends it.
                            if (beans.size() < 20) {
                                jobAdapter.loadMoreEnd();
                            } else {
                                jobAdapter.loadMoreComplete();
                            }
                        } else {
                            if (page == 1) {
                                ToastDialog.show(BusinessSearchActivity.this, "暂无数据");
                            }
                            jobAdapter.loadMoreEnd();
                        }
                        jobAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the page that failed, so the next load-more retries it. Page
                        // 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        jobAdapter.loadMoreFail();
                        jobAdapter.notifyDataSetChanged();
                    }
                }));
    }

    private void searchCV(){
        if (page == 1) {
            cvList.clear();
            cvAdapter.setNewData(cvList);
        }


        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.tradeName = etSearch.getText().toString();
        requestBean.pageSize = 20;
        requestBean.pageNo = page;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .searchCV(requestBean)
                .compose(new SimpleTransFormer<List<CVBean>>(CVBean.class))
                .subscribeWith(new DisposableWrapper<List<CVBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<CVBean> beans) {
                        if (beans != null && beans.size() > 0) {
                            cvList.addAll(beans);
                            if (beans.size() < 20) {
                                cvAdapter.loadMoreEnd();
                            } else {
                                cvAdapter.loadMoreComplete();
                            }
                        } else {
                            if (page == 1) {
                                ToastDialog.show(BusinessSearchActivity.this, "暂无数据");
                            }
                            cvAdapter.loadMoreEnd();
                        }
                        cvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page > 1) {
                            page--;
                        }
                        cvAdapter.loadMoreFail();
                        cvAdapter.notifyDataSetChanged();
                    }
                }));
    }

    private void initRecyclerView() {
        m_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        if (isSearchJob){
            jobAdapter = new JobAdapter(jobList);
            jobAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    searchJob();

                }
            }, m_recycler_view);

            jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    JobDetailsActivity.start(BusinessSearchActivity.this,jobList.get(position).jobid);
                }
            });

            m_recycler_view.setAdapter(jobAdapter);
        }else {
            // Only this branch creates cvAdapter. searchCV is only reached when isSearchJob is
            // false, so it never sees a null adapter.
            cvAdapter = new CVAdapter(cvList, canDelete);
            cvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    searchCV();

                }
            }, m_recycler_view);

            cvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child clicks carry the row position into cvList. Any click that is not a
                    // delete opens the resume lookup.
                    if (R.id.right == view.getId() && canDelete) {
                        //删除
                        deleteCV(cvList.get(position).cvid);

                    } else {
                        //查看简历
                        lookUpCV(cvList.get(position).cvid);
                    }
                }
            });

            View view = LayoutInflater.from(BusinessSearchActivity.this).inflate(R.layout.layout_footer_view_16dp, null);
            m_recycler_view.setAdapter(cvAdapter);
            cvAdapter.addFooterView(view);
        }
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    //查看简历
    private void lookUpCV(String cvid) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.cvid = cvid;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .lookUpCV(requestBean)
                .compose(new SimpleTransFormer<CVBean>(CVBean.class))
                .subscribeWith(new DisposableWrapper<CVBean>(loadingDialog) {
                    @Override
                    public void onNext(CVBean cvBean) {
                        // A paymentflag of "0" opens the details directly. Any other value,
                        // including null, goes to the payment prompt.
                        if ("0".equals(cvBean.paymentflag)) {
                            //直接查看
                            CVDetailsActivity.start(BusinessSearchActivity.this, cvid, "");
                        } else {
                            //需要付费
                            orgId = cvBean.orgid;
                            // The amount is stored unformatted for the order request and shown
                            // with two decimals, so 5.5 displays as "5.50". amtunit is only
                            // displayed.
                            realPayMoney = cvBean.amt;
                            CustomDialog.showPayCvDialog(BusinessSearchActivity.this, new DecimalFormat("0.00").format(cvBean.amt), new DecimalFormat("0.00").format(cvBean.amtunit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showPayDialog();
                                }
                            });
                        }
                    }
                }));
    }

    private void showPayDialog() {
        // The payment dialog takes three listeners: cancel, pay, and method selection. The amount
        // shown is the realPayMoney stored by lookUpCV.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                if (payStely == 2) {
                    //微信支付
                    boolean weiXinAvilible = isWeixinAvilible(BusinessSearchActivity.this);
                    // On the payStely 2 path, the order is placed only if isWeixinAvilible finds
                    // the package. Otherwise the dialog stays open and a toast is shown.
                    if (weiXinAvilible) {
                        buyServiceFee();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(BusinessSearchActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    // Any other method places the order without an installed-app check.
                    buyServiceFee();
                    payDialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int payStyle) {
                // Storing the selection here matters because both the pay button and
                // buyServiceFee's onNext read payStely later.
                payStely = payStyle;
            }
        });
    }

    private void buyServiceFee() {

        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The amount is the realPayMoney stored for the last looked-up resume. The fixed orgtype,
        // buytype and osFlag codes are sent unchanged, and payType carries the selected method.
        requestBean.orgId = orgId;
        requestBean.amount = realPayMoney;
        requestBean.orgtype = "4";
        requestBean.buytype = "2";
        requestBean.payType = payStely;
        requestBean.osFlag = "1";

        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .buyServiceFee(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String appParams) {
                        // The server's response string is handed to the SDK call that matches
                        // payStely. Case 1 makes no call here, and any other value also does
                        // nothing.
                        switch (payStely) {
                            case 0: //支付宝支付
                                aliPay(appParams);
                                break;
                            case 1:
                                break;
                            case 2:
                                weixinPay(appParams);//微信支付
                                break;
                        }
                    }
                }));
    }



    private void weixinPay(String res) {
        PayUtils.weixinPay(this, res, "", new PayUtils.PayResultListence() {
            @Override
            public void patResukt(String resultStatus) {
                // Only a result status of "0" sets RESULT_OK and closes the screen. Any other
                // status leaves the user on the search screen.
                if (TextUtils.equals(resultStatus, "0")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }


    /**
     * Walks every installed package returned with flags 0 and returns true on the first exact
     * package-name match. A null list, or no match, returns false.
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

    //支付宝支付
    private void aliPay(String str) {
        PayUtils.aliPay(this,str, new PayUtils.PayResultListence() {
            @Override
            public void patResukt(String resultStatus) {
                // Only the status "9000" sets RESULT_OK and finishes. Any other status leaves the
                // screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    //删除简历
    private void deleteCV(String cvid){
        // Sends the resume id with opflag "2" to opJobCV. The response is ignored, and cvList and
        // the adapter are left unchanged.
        LoadingDialog loadingDialog = LoadingDialog.show(this, "操作中...");
        RequestBean requestBean = new RequestBean();
        requestBean.opflag ="2";
        requestBean.cvid = cvid;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .opJobCV(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                    }
                }));
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
