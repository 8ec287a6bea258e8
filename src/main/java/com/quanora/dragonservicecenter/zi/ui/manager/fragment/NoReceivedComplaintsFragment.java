/*
 * Shows a paged, pull-to-refresh list of refund applications for one organisation and lets the
 * manager view their photos, dial the contact, agree to a refund or refuse it with a reason. The
 * organisation id comes from the host activity's intent, or from getUuid when that extra is empty.
 * Every list request goes through initData, whose response is routed into setData by the shared
 * isLoadRe flag and page counter. Refresh paths set isLoadRe true and page to 1, while load-more
 * sets isLoadRe false and asks for the current page. A full-screen photo overlay reuses one pager
 * adapter whose backing list is refilled on each tap.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.zi.bean.GetThsqListBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.NoReceivedComplaintsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 未受理
 */
public class NoReceivedComplaintsFragment extends BaseFragment {
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    PhotosPagerAdapter photosPagerAdapter;
    /**
     * True when the next list response must replace the adapter data. Every refresh path sets it
     * true, and only the load-more listener sets it false.
     */
    private boolean isLoadRe;
    protected Unbinder mUnbinder;
    /**
     * Sent as bean.orgid in every list request; refresh and load-more send whatever value it holds
     * at that moment.
     */
    private String orgid="";
    /**
     * Next page to request, starting at 1. setData increments it after every response, so once a
     * refresh has returned page 1 it holds 2, ready for load-more.
     */
    private int page = 1;
    /**
     * Used both as the page size sent to the server and as the threshold in setData: a response
     * shorter than this ends load-more.
     */
    private int size = 10;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private Dialog customDialog;

    private List<GetThsqListBean> thsqListBeanList = new ArrayList<>();
    private NoReceivedComplaintsAdapter noReceivedComplaintsAdapter;
    /**
     * Backing list given to PhotosPagerAdapter. showPhotos clears and refills it in place, and the
     * page listener reads its size for the indicator.
     */
    ArrayList<String> photoList = new ArrayList<>();

    /**
     * Scratch list holding the tapped row's image URLs before they are handed to showPhotos.
     */
    private List<String> stringList =new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_received_complaints, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        orgid = getActivity().getIntent().getStringExtra("goodsorgid");
        // The fallback lookup is asynchronous. When it is needed, the first list request is sent
        // once the lookup has returned an orgid.
        if (TextUtils.isEmpty(orgid)){
            getOrgId();
        }
        //初始化图片Adapter
        initPhotoViewPager();
        noReceivedComplaintsAdapter = new NoReceivedComplaintsAdapter(thsqListBeanList);
        rl_list.setAdapter(noReceivedComplaintsAdapter);
        if (!TextUtils.isEmpty(orgid)) {
            initData(page);
        }
        // Load-more sends the field's current page, which setData has already advanced past the
        // last page received. The response is appended unless that page is still 1.
        noReceivedComplaintsAdapter.setOnLoadMoreListener(() -> {
            isLoadRe = false;
            initData(page);
        }, rl_list);
        // Besides reloading page 1, re-enables load-more in case the previous list had reached its
        // end.
        srl_layout.setOnRefreshListener(() -> {
            isLoadRe = true;
            page = 1;
            initData(page);
            noReceivedComplaintsAdapter.setEnableLoadMore(true);
        });

        noReceivedComplaintsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_pic:
                        //图片看大图
                        rl_layout.setVisibility(View.VISIBLE);
                        stringList.clear();
                        // The images field is a comma-separated list, for example "a.jpg,b.jpg"
                        // gives two pages and an indicator of "1/2". An empty string still yields
                        // one empty entry.
                        String[] split = noReceivedComplaintsAdapter.getData().get(position).images.split(",");
                        stringList.addAll(Arrays.asList(split));
                        showPhotos(stringList, 0);
                        break;
                    case R.id.tv_call:
                        //拨打电话
                        callPhone(thsqListBeanList.get(position).lxdh);
                        break;
                    case R.id.tv_huanhuo:
                        //同意退款
                        if ("1".equals(thsqListBeanList.get(position).sqzt) || "2".equals(thsqListBeanList.get(position).sqzt) || "3".equals(thsqListBeanList.get(position).sqzt)) {
                            customDialog = CustomDialog.ShowThePromptMessage(getActivity(), "确定同意退款到", thsqListBeanList.get(position).lxdh,
                                    v -> customDialog.dismiss(), v -> {
                                        AgreeRefund(position);
                                        customDialog.dismiss();
                                    });
                            customDialog.show();
                        } else {
                            AgreeRefund(position);
                        }
                        break;
                    case R.id.tv_tuihuo:
                        //拒绝申请
                        CustomDialog.showReturnGoods(getActivity(), new CustomDialog.ContactMinisterListener() {
                            @Override
                            public void onClick(String clms) {
                                // clms is the reason text returned by the refusal dialog. On
                                // success the list reloads from page 1, so the refused row is
                                // refetched with its new state.
                                LoadingDialog dialog = LoadingDialog.show(getActivity());
                                RequestBean bean = new RequestBean();
                                bean.thsqid = thsqListBeanList.get(position).thsqid;
                                bean.clms = clms;

                                compositeDisposable.add(Api.getInstance().refusedRefund(bean)
                                        .compose(new SimpleTransFormer<>(String.class))
                                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                                            @Override
                                            public void onNext(String result) {
                                                ToastDialog.show(getActivity(), "已拒绝申请");
                                                isLoadRe = true;
                                                page = 1;
                                                initData(page);
                                                noReceivedComplaintsAdapter.setEnableLoadMore(true);
                                            }

                                            @Override
                                            public void onFinish() {
                                                super.onFinish();
                                            }
                                        }));
                            }});

                        break;
                }
            }
        });
        iv_back.setOnClickListener(v -> {
            // The back icon only hides the photo overlay; it does nothing while the overlay is
            // already hidden.
            if (rl_layout.getVisibility() == View.VISIBLE) {
                //隐藏大图
                rl_layout.setVisibility(View.GONE);
            }
        });
        rl_list.setNestedScrollingEnabled(false);
        // Lets RecyclerView skip resizing itself when its items change.
        rl_list.setHasFixedSize(true);
        rl_list.setFocusable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView, which the new view binds
        // again.
        mUnbinder.unbind();
    }

    /**
     * Sends the agree request for the row at position. On success it reloads the list from page 1
     * and re-enables load-more.
     */
    private void AgreeRefund(int position){
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.thsqid = thsqListBeanList.get(position).thsqid;
        compositeDisposable.add(Api.getInstance().agreeRefund(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String result) {
                        // Re-reads sqzt at response time. For "1", "2" or "3" it tries to open the
                        // payment app, and shows a fallback toast if no app could be started.
                        if ("1".equals(thsqListBeanList.get(position).sqzt) || "2".equals(thsqListBeanList.get(position).sqzt) || "3".equals(thsqListBeanList.get(position).sqzt)) {
                            if (!openAlipayPayPage(getContext())) {
                                ToastDialog.show(getActivity(), "未能打开支付宝，请手动打开");
                            }
                        }
                        ToastDialog.show(getActivity(), "已同意申请");
                        isLoadRe = true;
                        page = 1;
                        initData(page);
                        noReceivedComplaintsAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }


    /**
     * Binds the pager to photoList once. onPageSelected shows the 1-based position, so swiping to
     * index 2 of 3 photos shows "3/3".
     */
    private void initPhotoViewPager() {
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);
        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_indicator.setText(position + 1 + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 展示图片
     */
    private void showPhotos(List<String> list, int position) {
        //图片列表
        photoList.clear();
        photoList.addAll(list);
        photosPagerAdapter.notifyDataSetChanged();
        // Jumps without animation. The indicator is set directly below, because the listener only
        // reports page changes.
        m_photoViewPager.setCurrentItem(position, false);
        //设置当前图片和指示
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);
        tv_indicator.setText(position + 1 + "/" + photoList.size());

    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The page parameter hides the field, so onNext tests the page this request asked for, not the
     * field's later value.
     */
    private void initData(int page) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.orgid = orgid;
        bean.pageNo = page;
        bean.pageSize = size;

        compositeDisposable.add(Api.getInstance().getThsqList(bean)
                .compose(new SimpleTransFormer<>(GetThsqListBean.class))
                .subscribeWith(new DisposableWrapper<List<GetThsqListBean>>(dialog) {
                    @Override
                    public void onNext(List<GetThsqListBean> list) {
                        // A refresh replaces the data and stops the swipe spinner. Otherwise page
                        // 1 still replaces the data, and any later page appends.
                        if (isLoadRe) {
                            setData(true, list);
                            noReceivedComplaintsAdapter.setEnableLoadMore(true);
                            srl_layout.setRefreshing(false);
                        } else {
                            boolean isRefresh = page == 1;
                            setData(isRefresh, list);
                        }
                        // This field follows the adapter's full data after each page. The click
                        // handlers index it by the adapter position.
                        thsqListBeanList = noReceivedComplaintsAdapter.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srl_layout.setRefreshing(false);
                        noReceivedComplaintsAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));

    }

    /**
     * Fetches a fallback orgid. When it arrives, it loads page 1 as a refresh.
     */
    private void getOrgId(){
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s ;
                        isLoadRe = true;
                        page = 1;
                        initData(page);
                    }
                }));
    }

    /**
     * Worked example with page size 10: a refresh returning 10 items replaces the data, calls
     * loadMoreComplete and leaves page at 2. A later load-more returning 4 items appends them,
     * calls loadMoreEnd(false) and leaves page at 3.
     */
    private void setData(boolean isRefresh, List data) {
        this.page++;
        // This local size hides the field; this.size is the page size and size is the count
        // received, 0 for a null list.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            noReceivedComplaintsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // An empty later page adds nothing but still reaches loadMoreEnd below.
                noReceivedComplaintsAdapter.addData(data);
            }
        }
        if (size < this.size) {
            //第一页如果不够一页就不显示没有更多数据布局
            noReceivedComplaintsAdapter.loadMoreEnd(isRefresh);
        } else {
            noReceivedComplaintsAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void lazyLoadData() {
        // Each time the base class calls this, the list reloads as a refresh from page 1 and
        // load-more is re-enabled.
        super.lazyLoadData();
        isLoadRe = true;
        page = 1;
        initData(page);
        noReceivedComplaintsAdapter.setEnableLoadMore(true);
    }

    /**
     * Returns false when startActivity throws, for example ActivityNotFoundException when no
     * installed app handles the alipayqr scheme.
     */
    public static boolean openAlipayPayPage(Context context) {
        try {
            openUri(context, "alipayqr://platformapi/startapp?clientVersion=3.7.0.0718");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void openUri(Context context, String s) {
        // No exception is caught here, so any failure reaches openAlipayPayPage, which reports it
        // as false.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        context.startActivity(intent);
    }
}
