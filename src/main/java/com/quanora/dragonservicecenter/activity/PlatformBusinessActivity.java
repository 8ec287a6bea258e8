/*
 * Lists suppliers that match the name and phone fields, 20 per page, for the department type
 * passed to start. onRefresh resets to page 1 and empties the list it shares with the adapter,
 * then search asks for the page held in page. The adapter's load-more callback raises page and
 * searches again. Each reply is appended to that shared list, and a short or empty page ends load
 * more.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.PlatformBusinessAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SearchSupplier;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff console of the business departments: searches suppliers by name and phone
 * (searchSupplier), 20 per page. The type given to start is "0" for the ordinary department and
 * "1" for the cross-border one, and is sent with every search.
 */
public class PlatformBusinessActivity extends BaseActivity {

    /**
     * The only entry point: onCreate reads the type extra back and sends it as RequestBean.type on
     * every search; any value other than "1" gets the ordinary title.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, PlatformBusinessActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private String type;
    private EditText etName;
    private EditText etPhone;
    private PlatformBusinessAdapter adapter;
    /**
     * Owned here and handed to the adapter, which setNewData gives this same instance again, so
     * search appends to it directly and then notifies.
     */
    private final List<SearchSupplier> list = new ArrayList<>();
    /**
     * Page the next search asks for: 1 after onRefresh, raised by load more, and lowered again
     * when that page fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_business);
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title)).setText("1".equals(type) ? "跨境经营" : "普通经营");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_query).setOnClickListener(v -> onRefresh());
        RecyclerView rv = findViewById(R.id.m_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlatformBusinessAdapter(list);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            search();
        }, rv);
        rv.setAdapter(adapter);
        // The first page loads as soon as the screen opens, using whatever the fields hold, which
        // is empty at first.
        onRefresh();
    }

    private void onRefresh() {
        page = 1;
        list.clear();
        adapter.setNewData(list);
        search();
    }

    private void search() {
        RequestBean bean = new RequestBean();
        bean.type = type;
        // The fields are read on each call, so a load-more page uses their current text, not the
        // text used for page 1.
        bean.qymc = etName.getText().toString();
        bean.lxrsjh = etPhone.getText().toString();
        bean.pageNo = page;
        bean.pageSize = 20;
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().searchSupplier(bean)
                .compose(new SimpleTransFormer<>(SearchSupplier.class))
                .subscribeWith(new DisposableWrapper<List<SearchSupplier>>(dialog) {
                    @Override
                    public void onNext(List<SearchSupplier> suppliers) {
                        if (suppliers != null && suppliers.size() > 0) {
                            list.addAll(suppliers);
                            // A page shorter than 20 is the last one: with 45 suppliers, pages 1
                            // and 2 bring 20 each and complete, and page 3 brings 5 and ends load
                            // more.
                            if (suppliers.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // On an empty reply the toast shows only for page 1; with exactly 40
                            // suppliers, page 3 comes back empty and ends load more without a
                            // toast.
                            if (page == 1) {
                                ToastDialog.show(PlatformBusinessActivity.this, "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from load more, so the retry that loadMoreFail
                        // offers asks for the same page; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        super.onError(e);
                    }
                }));
    }
}
