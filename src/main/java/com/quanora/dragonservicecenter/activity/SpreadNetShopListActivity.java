/*
 * Shows a paged, searchable list of service outlets that the API returns for the logged-in
 * employee and department. onCreate binds the views, labels the user, builds the adapter and loads
 * page one. Submitting a search and swiping down both go through onRefresh, which resets paging
 * and fetches again. The adapter's load-more callback advances pageNo and fetches the next page.
 * getNetShopList reads the pageNo, pageSize and orgName fields when it builds each request, so
 * they must be set before it is called.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.SpreadNetShopAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SpreadNetShopList;
import com.quanora.dragonservicecenter.utils.SP;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广员所负责的服务网点
 */
public class SpreadNetShopListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    /**
     * The adapter is built on this list, and onRefresh hands the same instance back, so clearing
     * or appending here changes what the adapter shows once it is notified.
     */
    List<SpreadNetShopList> list = new ArrayList<>();
    SpreadNetShopAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_net_shop_list);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        // The constant goes first so that a null employee type falls through to the else branch
        // instead of throwing.
        if("20".equals(SP.getEmployrleType())){
            tvUser.setText(SP.getEmployName()+" | 推广部长");
        }else{
            tvUser.setText(SP.getEmployName()+" | 推广员");
        }
        initRecyclerView();
        getNetShopList();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search text is stored in the field before onRefresh, because getNetShopList
                // sends orgName with each request.
                orgName=etSearch.getText().toString();
                onRefresh();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow((SpreadNetShopListActivity.this).getCurrentFocus().getWindowToken(), 0);
                }
                return true;
            }
        });

    }
    private void initRecyclerView() {
        adapter = new SpreadNetShopAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the fetch, and onError lowers it again, so a
                // failed page is requested again on the next load-more.
                pageNo++;
                getNetShopList();
            }
        }, rvShop);
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    int pageNo = 1;
    int pageSize = 10;
    String orgName = "";

    private void getNetShopList() {
        // The spinner is turned on for every fetch, including load-more pages, and onFinish turns
        // it off.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.pageNo = pageNo;
        bean.pageSize = pageSize;
        bean.orgName = orgName;
        // The employee id and department code are read from stored preferences on each request
        // rather than kept in fields.
        bean.employid = SP.getEMPLOYID();

        bean.deptCode = SP.getDeptCode();
        compositeDisposable.add(Api.getInstance().getApiService().spreadNetShopList(bean)
                .compose(new SimpleTransFormer<>(SpreadNetShopList.class))
                .subscribeWith(new DisposableWrapper<List<SpreadNetShopList>>() {
                        @Override
                        public void onNext(List<SpreadNetShopList> list1) {
                            mRefresh.setRefreshing(false);
                            if (list1 == null) {
                                ToastDialog.show(SpreadNetShopListActivity.this, "暂无数据");
                                return;
                            }
                            // With pageSize 10, a reply of 7 rows is appended and then ends
                            // paging, while a full reply of 10 leaves load-more enabled for the
                            // next page.
                            if (list1.size() > 0) {
                                adapter.loadMoreComplete();
                                list.addAll(list1);
                                if (list1.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // An empty reply stops further load-more, but the "no outlets"
                                // toast appears only when the first page is empty.
                                adapter.loadMoreEnd();
                                if (pageNo == 1) {
                                    ToastDialog.show(SpreadNetShopListActivity.this, "暂时没有体验店");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On a failed first page, pageNo stays at 1.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            adapter.loadMoreFail();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish also clears the spinner, so a failed request does not leave
                            // it spinning.
                            mRefresh.setRefreshing(false);
                        }
                    }
                ));
    }

    @Override
    public void onRefresh() {
        // The order matters here: paging is reset and the list is emptied before the fetch, so the
        // first page replaces the old rows instead of being appended to them.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getNetShopList();
    }
}
