/*
 * Shows a paged, pull-to-refresh list of organisation entries from Api.getNotAuthList for the
 * signed-in employee and department, and links to related screens. onCreate binds views, then
 * initView sets up the refresh layout and adapter before initData asks for the first page. That
 * order matters because the response callbacks write to both the adapter and the refresh layout.
 * All callbacks share the page counter and the accumulated list: refresh resets both, load-more
 * advances the page, and each nonempty response is appended.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ZhaoShangBuDaiShenActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.max_list)
    RecyclerView maxList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bt_erweima)
    Button btErweima;
    @BindView(R.id.bt_chenggong)
    Button btChenggong;
    @BindView(R.id.bt_shibai)
    Button btShibai;
    @BindView(R.id.bt_zonghe)
    Button btZonghe;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Page index sent with each request; it starts at 1, is reset to 1 by onRefresh and is raised
     * by onLoadmore.
     */
    private int page = 1;
    private ZhaoShangBuAdapter zhaoShangBuAdapter;
    /**
     * Every entry loaded since the last refresh; each response is appended here and the whole list
     * is handed to the adapter again, so the adapter shows pages 1 to page together.
     */
    private List<GetAuthInfoBean.OrgListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_shang_bu);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The label suffix depends only on whether the stored role type equals "40"; any other
        // value gets the second suffix.
        if (SP.getEmployrleType().equals("40")) {
            tvName.setText(SP.getEmployName() + "|部长");
        } else {
            tvName.setText(SP.getEmployName() + "|部员");
        }
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        // This activity listens for both gestures, so a pull runs onRefresh and a swipe past the
        // end runs onLoadmore.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        maxList.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; rows arrive only through setData in initData's response
        // callback.
        zhaoShangBuAdapter = new ZhaoShangBuAdapter(this, "1");
        maxList.setAdapter(zhaoShangBuAdapter);

    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The request carries the current page, so a call made after onLoadmore fetches the next
        // page; the loading dialog is passed to the wrapper the callbacks below extend.
        compositeDisposable.add(Api.getInstance().getNotAuthList("", "1", page, SP.getEMPLOYID(), SP.getDeptCode())
                .compose(new SimpleTransFormer<>(GetAuthInfoBean.class))
                .subscribeWith(new DisposableWrapper<GetAuthInfoBean>(loadingDialog) {
                    @Override
                    public void onNext(GetAuthInfoBean s) {
                        // A nonempty page is appended; for example, after two pages of 10 entries
                        // the list holds 20 and the adapter is given all 20.
                        if (s.getOrgList().size() != 0) {
                            list.addAll(s.getOrgList());
                            zhaoShangBuAdapter.setData(list);
                        } else {
                            // An empty answer only changes the view on page 1, where the list is
                            // emptied so old rows disappear; an empty page 3 keeps the 20 rows
                            // from pages 1 and 2 untouched.
                            if (page == 1) {
                                list.clear();
                                list.addAll(s.getOrgList());
                                zhaoShangBuAdapter.setData(list);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A later page that failed is asked for again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped here, so the same callback ends either a
                        // refresh or a load-more, on success or on error.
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
        // The list is cleared before the request so the new first page is not appended to old
        // rows, and page must be 1 before initData reads it.
        list.clear();
        page = 1;
        initData();
    }

    @OnClick({R.id.tv_back, R.id.bt_erweima, R.id.bt_chenggong, R.id.bt_shibai, R.id.bt_zonghe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_erweima:
                startActivity(new Intent(this, ZhaoshangErweimaActivity.class));
                break;
            case R.id.bt_chenggong:

                // Both result buttons open the same list screen and tell it which set to show
                // through the authFlag extra, "3" here and "2" for the next button.
                Intent intent3 = new Intent(this, ZhaoShangActivity.class);
                intent3.putExtra("authFlag", "3");
                startActivity(intent3);
                break;
            case R.id.bt_shibai:
                Intent intent2 = new Intent(this, ZhaoShangActivity.class);
                intent2.putExtra("authFlag", "2");
                startActivity(intent2);
                break;
            case R.id.bt_zonghe:
                startActivity(new Intent(this, ZhaoshangQueryActivity.class));
                break;
        }
    }
}
