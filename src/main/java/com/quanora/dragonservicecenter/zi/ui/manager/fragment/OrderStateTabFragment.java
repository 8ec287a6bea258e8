/*
 * Base of the order tabs: onCreateView picks the store org, builds the list from the subclass's
 * layout and adapter, and loads page 1. Pull to refresh reloads page 1, and load more asks
 * initData for page + 1. initData lets the subclass fill its state fields and then overwrites the
 * shared ones, and page records only the last page that loaded. Row buttons reach onRowButton with
 * the row's orderid, while refuse and act run an order action behind a loading dialog and reload
 * page 1 on success.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Back-office tab of one order state of the store ("goodsorgid", else the stored sub-org), 10 per
 * page, with pull to refresh and load more. Every row action reloads page 1. Each tab gives its
 * layout, row adapter, query and row buttons.
 */
abstract class OrderStateTabFragment extends BaseFragment {

    private SwipeRefreshLayout srlLayout;
    private BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> adapter;
    private String orgId;
    /**
     * Last page that loaded, set only in onNext; a failed load more leaves it unchanged, so the
     * retry asks for page + 1 again.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private Dialog customDialog;

    /**
     * The layout must hold views with the ids rl_list and srl_layout.
     */
    protected abstract int layoutId();

    protected abstract BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> newAdapter(List<ZOrderManagementBean> list);

    /** Sets this tab's order state (and delivery type) on the list query. */
    protected abstract void query(RequestBean bean);

    /** A row button of the order orderid was tapped. */
    protected void onRowButton(View v, String orderid) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        // A missing or empty extra falls back to the stored sub-org.
        if (TextUtils.isEmpty(orgId)) {
            orgId = SP.getSubOrgId();
        }
        RecyclerView rlList = view.findViewById(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        srlLayout = view.findViewById(R.id.srl_layout);
        adapter = newAdapter(new ArrayList<>());
        // Only child views that the subclass adapter registers for clicks arrive here; position
        // indexes the adapter's current data.
        adapter.setOnItemChildClickListener((a, v, position) -> onRowButton(v, adapter.getData().get(position).getOrderid()));
        adapter.setOnLoadMoreListener(() -> initData(page + 1), rlList);
        rlList.setAdapter(adapter);
        srlLayout.setOnRefreshListener(() -> initData(1));
        // lazyLoadData also calls initData(1), so a tab can ask for page 1 from both places.
        initData(1);
        return view;
    }

    /** Refuses the order after the user confirms. */
    protected void refuse(String orderid) {
        customDialog = CustomDialog.ShowThePromptMessage(getActivity(), "您确定要拒单吗?", "", v1 -> customDialog.dismiss(), v2 -> {
            customDialog.dismiss();
            RequestBean bean = new RequestBean();
            bean.orderid = orderid;
            // The second listener dismisses the dialog and sends the refusal; the first only
            // dismisses it.
            act(Api.getInstance().refusedOrder(bean), "拒单成功");
        });
        customDialog.show();
    }

    protected void act(Flowable<SimpleResponse<String>> call, String okText) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        compositeDisposable.add(call
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), okText);
                        // Reloads from page 1 after any successful action, dropping the later
                        // pages already loaded.
                        initData(1);
                    }
                }));
    }

    protected void initData(int pageNo) {
        RequestBean bean = new RequestBean();
        // Called first so the shared fields set below win over anything the subclass sets for
        // them.
        query(bean);
        bean.pageNo = pageNo;
        bean.pageSize = size;
        bean.orgid = orgId;
        bean.onlineSign = "";
        bean.type = "1";
        bean.userid = null;
        compositeDisposable.add(Api.getInstance().getOrderList(bean)
                .compose(new SimpleTransFormer<>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>() {
                    @Override
                    public void onNext(List<ZOrderManagementBean> orders) {
                        page = pageNo;
                        if (pageNo == 1) {
                            // Page 1 replaces the data and later pages append to it; a null later
                            // page adds nothing.
                            adapter.setNewData(orders);
                        } else if (orders != null) {
                            adapter.addData(orders);
                        }
                        if (orders == null || orders.size() < size) {
                            // Fewer than 10 orders ends load more, and passing true on page 1
                            // hides the end footer. Example: 23 orders come as 10, 10 and 3, and
                            // page 3 ends load more with false.
                            adapter.loadMoreEnd(pageNo == 1);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srlLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure on page 1 leaves load more alone; onFinish still stops the
                        // refresh indicator.
                        if (pageNo > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        initData(1);
    }
}
