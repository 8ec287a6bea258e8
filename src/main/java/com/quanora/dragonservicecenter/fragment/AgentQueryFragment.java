/*
 * Builds an agentQuery request from three text fields, two picked dates and the host's orgid, 20
 * per page, and shows the users in a list with pull to refresh and load more. onRefresh resets to
 * page 1 and empties the list it shares with the adapter, load more raises page, and agentQuery
 * appends each reply to that list. onCreateView itself starts no query, so the list stays empty
 * until the query button or a pull.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.AgentQueryAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AgentQueryBean;
import com.quanora.dragonservicecenter.bean.RequestBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Query tab of AgentManagerActivity: the users promoted under the agent org in the host's "orgid"
 * extra, filtered by name, live name, phone and registration dates, 20 per page. It is the agent
 * (org type "2") version of the anchor and investment-adviser query tabs.
 */
public class AgentQueryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private EditText etName;
    private EditText etUserName;
    private EditText etPhone;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private SwipeRefreshLayout mRefresh;
    private AgentQueryAdapter adapter;
    private final List<AgentQueryBean> list = new ArrayList<>();
    private String orgid = "";
    /**
     * Empty until a date is picked and never cleared afterwards, so a picked bound stays on every
     * later query.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Page the next agentQuery asks for: raised by load more, lowered again on failure, and reset
     * by onRefresh.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_query, container, false);
        etName = view.findViewById(R.id.et_name);
        etUserName = view.findViewById(R.id.et_user_name);
        etPhone = view.findViewById(R.id.et_phone);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        mRefresh = view.findViewById(R.id.m_refresh);
        mRefresh.setOnRefreshListener(this);
        // Read from the host activity's intent, so this tab takes its org from a host started with
        // an "orgid" extra.
        orgid = getActivity().getIntent().getStringExtra("orgid");
        tvStartTime.setOnClickListener(v -> pickDate(true));
        tvEndTime.setOnClickListener(v -> pickDate(false));
        view.findViewById(R.id.tv_query).setOnClickListener(v -> onRefresh());

        RecyclerView rv = view.findViewById(R.id.m_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AgentQueryAdapter(list);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            agentQuery();
        }, rv);
        rv.setAdapter(adapter);
        // The list is still empty here, so no load-more footer shows before the first query.
        adapter.disableLoadMoreIfNotFullPage();
        return view;
    }

    private void pickDate(boolean start) {
        TimePickerView picker = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setOnTimeSelectListener(date -> {
            // The chosen day is kept as yyyy-MM-dd text, both in the field sent as the bound and
            // on the label.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            if (start) {
                startTime = day;
                tvStartTime.setText(day);
            } else {
                endTime = day;
                tvEndTime.setText(day);
            }
        });
        picker.show();
    }

    private void agentQuery() {
        // A pull has already turned the indicator on; the query button and load more turn it on
        // here.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        // etName goes out as username, etUserName as livename, and the phone field as lxrsjh.
        bean.lxrsjh = etPhone.getText().toString();
        bean.username = etName.getText().toString();
        bean.livename = etUserName.getText().toString();
        bean.regtimeBegin = startTime;
        bean.regtimeEnd = endTime;
        // Fixed for every query from this tab; only the fields above and the page change.
        bean.type = "org_2";
        bean.orgid = orgid;
        bean.agentSubOrgType = "2";
        bean.pageNo = page;
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService().agentQuery(bean)
                .compose(new SimpleTransFormer<>(AgentQueryBean.class))
                .subscribeWith(new DisposableWrapper<List<AgentQueryBean>>() {
                    @Override
                    public void onNext(List<AgentQueryBean> beans) {
                        // Cleared in both onNext and onError, so the indicator stops whichever way
                        // the call ends.
                        mRefresh.setRefreshing(false);
                        if (beans != null && beans.size() > 0) {
                            list.addAll(beans);
                            // A short page is the last one: 45 users load as 20, 20 and then 5,
                            // which ends load more.
                            if (beans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty later page, as when the total is a multiple of 20, ends
                            // load more without the toast.
                            if (page == 1) {
                                ToastDialog.show(getActivity(), "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefresh.setRefreshing(false);
                        // Undoes the load-more increment so the retry asks for the same page; page
                        // 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        page = 1;
        list.clear();
        adapter.setNewData(list);
        agentQuery();
    }
}
