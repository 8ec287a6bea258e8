package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.Gson;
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
import com.quanora.dragonservicecenter.zi.ui.manager.TheDeliveryActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.NoReceivedOrderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Paged order list for one organisation with accept, reject, ship and return actions on each row.
 * Every successful action reloads the list from page 1.
 */
public class AllOrderFragment2 extends BaseFragment {

    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;

    protected Unbinder mUnbinder;
    private List<ZOrderManagementBean> list = new ArrayList<>();
    private NoReceivedOrderAdapter noReceivedOrderAdapter;
    /**
     * This is the next page to request. It starts at 1 and setData advances it after every
     * response, so each reload sets it back to 1 before calling initData.
     */
    private int page = 1;
    /**
     * Page size sent to the server. A response shorter than this marks the last page.
     */
    private int size = 10;
    private String orgId = "";
    /**
     * True when the next response should replace the adapter data (refresh, action or lazy load).
     * False for an appended load-more page.
     */
    private boolean isLoadRe;


    /**
     * Holds the latest reject confirmation so both of its buttons can dismiss it.
     */
    private Dialog customDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used when opening TheDeliveryActivity. The list reloads from
        // page 1 on return, whatever the result code.
        if (requestCode == 999) {
            isLoadRe = true;
            page = 1;
            initData(page);
            noReceivedOrderAdapter.setEnableLoadMore(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order2, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // The "goodsorgid" extra is used when present and non-empty; otherwise the stored
        // sub-organisation id is used.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        noReceivedOrderAdapter = new NoReceivedOrderAdapter(list);
        noReceivedOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view1, int position) {
                switch (view1.getId()) {
                    case R.id.tv_jiedan:
                        final LoadingDialog dialog1 = LoadingDialog.show(getActivity());
                        RequestBean requestBean1 = new RequestBean();
                        requestBean1.orderid = list.get(position).getOrderid();
                        compositeDisposable.add(Api.getInstance().takeOrder(requestBean1)
                                .compose(new SimpleTransFormer<String>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog1) {
                                    @Override
                                    public void onNext(@NonNull String bean) {
                                        ToastDialog.show(getActivity(), "接单成功");
                                        isLoadRe = true;
                                        page = 1;
                                        initData(page);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }
                                }));
                        break;
                    case R.id.tv_judan:
                    case R.id.tv_judan33:
                        // The cancel lambda reads the field only when tapped, after the assignment
                        // has completed.
                        customDialog = CustomDialog.ShowThePromptMessage(getActivity(), "您确定要拒单吗?", "", v -> customDialog.dismiss(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                customDialog.dismiss();
                                final LoadingDialog dialog = LoadingDialog.show(getActivity());
                                RequestBean requestBean = new RequestBean();
                                requestBean.orderid = list.get(position).getOrderid();

                                compositeDisposable.add(Api.getInstance().refusedOrder(requestBean)
                                        .compose(new SimpleTransFormer<>(String.class))
                                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                                            @Override
                                            public void onNext(@NonNull String bean) {
                                                ToastDialog.show(getActivity(), "拒单成功");
                                                isLoadRe = true;
                                                page = 1;
                                                initData(page);
                                            }

                                            @Override
                                            public void onFinish() {
                                                super.onFinish();
                                            }
                                        }));
                            }
                        });
                        customDialog.show();
                        break;
                    case R.id.tv_fh:
                        // With trade code "100002", shipping asks for a delivery person's name and
                        // phone and sends the order directly. Other codes open the delivery screen
                        // and wait for its result.
                        if ("100002".equals(getActivity().getIntent().getStringExtra("tradecode"))) {
                            CustomDialog.showTakeMan(getContext(), new CustomDialog.TakeManListener() {
                                @Override
                                public void onClick(String name, String phone) {
                                    LoadingDialog req = LoadingDialog.show(getActivity());
                                    RequestBean requestBean = new RequestBean();
                                    requestBean.psy = name;
                                    requestBean.psysj = phone;
                                    requestBean.orderid = noReceivedOrderAdapter.getData().get(position).getOrderid();
                                    compositeDisposable.add(Api.getInstance().diningSendOrder(requestBean)
                                            .compose(new SimpleTransFormer<>(String.class))
                                            .subscribeWith(new DisposableWrapper<String>(req) {
                                                @Override
                                                public void onNext(@NonNull String bean) {
                                                    ToastDialog.show(getActivity(), "发货成功");
                                                    isLoadRe = true;
                                                    page = 1;
                                                    initData(page);

                                                }

                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();
                                                }
                                            }));
                                }
                            });
                        } else {
                            //跳转到配货页面
                            startActivityForResult(new Intent(getActivity(), TheDeliveryActivity.class)
                                    .putExtra("tradecode", getActivity().getIntent().getStringExtra("tradecode"))
                                    .putExtra("orderid", noReceivedOrderAdapter.getData().get(position).getOrderid()), 999);
                        }

                        break;
                    case R.id.tv_tyth:
                        String id = list.get(position).thsqid;
                        // The formatter is made when the button is tapped, but the time is
                        // formatted only on confirmation, so the request carries the moment of
                        // confirmation.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                        CustomDialog.showCdyDialogTH(getContext(), "同意退货", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退货
                                String time = df.format(new Date());
                                // The three return buttons send the same request and differ only
                                // in the third argument: "2" here, "7" for goods received, "3" for
                                // refusal.
                                compositeDisposable.add(Api.getInstance().getTHSQ(id, time, "2", "1")
                                        .compose(new SimpleTransFormer<>(String.class))
                                        .subscribeWith(new DisposableWrapper<String>() {
                                            @Override
                                            public void onNext(@NonNull String bean) {
                                                isLoadRe = true;
                                                page = 1;
                                                initData(page);
                                            }
                                        }));
                            }
                        });
                        break;
                    case R.id.tv_sdthsp:
                        String id7 = list.get(position).thsqid;
                        SimpleDateFormat df7 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                        CustomDialog.showCdyDialogTH(getContext(), "收到退货商品", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退货
                                String time = df7.format(new Date());
                                compositeDisposable.add(Api.getInstance().getTHSQ(id7, time, "7", "1")
                                        .compose(new SimpleTransFormer<>(String.class))
                                        .subscribeWith(new DisposableWrapper<String>() {
                                            @Override
                                            public void onNext(@NonNull String bean) {
                                                isLoadRe = true;
                                                page = 1;
                                                initData(page);
                                            }
                                        }));
                            }
                        });
                        break;
                    case R.id.tv_btyth:
                        String id3 = list.get(position).thsqid;
                        SimpleDateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                        CustomDialog.showCdyDialogTH(getContext(), "不同意退货", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退货
                                String time = df3.format(new Date());
                                compositeDisposable.add(Api.getInstance().getTHSQ(id3, time, "3", "1")
                                        .compose(new SimpleTransFormer<>(String.class))
                                        .subscribeWith(new DisposableWrapper<String>() {
                                            @Override
                                            public void onNext(@NonNull String bean) {
                                                isLoadRe = true;
                                                page = 1;
                                                initData(page);
                                            }
                                        }));
                            }
                        });
                        break;
                }
            }
        });
        rl_list.setAdapter(noReceivedOrderAdapter);

        // First load. isLoadRe is still false, so pageNo == 1 is what makes this response replace
        // the list.
        initData(page);

        noReceivedOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page already advanced by the previous response.
                isLoadRe = false;
                initData(page);
            }
        }, rl_list);

        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadRe = true;
                page = 1;
                initData(page);
                // Turns load-more back on, since a short page in an earlier response may have
                // ended it through loadMoreEnd.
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

    private void initData(final int pageNo) {
        final LoadingDialog dialog1 = LoadingDialog.show(getActivity());
        RequestBean requestBean = new RequestBean();
        requestBean.orderstate = "";
        requestBean.pageNo = pageNo;
        requestBean.pageSize = size;
        requestBean.orgid = orgId;
        requestBean.onlineSign = "";
        requestBean.type = "1";
        requestBean.userid = null;

        // Delivery type "2" is sent only for trade code "100002", the same code that selects
        // direct shipping in the row actions.
        if ("100002".equals(getActivity().getIntent().getStringExtra("tradecode"))) {
            requestBean.deliveryType = "2";
        }

        compositeDisposable.add(Api.getInstance().getOrderList(requestBean)
                .compose(new SimpleTransFormer<>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>(dialog1) {
                    @Override
                    public void onNext(@NonNull List<ZOrderManagementBean> bean) {
                        // log in chunks so that logcat does not truncate long output
                        String result = new Gson().toJson(bean);
                        // Example: a 5000-character result is logged as pieces of 1992, 1992 and
                        // 1016 characters.
                        while (result.length() > 1992) {
                            Log.e("guanli123", result.substring(0, 1992));
                            result = result.substring(1992);
                        }
                        Log.e("guanli123", result);
                        // A reload always replaces the data and stops the refresh spinner.
                        // Otherwise only a page-1 response replaces it, and later pages are
                        // appended.
                        if (isLoadRe) {
                            setData(true, bean);
                            noReceivedOrderAdapter.setEnableLoadMore(true);
                            srl_layout.setRefreshing(false);
                        } else {
                            setData(pageNo == 1, bean);
                        }
                        // The field is pointed at the adapter's data once this response is shown,
                        // so it holds every loaded page.
                        list = noReceivedOrderAdapter.getData();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srl_layout.setRefreshing(false);
                        if (!isLoadRe) {
                            noReceivedOrderAdapter.loadMoreFail();
                        }
                    }
                }));
    }


    /**
     * Shows one page and advances page. The local size is the number of rows returned; this.size
     * is the page size.
     */
    private void setData(boolean isRefresh, List bean) {
        page++;
        // A null response counts as an empty page.
        final int size = bean == null ? 0 : bean.size();
        if (isRefresh) {
            noReceivedOrderAdapter.setNewData(bean);
        } else {
            if (this.size > 0) {
                noReceivedOrderAdapter.addData(bean);
            }
        }
        // With page size 10, a response of 7 rows ends paging, while 10 rows leave load-more ready
        // for the next page. Passing isRefresh hides the end footer when the very first page is
        // already short.
        if (size < this.size) {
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
