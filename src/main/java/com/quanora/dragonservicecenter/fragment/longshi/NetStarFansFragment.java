/*
 * Shows a paged, pull-to-refresh list of users related to the user id in the fragment arguments
 * (requested with relation type "2") and lets the viewer follow or unfollow each one.
 * onViewCreated builds the adapter before any load. getFans then requests `page` in blocks of 20
 * and appends the results to the shared `list` that the adapter displays. Load-more raises `page`,
 * refresh resets it to 1 and clears `list`, and a failed fetch steps it back. A row button posts a
 * follow-state change and restyles itself from the reply.
 */
package com.quanora.dragonservicecenter.fragment.longshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.adapter.longshi.FriendsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class NetStarFansFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_follows)
    RecyclerView rvFollows;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;

    String userId;

    /**
     * putSerializable stores the String. onCreateView reads it back with getString, which works
     * because the stored value is a String.
     */
    public static NetStarFansFragment get(String userId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userId", userId);
        NetStarFansFragment fragment = new NetStarFansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_net_star_fans, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on the arguments set by get. It is read here, before any fetch, because getFans
        // sends userId.
        userId = getArguments().getString("userId");
        return view;
    }


    /**
     * Backing list shared with the adapter. Fetches append to it and refresh clears it, so the
     * adapter reflects changes only after notifyDataSetChanged or setNewData.
     */
    List<FriendsBean> list = new ArrayList<>();
    FriendsAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must come first because it creates the adapter that getFans callbacks and
        // onRefresh use. Loading before it would hit a null adapter.
        initView();
        mRefresh.setOnRefreshListener(this);
        onVisible();
    }

    /**
     * One-based page number sent to the server. Load-more, refresh and failed loads move it.
     */
    private int page = 1;

    private void getFans() {
        // A swipe gesture has already started the spinner, so it is only switched on here for
        // loads started in code.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.userid = userId;
        bean.relatype = "2";
        bean.pageNo = page;
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getConcernRela(bean)
                .compose(new SimpleTransFormer<>(FriendsBean.class))
                .subscribeWith(new DisposableWrapper<List<FriendsBean>>() {
                    @Override
                    public void onNext(List<FriendsBean> bean) {

                        mRefresh.setRefreshing(false);
                        if (bean != null && bean.size() > 0) {
                            list.addAll(bean);
                            // A short page means nothing further is available. For example, 7
                            // results end paging with loadMoreEnd, while exactly 20 call
                            // loadMoreComplete so the next scroll to the bottom requests page + 1.
                            if (bean.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // The empty-data toast shows only for the first page. An empty later
                            // page just ends paging.
                            if (page == 1) {
                                ToastDialog.show(getActivity(), "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }


                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefresh.setRefreshing(false);
                        // Undoes the load-more increment. After a failed page 3, page is 2, so the
                        // next load-more asks for page 3 again. Page 1 is never lowered.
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


    /**
     * Returns true after opening the needed screen. That happens when the stored online sign is
     * empty (the login screen opens) or when SP reports no video user info
     * (SetStarUserInfoActivity opens). False lets the follow action go ahead.
     */
    public boolean shouldLogin() {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoginActivity.startForBack(getContext());
            return true;
        } else {
            if (!SP.getHasVideoUserInfo()) {
                Intent intent = new Intent(getContext(), SetStarUserInfoActivity.class);
                startActivity(intent);
                return true;
            }
        }
        return false;
    }

    private void initView() {
        rvFollows.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FriendsAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the follow state. concernrela "0" requests state "1", "1" or "2"
                // requests "0", and any other value, such as "3", does nothing.
                if (view.getId() == R.id.m_btn) {
                    if (shouldLogin()) {
                        return;
                    }
                    FriendsBean bean = list.get(position);
                    if ("0".equals(bean.concernrela)) {
                        concernUser((TextView) view, bean, bean.userid, "1");
                    } else if ("1".equals(bean.concernrela) || "2".equals(bean.concernrela)) {
                        concernUser((TextView) view, bean, bean.userid, "0");
                    }
                } else if (view.getId() == R.id.allId) {

                    // A tap on the row's allId view opens that user's space page.
                    String userid = list.get(position).userid;
                    SpaceActivity.start(getActivity(), userid);
                }

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before fetching. onError reverts it if the request fails.
                page++;
                getFans();
            }
        }, rvFollows);

        rvFollows.setAdapter(adapter);
    }

    /**
     * On success, writes the returned concernrela into orgBean so the next tap sends the opposite
     * state. It then restyles only the tapped button rather than rebinding the row.
     */
    private void concernUser(TextView view, FriendsBean orgBean, String starid, String state) {
        if (NetStarUtils.shouldLogin(getActivity())) {
            return;
        }
        // Sets the host activity's result to RESULT_OK as soon as a change is attempted, before
        // the request completes.
        getActivity().setResult(Activity.RESULT_OK);
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.starid = starid;
        bean.state = state;
        compositeDisposable.add(Api.getInstance().getApiService()
                .concernUser(bean)
                .compose(new SimpleTransFormer<>(FriendsBean.class))
                .subscribeWith(new DisposableWrapper<FriendsBean>(dialog) {
                    @Override
                    public void onNext(FriendsBean bean) {

                        orgBean.concernrela=bean.concernrela;
                        //关注关系--0：未关注，1：已关注，2：相互关注（关注+被关注），3：本人
                        switch (bean.concernrela) {
                            case "0":
                                view.setText("关注");
                                view.setBackgroundResource(R.drawable.bg_btn_red_radius);
                                break;
                            case "1":
                                view.setText("已关注");
                                view.setBackgroundResource(R.drawable.bg_btn_555);
                                break;
                            case "2":

                                view.setText("相互关注");
                                view.setBackgroundResource(R.drawable.bg_btn_555);
                                break;
                            case "3":
                                view.setText("本人");
                                view.setBackgroundResource(R.drawable.bg_btn_555);
                                break;

                        }


                    }
                })
        );
    }


    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        getFans();
    }

    @Override
    public void onRefresh() {
        // Resetting page and clearing list first makes the reply start a fresh list. setNewData
        // hands the emptied list back to the adapter.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        getFans();
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings before the base view teardown.
        unbinder.unbind();
        super.onDestroyView();
    }
}
