/*
 * Shows a paged, pull-to-refresh list of organisation entries fetched from the server for the
 * authorization flag passed in the launching Intent. onCreate binds the views, then initView
 * builds the header, refresh layout and adapter before initData sends the first request, so the
 * adapter exists when results arrive. The list and page fields carry state between requests:
 * refresh resets both, load-more advances page, and each response appends to list and hands it to
 * the adapter.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.ZhaoShangBuAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZhaoShangActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.max_list)
    RecyclerView maxList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;

    private ZhaoShangBuAdapter zhaoShangBuAdapter;
    /**
     * 1-based page number sent with every request; a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Collects every page received since the last refresh; the adapter is given this same list
     * after each non-empty response.
     */
    private List<GetAuthInfoBean.OrgListBean> list = new ArrayList<>();
    /**
     * Read from the "authFlag" Intent extra and sent with each request as well as to the adapter.
     */
    private String authFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_shang);
        ButterKnife.bind(this);

        authFlag = getIntent().getStringExtra("authFlag");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
        initData();
    }

    private void initView() {

        // The employ type "40" puts 部长 after the name, and any other value puts 部员.
        if (SP.getEmployrleType().equals("40")) {
            tvName.setText(SP.getEmployName() + "|部长");
        } else {
            tvName.setText(SP.getEmployName() + "|部员");
        }

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        maxList.setLayoutManager(linearLayoutManager);
        zhaoShangBuAdapter = new ZhaoShangBuAdapter(this, authFlag);
        maxList.setAdapter(zhaoShangBuAdapter);
    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getNotAuthList("", authFlag, page, SP.getEMPLOYID(), SP.getDeptCode())
                .compose(new SimpleTransFormer<>(GetAuthInfoBean.class))
                .subscribeWith(new DisposableWrapper<GetAuthInfoBean>(loadingDialog) {
                    @Override
                    public void onNext(GetAuthInfoBean s) {
                        // A non-empty page is appended. An empty page clears the list only when
                        // page is 1, so the adapter shows nothing. On later pages an empty
                        // response leaves the list and page unchanged.
                        if (s.getOrgList().size() != 0) {
                            list.addAll(s.getOrgList());
                            zhaoShangBuAdapter.setData(list);
                        } else {
                            if (page == 1) {
                                list.clear();
                                list.addAll(s.getOrgList());
                                zhaoShangBuAdapter.setData(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadmore so the same page is requested
                        // again, e.g. page 3 fails, page returns to 2, and the next load-more asks
                        // for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {

                        super.onFinish();
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more requests.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request so page 1 replaces the old rows instead of being
        // appended to them.
        list.clear();
        page = 1;
        initData();
    }
}
