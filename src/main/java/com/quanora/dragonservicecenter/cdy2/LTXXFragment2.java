/*
 * Shows a paged, pull-to-refresh list of WhGoodsLstBean2 items from getZIndex3 using the
 * fragment_ltxx2 layout, lets a logged-in user reply to one item through addForum, and opens
 * LTSSActivity when layout2 is tapped. onCreateView binds views and builds the adapter, then
 * onViewCreated calls onRefresh, which resets to page 1 and calls initData; the adapter's
 * load-more callback increments pageNo and calls initData too. Rows from every page build up in
 * the list field, and loadGeneration marks each request so responses that predate the latest
 * refresh are ignored. A successful reply triggers onRefresh, reloading from page 1.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.activity.LTSSActivity;
import com.quanora.dragonservicecenter.cdy2.adapter.LTXXOneAdapter;
import com.quanora.dragonservicecenter.cdy2.util.InputTextMsgDialog;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 @description 论坛  消息 回复

 */

public class LTXXFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private static final String ARG_SHOW_TEXT = "text";
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    Unbinder unbinder;
    LTXXOneAdapter adapter;
    /**
     * Holds the rows of all pages loaded since the last refresh; the adapter is created over it
     * and onRefresh clears it.
     */
    List<WhGoodsLstBean2> list = new ArrayList<>();
    private Context context;
    private String mContentText;
    /**
     * One-based page requested from getZIndex3; raised by load-more and lowered again when that
     * load fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Each onRefresh raises it, and any request whose saved value no longer matches discards its
     * result.
     */
    private int loadGeneration;


    public LTXXFragment2() {
    }

    /**
     * Puts text into the arguments Bundle, which onCreate copies into mContentText.
     */
    public static LTXXFragment2 newInstance(String text) {
        LTXXFragment2 fragment = new LTXXFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("luntan", "FBLTFragment: "+text);
        return fragment;
    }
    /**
     * Logs the text and nothing else; no fragment is returned.
     */
    public static void newInstanceMes(String text) {
        Log.d("luntan", "newInstanceMes: "+text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the adapter that onRefresh resets is already built.
        lazyLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the base class's lazyLoadOnlyOnce flag and starts a first-page load through
        // onRefresh.
        Log.d("luntan", "LTXXFragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ltxx2, container, false);
        // Binds the BindView fields and the OnClick handler; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        mRefresh.setOnRefreshListener(this);
        initView();
        return view;
    }


    /**
     * Empty text only shows a prompt; otherwise the reply is posted with pid set to the target
     * row's id.
     */
    private void sendMsg(String msg, String pid) {
        if (TextUtils.isEmpty(msg)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.onlineSign = SP.getOnlingeSign();
        requestBean.fmtype = "2";
        requestBean.context = msg;
        requestBean.pid = pid;

        compositeDisposable.add(Api.getInstance().getApiService().addForum(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {

                        Log.d("luntan", "回调onRefresh ---回复成功");
                        // Reloads from page 1 after a reply so the list includes it; any earlier
                        // load is invalidated.
                        onRefresh();
                    }
                }));

    }


    private void initView() {

        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LTXXOneAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page; onError steps pageNo back so a retry repeats that page.
                pageNo++;
                initData();
                Log.d("luntan", "LTXXFragment ---initView");
            }
        },rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops here when NetStarUtils says the user must log in first.
                if (NetStarUtils.shouldLogin(getContext())) {//没有登录就不能而恩田
                    return;
                }
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
                inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        Log.d("luntan", "onTextSend: "+msg);
                        // pos is read at send time and is assigned below before the dialog is
                        // shown, so it names the tapped row.
                        sendMsg(msg, list.get(pos).id);
                    }
                });
                inputTextMsgDialog.setMaxNumber(300);
                inputTextMsgDialog.setHint("请输入评论内容:");
                String aid = list.get(position).id;
                pos=position;
                // Only the fayanRel child of a row with a non-null id opens the dialog; other taps
                // leave it unshown.
                if (view.getId()==R.id.fayanRel&&aid != null){ // 当前是论坛回复
                    inputTextMsgDialog.show();
                }
            }
        });
        rvGoods.setAdapter(adapter);

    }

    int pos;
    private void initData() {
        Log.d("luntan", "LTXXFragment ---initData 走接口: ");
        // Saved so the callbacks can detect an onRefresh that happened while this request was
        // pending.
        final int generation = loadGeneration;
        if(!mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }

        compositeDisposable.add(Api.getInstance()
                .getZIndex3(pageNo, pageSize, "")
                .compose(new SimpleTransFormer<List<WhGoodsLstBean2>>(WhGoodsLstBean2.class))
                .subscribeWith(new DisposableWrapper<List<WhGoodsLstBean2>>() {

                    @Override
                    public void onNext(List<WhGoodsLstBean2> whGoodsLstBean2s) {
                        // Ignores a late response from before a refresh, which would otherwise add
                        // old rows to the cleared list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        if (whGoodsLstBean2s != null && whGoodsLstBean2s.size() > 0) {
                            Log.d("luntan", "initData onNext--- 加载数据: "+whGoodsLstBean2s.size());
                            list.addAll(whGoodsLstBean2s);

                            // Fewer than 20 rows means no further pages: 7 rows calls loadMoreEnd,
                            // while 20 rows calls loadMoreComplete and keeps load-more active.
                            if (whGoodsLstBean2s.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // The "no data" prompt appears only for an empty first page; an empty
                            // later page just ends load-more.
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (generation != loadGeneration) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // Reverts the increment made by load-more; pageNo stays at 1 for a failed
                        // first page.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                }));


    }


    @Override
    public void onDestroyView() {
        // Clears the view bindings before the base class tears the view down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.layout2)
    public void onClick(View view) {
        // Repeats the id test of the OnClick annotation, so only layout2 opens LTSSActivity.
        if (view.getId()==R.id.layout2){
            startActivity(new Intent(getContext(), LTSSActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        Log.d("luntan", "LTXXFragment ---onRefresh");
        // Resets the page, invalidates pending requests and empties the list, in that order,
        // before initData fetches page 1.
        pageNo = 1;
        loadGeneration++;
        list.clear();
        adapter.setNewData(list);
        initData();
    }
}
