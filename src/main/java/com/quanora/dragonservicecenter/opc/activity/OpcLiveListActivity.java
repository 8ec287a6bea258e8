/*
 * Shows OPC live-program entries in a two-column grid, filtered by nickname search text, an
 * optional trade chosen in TradeActivity and the org id from the intent. initData posts the list
 * request for the current page and appends the results. onRefresh, a search, a return to the
 * screen and a new trade choice all reset to page one first. loadSeq tags each request so that a
 * response from an earlier request is dropped. Tapping an entry starts XptActivity with its
 * userid, and its preview button leads through selProgramFc and sendMsg to sending that user a
 * message.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.activity.longshi.TradeActivity;
import com.quanora.dragonservicecenter.adapter.LiveListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LiveProgram;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

public class OpcLiveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    LiveListAdapter adapter;
    /**
     * Shared with the adapter; it is cleared in place on each reset and appended to by initData.
     */
    List<LiveProgram> list = new ArrayList<>();
    /**
     * 1-based page index; incremented before a load-more request and rolled back when that request
     * fails.
     */
    private int page = 1;
    // Only the response of the latest list request is applied.
    private int loadSeq = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Filled from the last fetched preview and read by the send-message dialog and by sendMsg as
     * the recipient.
     */
    StarFansItem data = new StarFansItem();
    String opcId;
    /**
     * Read from the intent but only stored; opcId is the value sent as orgid.
     */
    String shoplevel;
    @BindView(R.id.tv_trade)
    TextView tv_trade;
    /**
     * Set from TradeActivity's result; empty means no trade filter.
     */
    private String tradeCode = "";
    private String tradeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list_opc);
        ButterKnife.bind(this);
        opcId = getIntent().getStringExtra("opcId");
        shoplevel = getIntent().getStringExtra("shoplevel");

        // initView must run first, because initData's callbacks use the adapter it creates.
        initView();
        initData();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return from another activity reloads from page one.
        onRefresh();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void initData() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        requestBean.tradecode = tradeCode;
        requestBean.nickname = et_search.getText().toString();
        requestBean.pageNo = page;
        requestBean.orgid = opcId;
        // With a pageSize of 1000, almost everything comes in one page; load-more only continues
        // after a full 1000 arrive.
        requestBean.pageSize = 1000;
        // Incrementing here makes every earlier in-flight response stale; the callbacks compare
        // their captured value against the current one.
        final int seq = ++loadSeq;
        compositeDisposable.add(Api.getInstance().getApiService().getStarProList(requestBean)
                .compose(new SimpleTransFormer<>(LiveProgram.class))
                .subscribeWith(new DisposableWrapper<List<LiveProgram>>() {
                    @Override
                    public void onNext(List<LiveProgram> result) {
                        if (seq != loadSeq) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        if (result != null && result.size() > 0) {
                            list.addAll(result);
                            // e.g. 240 items end paging, while exactly 1000 leave it open for page
                            // 2.
                            if (result.size() < 1000) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // The empty notice appears only for page one; an empty later page just
                            // ends load-more.
                            if (page == 1) {
                                ToastDialog.show(OpcLiveListActivity.this, "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the staleness check, so even a superseded
                        // request's error reaches the wrapper.
                        super.onError(e);
                        if (seq != loadSeq) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // Undoes the load-more increment so the next scroll asks for the same page
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rv_live.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LiveListAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rv_live);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // list is the adapter's own data, so position indexes it directly.
                XptActivity.start(OpcLiveListActivity.this, list.get(position).userid);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the preview button is handled; other child views do nothing here.
                    case R.id.iv_yu_gao:
                        selProgramFc(list.get(position).userid);
                        break;
                }
            }
        });
        rv_live.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action or a hardware Enter reloads page one with the current text;
                // unlike the list screen, this one leaves the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches one user's program preview with a loading dialog handed to the wrapper; the id is
     * sent under both userid and userId.
     */
    private void selProgramFc(String userId) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = userId;
        requestBean.userId = userId;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(requestBean)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialog) {
                    @Override
                    public void onNext(ProgramFc result) {
                        // A null result means no preview, and the shared data is left as it was.
                        if (result == null) {
                            ToastDialog.show(OpcLiveListActivity.this, "暂无预告");
                            return;
                        }
                        // Copied before the dialog opens, so the send-message dialog and sendMsg
                        // see this user.
                        data.nickname = result.nikename;
                        data.userid = result.userid;
                        data.starhead = result.headurl;
                        //展示预告
                        CustomDialog.showYuGao(OpcLiveListActivity.this, result, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap in the preview opens a message box, and its text goes to
                                // sendMsg.
                                CustomDialog.showSendMsg(OpcLiveListActivity.this, data, new CustomDialog.MyOnClickListener() {
                                    @Override
                                    public void onClick(String content) {
                                        sendMsg(content);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Empty or null text shows a prompt and sends nothing; otherwise the logged-in user sends nr
     * to data.userid, the user of the last fetched preview.
     */
    private void sendMsg(String nr) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = data.userid;
        requestBean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String result) {
                        ToastDialog.show(OpcLiveListActivity.this, "发送成功");
                    }
                }));
    }

    @Override
    public void onRefresh() {
        page = 1;
        list.clear();
        adapter.setNewData(list);
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_trade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_trade:
                // Request code 10 is matched in onActivityResult to read the chosen trade.
                startActivityForResult(new Intent(this, TradeActivity.class), 10);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from VideosPlayActivity scrolls the grid to the returned position, or to 0 when
        // none is given.
        if (Activity.RESULT_OK == resultCode && requestCode == VideosPlayActivity.REQUEST_CODE && data != null) {
            int position = data.getIntExtra("position", 0);
            rv_live.scrollToPosition(position);
        } else if (requestCode == 10 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                tradeCode = data.getStringExtra("tradeCode");
                tradeName = data.getStringExtra("tradeName");
                tv_trade.setText(tradeName);
                list.clear();
                page = 1;
                adapter.setNewData(list);
                // initData increments loadSeq, so any earlier list response still in flight is
                // ignored.
                initData();
            }
        }
    }
}
