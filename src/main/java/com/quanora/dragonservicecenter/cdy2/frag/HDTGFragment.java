/*
 * Shows a paged, pull-to-refresh list of AnclistBean entries fetched with get_HDXMMX, and opens
 * HDTGActivity with a tapped entry's details when that entry's anstate is "1". onCreateView binds
 * the views, starts the getIsOpcReg lookup that fills yhdh, and builds the adapter. onViewCreated
 * (through lazyLoadData) and onResume both call onRefresh, which resets to page 1. Scrolling to
 * the end advances pageNo and fetches again through initLocation and initData. Each request
 * records the page it was made for, so replies for a superseded page are dropped and a failed
 * load-more rolls pageNo back. yhdh arrives asynchronously, so an entry opened before that reply
 * gets an empty phone extra.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.HDTGActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AnclistBean;
import com.quanora.dragonservicecenter.bean.HdxmmxBeanBig;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.opc.adapter.HDXMMXAdapter;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class HDTGFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    Unbinder unbinder;
    private Context context;
    private String mContentText;
    private static final String ARG_SHOW_TEXT = "text";

    private RxPermissions rxPermissions;
    HDXMMXAdapter adapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Backing list shared by reference with the adapter: onRefresh clears it and each page's reply
     * appends to it. The adapter therefore has to be told with notifyDataSetChanged after items
     * are added directly.
     */
    List<AnclistBean> list = new ArrayList<>();
    /**
     * One-based page index. It is advanced before a load-more request and decremented again if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Scratch fields copied from the tapped entry just before HDTGActivity is started. yhdh is the
     * exception: it is filled by the getIsOpcReg reply.
     */
    private String chzzdw = "", rs = "", jsnr = "", yhmc = "", yhdh = "", bmf = "", announceid = "", anstate = "";

    // 定位相关
    private String mLat = "0";
    private String mLon = "0";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 工厂方法
    public static HDTGFragment newInstance(String text) {
        // The text is stored in the arguments bundle rather than a field so it is restored when
        // the system recreates the fragment. onCreate reads it back into mContentText.
        HDTGFragment fragment = new HDTGFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("kbkbkb", "ZLFragment: " + text);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "ZLFragment---onCreate: " + mContentText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hdtg, container, false);
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        Log.d("kbkbkb", "ZLFragment---onCreateView: ");

        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        // Runs in parallel with the list load, and its reply only sets yhdh.
        getIsOpcReg();
        // Must run before onViewCreated, whose refresh calls adapter.setNewData and needs the
        // adapter built here.
        initView();
        return view;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        Log.d("chongfengquan", "onResume: ");
        // Every return to the foreground reloads from page 1 and discards pages loaded by
        // scrolling.
        onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "ZLFragment---onViewCreated: ");
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "ZLFragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new HDXMMXAdapter(list);
        // The adapter fires this when the list reaches its last item. pageNo is advanced first so
        // initData requests the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These fields are overwritten on any child click, before the switch checks which
                // view was tapped.
                jsnr = list.get(position).content;
                rs = list.get(position).ucount;
                chzzdw = list.get(position).mngorgname;
                bmf = list.get(position).ancprice;
                announceid = list.get(position).announceid;
                anstate = list.get(position).anstate;
                switch (view.getId()) {
                    case R.id.cnRel:
                        // Entries in any other state ignore the click.
                        if (anstate.equals("1")) {
                            Intent intent = new Intent(getActivity(), HDTGActivity.class);
                            intent.putExtra("chzzdw", chzzdw);
                            intent.putExtra("rs", rs);
                            intent.putExtra("jsnr", jsnr);
                            intent.putExtra("yhmc", yhmc);
                            intent.putExtra("yhdh", yhdh);
                            intent.putExtra("bmf", bmf);
                            intent.putExtra("announceid", announceid);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Empties the list at once, so the old rows disappear before the new page-1 reply arrives.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh中");
        // Load-more requests start without a swipe, so the spinner is switched on here explicitly.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }

    private void initData() {
        Log.d("kbkbkb", "ZLFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // Asks for 10 rows per page, and the last-page check in onNext compares against the same
        // 10.
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;
        // Captures the page this request is for, so onNext and onError can tell whether a later
        // refresh or load-more has since changed pageNo.
        final int reqPage = pageNo;
        compositeDisposable.add(Api.getInstance().getApiService().get_HDXMMX(requestBean)
                .compose(new SimpleTransFormer<>(HdxmmxBeanBig.class))
                .subscribeWith(new DisposableWrapper<HdxmmxBeanBig>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(HdxmmxBeanBig b) {
                        // Example: a load-more for page 3 is still in flight when the user pulls
                        // to refresh. pageNo becomes 1, so the page-3 reply is dropped instead of
                        // being appended to the fresh list.
                        if (reqPage != pageNo) {
                            return;
                        }
                        // 日志长度有限，按 1989 个字符分段输出
                        String str;
                        // Example: a 4000-character JSON string is logged as 1989 characters, then
                        // another 1989, then the remaining 22.
                        for (str = new Gson().toJson(b); str.length() > 1989; str = str.substring(1989)) {
                            Log.e("denglugo9211", str.substring(0, 1989));
                        }
                        Log.e("denglugo9211", str);

                        mRefresh.setRefreshing(false);
                        // Two page-1 requests can both pass the check above, for example those
                        // from onViewCreated and onResume. Clearing here makes the second reply
                        // replace the first instead of duplicating it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (b == null) return;
                        // Fewer than 10 rows is taken as the last page. For example, 7 rows switch
                        // load-more off, while 10 rows leave it on for the next page.
                        if (b.anclist.size() > 0) {
                            list.addAll(b.anclist);
                            adapter.loadMoreComplete();
                            if (b.anclist.size() < 10) {
                                adapter.loadMoreEnd();
                            }

                        } else {
                            // An empty reply ends paging. On page 1 it also installs the
                            // placeholder layout as the adapter's empty view.
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                adapter.setEmptyView(R.layout.zwnr_layout);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Undoes the increment from onLoadMoreRequested, so the next load-more
                        // retries the same page. Page 1 and stale requests leave pageNo alone.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * OPC获取注册用户信息
     */
    private void getIsOpcReg() {
        // The dialog is handed to the wrapper below rather than dismissed in this method.
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(
                Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                        .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                        .subscribeWith(new DisposableWrapper<OpcNewInfo>(dialog) {
                            @Override
                            public void onNext(OpcNewInfo b) {
                                GsonCdy.gsonCdy("hahago", b);
                                if (b != null) {
                                    // Only the phone number is kept. It stays empty if the reply
                                    // is null or the request fails.
                                    yhdh = b.phone;
                                } else {
                                    Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + b);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }
}
