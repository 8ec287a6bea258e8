/*
 * Shows a searchable, paged list in a RecyclerView, with pull-to-refresh, load-more and a dialog
 * for sending a message to the author of a row. onRefresh disposes any pending load, sets pageNo
 * back to 1, empties the shared list and calls initData. initData fetches one page and appends it
 * to that list, and a load-more request raises pageNo before calling initData again. The adapter
 * wraps that same list instance. initView must run before the first onRefresh, because onRefresh
 * calls methods on the adapter.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.WhGoodsLstBean2;
import com.quanora.dragonservicecenter.cdy2.adapter.LTXXOneAdapter;
import com.quanora.dragonservicecenter.cdy2.util.InputTextMsgDialog;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LTSSActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;

    /**
     * Built in initView around the field list, so items appended to list show up after
     * notifyDataSetChanged.
     */
    LTXXOneAdapter adapter;
    private int totalrecord;
    /**
     * One-based page index sent to getZIndex3; it is reset to 1 by onRefresh and raised by
     * load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The search text sent with every page request; it is captured only when page 1 is requested.
     */
    private String mContextStr = "";
    Unbinder unbinder;
    /**
     * Holds the latest page request so that onRefresh can dispose it before starting again.
     */
    private DisposableWrapper<List<WhGoodsLstBean2>> loadRequest;
    private double mLat = 0;
    private double mLon = 0;

    String callStr;

    /**
     * ACTION_DIAL only opens the dialer with the tel: number filled in; the user still has to
     * place the call.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);//用intent启动拨打电话
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    String orgid = "";
    String shoplevel = "";


    /**
     * Sends text nr to user js_userid with the current user as sender; empty text stops early with
     * a toast and no request.
     */
    private void sendMsg(String nr, String js_userid) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(LTSSActivity.this);
        RequestBean bean = new RequestBean();
        bean.nr = nr;
        bean.userid = SP.getUserId();
        bean.js_userid = js_userid;
        bean.type = "1";
        // The loading dialog is handed to the wrapper. On success the whole list reloads from page
        // 1 before the toast.
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
            @Override
            public void onNext(String o) {
                LTSSActivity.this.onRefresh();
                ToastDialog.show(LTSSActivity.this,"发送成功");
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ltss);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        init();
        initView();
        // First load; initView has already created the adapter that onRefresh uses.
        onRefresh();
    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Matches the keyboard's search action, or an Enter key event; event is null for
                // plain IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();


                    // Hides the soft keyboard from whichever view has focus once the search has
                    // started.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }


                    // Returning true consumes the action, so the editor does no default handling
                    // of it.
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LTXXOneAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page number is raised before the request; onError lowers it again if the
                // page fails to load.
                pageNo = pageNo + 1;
                initData();
                Log.d("luntan", "LTXXFragment ---initView");
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {

                //假如没有登录，跳转至登录界面
                if (NetStarUtils.shouldLogin(LTSSActivity.this)) {
                    return;
                }
                // A new dialog is built on every child click, but it is shown only in the fayanRel
                // case below.
                InputTextMsgDialog dialog = new InputTextMsgDialog(LTSSActivity.this, R.style.dialog_center);
                dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {

                        Log.d("luntan", "onTextSend: " + msg);

                        // Reads the field pos when the text is sent, not the click's own pos; the
                        // field is set just below, before the dialog can be shown.
                        sendMsg(msg, list.get(LTSSActivity.this.pos).userid);


                    }
                });
                dialog.setMaxNumber(300);
                dialog.setHint("请输入评论内容:");
                String js_userid = list.get(pos).userid;//回复评论
                LTSSActivity.this.pos = pos;
                // Only the fayanRel child opens the dialog, and only when the row has an author; other
                // child clicks just update pos.
                if (view.getId() == R.id.fayanRel) {//发表评论
                    if (js_userid != null)
                        dialog.show();
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    int pos;

    private void initData() {
        Log.d("luntan", "LTXXFragment ---initData 走接口: ");
        // The refresh spinner is shown for load-more pages too, and onNext or onError hides it.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The box is read only when paging restarts, so later pages keep the text of page 1.
        if (pageNo == 1) {
            // For example, typing new text while on page 3 has no effect until the next onRefresh,
            // which starts again at page 1.
            mContextStr = et_search.getText().toString();
        }

        // Requests page pageNo of pageSize items filtered by mContextStr, and stores the
        // subscription in loadRequest.
        compositeDisposable.add(loadRequest = Api.getInstance().getZIndex3(pageNo, pageSize, mContextStr).compose(new SimpleTransFormer<>(WhGoodsLstBean2.class)).subscribeWith(new DisposableWrapper<List<WhGoodsLstBean2>>() {
            @Override
            public void onNext(List<WhGoodsLstBean2> data) {
                mRefresh.setRefreshing(false);

                if ((data != null) && (data.size() > 0)) {
                    Log.d("luntan", "initData onNext--- 加载数据: " + data.size());
                    list.addAll(data);
                    // A short page marks the end: with pageSize 10, a page of 7 calls loadMoreEnd,
                    // and a page of 10 calls loadMoreComplete so another page can be requested.
                    if (data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An empty first page shows "no data"; an empty later page just ends load-more
                    // without a toast.
                    if (pageNo == 1) {
                        ToastDialog.show(LTSSActivity.this, "暂无数据");
                    }
                    adapter.loadMoreEnd();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefresh.setRefreshing(false);
                // Undoes the increment from load-more so the same page is asked for next time: a
                // failure on page 3 puts pageNo back to 2, and the next load-more asks for 3
                // again. Page 1 is left as it is.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                adapter.loadMoreFail();

                adapter.notifyDataSetChanged();
            }
        }));
    }

    List<WhGoodsLstBean2> list = new ArrayList<>();

    @Override
    public void onRefresh() {
        // Without this, a slow reply from the old search could be appended to the list after it
        // has been cleared.
        if (loadRequest != null) {
            loadRequest.dispose();
        }
        pageNo = 1;
        list.clear();
        // Rebinds the adapter to the now empty list before page 1 is requested.
        adapter.setNewData(list);
        initData();
    }

    @OnClick({R.id.iv_search, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard, then restarts from page 1, which reads the current search text.
            case R.id.iv_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                onRefresh();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
