/*
 * Shows a searchable, paged list of user entries fetched from the API in pages of 20, where each
 * row's phone text opens the dialer. Views are bound in onCreateView, but listeners and the
 * adapter are set up in onViewCreated. lazyLoadData, search and pull-to-refresh all reach
 * onRefresh, which drops pending requests and resets the page and the shared list before getTgUser
 * fetches page 1. Load-more advances the page and appends the reply.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.quanora.dragonservicecenter.bean.TgUser;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.xpt.adapter.XDataUserAdapter2;

import java.util.ArrayList;
import java.util.List;

public class XDataUserFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_tribe)
    RecyclerView rv_tribe;
    Unbinder unbinder;

    private int page = 1;
    /**
     * Shared with the adapter; list.get(position) in the dial handler relies on it matching the
     * rows shown.
     */
    List<TgUser> list = new ArrayList<>();
    XDataUserAdapter2 adapter;

    /**
     * Factory with an empty argument bundle; nothing in this fragment reads it.
     */
    public static XDataUserFragment get() {
        Bundle args = new Bundle();
        XDataUserFragment fragment = new XDataUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_data_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before any onRefresh call, since onRefresh calls setNewData on the
        // adapter that initView creates.
        mRefresh.setOnRefreshListener(this);
        initView();
        onVisible();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag, then loads page 1.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    private void initView() {
        rv_tribe.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XDataUserAdapter2(list);
        // item内部view点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the phone text is handled; ACTION_DIAL prefills the number and leaves placing
            // the call to the user.
            if (view.getId() == R.id.tv_phone) {
                // 拨号事件
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + list.get(position).phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // Advances before fetching; onError steps the page back on failure so that page is
            // retried.
            page++;
            getTgUser();
        }, rv_tribe);
        rv_tribe.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action or a hardware Enter reloads from page 1 with the
                // typed text; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void getTgUser() {
        // There is no visibility check here, so every call sends a request, turning the spinner on
        // first if it is off.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.context = et_search.getText().toString();
        bean.pageNo = page;
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService().getTgUser(bean)
                .compose(new SimpleTransFormer<>(TgUser.class))
                .subscribeWith(new DisposableWrapper<List<TgUser>>() {
                    @Override
                    public void onNext(List<TgUser> bean) {
                        mRefresh.setRefreshing(false);
                        if (bean != null && bean.size() > 0) {
                            list.addAll(bean);
                            // Under 20 rows ends paging, for example 5, while a full 20 allows
                            // another load-more; a null or empty reply also ends it.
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
                        // Page 1 is never decremented; a failed page 2 drops back to 1, so the
                        // next load-more requests 2 again.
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
        getTgUser();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
