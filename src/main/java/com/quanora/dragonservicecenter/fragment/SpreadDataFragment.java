/*
 * Shows spread statistics, three counters in four text views, above a paged list of shop rows
 * filtered by the search box. onViewCreated wires a swipe refresh, a list adapter with load-more
 * and a keyboard search action, then calls onRefresh. onRefresh resets to page 1 and empties the
 * list before calling getSpreadData. getSpreadData builds the request from the search text, page,
 * page size, employee id and department code. Its subscriber updates the counters, appends the
 * page's rows, marks the end of data when a page is short and steps the page back on error.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.SpreadShopDataAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SpreadData;
import com.quanora.dragonservicecenter.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class SpreadDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.m_recycler_view)
    RecyclerView rvShopData;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_experience_shop_number)
    TextView tvExperienceShopNumber;
    @BindView(R.id.tv_shop_number2)
    TextView tv_shop_number2;
    /**
     * Rows of every page loaded since the last refresh, given to the adapter at construction and
     * grown in place afterwards.
     */
    SpreadShopDataAdapter adapter;
    List<SpreadData.ShopData> list = new ArrayList<>();
    /**
     * Page requested next or last, starting at 1.
     */
    private int pageNo = 1;
    /**
     * Sent as the request's page size and also used to detect the last page.
     */
    private int pageSize = 20;
    protected Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_spread_data, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * The adapter must exist before the first onRefresh call at the end, because onRefresh calls
     * setNewData on it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefresh.setOnRefreshListener(this);
        rvShopData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SpreadShopDataAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before fetching. onError steps back if that page fails.
                pageNo++;
                getSpreadData();
            }
        }, rvShopData);
        rvShopData.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action on the search box restarts from page 1 with the current text.
                onRefresh();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                // Returning true consumes the action.
                return true;
            }
        });
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings made in onCreateView.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The reset runs before the fetch so the new rows start an empty list on page 1.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getSpreadData();
    }

    private void getSpreadData() {
        // Shows the spinner for load-more and the initial load too. The check skips the call when
        // a swipe gesture has already started it.
        if (!mRefresh.isRefreshing()) mRefresh.setRefreshing(true);


        // The search text is read on each request, so later pages keep the filter that was active
        // at refresh.
        RequestBean bean = new RequestBean();
        bean.orgName = etSearch.getText().toString();
        bean.pageNo = pageNo;
        bean.pageSize = pageSize;
        bean.employid = SP.getEMPLOYID();
        bean.deptCode = SP.getDeptCode();

        compositeDisposable.add(Api.getInstance().getApiService()
                .getSpreadData(bean)
                .compose(new SimpleTransFormer<SpreadData>(SpreadData.class))
                .subscribeWith(new DisposableWrapper<SpreadData>() {
                    @Override
                    public void onNext(SpreadData spreadData) {
                        mRefresh.setRefreshing(false);
                        // SShopCnt fills two text views.
                        tvExperienceShopNumber.setText(spreadData.shopCnt);
                        tvShopNumber.setText(spreadData.SShopCnt);
                        tvUserNumber.setText(spreadData.userCnt);
                        tv_shop_number2.setText(spreadData.SShopCnt);

                        // A full page keeps load-more open. With pageSize 20, a page of 20 rows
                        // allows another request, while a page of 13 appends them and then ends
                        // loading.
                        if (spreadData.orgList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(spreadData.orgList);
                            if (spreadData.orgList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // An empty page ends loading. Only an empty first page also shows a
                            // toast.
                            adapter.loadMoreEnd();
                            if (pageNo == 1)
                                ToastDialog.show(getActivity(), "暂时没有数据");
                        }
                        // The adapter is redrawn after the rows are appended to the list it was
                        // given.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reverts the increment from the load-more listener so the failed page is
                        // requested again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Puts the adapter's load-more into its failed state.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner when the request ends.
                        mRefresh.setRefreshing(false);
                    }
                })
        );
    }


}
