/*
 * Shows a paged list of agents filtered by phone, name, live name and a registration date range,
 * with swipe-to-refresh and scroll-to-load-more. A refresh resets the page to 1 and empties the
 * shared list; a load-more raises the page number. Both paths then call agentQuery, which builds
 * the request from the input fields and the chosen dates and appends each page of results to the
 * list the adapter displays. The date pickers only store their text, which the next query reads.
 * Each request is added to the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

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
import com.quanora.dragonservicecenter.adapter.AgentQueryAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AgentQueryBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserTypeBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvestmentQueryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    AgentQueryAdapter adapter;
    /**
     * The adapter is built over this same list instance, so results are appended to it in place
     * and shown after notifyDataSetChanged.
     */
    List<AgentQueryBean> list = new ArrayList<>();

    private String orgid = "";

    ArrayList<UserTypeBean> userTypeBeans = new ArrayList<>();
    ArrayList<String> userTypeList = new ArrayList<>();

    /**
     * Page numbers start at 1: load-more raises this before a request, onRefresh resets it, and a
     * failed later page steps it back.
     */
    private int page = 1;
    /**
     * Empty until a date is picked; it is then the picked day as yyyy-MM-dd text, and it is sent
     * unchanged in the request.
     */
    private String startTime = "";
    private String endTime = "";
    private String userType = "";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_query, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        // Replaces the empty default with the hosting activity's "orgid" extra, which is null if
        // the intent lacks it, and every request carries this value.
        orgid = getActivity().getIntent().getStringExtra("orgid");

        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AgentQueryAdapter(list);
        // The page number is raised before the request, so the callback asks for the page after
        // the last one loaded.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            agentQuery();
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUserTypeDate();
    }

    /**
     * Fills six code/name pairs and copies their names, in the same order, into userTypeList; each
     * call appends without clearing, so a second call doubles both lists.
     */
    private void initUserTypeDate() {
        userTypeBeans.add(new UserTypeBean("org_0", "子平台"));
        userTypeBeans.add(new UserTypeBean("org_3", "主播"));
        userTypeBeans.add(new UserTypeBean("agent_1", "运营代理商"));
        userTypeBeans.add(new UserTypeBean("supler_F", "普通供应商"));
        userTypeBeans.add(new UserTypeBean("supler_K", "保税供应商"));
        userTypeBeans.add(new UserTypeBean("supler_J", "国际供应商"));

        for (UserTypeBean userTypeBean : userTypeBeans) {
            userTypeList.add(userTypeBean.name);
        }
    }



    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_query})
    public void onClick(View view) {
        // The query button goes through onRefresh, so changed filters always start again from page
        // 1 with an empty list.
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
            case R.id.tv_query:
                onRefresh();
                break;
        }
    }

    private void selectStartTime() {
        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(date -> {
            // Only stores and shows the formatted date; nothing is requested until the next query
            // or refresh.
            startTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            tvStartTime.setText(startTime);
        });
        timePickerView.show();
    }

    private void selectEndTime() {
        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(date -> {
            endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            tvEndTime.setText(endTime);
        });
        timePickerView.show();
    }

    private void agentQuery() {

        // A swipe already shows the spinner, so it is only switched on here for button queries and
        // load-more.
        if(!mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.lxrsjh = etPhone.getText().toString();
        bean.username = etName.getText().toString();
        bean.livename = et_user_name.getText().toString();
        bean.regtimeBegin = startTime;
        bean.regtimeEnd = endTime;
        // The type, sub-org type and page size are fixed; the page size of 20 must match the 20
        // used below to detect the last page.
        bean.type = "org_6";
        bean.orgid = orgid;
        bean.agentSubOrgType = "6";
        bean.pageNo = page;
        bean.pageSize = 20;

        compositeDisposable.add(Api.getInstance().getApiService().agentQuery(bean)
                .compose(new SimpleTransFormer<>(AgentQueryBean.class))
                .subscribeWith(new DisposableWrapper<List<AgentQueryBean>>() {
                    @Override
                    public void onNext(List<AgentQueryBean> agentQueryBeans) {
                        mRefresh.setRefreshing(false);

                        if (agentQueryBeans != null && agentQueryBeans.size() > 0) {
                            list.addAll(agentQueryBeans);
                            // A full page of 20 keeps load-more active for page+1; a shorter page,
                            // say 7 rows, is taken as the last and ends load-more.
                            if (agentQueryBeans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // An empty first page means the filters matched nothing and shows a
                            // toast, while an empty later page only ends load-more.
                            if (page == 1)
                                ToastDialog.show(getActivity(), "暂无数据");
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
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        // The superclass error handling runs last, after the spinner, page and
                        // adapter are already reset.
                        super.onError(e);
                    }
                }));

    }

    @Override
    public void onRefresh() {
        // The page is reset and the list cleared before the request, so rows from earlier filters
        // are never mixed with the new results.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        agentQuery();
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings, since the view fields must not be used after the view is
        // gone.
        unbinder.unbind();
        super.onDestroyView();
    }
}
