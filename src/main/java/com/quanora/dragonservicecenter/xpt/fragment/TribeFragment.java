/*
 * Fragment that shows a searchable, paged list of Tribe entries from the API, with pull-to-refresh
 * and load-more. onViewCreated sets up the views and loads page 1. Load-more moves to the next
 * page, while a swipe or a search resets to page 1 and clears the list before fetching again. Each
 * result is appended to the list the adapter shares. Item child views open a details dialog, dial
 * a phone number, or send a message. The field data carries the clicked item to sendMsg, and
 * requests go into the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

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
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.bean.Tribe;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.adapter.TribeAdapter;

import java.util.ArrayList;
import java.util.List;

public class TribeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One-based page number sent as pageNo. Load-more increments it before fetching, and onError
     * undoes that increment, so a retry asks for the same page again.
     */
    private int page = 1;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_tribe)
    RecyclerView rv_tribe;

    Unbinder unbinder;

    /**
     * The same instance is handed to the adapter, so getTribe and onRefresh change it in place and
     * then tell the adapter to redraw.
     */
    List<Tribe> list = new ArrayList<>();
    TribeAdapter adapter;
    /**
     * Set on every item child click. sendMsg reads the recipient userid from it, so a message can
     * only go to the item clicked last.
     */
    Tribe data;//当前点击的数据

    /**
     * The arguments bundle is empty; nothing is passed in.
     */
    public static TribeFragment get() {
        Bundle args = new Bundle();
        TribeFragment fragment = new TribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_tribe, container,false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefresh.setOnRefreshListener(this);
        // Must run before getTribe, because getTribe's callbacks use the adapter that initView
        // creates.
        initView();
        getTribe();
    }

    private void initView() {
        rv_tribe.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TribeAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so the message branch and the later sendMsg callback
                // both see this item.
                data = list.get(position);
                if (view.getId() == R.id.tv_deptname) {
                    CustomDialog.showTribeDetails(getContext(),list.get(position));
                } else if (view.getId() == R.id.iv_phone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call itself.
                    intent.setData(Uri.parse("tel:" + list.get(position).phone));
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_msg) {
                    // When the user is not logged in or lacks a profile, shouldLogin has already
                    // opened another screen, so no message dialog is shown.
                    if (shouldLogin()) return;
                    StarFansItem starFansItem = new StarFansItem();
                    starFansItem.nickname = data.nickname;
                    starFansItem.starhead = data.starhead;
                    CustomDialog.showSendMsg(getContext(), starFansItem, new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String msg) {
                            sendMsg(msg);
                        }
                    });
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getTribe();
            }
        }, rv_tribe);
        rv_tribe.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key. The event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // getTribe reads the search text itself, so a search just restarts from page 1
                    // with the current query.
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void sendMsg(String msg) {
        // A null or empty message shows a toast and sends no request.
        if (TextUtils.isEmpty(msg)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.nr = msg;
        bean.userid = SP.getUserId();
        // The recipient is the last clicked item, the sender is the stored user id.
        bean.js_userid = data.userid;
        bean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                }));
    }

    /**
     * 判断是否需要登录或者注册，有一个不满足就判断是需要
     *
     * @return 返回值为true，则当前需要登录和完善用户信息
     */
    public boolean shouldLogin() {
        // Login is checked before the profile. Each branch opens a screen and returns true; only a
        // logged-in user with profile info gets false.
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoginActivity.startForBack(getActivity());
            return true;
        } else if (!SP.getHasVideoUserInfo()) {
            startActivity(new Intent(getActivity(), SetStarUserInfoActivity.class));
            return true;
        } else {
            return false;
        }
    }

    private void getTribe() {
        // Skips this when a swipe has already started the spinner.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.context = et_search.getText().toString();
        bean.pageNo = page;
        // Must match the size check in onNext, which decides whether more pages exist.
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService().getTribeByUser(bean)
                .compose(new SimpleTransFormer<>(Tribe.class))
                .subscribeWith(new DisposableWrapper<List<Tribe>>() {
                    @Override
                    public void onNext(List<Tribe> o) {
                        mRefresh.setRefreshing(false);
                        if (o != null && o.size() > 0) {
                            list.addAll(o);
                            // A short page means the end. For example, 20 items keeps load-more
                            // open, while 13 items calls loadMoreEnd and stops further loading.
                            if (o.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A null or empty response also ends load-more, even on page 1.
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefresh.setRefreshing(false);
                        // Only rolls back increments from load-more; a failed first page stays at
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void onRefresh() {
        // Resets the page, empties the shared list and hands it back to the adapter before
        // fetching, so old rows are not kept alongside the new first page.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        getTribe();
    }

    @Override
    public void onDestroyView() {
        // Bound views are released here; callbacks that arrive later would touch unbound fields.
        unbinder.unbind();
        super.onDestroyView();
    }


}
