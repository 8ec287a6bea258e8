/*
 * Shows a searchable, paged list of star entries fetched from the API in pages of 20, with
 * pull-to-refresh, search and load-more all feeding getTgStar. onRefresh drops pending requests,
 * resets the page and clears the list the adapter shares before asking for page 1. Load-more
 * advances the page first and appends the reply. Each time the view is created, the list is loaded
 * again from page 1.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TgStar;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.xpt.adapter.XDataShowerAdapter;

import java.util.ArrayList;
import java.util.List;

public class XDataShowerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_tribe)
    RecyclerView rv_tribe;
    Unbinder unbinder;

    private int page = 1;
    /**
     * Shared with the adapter; onRefresh clears it in place rather than replacing it, so both keep
     * pointing at the same rows.
     */
    List<TgStar> list = new ArrayList<>();
    XDataShowerAdapter adapter;

    /**
     * Factory with an empty argument bundle; nothing in this fragment reads it.
     */
    public static XDataShowerFragment get() {
        Bundle args = new Bundle();
        XDataShowerFragment fragment = new XDataShowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_data_shower, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads on every view creation, so a recreated view refetches from page 1 after onRefresh
        // empties the retained list.
        onRefresh();
    }

    private void initView() {
        rv_tribe.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XDataShowerAdapter(list);
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before fetching; a failed fetch is stepped back in onError so the same
                // page is asked for again.
                page++;
                getTgStar();
            }
        }, rv_tribe);
        rv_tribe.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action or a hardware Enter restarts from page 1 with the
                // typed text; true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void getTgStar() {
        // No request is sent while the inherited isVisible flag is false, and an active spinner is
        // turned off. When reached from onRefresh, the list has already been cleared, so it stays
        // empty.
        if (!isVisible) {//没有在前台
            if (mRefresh.isRefreshing()) {//关闭刷新
                mRefresh.setRefreshing(false);
            }
            return;
        }
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.context = et_search.getText().toString();
        bean.pageNo = page;
        // Page size 20 matches the size check in onNext.
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService().getTgStar(bean)
                .compose(new SimpleTransFormer<>(TgStar.class))
                .subscribeWith(new DisposableWrapper<List<TgStar>>() {
                    @Override
                    public void onNext(List<TgStar> bean) {
                        mRefresh.setRefreshing(false);
                        if (bean != null && bean.size() > 0) {
                            list.addAll(bean);
                            // Fewer than 20 rows, for example 12, ends paging; exactly 20 leaves
                            // load-more open, and a null or empty reply also ends it.
                            if (bean.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefresh.setRefreshing(false);
                        // Page 1 stays 1; from page 4 a failure returns to 3, so the next
                        // load-more asks for 4 again.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Paging is reset and the shared list emptied before page 1 is fetched, so new search text
        // starts from scratch. A reply still in flight is dropped, so it cannot append to the new
        // list.
        compositeDisposable.clear();
        page = 1;
        list.clear();
        adapter.setNewData(list);
        getTgStar();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
