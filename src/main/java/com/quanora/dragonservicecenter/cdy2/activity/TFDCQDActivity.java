/*
 * Lists records from getTfdcqdList ten at a time in a vertical list with pull to refresh and
 * load-more. onCreate builds the adapter in initView and then calls onRefresh, which resets to
 * page 1 and calls getShopList. Load-more raises pageNo and calls getShopList again, and each
 * response is appended to list, the same list the adapter shows. Tapping a row's cnRel child opens
 * TFSCActivity with that row's fields under request code 1, and a RESULT_OK return reloads from
 * page 1. Helpers also open the dialer for callStr and post a message, then reload.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TfdcqdBean;
import com.quanora.dragonservicecenter.bean.TfdcqdBeanBig;
import com.quanora.dragonservicecenter.opc.adapter.TFDCQDAdapter;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TFDCQDActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    Unbinder	unbinder;
    TFDCQDAdapter adapter;
    private int pageNo = 1;
    private double mLat = 0.0;
    private double mLon = 0.0;
    private int totalrecord;
    /**
     * Backing list shared with the adapter; each response is appended here before
     * notifyDataSetChanged.
     */
    List<TfdcqdBean> list = new ArrayList<>();
    String orgid = "";
    String shoplevel = "";
    /**
     * Number placed after "tel:" by callPhone; it has to be set before that call.
     */
    String callStr;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    public void callPhone() {
        Intent intent = new Intent(
                Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Sends the text nn from the signed-in user (SP.getUserId()) to js_userid with type "1", then
     * reloads the list from page 1 and confirms with a toast.
     */
    private void sendMsg(String nn, String js_userid){

        // Empty or null text shows a prompt and returns before any loading dialog appears or any
        // request is sent.
        if (TextUtils.isEmpty(nn)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }

        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();

        requestBean.nr = nn;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        requestBean.type = "1";

        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String listBean) {
                        onRefresh();
                        ToastDialog.show(TFDCQDActivity.this, "发送成功");
                    }
                }));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfdcqd);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);

        initView();

        // Has to come after initView, because onRefresh calls adapter.setNewData and the adapter
        // is created there.
        onRefresh();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TFDCQDAdapter(list);
        // Load-more advances pageNo first and getShopList reads it; the onError handler steps it
        // back if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;//在获取数据前将数值+1
                getShopList();//再获取数据
                Log.d("cw120cw", "CYFragment ---initView" );
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (R.id.cnRel == view.getId()) {//联系他

                    String visitname = list.get(position).visitname;//姓名
                    String dpmc = list.get(position).dpmc;//门店名称
                    String userid = list.get(position).userid;//id
                    String provname = list.get(position).provname;//省

                    String cityname = list.get(position).cityname;//市


                    String areaname = list.get(position).areaname;//区县

                    String areaname1 = list.get(position).areaname;//地址

                    String linkmanphone = list.get(position).linkmanphome;//业务电话

                    String linkman = list.get(position).linkman;//联系人
                    String cateid = list.get(position).cateid;
                    String cbids = list.get(position).cbid;//id
                    // Converted with + "" so the extra is always a String, whatever type fee has.
                    String feeStr = list.get(position).fee + "";

                    Intent intent = new Intent(TFDCQDActivity.this, TFSCActivity.class);
                    intent.putExtra("visitname", visitname);//姓名
                    intent.putExtra("dpmc", dpmc);//门店名称
                    intent.putExtra("userid", userid);//id
                    intent.putExtra("provname", provname);//省
                    intent.putExtra("cityname", cityname);//市
                    intent.putExtra("areaname", areaname);//区县
                    intent.putExtra("address", areaname1);//地址
                    intent.putExtra("linkmanphome", linkmanphone);//业务电话
                    intent.putExtra("linkman", linkman);//联系人
                    intent.putExtra("cateid", cateid);
                    intent.putExtra("cbid", cbids);//id
                    intent.putExtra("fee", feeStr);//费率
                    // Request code 1 is what onActivityResult checks to decide whether to reload.
                    startActivityForResult(intent, 1);
                }
            }
        });

        rvGoods.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("shipin123", "onActivityResult: requestCode:" + requestCode + "---resultCode:" + resultCode);

        // Only a RESULT_OK return under code 1 reloads; a cancel or any other request code leaves
        // the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resets the page and empties the shared list before fetching, so page-1 results are not
        // appended to the old rows.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getShopList();
    }

    private void getShopList() {
        // Skips the spinner when mRefresh is null; otherwise it turns the spinner on only if it is
        // not already showing.
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        RequestBean requestBean = new RequestBean();
        // This 10 has to match the 10 used in onNext to detect the last page.
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;

        compositeDisposable.add(Api.getInstance().getApiService().getTfdcqdList(requestBean)
                .compose(new SimpleTransFormer<TfdcqdBeanBig>(TfdcqdBeanBig.class))
                .subscribeWith(new DisposableWrapper<TfdcqdBeanBig>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(TfdcqdBeanBig listBean) {
                        String toJson = new Gson().toJson(listBean);
                        // Logs the JSON in pieces of at most 1989 characters: 4000 characters are
                        // logged as 1989, then 1989, then 22.
                        while (toJson.length() > 1989) {
                            String str = toJson.substring(0, 1989);
                            toJson = toJson.substring(1989);
                            Log.e("denglugo9211", str);
                        }
                        Log.e("denglugo9211", toJson);

                        mRefresh.setRefreshing(false);
                        // A page-1 response always starts from an empty list, even if rows were
                        // added after onRefresh cleared it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body stops here after the spinner has been turned off, leaving
                        // the load-more state as it was.
                        if (listBean == null) {
                            return;
                        }
                        // With 10 per page: 10 rows are appended and load-more stays open; 4 rows
                        // are appended and end it; 0 rows also end it, and the "暂无数据" toast
                        // appears only on page 1.
                        if (listBean.list.size() > 0) {
                            list.addAll(listBean.list);
                            adapter.loadMoreComplete();
                            if (listBean.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(TFDCQDActivity.this, "暂无数据");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Restores the previous page number so the next load-more asks for the
                        // failed page again; page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));


    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

}
