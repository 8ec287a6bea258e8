/*
 * Shows a search form above a paged, pull-to-refresh result list and fetches the results from the
 * api's agentQuery call. onCreateView binds the views, reads orgid from the host activity's intent
 * and builds the adapter over the shared list. The query button or a swipe calls onRefresh, which
 * resets page to 1, clears the list and calls agentQuery. Scrolling to the end makes the adapter's
 * load-more callback advance page and call agentQuery again, and each response is appended to the
 * same list. Each subscription is added to the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.activity.anchor;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.AgentQuery2Adapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AgentQueryBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserTypeBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnchorQueryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    Unbinder unbinder;
    /**
     * Shared with the adapter by reference: responses are appended here, and onRefresh clears it,
     * so it holds the pages loaded since the last refresh.
     */
    List<AgentQueryBean> list = new ArrayList<>();
    AgentQuery2Adapter adapter;

    /**
     * Taken from the intent's orgid extra and sent unchanged with every request; getStringExtra
     * yields null when the extra is absent.
     */
    private String orgid = "";
    ArrayList<UserTypeBean> userTypeBeans = new ArrayList<>();
    ArrayList<String> userTypeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_agent_query, container, false);
        // Binding has to come before mRefresh and mRecyclerView are used below, because until then
        // those fields are null.
        unbinder = ButterKnife.bind(this, mContentView);

        mRefresh.setOnRefreshListener(this);
        Intent intent = getActivity().getIntent();

        orgid = intent.getStringExtra("orgid");
        initRecyclerView();
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUserTypeDate();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AgentQuery2Adapter(list);
        // page is raised before the request is sent; if that request fails, onError lowers it
        // again.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            agentQuery();
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Stops load-more from firing while the loaded rows do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Builds userTypeBeans from fixed code and label pairs and copies each label into userTypeList
     * in the same order, so index i in both lists names the same type. Both lists are fields that
     * are only appended to, so a second call would duplicate every entry.
     */
    private void initUserTypeDate() {
        Intent intent = getActivity().getIntent();

        intent.getStringExtra("type");
        userTypeBeans.add(new UserTypeBean("org_0", "子平台"));
        userTypeBeans.add(new UserTypeBean("org_3", "主播"));
        userTypeBeans.add(new UserTypeBean("agent_1", "运营代理商"));

        userTypeBeans.add(new UserTypeBean("supler_F", "普通供应商"));
        userTypeBeans.add(new UserTypeBean("supler_K", "保税供应商"));
        userTypeBeans.add(new UserTypeBean("supler_J", "国际供应商"));
        for (UserTypeBean usertypebean : userTypeBeans) {
            userTypeList.add(usertypebean.name);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings made in onCreateView before the view is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
            // Query reuses the refresh path, so results restart at page 1 with the current filter
            // values.
            case R.id.tv_query:
                onRefresh();
                break;
        }
    }

    /**
     * Both dates stay empty strings until picked, and an empty string is then sent for that bound.
     */
    private String startTime = "";
    private String endTime = "";
    private String userType = "";

    private void selectStartTime() {
        TimePickerView pickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);

        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Picked dates are stored as zero-padded year-month-day text, the same text that
                // is shown in the view and sent in the request.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                startTime = sdf.format(date);
                tvStartTime.setText(startTime);
            }
        });
        pickerView.show();
    }

    private void selectEndTime() {
        TimePickerView pickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                endTime = sdf.format(date);
                tvEndTime.setText(endTime);
            }
        });
        pickerView.show();
    }

    private int page = 1;

    private void agentQuery() {
        // The spinner is also switched on for load-more pages, and both onNext and onError switch
        // it off.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        RequestBean requestBean = new RequestBean();

        requestBean.lxrsjh = etPhone.getText().toString();
        requestBean.username = etName.getText().toString();
        requestBean.livename = et_user_name.getText().toString();
        requestBean.regtimeBegin = startTime;
        requestBean.regtimeEnd = endTime;

        // type and agentSubOrgType are fixed for every request. Only the text fields, the dates,
        // orgid and the page vary.
        requestBean.type = "org_3";

        requestBean.orgid = orgid;

        requestBean.agentSubOrgType = "7";
        requestBean.pageNo = page;
        // This size has to match the 20 used in onNext to detect the last page.
        requestBean.pageSize = 20;

        compositeDisposable.add(Api.getInstance().getApiService().agentQuery(requestBean)
                .compose(new SimpleTransFormer<>(AgentQueryBean.class))
                .subscribeWith(new DisposableWrapper<List<AgentQueryBean>>() {

                    @Override
                    public void onNext(List<AgentQueryBean> o) {
                        mRefresh.setRefreshing(false);
                        // A full page of 20 calls loadMoreComplete and keeps paging open, while a
                        // page of, say, 7 calls loadMoreEnd and stops further loads.
                        if (o != null && o.size() > 0) {
                            list.addAll(o);
                            // a page shorter than 20 items is the last one
                            if (o.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {

                            // The toast appears only when the first page is empty; an empty later
                            // page just ends paging.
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
                        // The failed page is stepped back so a retry requests it again.
                        if (page > 1)
                            page--;
                        // Marks load-more as failed so the user can retry it. For example, if page
                        // 3 fails, page drops back to 2, and the retry raises it to 3 again.
                        adapter.loadMoreFail();

                        adapter.notifyDataSetChanged();
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void onRefresh() {
        // page is reset and the list is emptied before the adapter gets it again, so old rows are
        // gone before the first page of the new search arrives.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        agentQuery();
    }

}
