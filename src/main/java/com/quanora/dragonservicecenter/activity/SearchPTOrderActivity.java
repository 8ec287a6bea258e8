/*
 * Lists the orders that match a typed order number after the search button is pressed. search()
 * reads the field and sends a RequestBean holding only the order number while a loading dialog
 * shows. onNext then replaces the contents of the list the adapter was built with and tells the
 * adapter to redraw.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.SearchPTOrderAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up platform and sub-platform orders by order number (orderListLptAndSub). The "zshy" extra,
 * when given, names the member group searched and is shown as the title.
 */
public class SearchPTOrderActivity extends BaseActivity {

    private EditText etSearch;
    private SearchPTOrderAdapter adapter;
    /**
     * Shared with the adapter from onCreate onward. It is only emptied and refilled in place,
     * never replaced, so the adapter always sees the current results.
     */
    private final List<ZOrderManagementBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pt_order);
        // Without the extra, or with an empty one, the layout's own title stays.
        String zshy = getIntent().getStringExtra("zshy");
        if (!TextUtils.isEmpty(zshy)) {
            ((TextView) findViewById(R.id.tv_title)).setText(zshy);
        }
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        RecyclerView rv = findViewById(R.id.m_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchPTOrderAdapter(list);
        rv.setAdapter(adapter);
    }

    private void search() {
        String orderNo = etSearch.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a prompt before any request is
        // made.
        if (TextUtils.isEmpty(orderNo)) {
            ToastDialog.show(this, "请输入订单号");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.orderNo = orderNo;
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().orderListLptAndSub(bean)
                .compose(new SimpleTransFormer<>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>(dialog) {
                    @Override
                    public void onNext(List<ZOrderManagementBean> orders) {
                        // Each result replaces the previous one. A null body is treated like an
                        // empty list, which clears the list on screen and shows the no-data
                        // prompt.
                        list.clear();
                        if (orders != null) {
                            list.addAll(orders);
                        }
                        if (list.isEmpty()) {
                            ToastDialog.show(SearchPTOrderActivity.this, "暂无数据");
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
