/*
 * Shows a pull-to-refresh list of messages fetched from the API service, and opens a details
 * screen when a row is tapped. onCreate binds the views, wires the refresh listener, builds the
 * adapter over the shared `list`, and then fetches. A pull-down or onRestart fetches again. Each
 * successful reply refills `list` in place and notifies the adapter. A zero-length reply sets an
 * empty-view layout, and the spinner is turned off in onNext, onError and onFinish.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.NetStarConfigActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Msg;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.xpt.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * The adapter is built over this exact list object, so getMsgList refills it in place instead
     * of assigning a new list; a new list would leave the adapter showing stale rows.
     */
    List<Msg> list = new ArrayList<>();
    MsgListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        // Must come before the next line, since mRefresh and rvMsg stay null until ButterKnife
        // injects them.
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        // initView has to run before getMsgList because the reply handler uses adapter, which
        // initView creates.
        initView();
        getMsgList();
    }

    private void getMsgList() {
        Log.d("xiaolian", "xiaolian getMsgList: ");
        // A pull-down has already turned the spinner on, so this only turns it on for calls from
        // onCreate or onRestart.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        // The subscription is held in the inherited compositeDisposable, and SimpleTransFormer
        // with Msg.class turns the response into the List<Msg> that onNext receives.
        compositeDisposable.add(Api.getInstance().getApiService().getMsgList(bean)
                .compose(new SimpleTransFormer<>(Msg.class))
                .subscribeWith(new DisposableWrapper<List<Msg>>() {
                    @Override
                    public void onNext(List<Msg> stringListResponse) {
                        // The spinner stops as soon as a reply arrives, before the rows are
                        // processed.
                        mRefresh.setRefreshing(false);


                        GsonCdy.gsonCdy("xiaolian",stringListResponse);

                        Log.d("xiaolian", "看看size"+stringListResponse.size());
                        // An empty reply clears the rows and shows the empty view.
                        if (null == stringListResponse){
                            Log.d("xiaolian", "null == bean");
                            return;

                        }


                        // Replaces the contents without replacing the object: with 3 old rows and
                        // a 5-item reply, list ends with exactly those 5.
                        list.clear();
                        list.addAll(stringListResponse);
                        if (list.size() == 0) {
                            // Only a zero-length reply reaches this, so the adapter shows the
                            // empty layout instead of rows.
                            adapter.setEmptyView(R.layout.zwxx_layout);
                        }
                        // A full notify is used because every row may have changed.
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("xiaolian", "xiaolian onError: "+t);
                        // On failure list is left untouched, so the previous rows stay visible.
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.d("xiaolian", "xiaolian onFinish: ");
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    private void initView() {
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list that getMsgList clears and refills.
        adapter = new MsgListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the object the adapter displays, so the row and the Msg
                // match.
                Msg msg = list.get(position);
                // Only these four fields of the tapped Msg are handed to the details screen.
                MsgDetailsActivity.start(MsgListActivity.this, msg.userid, msg.postname, msg.nickname, msg.userhead);
            }
        });
        rvMsg.setAdapter(adapter);
    }

    @OnClick({R.id.iv_setting, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_setting:
                // Request code 20; onActivityResult below only forwards to super, so the result is
                // not read here.
                startActivityForResult(new Intent(this, NetStarConfigActivity.class), 20);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reissues the same request as the first load.
        getMsgList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from details or settings, reloads the list.
        getMsgList();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
