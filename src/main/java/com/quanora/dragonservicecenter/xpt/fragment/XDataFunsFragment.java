/*
 * Shows a searchable, paged list of fan entries fetched from the API, 20 per page, with
 * pull-to-refresh, search and load-more all driving one fetch. onRefresh resets the page counter
 * and clears the list the adapter shares, then getStarFans requests that page and appends the
 * reply; load-more advances the page first. Tapping a row opens a details screen, and the phone
 * icon opens the dialer. The message icon, after a login and profile check, opens a send dialog
 * whose text goes to sendMsg for the row last tapped. A RESULT_OK coming back to this fragment
 * reloads from page 1.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarFans;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XDataFunsDetailsActivity;
import com.quanora.dragonservicecenter.xpt.adapter.XDataFunsAdapter;

import java.util.ArrayList;
import java.util.List;

public class XDataFunsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_tribe)
    RecyclerView rv_tribe;
    Unbinder unbinder;

    private int page = 1;
    /**
     * Same list instance the adapter holds; onRefresh clears it in place and hands it back, so
     * list.get(position) in the click handlers matches the row on screen.
     */
    List<StarFansItem> list = new ArrayList<>();
    XDataFunsAdapter adapter;
    /**
     * Row most recently tapped, set by both click listeners; sendMsg reads its userid as the
     * recipient, so it must be set before the message dialog is shown.
     */
    StarFansItem data;

    /**
     * Factory with an empty argument bundle; nothing in this fragment reads the arguments.
     */
    public static XDataFunsFragment get() {
        Bundle args = new Bundle();
        XDataFunsFragment fragment = new XDataFunsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_data_funs, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is not started here by calling onRefresh; besides search, pull-to-refresh
        // and activity results, only lazyLoadData below calls it.
        onVisible();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag before loading the first page.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    private void initView() {
        rv_tribe.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XDataFunsAdapter(list);
        // item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                data = list.get(position);
                XDataFunsDetailsActivity.start(XDataFunsFragment.this,data);
            }
        });
        // item内部view点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                data = list.get(position);
                // Only the phone and message icons are handled; ACTION_DIAL only fills in the
                // number and leaves placing the call to the user.
                if (view.getId() == R.id.iv_phone) {
                    // 拨号事件
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + list.get(position).phone);
                    intent.setData(data);
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_msg) {
                    // 发送消息
                    if (shouldLogin()) {
                        return;
                    }
                    CustomDialog.showSendMsg(getContext(), list.get(position), new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String s) {
                            // 请求网络
                            sendMsg(s);
                        }
                    });
                }
            }
        });
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before fetching; if that request fails, onError steps it
                // back so the next load-more asks for the same page again.
                page++;
                getStarFans();
            }
        }, rv_tribe);
        rv_tribe.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or a hardware Enter reloads from page 1 with
                // the current text; returning true consumes the event, and other actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void sendMsg(String s) {
        // Empty text stops here with a prompt, before any loading dialog or request is created.
        if (TextUtils.isEmpty(s)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.nr = s;
        bean.userid = SP.getUserId();
        // Recipient comes from the data field, that is, the row whose message icon was tapped.
        bean.js_userid = data.userid;
        bean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String bean) {
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                }));
    }

    /**
     * Returns true when the caller must stop: with no stored online sign the user is sent to
     * login, and a signed-in user without video user info is sent to fill it in. Only false lets
     * the action proceed.
     */
    public boolean shouldLogin() {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoginActivity.startForBack(getActivity());
            return true;
        } else {
            //判断是否已有信息
            if (!SP.getHasVideoUserInfo()) {
                startActivity(new Intent(getActivity(), SetStarUserInfoActivity.class));
                return true;
            }
            return false;
        }
    }

    private void getStarFans() {
        // While the inherited isVisible flag is false, no request is made, and a spinner left on
        // by pull-to-refresh is switched off so it does not stay on.
        if (!isVisible) {//没有在前台
            if (mRefresh.isRefreshing()) {//关闭刷新
                mRefresh.setRefreshing(false);
            }
            return;
        }
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.context = et_search.getText().toString();
        bean.pageNo = page;
        // Fixed page size of 20; onNext compares the reply size against the same 20 to decide
        // whether more pages exist.
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService().getStarFans(bean)
                .compose(new SimpleTransFormer<>(StarFans.class))
                .subscribeWith(new DisposableWrapper<StarFans>() {
                    @Override
                    public void onNext(StarFans bean) {
                        mRefresh.setRefreshing(false);
                        if (bean != null && bean.fansList != null && bean.fansList.size() > 0) {
                            list.addAll(bean.fansList);
                            // A short page ends paging: 7 items means loadMoreEnd, while a full 20
                            // means loadMoreComplete and another page may be requested. If the
                            // last page holds exactly 20, the next request returns empty and ends
                            // paging through the else branch.
                            if (bean.fansList.size() < 20) {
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
                        // Page 1 is never decremented; a failed page 3 sets page back to 2, so the
                        // next load-more retries 3.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing before setNewData keeps the adapter on the same, now empty list, so rows from
        // the previous search are gone before page 1 arrives.
        list.clear();
        adapter.setNewData(list);
        getStarFans();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reloads from page 1, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
