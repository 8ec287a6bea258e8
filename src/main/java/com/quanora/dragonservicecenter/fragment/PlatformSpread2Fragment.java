/*
 * Searches agents by name, phone and address and shows the results in a paged list; tapping a row
 * opens that agent's details by its orgid. The page counter and the result list are shared state.
 * onRefresh resets them to page 1 with an empty list, and load-more increments the page and
 * appends. The query button and the first view creation both go through onRefresh, and every
 * request reads the three fields as they are at that moment.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.AgentDetailsActivity;
import com.quanora.dragonservicecenter.adapter.SearchAgentAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SearchAgent;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PlatformSpread2Fragment extends BaseFragment {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    /**
     * The same list instance is given to the adapter and to setNewData, so addAll followed by
     * notifyDataSetChanged updates what is shown.
     */
    private List<SearchAgent> list = new ArrayList<>();
    SearchAgentAdapter adapter;
    /**
     * 1-based page number. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_spread_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before lazyLoadData runs onRefresh, which calls setNewData;
        // binding happens first so mRecyclerView is set.
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        onRefresh();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchAgentAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes the fragment's list directly, which works because the
                // adapter holds that same list.
                AgentDetailsActivity.start(getActivity(),list.get(i).orgid);
            }
        });
        adapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The page is raised before the request so search fetches the next page;
                        // onError undoes this on failure.
                        page++;
                        search();
                    }
                }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void search() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        // The filters are read again for each page, so a load-more uses whatever the fields
        // contain now.
        requestBean.agentName = etName.getText().toString();
        requestBean.tel = etPhone.getText().toString();
        requestBean.address = etAddress.getText().toString();
        // This page size must match the 20 used in onNext to decide whether more pages may exist.
        requestBean.pageSize = 20;
        requestBean.pageNo = page;
        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .searchAgent(requestBean)
                        .compose(new SimpleTransFormer<>(SearchAgent.class))
                        .subscribeWith(new DisposableWrapper<List<SearchAgent>>(loadingDialog) {
                            @Override
                            public void onNext(List<SearchAgent> searchAgents) {
                                // With 20 items, load-more stays enabled; with, say, 7 items,
                                // loading ends. An empty result toasts "no data" only on page 1
                                // and ends loading on any page.
                                if (searchAgents!=null&&searchAgents.size()>0){
                                    list.addAll(searchAgents);
                                    if (searchAgents.size() < 20) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                }else {
                                    if (page==1){
                                        ToastDialog.show(getActivity(),"暂无数据");
                                    }
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            }



                            @Override
                            public void onError(Throwable e) {
                                // Rolling back means the retried load-more asks for the same page
                                // again. Page 1 is never lowered.
                                if (page > 1) {
                                    page--;
                                }
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                                super.onError(e);
                            }
                        })
        );
    }

    public void onRefresh() {
        // The page, list and adapter are reset before the request so the new results replace the
        // old ones instead of being appended.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        search();
    }

    @Override
    public void onDestroyView() {
        // There is no null check because onCreateView always binds.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.tv_query)
    public void onViewClicked() {
        // Each query restarts at page 1 with the current field values.
        onRefresh();
    }
}
