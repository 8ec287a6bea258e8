/*
 * Shows a paged, filterable list of streamers for one organisation, identified by the opcId
 * argument. The two spinners and the search box feed search(), which builds a RequestBean from
 * their current state and the page counter and merges the response into list. list is the same
 * object the adapter displays, so each change to it is followed by an adapter notify, and click
 * handlers index it by row position. onRefresh() resets to page 1 and starts the first load, every
 * filter change, pull-to-refresh and the reload after a returning activity; load-more only raises
 * page.
 */
package com.quanora.dragonservicecenter.opc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.quanora.dragonservicecenter.bean.OpcShowerManager;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.opc.activity.ExamineBaseShowerActivity;
import com.quanora.dragonservicecenter.opc.activity.ExamineVideoShowerActivity;
import com.quanora.dragonservicecenter.opc.adapter.OpcShowerManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpcShowerManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sp_audit_state)
    Spinner sp_audit_state;
    @BindView(R.id.sp_star_pro)
    Spinner sp_star_pro;
    @BindView(R.id.et_search)
    EditText etSearch;
    Unbinder unbinder;

    /**
     * Read from the arguments in onCreateView, sent as the request's orgid and passed to both
     * examine activities.
     */
    String opcId;
    OpcShowerManagerAdapter adapter;
    /**
     * Shared with the adapter, which is built on this same list and is given it again by
     * setNewData; item clicks read entries by adapter position.
     */
    List<OpcShowerManager.Item> list = new ArrayList<>();

    private ArrayAdapter<String> auditStateAdapter;
    private ArrayList<String> auditStateList = new ArrayList<>();
    /**
     * Spinner index sent unchanged as auditstate, from 0 for 不限 to 3 for 核准.
     */
    private int auditStatePosition = 0;

    private ArrayAdapter<String> starProAdapter;
    private ArrayList<String> starProList = new ArrayList<>();
    /**
     * Spinner index from 0 to 2; search() sends it plus 5 as starpro.
     */
    private int starProPosition = 0;

    /**
     * Page numbers start at 1. Load-more raises it, onRefresh resets it, and a failed later page
     * steps it back.
     */
    private int page = 1;

    /**
     * Stores opcId in the arguments, and onCreateView depends on those arguments being present.
     */
    public static OpcShowerManagerFragment get(String opcId) {
        Bundle bundle = new Bundle();
        bundle.putString("opcId", opcId);
        OpcShowerManagerFragment fragment = new OpcShowerManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opc_shower_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        opcId = getArguments().getString("opcId");
        return view;
    }

    /**
     * 初始化状态下拉框
     */
    private void getAuditState() {
        // Clearing first keeps the options from being added twice if the view is created again on
        // the same fragment instance.
        auditStateList.clear();
        auditStateList.add("不限");
        auditStateList.add("待审");
        auditStateList.add("限制");
        auditStateList.add("核准");
        auditStateAdapter = new ArrayAdapter<>(getContext(), R.layout.sp_country_layout, auditStateList);
        auditStateAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_audit_state.setAdapter(auditStateAdapter);
        sp_audit_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_audit_state.setSelection(position, true);
                // The index is stored before onRefresh so that search() sends the new filter.
                auditStatePosition = position;
                onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the spinner returns to the last stored index.
                sp_audit_state.setSelection(auditStatePosition, true);
            }
        });

    }

    /**
     * 初始化主播类型下拉框
     */
    private void getStarPro() {
        starProList.clear();
        starProList.add("不限");
        starProList.add("基地主播");
        starProList.add("SOC主播");

        starProAdapter = new ArrayAdapter<>(getContext(), R.layout.sp_country_layout, starProList);
        starProAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_star_pro.setAdapter(starProAdapter);
        sp_star_pro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_star_pro.setSelection(position, true);
                starProPosition = position;
                onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sp_star_pro.setSelection(starProPosition, true);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The spinners, adapter and search box must all exist before
        // lazyLoadData reaches onRefresh, which uses the adapter and reads the spinner positions
        // and the search text.
        mRefresh.setOnRefreshListener(this);
        getAuditState();
        getStarPro();
        initRecyclerView();
        initView();
        lazyLoadData();
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the refresh starts.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OpcShowerManagerAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + list.get(position).phone);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OpcShowerManager.Item item = list.get(position);
                // "7" is what search() sends for the third type option (index 2 + 5). Such rows
                // open the video examine screen, and all others open the base one.
                if ("7".equals(item.starpro)) {
                    ExamineVideoShowerActivity.start(OpcShowerManagerFragment.this, item.userid, opcId);
                } else {
                    ExamineBaseShowerActivity.start(OpcShowerManagerFragment.this, item.userid, opcId);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, and onError steps it back if that page fails.
                page++;
                search();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, reloads the list from page 1.
        onRefresh();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    /***
     * 主播列表查询
     */
    private void search() {
        // Load-more requests start without a pull gesture, so the indicator is turned on here as
        // well.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean request = new RequestBean();
        request.orgid = opcId;
        request.name = etSearch.getText().toString();
        request.auditstate = auditStatePosition;
        // Index plus 5 gives "5" for 不限, "6" for 基地主播 and "7" for SOC主播.
        request.starpro = String.valueOf(starProPosition + 5);
        request.pageNo = page;
        // Must match the 20 checked in onNext, because a shorter page marks the end of the data.
        request.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService().getAuditOpcList(request)
                .compose(new SimpleTransFormer<>(OpcShowerManager.class)).subscribeWith(new DisposableWrapper<OpcShowerManager>() {
                    @Override
                    public void onNext(OpcShowerManager o) {
                        mRefresh.setRefreshing(false);

                        // The response for page 1 replaces whatever is in list when it arrives,
                        // even though onRefresh already cleared it.
                        if (page == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (o != null && o.zbList.size() > 0) {
                            list.addAll(o.zbList);
                            // For example, 20 rows keep load-more open for the next page, while 13
                            // rows, an empty list or a null body end it.
                            if (o.zbList.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        // Needed because rows were added to the shared list directly, not through
                        // the adapter.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        mRefresh.setRefreshing(false);
                        // For example, if page 3 fails, page returns to 2 and the next load-more
                        // asks for 3 again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        super.onError(exception);
                    }

                    @Override
                    public void onFinish() {
                        mRefresh.setRefreshing(false);
                        super.onFinish();
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter's list before search() shows an empty list while page 1 loads.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        search();
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the ButterKnife-bound view fields must not be used.
        unbinder.unbind();
        super.onDestroyView();
    }
}
