/*
 * Shows a two-column grid of live programs loaded from the server, filtered by the chosen trade
 * code and the nickname typed into the search box. Pull-to-refresh, a search, coming back to the
 * screen and picking a trade all go back to page 1, empty the shared list and reload it. The
 * adapter's load-more callback moves to the next page and appends its rows. Each load takes a
 * sequence number, and only the newest reply may change the list or the spinner. Tapping a preview
 * icon fetches that user's preview, which can lead to a message sent to that user.
 */
package com.quanora.dragonservicecenter.lvb.ui;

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

public class LiveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_trade)
    TextView tv_trade;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * The adapter is built over this same instance, so it is cleared in place on reset and grown
     * on each page rather than replaced.
     */
    List<LiveProgram> list = new ArrayList<>();
    LiveListAdapter adapter;
    /**
     * Page number sent with each request, starting at 1; load-more raises it before loading and a
     * failed load lowers it again.
     */
    private int page = 1;
    /**
     * Raised by every initData call, and a reply whose captured value differs is dropped. If
     * load-more starts load 3 and a refresh starts load 4 before 3 answers, the late rows from
     * load 3 are not appended to the freshly cleared list.
     */
    private int loadSeq = 0;
    /**
     * Filled by selProgramFc with the previewed user; sendMsg reads its userid as the recipient,
     * so a message can only follow a preview.
     */
    StarFansItem data = new StarFansItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the activity returns from the stopped state.
        onRefresh();
    }

    /**
     * Empty until a trade is picked in the trade screen, and sent as is with every request until
     * then.
     */
    private String tradeCode = "";
    private String tradeName = "";

    /**
     * Requests the page held in page with the current trade and search text; callers set page, and
     * clear the list when needed, before calling.
     */
    private void initData() {
        // The guard avoids restarting the spinner when the swipe gesture already started it.
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        RequestBean request = new RequestBean();
        request.tradecode = tradeCode;
        request.nickname = et_search.getText().toString();
        request.pageNo = page;
        // Captured for this request only; both callbacks compare it with loadSeq before touching
        // any state.
        final int seq = ++loadSeq;
        // The same 1000 is the threshold below that decides whether more pages exist.
        request.pageSize = 1000;
        compositeDisposable.add(Api.getInstance().getApiService().getStarProList(request)
                .compose(new SimpleTransFormer<List<LiveProgram>>(LiveProgram.class))
                .subscribeWith(new DisposableWrapper<List<LiveProgram>>() {
                    @Override
                    public void onNext(List<LiveProgram> strings) {
                        if (seq != loadSeq)
                            return;
                        mRefresh.setRefreshing(false);
                        if (strings != null && strings.size() > 0) {
                            list.addAll(strings);
                            // A short page ends paging: 999 rows calls loadMoreEnd, while exactly
                            // 1000 keeps load-more on, so the next scroll asks for page 2.
                            if (strings.size() < 1000) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();

                            }
                        } else {
                            // Only an empty first page gets a message; an empty later page just
                            // ends load-more quietly.
                            if (page == 1)
                                ToastDialog.show(LiveListActivity.this, "暂无数据");
                            adapter.loadMoreEnd();

                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq != loadSeq)
                            return;
                        mRefresh.setRefreshing(false);
                        // Undoes the load-more increment so a retry asks for the same page again;
                        // page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Lets the adapter show its failed state so the user can retry.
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
                // The page is advanced before the request and is rolled back if the request
                // fails.
                page++;
                initData();
            }
        }, rv_live);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into the shared list, which is the adapter's own data.
                XptActivity.start(LiveListActivity.this, list.get(position).userid);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_yu_gao:
                        // Only the preview icon is handled; other child views fall through the
                        // switch.
                        selProgramFc(list.get(position).userid);
                        break;
                }
            }
        });
        rv_live.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on an Enter key event; returning true
                // consumes it, so no other handling follows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                ) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Both userid fields get the same id. A null reply shows a "no preview" toast; otherwise the
     * user's name, id and head image are copied into data, the preview dialog's button opens the
     * send dialog, and its text goes to sendMsg.
     */
    private void selProgramFc(String userid) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.userid = userid;
        request.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(request).compose(new SimpleTransFormer<ProgramFc>(ProgramFc.class)).subscribeWith(new DisposableWrapper<ProgramFc>(loadingDialog) {
            @Override
            public void onNext(ProgramFc stringBaseModel) {
                if (stringBaseModel == null) {
                    ToastDialog.show(LiveListActivity.this, "暂无预告");
                } else {
                    // These copies must be in place before the send dialog opens, because that
                    // dialog and sendMsg both read data.
                    data.nickname = stringBaseModel.nikename;
                    data.userid = stringBaseModel.userid;
                    data.starhead = stringBaseModel.headurl;
                    CustomDialog.showYuGao(LiveListActivity.this, stringBaseModel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomDialog.showSendMsg(LiveListActivity.this, data, new CustomDialog.MyOnClickListener() {
                                @Override
                                public void onClick(String content) {
                                    sendMsg(content);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }


    private void sendMsg(String nr) {
        // Empty text is rejected with a prompt before any dialog or request is started.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(LiveListActivity.this);
        RequestBean request = new RequestBean();
        request.nr = nr;
        // The sender comes from stored preferences and the recipient from the last preview
        // fetched.
        request.userid = SP.getUserId();
        request.js_userid = data.userid;
        request.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(request).compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // Only success is reported here; on failure the wrapper's default error
                        // handling applies.
                        ToastDialog.show(LiveListActivity.this, "发送成功");
                    }
                }));
    }


    @Override
    public void onRefresh() {
        // Page and list are reset before initData, and initData's new sequence number makes any
        // reply still pending for the old list get ignored.
        page = 1;
        list.clear();
        // Passes the same list object back, so the adapter and this activity keep sharing one
        // list.
        adapter.setNewData(list);
        initData();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_trade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_trade:
                // Request code 10 links the trade picker's result to its branch in
                // onActivityResult.
                startActivityForResult(new Intent(this, TradeActivity.class), 10);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A video screen can return a grid position to scroll back to; a missing extra scrolls to
        // 0.
        if (Activity.RESULT_OK == resultCode && requestCode == VideosPlayActivity.REQUEST_CODE) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                rv_live.scrollToPosition(position);
            }
        } else if (requestCode == 10 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                // Stores the chosen trade for later requests, shows its name, then runs the same
                // reset and reload as onRefresh.
                tradeCode = data.getStringExtra("tradeCode");
                tradeName = data.getStringExtra("tradeName");
                tv_trade.setText(tradeName);
                list.clear();
                page = 1;
                adapter.setNewData(list);
                initData();
            }
        }
    }
}
