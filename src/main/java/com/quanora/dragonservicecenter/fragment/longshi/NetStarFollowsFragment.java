/*
 * Lists the users related to the given user id (relation type "1"), with paging, pull-to-refresh
 * and a nickname search box, and lets the viewer follow or unfollow each entry. getFollows sends
 * the current search text with page `page` (20 per page) and appends the reply to `list`, which
 * backs the adapter. Each request takes a sequence number, and only the newest request's callbacks
 * may change the list, spinner or page. A search action runs the same reset-and-reload path as a
 * swipe refresh. Follow toggles update the row's bean and button from the server's reply.
 */
package com.quanora.dragonservicecenter.fragment.longshi;

import android.app.Activity;
import android.content.Intent;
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

public class NetStarFollowsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_follows)
    RecyclerView rvFollows;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;

    String userId;

    /**
     * The id goes into the arguments with putSerializable and comes back in onCreateView through
     * getString, because the value is a String.
     */
    public static NetStarFollowsFragment get(String userId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userId", userId);
        NetStarFollowsFragment fragment = new NetStarFollowsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_net_star_follows, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Taken from the arguments set by get, before the first getFollows call needs it.
        userId = getArguments().getString("userId");
        return view;
    }

    /**
     * Appended to by fetches and cleared on refresh. The adapter displays this same instance.
     */
    List<FriendsBean> list = new ArrayList<>();
    FriendsAdapter adapter;

    private int page = 1;

    /**
     * Counter of issued follow-list requests, used to drop replies that a newer request has
     * superseded.
     */
    private int requestSeq;

    private void getFollows() {
        // Each call claims a new number. A callback only acts while its number is still the
        // latest.
        final int seq = ++requestSeq;
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.userid = userId;
        bean.relatype = "1";
        // The current search text is sent on every page, so load-more keeps paging the same
        // filtered result. An empty box sends an empty nickname.
        bean.nickname = etSearch.getText().toString();

        bean.pageNo = page;
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getConcernRela(bean)
                .compose(new SimpleTransFormer<>(FriendsBean.class))
                .subscribeWith(new DisposableWrapper<List<FriendsBean>>() {
                    @Override
                    public void onNext(List<FriendsBean> bean) {
                        // Example: page 2 is in flight as seq 4, and a search then issues seq 5
                        // and clears the list. The late seq 4 reply returns here instead of
                        // appending stale rows.
                        if (seq != requestSeq) {
                            return;
                        }
                        mRefresh.setRefreshing(false);

                        if (bean != null && bean.size() > 0) {
                            list.addAll(bean);
                            // Fewer than 20 rows marks the last page. A full page of 20 leaves
                            // load-more enabled for page + 1.
                            if (bean.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // Only an empty first page shows the no-data toast. Later empty pages
                            // silently end paging.
                            if (page == 1) {
                                ToastDialog.show(getActivity(), "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A superseded request's failure must not roll back page or mark load-more
                        // failed for the newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // Steps back the load-more increment so a retry fetches the page that
                        // failed. Page never goes below 1.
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
     * True means the screen for the missing step has been opened. That is login when the stored
     * sign is empty, or SetStarUserInfoActivity when SP reports no video user info. Only false
     * lets the follow toggle run.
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
                // concernrela "0" sends state "1", "1" or "2" sends "0", and any other value
                // leaves the button alone.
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

                    // A tap on the row's allId view opens the tapped user's space page with their
                    // id.
                    String userid = list.get(position).userid;

                    SpaceActivity.start(getActivity(), userid);
                }

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the fetch so getFollows sends the next page. A failed fetch
                // brings it back.
                page++;
                getFollows();
            }
        }, rvFollows);

        rvFollows.setAdapter(adapter);
        // The search IME action restarts the list from page 1 with the typed nickname.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchUser();
                }

                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }

    /**
     * Sends the wanted state for starid. The reply's concernrela is copied into orgBean, so the
     * next tap toggles from the new value, and the button's text and background follow that code.
     */
    private void concernUser(TextView view, FriendsBean orgBean, String starid, String state) {
        if (NetStarUtils.shouldLogin(getActivity())) {
            return;
        }
        // The host activity's result becomes RESULT_OK once a change is attempted, whatever the
        // request's outcome.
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
                        orgBean.concernrela = bean.concernrela;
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

    /**
     * A search reuses onRefresh, which resets the page and list before fetching with the current
     * text.
     */
    private void searchUser() {

        onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the refresh listener and onVisible so the adapter exists before any load.
        initView();
        mRefresh.setOnRefreshListener(this);
        onVisible();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the base class flag lazyLoadOnlyOnce before the initial fetch.
        lazyLoadOnlyOnce = true;
        getFollows();
    }

    @Override
    public void onRefresh() {
        // Back to page 1 with an emptied list. getFollows takes a new sequence number, so any
        // request still in flight is ignored.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        getFollows();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the ButterKnife views before the base class tears the view down.
        unbinder.unbind();
        super.onDestroyView();
    }
}
