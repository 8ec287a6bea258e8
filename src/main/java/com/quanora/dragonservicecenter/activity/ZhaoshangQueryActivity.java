/*
 * Shows a user's department data in two modes: a paged list of org entries fetched with
 * busiDeptDetail, and a single summary panel fetched with busiDeptSummary. The shared page counter
 * and list drive the detail mode. Pull-to-refresh and the query button reset them to page 1 before
 * fetching, load-more advances the counter, and each response appends to the list and hands it to
 * the adapter. The summary button hides the list, turns off both pull gestures and fills five text
 * views. Each request is added to compositeDisposable, with a LoadingDialog passed to its
 * DisposableWrapper.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.ZhaoShangQueryAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.BusiDeptDetailBean;
import com.quanora.dragonservicecenter.bean.BusiDeptSummaryBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZhaoshangQueryActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_chaxun)
    Button btChaxun;
    @BindView(R.id.bt_huizong)
    Button btHuizong;
    @BindView(R.id.max_list)
    RecyclerView maxList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_supplierCnt)
    TextView tvSupplierCnt;
    @BindView(R.id.tv_skuCnt)
    TextView tvSkuCnt;
    @BindView(R.id.tv_salesSkuCnt)
    TextView tvSalesSkuCnt;
    @BindView(R.id.tv_salesAmt)
    TextView tvSalesAmt;
    @BindView(R.id.tv_platCommission)
    TextView tvPlatCommission;
    @BindView(R.id.tv_name)
    TextView tvName;
    private ZhaoShangQueryAdapter zhaoShangQueryAdapter;
    /**
     * Holds every detail page received since the last reset. The same list object is passed to the
     * adapter after each change.
     */
    private List<BusiDeptDetailBean.OrgListBean> list=new ArrayList<>();
    /**
     * Next detail page to request, starting at 1. Load-more raises it before the call, and onError
     * may lower it again.
     */
    private  int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaoshang_query);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {

        // The role suffix depends only on whether the stored type equals the literal "40". Because
        // equals is called on the stored value, that value must not be null.
        if (SP.getEmployrleType().equals("40")){
            tvName.setText(SP.getEmployName()+"|部长");
        }else{
            tvName.setText(SP.getEmployName()+"|部员");
        }
        // Both gestures route to onRefresh and onLoadmore below. The summary button turns them off
        // and the query button turns them back on.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        maxList.setLayoutManager(manager);
        zhaoShangQueryAdapter=new ZhaoShangQueryAdapter(this);
        maxList.setAdapter(zhaoShangQueryAdapter);

    }

    private void initData() {
        //明细
        LoadingDialog dialog = LoadingDialog.show(this);
        // Captures the page this call asked for, since page may change before the response or
        // error arrives.
        final int requestedPage = page;
        compositeDisposable.add(Api.getInstance()
                .busiDeptDetail(page)
                .compose(new SimpleTransFormer<>(BusiDeptDetailBean.class))
                .subscribeWith(new DisposableWrapper<BusiDeptDetailBean>(dialog) {
                    @Override
                    public void onNext(BusiDeptDetailBean busiDeptDetailBean) {
                        // A non-empty page is appended to the list. Every path that requests page
                        // 1 clears the list first, so page 1 starts fresh.
                        if (busiDeptDetailBean.getOrgList().size()!=0){
                            list.addAll(busiDeptDetailBean.getOrgList());
                            zhaoShangQueryAdapter.setData(list);
                        } else if (page==1) {
                            list.clear();
                            list.addAll(busiDeptDetailBean.getOrgList());
                            zhaoShangQueryAdapter.setData(list);

                        }
                        
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A page that never arrived is requested again on the next load-more.
                        if (requestedPage > 1 && page == requestedPage) {
                            // For example, a failed request for page 3 sets page back to 2, so the
                            // next load-more asks for page 3 again. A failed page 1 is left alone,
                            // and so is a counter already reset by a refresh.
                            page--;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are finished because refresh, load-more and the query
                        // button all reach this same call.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                })
        );
    }



    @OnClick({R.id.tv_back, R.id.bt_chaxun, R.id.bt_huizong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_chaxun:
                btChaxun.setTextColor(getResources().getColor(R.color.colorAccent));
                btHuizong.setTextColor(getResources().getColor(R.color.text_155));
                btChaxun.setBackground(getDrawable(R.drawable.bg_btn_accent_stroke));
                btHuizong.setBackground(getDrawable(R.drawable.bg_btn_black_radius));
                // Resetting page and list before initData makes the response land on an empty list
                // at page 1.
                page=1;
                list.clear();
                initData();
                smartRefreshLayout.setEnableRefresh(true);
                smartRefreshLayout.setEnableLoadmore(true);
                ll1.setVisibility(View.GONE);
                maxList.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_huizong:
                //汇总
                btChaxun.setTextColor(getResources().getColor(R.color.text_155));
                btHuizong.setTextColor(getResources().getColor(R.color.colorAccent));
                btChaxun.setBackground(getDrawable(R.drawable.bg_btn_black_radius));
                btHuizong.setBackground(getDrawable(R.drawable.bg_btn_accent_stroke));
                // Pull gestures are disabled here so they cannot start detail requests while the
                // summary panel is showing.
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadmore(false);
                ll1.setVisibility(View.VISIBLE);
                maxList.setVisibility(View.GONE);
                LoadingDialog dialog = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance()
                        .busiDeptSummary()
                        .compose(new SimpleTransFormer<>(BusiDeptSummaryBean.class))
                        .subscribeWith(new DisposableWrapper<BusiDeptSummaryBean>(dialog) {
                            @Override
                            public void onNext(BusiDeptSummaryBean busiDeptSummaryBean) {
                              // Concatenating an empty string passes a CharSequence, so setText
                              // never reads a numeric value as a string resource id.
                              tvSupplierCnt.setText(busiDeptSummaryBean.getSupplierCnt()+"");
                              tvSkuCnt.setText(busiDeptSummaryBean.getSkuCnt()+"");
                              tvSalesSkuCnt.setText(busiDeptSummaryBean.getSalesSkuCnt()+"");
                              // The returned amount is shown right after a ¥ sign, with no
                              // formatting.
                              tvSalesAmt.setText("¥"+busiDeptSummaryBean.getSalesAmt()+"");
                              tvPlatCommission.setText("¥"+busiDeptSummaryBean.getPlatCommission()+"");
                            }
                        })
                );
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter is raised before the request. If that page fails, onError in initData lowers
        // it again.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first means page 1 rebuilds the list instead of being appended to stale rows.
        list.clear();
        page=1;
        initData();
    }

}
