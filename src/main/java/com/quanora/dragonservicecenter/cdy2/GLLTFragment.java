/*
 * Shows a paged list of WhGoodsLstBean2 items from getZIndex4 in a RecyclerView, with
 * pull-to-refresh and load-more paging. The fragment, its adapter and the network callbacks share
 * one list and the pageNo counter. A refresh resets both and fetches page 1, load-more appends the
 * next page, and a failed load steps the page back. Tapping the fayanRel child of a row sends
 * modiForum for that row's id and then refreshes. onCreateView must build the adapter before
 * onViewCreated starts the first load, because onRefresh uses the adapter directly.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.content.Context;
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
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.adapter.GLLTOneAdapter;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GLLTFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    private static final String ARG_SHOW_TEXT = "text";
    Unbinder unbinder;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    GLLTOneAdapter adapter;
    /**
     * The adapter is built over this same list object, so each clear or addAll here must be
     * followed by a notify or setNewData call before the RecyclerView shows it.
     */
    List<WhGoodsLstBean2> list = new ArrayList<>();
    private String mContentText;

    /**
     * Starts at 1 and is reset to 1 on refresh. Load-more raises it before a request, and a failed
     * request lowers it again.
     */
    private int pageNo = 1;
    /**
     * Requests ask for this many items, but the end-of-data check in initData compares against a
     * literal 20, so the two must change together.
     */
    private int pageSize = 20;
    private Context context;

    /**
     * The text goes into the fragment arguments rather than a field, so onCreate can read it back
     * into mContentText after the system recreates the fragment.
     */
    public static GLLTFragment newInstance(String text) {
        GLLTFragment fragment = new GLLTFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("luntan", "GLLTFragment: "+text);
        return fragment;
    }
    public static void newInstanceMes(String text) {
        Log.d("luntan", "newInstanceMes: "+text);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("luntan", "GLLTFragment ---lazyLoadData");
        lazyLoadOnlyOnce=true;
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gllt, container, false);
        // Binding must happen before mRefresh and rvGoods are touched below. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        initView();

        return view;
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GLLTOneAdapter(list);
        // The counter moves first, so after page 1 has loaded, this requests page 2 and initData
        // appends its items to the existing list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo ++;
                initData();
                Log.d("luntan", "GLLTFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When shouldLogin returns true, the click is dropped with no further action.
                if (NetStarUtils.shouldLogin(GLLTFragment.this.getContext())) return;
                String id = list.get(position).id;
                pos=position;
                switch (view.getId()) {
                    case R.id.fayanRel:

                        if (null != id) {
                            modiForum(list.get(pos).id);
                        }

                        break;


                }
            }
        });
        rvGoods.setAdapter(adapter);
    }
    int pos;

    private void modiForum(String id) {
        // The dialog is handed to DisposableWrapper along with the request.
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean mRequestBean = new RequestBean();
        mRequestBean.onlineSign = SP.getOnlingeSign();
        mRequestBean.id = id;
        // The request carries the row id, the stored online sign and a validity of "0". On success
        // a toast is shown and onRefresh reloads from page 1, so the list reflects the change.
        mRequestBean.validity = "0";
                compositeDisposable.add(Api.getInstance().getApiService().modiForum(mRequestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {

                    @Override
                    public void onNext(String s) {
                        Log.d("luntan", "回调onRefresh ---删除成功");
                        ToastDialog.show(getActivity(), "删除成功！");
                        onRefresh();
                    }

                }));

    }

    private void initData() {
        Log.d("luntan", "GLLTFragment ---initData 走接口: ");
        // A swipe gesture has usually already turned the spinner on. Load-more and the initial
        // call have not, so it is set here only when needed.
        if (!mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }
        compositeDisposable.add(Api.getInstance().getZIndex4(pageNo, pageSize)
        .compose(new SimpleTransFormer<>(WhGoodsLstBean2.class))
        .subscribeWith(new DisposableWrapper<List<WhGoodsLstBean2>>(){

            @Override
            public void onNext(List<WhGoodsLstBean2> banList) {
                mRefresh.setRefreshing(false);
                // A full page of 20 calls loadMoreComplete so further pages can be requested. A
                // short page, for example 13 items, or an empty page calls loadMoreEnd. The "no
                // data" toast appears only when page 1 comes back empty.
                if (banList!=null&&banList.size()>0){
                    Log.d("luntan", "initData onNext--- 加载数据: " + banList.size());
                    list.addAll(banList);
                    if (banList.size()<20){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {

                    if (pageNo==1){
                        ToastDialog.show(getActivity(), "暂无数据");
                    }
                    adapter.loadMoreEnd();
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefresh.setRefreshing(false);
                // If page 3 fails, pageNo returns to 2, so the next load-more retries page 3. A
                // failure on page 1 leaves the counter at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }
        }));

    }

    private void chaxunHF(List<WhGoodsLstBean2> banList) {
    }


    @Override
    public void onDestroyView() {
        // Views are unbound before the superclass tears down the view hierarchy.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The list is cleared in place and handed back to the adapter, so the adapter and the
        // fragment keep sharing one list before page 1 is fetched.
        pageNo=1;
        list.clear();
        adapter.setNewData(list);

        initData();
    }
}
