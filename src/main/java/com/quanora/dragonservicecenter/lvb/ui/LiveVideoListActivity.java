/*
 * Shows one star's videos in a three-column grid with pull-to-refresh. The star id from the intent
 * is sent in a single request for page 1 of up to 5000 items of type "1". Each response clears the
 * shared list, refills it, and notifies the adapter. Tapping an item opens the video player when
 * its liveroom is empty, and otherwise opens LiveRoomActivity in join mode. The list reloads on
 * every pull and whenever the activity restarts.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.LiveVideoListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Read from the "starId" extra and sent as requestBean.starid.
     */
    String startId;
    LiveVideoListAdapter adapter;
    /**
     * The same list instance the adapter wraps; it is cleared and refilled in place rather than
     * replaced, so the adapter always sees the current data.
     */
    List<TCVideoInfo> list = new ArrayList<>();


    public static void start(Context context, String startid) {
        final Intent intent = new Intent(context, LiveVideoListActivity.class);
        intent.putExtra("starId", startid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_list);
        ButterKnife.bind(this);
        startId = getIntent().getStringExtra("starId");
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example after leaving a player or live room.
        onRefresh();
    }

    private void initData() {
        // Turns the spinner on for loads that do not come from the swipe gesture, such as the
        // first load and onRestart.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = 1;
        // With a page size of 5000, the whole list arrives in one request and no further pages are
        // requested.
        requestBean.pageSize = 5000;
        requestBean.type = "1";
        requestBean.starid = startId;

        compositeDisposable.add(Api.getInstance().getApiService().getLvbVodList(requestBean)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>() {
                    @Override
                    public void onNext(List<TCVideoInfo> tcVideoInfos) {
                        if (mRefresh.isRefreshing()) {
                            mRefresh.setRefreshing(false);
                        }
                        list.clear();
                        list.addAll(tcVideoInfos);
                        // An empty result still clears the grid, then shows a "no videos" toast.
                        if (tcVideoInfos.size() == 0) {
                            ToastDialog.show(LiveVideoListActivity.this, "暂无视频");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base wrapper's error handling runs first; the previous list stays on
                        // screen.
                        super.onError(e);
                        if (mRefresh.isRefreshing()) {
                            mRefresh.setRefreshing(false);
                        }
                    }
                }));
    }


    private void initView() {
        mRefresh.setOnRefreshListener(this);

        rv_live.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LiveVideoListAdapter(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which works because the adapter was built on
                // this same list object.
                String liveRoom = list.get(position).liveroom;
                if (TextUtils.isEmpty(liveRoom)) {
                    VideosPlayActivity.start(LiveVideoListActivity.this, list, position, true, false);
                } else {
                    // Passes false for create, the item's userId as the star id, and liveroom as
                    // both the room id and the room name.
                    LiveRoomActivity.start(LiveVideoListActivity.this, list.get(position).userId, liveRoom, liveRoom, false);
                }
            }
        });

        rv_live.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        initData();
    }


    /**
     * Bound to the back button by the binding class, which routes its clicks here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
