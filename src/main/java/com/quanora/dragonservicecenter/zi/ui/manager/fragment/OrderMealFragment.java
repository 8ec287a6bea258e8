/*
 * Shows a paged list of orders in state "2" with deliveryType "0" for one organisation, with
 * accept and refuse buttons on each row. onCreateView resolves the organisation id, wires the row
 * buttons, load-more and pull-to-refresh, then requests page 1; lazyLoadData repeats that reset.
 * initData sends each request, and its success handler passes the rows to setData, which replaces
 * or appends adapter data and advances the page field. The isLoadRe flag, set right before every
 * request, chooses between replacing the list and appending to it.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.OrderMealAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderMealFragment extends BaseFragment {

    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    protected Unbinder mUnbinder;
    private List<ZOrderManagementBean> list = new ArrayList<>();
    private OrderMealAdapter orderMealAdapter;
    /**
     * Next page number to request. The success handler first sets it to the page actually
     * requested, then setData adds one.
     */
    private int page = 1;
    /**
     * Sent as pageSize. setData treats a shorter response as the last page.
     */
    private int size = 10;
    private String orgId = "";
    /**
     * True for requests that replace the list (refresh, lazy load, after accepting or refusing).
     * False for load-more requests, which append.
     */
    private boolean isLoadRe;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_meal, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The launching activity's "goodsorgid" extra takes precedence over the stored
        // sub-organisation id from SP.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))){
            orgId = SP.getSubOrgId();
        }else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        orderMealAdapter = new OrderMealAdapter(list);
        orderMealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Refusing is sent immediately, with no confirmation prompt. On success the
                    // list is reloaded from page 1 with isLoadRe set.
                    case R.id.tv_judan://拒单
                        LoadingDialog dialog = LoadingDialog.show(getActivity());
                        RequestBean bean = new RequestBean();
                        bean.orderid = ((ZOrderManagementBean) adapter.getItem(position)).getOrderid();
                        compositeDisposable.add(Api.getInstance()
                                .refusedOrder(bean)
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog) {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }

                                    @Override
                                    public void onNext(String bean) {
                                        ToastDialog.show(getActivity(), "拒单成功");
                                        isLoadRe = true;
                                        page = 1;
                                        initData(page);
                                        orderMealAdapter.setEnableLoadMore(true);

                                    }
                                }));
                        break;
                    case R.id.tv_jiedan://接单
                        // Accepting follows the same steps as refusing but calls takeOrder.
                        // Separate local names keep the two switch cases from clashing in one
                        // scope.
                        LoadingDialog dialog1 = LoadingDialog.show(getActivity());
                        RequestBean bean1 = new RequestBean();
                        bean1.orderid = ((ZOrderManagementBean) adapter.getItem(position)).getOrderid();
                        compositeDisposable.add(Api.getInstance()
                                .takeOrder(bean1)
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog1) {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }

                                    @Override
                                    public void onNext(String bean) {
                                        ToastDialog.show(getActivity(), "接单成功");
                                        isLoadRe = true;
                                        page = 1;
                                        initData(page);
                                        orderMealAdapter.setEnableLoadMore(true);
                                    }
                                }));
                        break;
                    default:
                        break;
                }
            }
        });
        rl_list.setAdapter(orderMealAdapter);
        // The first request runs with isLoadRe still false. It is handled through the page == 1
        // branch, which replaces the list.
        initData(page);

        //设置请求更多
        orderMealAdapter.setOnLoadMoreListener(() -> {
            // Load-more requests the page that setData advanced to after the last success, and
            // appends the result.
            isLoadRe = false;
            initData(page);
        }, rl_list);
        //刷新
        srl_layout.setOnRefreshListener(() -> {
            // Pull-to-refresh resets paging. The spinner is stopped in the replace branch of the
            // success handler, or in the error handler.
            isLoadRe = true;
            page = 1;
            initData(page);
            orderMealAdapter.setEnableLoadMore(true);
        });
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setHasFixedSize(true);
        rl_list.setFocusable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Builds the order-list request for one page and sends it. The parameter shadows the page
     * field, so callbacks see the requested number.
     */
    private void initData(int page) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        // 2 代表未接单
        RequestBean bean = new RequestBean();
        bean.orderstate = "2";
        bean.pageNo = page;
        bean.pageSize = size;
        // deliveryType is always "0" here, so only orders of that delivery type are listed.
        bean.deliveryType = "0";
        bean.orgid = orgId;
        bean.onlineSign = "";
        bean.type = "1";
        bean.userid = null;
        compositeDisposable.add(Api.getInstance()
                .getOrderList(bean)
                .compose(new SimpleTransFormer<>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>(dialog) {
                    @Override
                    public void onNext(List<ZOrderManagementBean> bean) {
                        list = bean;
                        // Writing the requested page back before setData increments it means a
                        // page 3 result always leaves page at 4, whatever the field held while the
                        // request was running.
                        OrderMealFragment.this.page = page;
                        // Reset requests replace the list, re-enable load-more and stop the
                        // refresh spinner. Load-more results are appended unless they are for page
                        // 1.
                        if (isLoadRe) {
                            setData(true, bean);
                            orderMealAdapter.setEnableLoadMore(true);
                            srl_layout.setRefreshing(false);
                        } else {
                            setData(page == 1 ? true : false, bean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srl_layout.setRefreshing(false);
                        // Only a failed load-more puts the footer into its failure state. A failed
                        // reset keeps the current rows.
                        if (!isLoadRe) {
                            orderMealAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Example with size 10: a replace with 10 rows calls loadMoreComplete, so scrolling can fetch
     * the next page. An appended page with 3 rows calls loadMoreEnd(false) and shows the end
     * footer.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        // A null response counts as zero rows, which ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            orderMealAdapter.setNewData(data);
        } else {
            if (this.size > 0) {
                orderMealAdapter.addData(data);
            }
        }
        // A short first page calls loadMoreEnd(true), which hides the end footer rather than
        // showing it under a list that fits on screen.
        if (size < this.size) {
            //第一页如果不够一页就不显示没有更多数据布局
            orderMealAdapter.loadMoreEnd(isRefresh);
        } else {
            orderMealAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void lazyLoadData() {
        // Resets paging and reloads page 1 with isLoadRe set, exactly as pull-to-refresh does.
        super.lazyLoadData();
        isLoadRe = true;
        page = 1;
        initData(page);
        orderMealAdapter.setEnableLoadMore(true);
    }
}
