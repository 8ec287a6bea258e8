/*
 * Shows a paged list of orders in state "2" for one organisation and lets the user accept or
 * refuse each one. onCreateView picks the organisation id, wires the row buttons, the load-more
 * listener and pull-to-refresh, then requests page 1; lazyLoadData does the same reset. Every
 * request goes through initData, whose success handler hands the rows to setData, which replaces
 * or appends adapter data and advances the shared page counter. The isLoadRe flag is set just
 * before each request and tells the handlers whether the result replaces the whole list (reset
 * paths) or extends it (load-more).
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.NoReceivedOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoReceivedOrderFragment extends BaseFragment {

    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    protected Unbinder mUnbinder;
    /**
     * Kept in a field so the prompt's own button listeners can dismiss it; they run only after
     * ShowThePromptMessage has returned and the assignment is done.
     */
    private Dialog customDialog;
    private List<ZOrderManagementBean> list = new ArrayList<>();
    private NoReceivedOrderAdapter noReceivedOrderAdapter;
    /**
     * Next page number to request. It starts at 1, every reset path sets it back to 1, and setData
     * raises it by one after each successful response.
     */
    private int page = 1;
    /**
     * Sent as pageSize. setData compares the returned row count against it to decide whether more
     * pages exist.
     */
    private int size = 10;
    /**
     * Organisation filter sent with every list request. It is filled in onCreateView before the
     * first request.
     */
    private String orgId = "";
    /**
     * True when the pending request should replace the whole list (refresh, lazy load, after
     * accepting or refusing). False when the request comes from load-more.
     */
    private boolean isLoadRe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_received_order, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The launching activity's "goodsorgid" extra wins. When it is absent or empty, the stored
        // sub-organisation id from SP is used.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))){
            orgId = SP.getSubOrgId();
        }else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        noReceivedOrderAdapter = new NoReceivedOrderAdapter(list);
        noReceivedOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_judan://拒单
                        // Refusing asks for confirmation first. The left button only closes the
                        // prompt; the right one closes it and sends refusedOrder with the order id
                        // of the tapped row.
                        customDialog = CustomDialog.ShowThePromptMessage(getActivity(), "您确定要拒单吗?", "", view1 -> customDialog.dismiss(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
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
                                                // After a successful refusal the list is reloaded
                                                // from page 1, so it shows the server's state
                                                // instead of dropping the row locally.
                                                isLoadRe = true;
                                                page = 1;
                                                initData(page);
                                                noReceivedOrderAdapter.setEnableLoadMore(true);
                                            }
                                        }));
                            }
                        });
                        customDialog.show();
                        break;
                    case R.id.tv_jiedan://接单
                        // Accepting is sent at once with no confirmation prompt. On success the
                        // list is reloaded from page 1, the same way as after a refusal.
                        LoadingDialog dialog = LoadingDialog.show(getActivity());
                        RequestBean bean = new RequestBean();
                        bean.orderid = ((ZOrderManagementBean) adapter.getItem(position)).getOrderid();
                        compositeDisposable.add(Api.getInstance()
                                .takeOrder(bean)
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog) {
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
                                        noReceivedOrderAdapter.setEnableLoadMore(true);

                                    }
                                }));
                        break;
                    default:
                        break;
                }
            }
        });
        rl_list.setAdapter(noReceivedOrderAdapter);
        // The first request uses page 1, the field's starting value. isLoadRe is still false here,
        // so onNext takes the page == 1 branch and replaces the list.
        initData(page);

        //设置请求更多
        noReceivedOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more appends. page already points at the next page, because setData
                // incremented it after the previous success.
                isLoadRe = false;
                initData(page);
            }
        }, rl_list);
        //刷新
        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets paging. The spinner is stopped in the replace branch of
                // initData's success handler, or in its error handler.
                isLoadRe = true;
                page = 1;
                initData(page);
                noReceivedOrderAdapter.setEnableLoadMore(true);
            }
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
     * Builds the order-list request for the given page and sends it. The parameter shadows the
     * page field, so inside the callbacks page is the requested number, while setData advances the
     * field.
     */
    private void initData(int page) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        // 2 代表未接单
        RequestBean bean = new RequestBean();
        bean.orderstate = "2";
        bean.pageNo = page;
        bean.pageSize = size;
        bean.orgid = orgId;
        bean.onlineSign = "";
        bean.type = "1";
        bean.userid = null;
        // deliveryType is set to "2" only when the launching intent's "tradecode" extra equals
        // "100002"; otherwise it stays unset on the request.
        if ("100002".equals(getActivity().getIntent().getStringExtra("tradecode"))) {
            bean.deliveryType = "2";
        }
        compositeDisposable.add(Api.getInstance()
                .getOrderList(bean)
                .compose(new SimpleTransFormer<>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>(dialog) {
                    @Override
                    public void onNext(List<ZOrderManagementBean> bean) {
                        list = bean;
                        // Reset paths replace the list, re-enable load-more and stop the refresh
                        // spinner. A load-more result replaces the list only if it was page 1;
                        // otherwise it is appended.
                        if (isLoadRe) {
                            setData(true, bean);
                            noReceivedOrderAdapter.setEnableLoadMore(true);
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
                        Log.d("hahago", "onError: NROF"+e);
                        srl_layout.setRefreshing(false);
                        // Only a failed load-more switches the adapter footer to its failure
                        // state. A failed reset leaves the current rows in place.
                        if (!isLoadRe) {
                            noReceivedOrderAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Example with size 10: page 1 returns 10 rows, so the list is replaced, loadMoreComplete is
     * called and page becomes 2. Page 2 then returns 4 rows, so they are appended,
     * loadMoreEnd(false) shows the end footer and page becomes 3.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        // A null response counts as zero rows, which ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            noReceivedOrderAdapter.setNewData(data);
        } else {
            if (this.size > 0) {
                noReceivedOrderAdapter.addData(data);
            }
        }
        // Fewer rows than a full page means there is nothing further to fetch. On a replace,
        // loadMoreEnd(true) hides the end footer instead of showing it.
        if (size < this.size) {
            //第一页如果不够一页就不显示没有更多数据布局
            noReceivedOrderAdapter.loadMoreEnd(isRefresh);
        } else {
            noReceivedOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        isLoadRe = true;
        page = 1;
        initData(page);
        noReceivedOrderAdapter.setEnableLoadMore(true);
    }
}
