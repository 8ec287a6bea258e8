/*
 * Searches one org's goods by name and shows them in a two-column grid with pull to refresh and
 * load more. onRefresh fixes page 1 and the search text and empties the shared list, then search
 * sends orgId, searchName, pageNo, 20 and the spinner's orderby. Load more only raises pageNo and
 * calls search. The refresh indicator turns on at each search and off in onFinish. Nothing is
 * fetched until the keyboard's action key or a pull starts onRefresh.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.bean.SellingSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the mall goods of the org in the "orgId" extra by name (searchGoodsByName), 20 per page,
 * sorted by the spinner position. A result opens RealHomeGoodsDetailsActivity.
 */
public class SellingSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private String orgId;
    private EditText etSearch;
    private SwipeRefreshLayout mRefresh;
    private SellingGoodsAdapter adapter;
    private final List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Spinner position as a string, read by every search; a change made while isCreated is false
     * only stores it.
     */
    private String orderby = "0";
    /**
     * The text of the search box when page 1 was asked for; later pages send the same text.
     */
    private String searchName = "";
    /**
     * Set by the first search, so the spinner's initial selection does not start one by itself.
     */
    private boolean isCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_search);
        orgId = getIntent().getStringExtra("orgId");
        etSearch = findViewById(R.id.et_search);
        mRefresh = findViewById(R.id.m_refresh);
        mRefresh.setOnRefreshListener(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Any editor action, not only search, starts page 1 and consumes the event.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            onRefresh();
            return true;
        });
        Spinner spinner = findViewById(R.id.m_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial selection once laid out; isCreated is still
                // false then, so that call only sets orderby to "0".
                orderby = String.valueOf(position);
                if (isCreated) {
                    onRefresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SellingGoodsAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // list is the adapter's data, because setNewData is given the same instance, so
            // position indexes it directly.
            SellingHomeBean.SellingGoodsBean goods = list.get(position);
            Intent intent = new Intent(this, RealHomeGoodsDetailsActivity.class);
            intent.putExtra("goodsId", goods.goodsId);
            intent.putExtra("orgId", orgId);
            intent.putExtra("csId", goods.changshiid);
            intent.putExtra("spTag", goods.spTag);
            startActivity(intent);
        });
        // pageNo is raised before search, and onError lowers it back if that page fails.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            search();
        }, rvGoods);
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // From here on, spinner changes restart the search.
        isCreated = true;
        pageNo = 1;
        searchName = etSearch.getText().toString();
        list.clear();
        adapter.setNewData(list);
        search();
    }

    private void search() {
        // A pull has already turned the indicator on; the other starts (keyboard, spinner, load
        // more) turn it on here.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        compositeDisposable.add(Api.getInstance().searchGoods(orgId, searchName, pageNo, pageSize, orderby)
                .compose(new SimpleTransFormer<>(SellingSearchBean.class))
                .subscribeWith(new DisposableWrapper<SellingSearchBean>() {
                    @Override
                    public void onNext(SellingSearchBean bean) {
                        List<SellingHomeBean.SellingGoodsBean> goods = bean.allList;
                        if (goods != null && goods.size() > 0) {
                            list.addAll(goods);
                            // Fewer than pageSize goods means the last page: pages of 20, 20 and
                            // then 7 end load more on page 3.
                            if (goods.size() < pageSize) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // When allList is empty or null, load more stops, and only an empty
                            // first page shows the toast.
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(SellingSearchActivity.this, "暂时没有商品");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Keeps pageNo on the last page that loaded, so the retry from
                        // loadMoreFail asks for the failed page again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the indicator that search turned on.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }
}
