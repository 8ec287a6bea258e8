/*
 * Searches videos or users by the text in the search box and shows the results in one of two
 * recycler views, switching between them by tab. The tab listener, the keyboard search action and
 * the search button each reset page to 1 and call searchVideos or searchUsers according to
 * isSearchVideo. Each adapter's load-more callback increments page and repeats the same search.
 * The shared page counter and the two result lists are state that all these paths touch: page 1
 * clears a list first, and later pages append to it. Users can be followed or unfollowed from the
 * user list behind a login and profile check, and on start getStarType caches a server flag that
 * this check reads.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.adapter.longshi.FriendsAdapter;
import com.quanora.dragonservicecenter.adapter.longshi.StarSkyAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class StarSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.rv_user)
    RecyclerView rvUser;

    /**
     * Backing lists handed to the adapters in initRecyclerView; the search callbacks change them
     * in place and then notify the adapter, so they must stay the same list objects.
     */
    List<TCVideoInfo> videoList = new ArrayList<>();
    List<FriendsBean> userList = new ArrayList<>();

    FriendsAdapter userAdapter;
    StarSkyAdapter videoAdapter;

    /**
     * Read from the launch intent in onCreate and null when the extra is absent; searchVideos
     * turns it into the fbsource request field.
     */
    private String where = "";

    /**
     * Chooses which search runs on enter and on the search button; only the tab listener changes
     * it, and it starts true so the first tab is taken as videos.
     */
    private boolean isSearchVideo = true;
    /**
     * Last text sent by searchVideos; searchUsers reads the box directly instead.
     */
    private String etStr = "";

    /**
     * One-based page number shared by both searches: reset to 1 for a fresh search, incremented by
     * load-more, and stepped back after a failed load so the next load-more asks for the same page
     * again.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_search);
        ButterKnife.bind(this);
        where = getIntent().getStringExtra("where");
        // initView creates the adapters that searchVideos and searchUsers use, so it must run
        // before any search can fire.
        initView();

        getStarType();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void initView() {
        initTabLayout();
        initSearchView();
        initRecyclerView();
    }

    private void initSearchView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the soft keyboard's search action and a hardware enter key; event
                // can be null for a plain editor action, hence the null check, and returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    page = 1;
                    Log.d("nali", "onEditorAction: ");
                    if (isSearchVideo) {
                        Log.d("nali", "initSearchView: ");
                        searchVideos();
                    } else {
                        searchUsers();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends a follow change for starid, and on reply copies the server's concernrela into orgBean
     * and restyles button v to match, so the row data and the label agree without reloading the
     * list. The click handler sends "1" from a row in state "0" and "0" from rows in "1" or "2"; a
     * reply outside "0" to "3" updates orgBean but leaves the button as it was.
     */
    private void concernUser(TextView v, FriendsBean orgBean, String starid, String state) {
        // Stops here without any request when the helper reports that a login is needed.
        if (NetStarUtils.shouldLogin(this)) return;

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.starid = starid;
        bean.state = state;
        compositeDisposable.add(Api.getInstance().getApiService()
                .concernUser(bean)
                .compose(new SimpleTransFormer<>(FriendsBean.class))
                .subscribeWith(new DisposableWrapper<FriendsBean>(dialog) {
                    @Override
                    public void onNext(FriendsBean bean) {
                        // Stored first so the next tap on this row picks its action from the new
                        // state.
                        orgBean.concernrela = bean.concernrela;
                        switch (bean.concernrela) {
                            case "0":
                                v.setText("关注");
                                v.setBackgroundResource(R.drawable.bg_btn_red_radius);
                                break;
                            case "1":
                                v.setText("已关注");
                                v.setBackgroundResource(R.drawable.bg_btn_555);
                                break;
                            case "2":
                                v.setText("相互关注");
                                v.setBackgroundResource(R.drawable.bg_btn_555);
                                break;
                            case "3":
                                v.setText("本人");
                                v.setBackgroundResource(R.drawable.bg_btn_555);
                                break;
                        }
                    }
                }));
    }

    private void initTabLayout() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tabs always starts a fresh search from page 1 with the current box
                // text.
                page = 1;
                if (tab.getPosition() == 0) {
                    isSearchVideo = true;
                    Log.d("nali", "initTabLayout: ");
                    searchVideos();
                } else {
                    isSearchVideo = false;
                    searchUsers();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again repeats the fresh search for that tab.
                page = 1;
                if (tab.getPosition() == 0) {
                    isSearchVideo = true;
                    Log.d("nali", "onTabReselected: ");
                    searchVideos();
                } else {
                    isSearchVideo = false;
                    searchUsers();
                }
            }
        });
    }

    private void getStarType() {
        // Skips the request when there is no sign-in value or the flag is already cached as true,
        // so it is only repeated while the server has not reported true.
        if (TextUtils.isEmpty(SP.getOnlingeSign())) return;

        if(SP.getHasVideoUserInfo()) return;

        LoadingDialog dialog = LoadingDialog.show(this);

        compositeDisposable.add(Api.getInstance().getApiService()
                .getStarTypeState(new RequestBean())
                .compose(new SimpleTransFormer<>(StarTypeState.class))
                .subscribeWith(new DisposableWrapper<StarTypeState>(dialog) {
                    @Override
                    public void onNext(StarTypeState bean) {
                        // Caches the flag that shouldLogin reads when deciding whether to open
                        // SetStarUserInfoActivity.
                        SP.setHasVideoUserInfo(bean.userflag);
                    }
                }));
    }
    private void searchVideos(){
        // A fresh search empties the shared list and rebinds it, so old results disappear before
        // the request returns.
        if (page == 1) {
            videoList.clear();
            videoAdapter.setNewData(videoList);
        }

        rvVideo.setVisibility(View.VISIBLE);
        rvUser.setVisibility(View.GONE);

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();

        if(etSearch.getText().toString().length()>0){
            etStr= etSearch.getText().toString();
        }else {
            etStr="";
        }
        Log.d("nali", "etStr: " +etStr);
        bean.searchcontext = etStr;
        // Fifty results are requested per page, but the paging check below compares the reply
        // against 10.
        bean.pageSize = 50;
        bean.pageNo = page;
        // Sets fbsource to "5" when where is "more" and to "1" when where is null or empty; any
        // other where value leaves fbsource unset.
        if (where != null && !where.equals("")) {
            if (where.equals("more"))
                bean.fbsource = "5";
        } else {
            bean.fbsource = "1";
        }
        Log.d("nali", "fbsource: " + bean.fbsource);
        compositeDisposable.add(Api.getInstance().getApiService()
                .searchVodListByCon(bean)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(dialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> videos) {
                        GsonCdy.gsonCdy("shenme",videos);
                        Log.d("nali", "onNext: "+videos.size());

                        if (videos != null && videos.size() > 0) {
                            videoList.addAll(videos);
                            // A reply shorter than 10 items ends paging, otherwise the adapter may
                            // ask for more; for example, a page of 8 calls loadMoreEnd and a page
                            // of 50 calls loadMoreComplete.
                            if (videos.size() < 10)
                                videoAdapter.loadMoreEnd();
                            else
                                videoAdapter.loadMoreComplete();
                        } else {
                            // The toast appears only when the first page is empty; an empty later
                            // page just ends paging.
                            if (page == 1)
                                ToastDialog.show(StarSearchActivity.this, "暂无数据");
                            videoAdapter.loadMoreEnd();
                        }

                        videoAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("nali", "onError: "+e);
                        // Undoes the increment made in onLoadMoreRequested so a retry asks for the
                        // same page, while page 1 stays at 1; for example, a failure on page 3
                        // sets page back to 2, and the next load-more moves it to 3 again.
                        if (page > 1) page--;
                        videoAdapter.loadMoreFail();

                        videoAdapter.notifyDataSetChanged();
                    }
                }));
    }
    private void searchUsers(){
        if (page == 1) {
            userList.clear();
            userAdapter.setNewData(userList);
        }

        rvVideo.setVisibility(View.GONE);
        rvUser.setVisibility(View.VISIBLE);

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Sends the raw box text, even when empty, with no copy kept in etStr.
        bean.searchcontext = etSearch.getText().toString();
        bean.pageSize = 20;
        bean.pageNo = page;
        compositeDisposable.add(Api.getInstance().getApiService()
                .searchStarListByCon(bean)
                .compose(new SimpleTransFormer<>(FriendsBean.class))
                .subscribeWith(new DisposableWrapper<List<FriendsBean>>(dialog) {
                    @Override
                    public void onNext(List<FriendsBean> userData) {
                        if (userData != null && userData.size() > 0) {
                            userList.addAll(userData);
                            // Paging stops once a reply is shorter than the 20 requested; for
                            // example, 20 items leave load-more open and 12 end it.
                            if (userData.size() < 20)
                                userAdapter.loadMoreEnd();
                            else
                                userAdapter.loadMoreComplete();
                        } else {
                            if (page == 1)
                                ToastDialog.show(StarSearchActivity.this, "暂无数据");
                            userAdapter.loadMoreEnd();
                        }

                        userAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (page > 1) page--;
                        userAdapter.loadMoreFail();
                        userAdapter.notifyDataSetChanged();
                    }
                }));
    }
    private void initRecyclerView() {
        // Video results are shown in a two-column grid.
        rvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        videoAdapter = new StarSkyAdapter(videoList);
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more increments the page counter shared with the user list; only the
                // visible tab's adapter triggers it, and a tab change resets the counter to 1.
                page++;
                searchVideos();
                Log.d("nali", "initRecyclerView: ");
            }
        }, rvVideo);

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("nali", "setOnItemClickListener: "+videoList);
                GsonCdy.gsonCdy("nali",videoList);
                // Passes the whole result list and the tapped index to the player;
                // onActivityResult later scrolls to the position the player sends back.
                VideosPlayActivity.start(StarSearchActivity.this, videoList, position,
                        false, false);
            }
        });
        rvVideo.setAdapter(videoAdapter);

        rvUser.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new FriendsAdapter(userList);
        userAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                searchUsers();
            }
        }, rvUser);

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.m_btn){
                    // Requires sign-in and a profile before any follow change; otherwise opens
                    // login or the profile setup screen and stops.
                    if (shouldLogin()) return;
                    FriendsBean bean = userList.get(position);
                    // Rows in state "0" send a follow, rows in "1" or "2" an unfollow, and "3" or
                    // any other value does nothing.
                    if ("0".equals(bean.concernrela)) {
                        concernUser((TextView) view, bean, bean.userid, "1");
                    } else if ("1".equals(bean.concernrela) || "2".equals(bean.concernrela)) {
                        concernUser((TextView) view, bean, bean.userid, "0");
                    }
                }else if(view.getId()==R.id.allId){
                    // Tapping the row itself opens SpaceActivity for that row's userid.
                    SpaceActivity.start(StarSearchActivity.this,userList.get(position).userid);
                }

            }
        });
        rvUser.setAdapter(userAdapter);
    }

    /**
     * Returns true after starting the screen the user must finish first: login when no sign-in
     * value is stored, otherwise the profile setup when the cached flag is false. Callers must
     * stop when it returns true.
     */
    public boolean shouldLogin() {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoginActivity.startForBack(this);
            return true;
        } else if(!SP.getHasVideoUserInfo()) {
            startActivity(new Intent(this, SetStarUserInfoActivity.class));
            return true;
        }

        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the player that carries data scrolls the grid; a missing position
        // extra defaults to 0, the top.
        if (Activity.RESULT_OK == resultCode && requestCode == VideosPlayActivity.REQUEST_CODE && data != null) {
            int position = data.getIntExtra("position", 0);
            rvVideo.scrollToPosition(position);
        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                // The search button starts a fresh search from page 1 on whichever tab is active.
                page = 1;
                if (isSearchVideo) {
                    Log.d("nali", "onViewClicked: ");
                    searchVideos();
                } else {
                    searchUsers();
                }
                break;
        }
    }


}
