/*
 * Shows a paged, filterable list of people for one organization id, and each row has a phone icon
 * that opens the dialer. When the view is created, the fragment sets up the star-pro spinner, the
 * list and the search key, and then fetches the industry list. That fetch fills the trade spinner
 * and starts the first search. Each search builds its request from the search text, both spinner
 * positions and the current page. Page 1 replaces the shown rows and later pages append to them.
 * Pull-to-refresh, either spinner and the keyboard search action all restart from page 1.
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
import com.quanora.dragonservicecenter.bean.OpcSpreadDetails;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.opc.adapter.OpcSpreadDetailsAdapter;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with mRefresh as its refresh listener, so a pull gesture calls onRefresh.
 */
public class OpcSpreadDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sp_star_pro)
    Spinner sp_star_pro;
    @BindView(R.id.sp_trade_code)
    Spinner sp_trade_code;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * The adapter is given this same list instance. Calling clear or addAll here and then
     * notifyDataSetChanged is how the rows change.
     */
    List<OpcSpreadDetails.Item> list = new ArrayList<>();
    OpcSpreadDetailsAdapter adapter;
    private ArrayList<String> starProList = new ArrayList<>();
    private ArrayAdapter<String> starProAdapter;
    /**
     * Index into starProList, 0 to 2. search turns it into the request value by adding 5.
     */
    private int starProPosition = 0;
    private ArrayAdapter<String> tradeAdapter;
    /**
     * Index into listBeanList. Because referenceListSp is built from listBeanList in the same
     * order, it is also the spinner's index.
     */
    private int tradePosition = 0;
    /**
     * Page numbers start at 1. Load-more increments it and a failed request decrements it again.
     */
    private int page = 1;
    private String opcId = "";

    Unbinder unbinder;


    /**
     * Puts opcId into the arguments, and onCreateView reads it back from there. getArguments is
     * dereferenced without a check, so create instances through this method.
     */
    public static OpcSpreadDetailsFragment get(String opcId) {
        Bundle bundle = new Bundle();
        bundle.putString("opcId", opcId);
        OpcSpreadDetailsFragment opcSpreadDetailsFragment = new OpcSpreadDetailsFragment();
        opcSpreadDetailsFragment.setArguments(bundle);
        return opcSpreadDetailsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opc_spread_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        opcId = getArguments().getString("opcId");
        return view;
    }

    /**
     * Fills the spinner with three fixed options. Choosing any of them reloads from page 1.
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
                // When nothing is selected, the spinner is set back to the last chosen position.
                sp_star_pro.setSelection(starProPosition, true);
            }
        });
    }

    /**
     * Called only from the industry callback, because its adapter wraps referenceListSp and that
     * list is empty until the response arrives. A repeated callback replaces the adapter and
     * listener.
     */
    private void getTradeCode() {

        tradeAdapter = new ArrayAdapter<>(getContext(), R.layout.sp_country_layout, referenceListSp);
        tradeAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_trade_code.setAdapter(tradeAdapter);
        sp_trade_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_trade_code.setSelection(position, true);
                tradePosition = position;
                onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sp_trade_code.setSelection(tradePosition, true);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefresh.setOnRefreshListener(this);
        // The trade spinner is not built here. It waits for the industry list requested by
        // lazyLoadData.
        getStarPro();

        initRecyclerView();
        initView();
        lazyLoadData();
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning false lets the editor
                // continue its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OpcSpreadDetailsAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_phone: {
                        // ACTION_DIAL opens the dialer with the number filled in. It does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The position indexes the shared list that the adapter displays.
                        Uri data = Uri.parse("tel:" + list.get(position).phone);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. onError rolls it back so the
                // same page can be tried again.
                page++;
                search();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Loads the industries first, and their callback runs the first search.
     */
    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        getSelectsublptIndustryList();
    }

    private List<SelectsublptIndustryListBean> listBeanList = new ArrayList<>();
    private ArrayList<String>referenceListSp=new ArrayList<>();
    /**
     * Requests industries with retailertype "2". onNext rebuilds listBeanList and referenceListSp
     * from scratch so repeated responses don't duplicate entries.
     */
    private void getSelectsublptIndustryList() {
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype="2";
        DisposableWrapper disposable = Api.getInstance().getApiService().getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> shareBeans) {
                        listBeanList.clear();
                        referenceListSp.clear();
                        listBeanList.addAll(shareBeans);
                        // Prepends an entry with an empty code, so index 0 means no industry
                        // filter. For example, if the server returns 3 industries, the list holds
                        // 4, and position 2 sends the code of the second server industry.
                        SelectsublptIndustryListBean bean = new SelectsublptIndustryListBean();
                        bean.industryCode = "";
                        bean.industryName = "不限";
                        listBeanList.add(0, bean);
                        for (int i = 0; i<listBeanList.size();i++ ) {
                            referenceListSp.add(listBeanList.get(i).industryName);
                        }

                        getTradeCode();
                        // Filters are ready now, so this is the first data request.
                        search();
                    }

                });

        compositeDisposable.add(disposable);
    }

    /**
     * An empty listBeanList means the industries have not loaded yet. The search then stops the
     * refresh indicator and sends nothing. This covers a spinner reporting a selection early.
     */
    private void search() {
        if (listBeanList == null || listBeanList.isEmpty()) {
            if (mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(false);
            }
            return;
        } else {
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
            }
        }
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = opcId;
        requestBean.name = etSearch.getText().toString();
        // Spinner positions 0, 1 and 2 are sent as "5", "6" and "7".
        requestBean.starpro = String.valueOf(starProPosition + 5);
        // Position 0 sends the empty code of the prepended entry.
        requestBean.tradecode = listBeanList.get(tradePosition).industryCode;
        requestBean.pageNo = page;
        // The page size of 20 matches the check below that decides whether more pages remain.
        requestBean.pageSize = 20;
        DisposableWrapper disposable = Api.getInstance().getApiService().getTgOpcList(requestBean)
                .compose(new SimpleTransFormer<>(OpcSpreadDetails.class))
                .subscribeWith(new DisposableWrapper<OpcSpreadDetails>() {
                    @Override
                    public void onNext(OpcSpreadDetails list) {
                        mRefresh.setRefreshing(false);
                        // The first search comes from the industry callback and doesn't pass
                        // through onRefresh, so page 1 also clears the rows here.
                        if (1 == page) {
                            OpcSpreadDetailsFragment.this.list.clear();
                            adapter.setNewData(OpcSpreadDetailsFragment.this.list);
                        }
                        // When the response is non-null, userList is read without a null check.
                        if (list != null && list.userList.size() > 0) {
                            OpcSpreadDetailsFragment.this.list.addAll(list.userList);
                            // A short page means there is no more data. For example, 13 rows ends
                            // load-more, while exactly 20 rows allows another request.
                            if (list.userList.size() < 20) {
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
                        // Page 1 is never decremented, so the page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        // The refresh indicator is also cleared here, whichever callback finished
                        // the request.
                        mRefresh.setRefreshing(false);
                        super.onFinish();
                    }
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onRefresh() {
        page = 1;
        list.clear();
        adapter.setNewData(list);
        search();
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before the base class tears down the view. The fields keep no
        // view references afterwards.
        unbinder.unbind();
        super.onDestroyView();
    }
}
