/*
 * Shows a paged, searchable list of organisations near the device, loaded from the get120List
 * endpoint, and lets the user call, message, navigate to or open detail screens for each entry.
 * Every load passes through initLocation, which reads the current position and then calls
 * getShopList. A pull-to-refresh, the search action or the search button reaches it through
 * onRefresh, and scrolling to the end reaches it through the load-more listener. getShopList sends
 * the shared pageNo, the search text and the coordinates. The list field is the same list the
 * adapter displays, so results are appended to it before the adapter is notified, and row click
 * handlers index into it by position.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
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
import com.quanora.dragonservicecenter.bean.CYBeanBig;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.CYAdapterss;
import com.quanora.dragonservicecenter.cdy2.bean.CW120Bean;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the swipe gesture on mRefresh calls onRefresh directly.
 */
public class CWSSLBActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;


    Unbinder unbinder;
    /**
     * One-based page index sent with each request. Load-more raises it, onRefresh resets it to 1,
     * and a failed request for a later page lowers it again.
     */
    private int pageNo = 1;

    /**
     * Coordinates are kept as text. They are empty strings after a failed location lookup and are
     * sent to the server that way.
     */
    private String mLat = "";
    private String mLon = "";
    /**
     * Shared with the adapter through setNewData, so it must only be mutated in place and followed
     * by a notify call; click handlers read rows from it by adapter position.
     */
    List<CW120Bean> list = new ArrayList<>();
    CYAdapterss adapter;
    String orgid = "";
    String shoplevel = "";
    private int totalrecord;
    private String tradecode = "";
    private String tradename = "";
    /**
     * Set from the tapped row just before callPhone runs.
     */
    String callStr;

    /**
     * Dials at once with ACTION_CALL rather than opening the dialer. Without the CALL_PHONE
     * permission the platform throws SecurityException, which the telSrc click handler catches.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 发送消息
     */
    private void sendMsg(String nr, String js_userid) {
        // An empty message is rejected locally with a toast, and no request is made.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        // The loading dialog is handed to the subscriber wrapper along with the request.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean  = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        // The sender is the stored user id and the recipient is the row's userid; type is always
        // "1" here.
        requestBean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .sendMsg(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // A successful send reloads the list from page one.
                        onRefresh();
                        ToastDialog.show(CWSSLBActivity.this, "发送成功");
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cwsslb);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        // Must be read before initView, which checks tradecode. Without the extra it is null, and
        // getShopList then sends null as the trade code.
        tradecode = getIntent().getStringExtra("tradecode");
        tradename = getIntent().getStringExtra("tradename");
        // The order matters: the adapter only exists after initView, and onRefresh calls
        // adapter.setNewData, so refreshing earlier would fail on a null adapter.
        init();
        initView();
        this.onRefresh();
    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(@SuppressLint("WrongConstant") TextView v, int actionId, KeyEvent event) {
                // The event is null for IME actions, hence the null check. Returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
                    onRefresh();
                    // After a search the soft keyboard is hidden, but only when a view currently
                    // holds focus, because its window token is needed.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        if (imm.isActive()) {
                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CYAdapterss(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it; getShopList's onError rolls this back,
                // so the next load-more asks for the same page again.
                pageNo++;
                // Load-more goes through the location lookup again, so each page is requested with
                // a freshly read position.
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (R.id.telSrc == view.getId()) {
                    // The row's number is stored first because callPhone reads it from the field.
                    // If the call throws, the CALL_PHONE permission is requested with request code
                    // 17.
                    callStr = list.get(position).calltel;
                    try {
                        callPhone();
                    } catch (Exception e) {
                        ActivityCompat.requestPermissions(CWSSLBActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 17);
                    }
                } else if (R.id.fqZsImg == view.getId()) {
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(CWSSLBActivity.this, SCActivity.class);
                    // The trade code passed on is always "100001", whatever this screen was opened
                    // with; only the row's orgid varies.
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);
                } else if (R.id.msgSrc == view.getId()) {
                    // The dialog returns the typed text, which is sent to the tapped row's user.
                    CustomDialog.showSendMsgCdy(CWSSLBActivity.this, new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String msg) {
                            sendMsg(msg, list.get(position).userid);
                        }
                    });
                } else if (R.id.bigView == view.getId() || R.id.fqMapImg == view.getId()|| R.id.textTwo == view.getId()) {
                    // String.valueOf turns the row's coordinates into text for the deep links
                    // below; the map chooser appears only when both strings are non-empty.
                    String lon = String.valueOf(list.get(position).orgLon);
                    String lat = String.valueOf(list.get(position).orgLat);
                    String dpmc = list.get(position).dpmc;
                    if (lon != null && !lon.equals("") && lat != null && !lat.equals("")) {
                        Log.d("jinweidu", "lon : " + lon);
                        CustomDialog.showChoiceMap(CWSSLBActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each of the three chooser buttons builds a deep link for a
                                // different map app scheme. If no app handles it, startActivity
                                // throws ActivityNotFoundException and the catch shows an install
                                // hint instead.
                                try {
                                    Intent intent = new Intent();
                                    // Latitude comes before longitude here, and the shop name is
                                    // URI-encoded so spaces or symbols do not break the query.
                                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on" + "&src=" + "com.quanora.dragonservicecenter"));
                                    startActivity(intent);  // 启动调用
                                } catch (Exception e) {
                                    Toast.makeText(CWSSLBActivity.this, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + "龙平台影视" + "&poiname=" + Uri.encode(dpmc) + "&lat=" + lat
                                            + "&lon=" + lon
                                            + "&dev=0");
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                } catch (Exception e) {
                                    Toast.makeText(CWSSLBActivity.this, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon + ";" + "title:" + dpmc + "&referer=随便");
                                    Intent intent = new Intent();
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(CWSSLBActivity.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else if (R.id.cnRel == view.getId()) {
                    // Opens the row's organisation screen with its orgid, the row's userid as
                    // starId and a fixed source marker of "cw120".
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(CWSSLBActivity.this, XptActivity.class);
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("starId", list.get(position).userid);
                    intent.putExtra("laizi", "cw120");
                    startActivity(intent);
                }

            }
        });

        if (tradecode != null && !tradecode.equals("")) {
            // Only these two trade codes switch the adapter into showAll(1) mode; other codes and
            // a missing code keep the adapter's default display.
            if (tradecode.equals("100023") || tradecode.equals("100031")) {
                adapter.showAll(1);
            }
        }

        rvGoods.setAdapter(adapter);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets paging and empties the shared list before loading, so the stale rows vanish at
        // once instead of staying until the response arrives.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // The spinner is switched on for load-more too, so it shows during the location lookup
        // that comes before every request.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String district, String street) {
                CWSSLBActivity.this.mLat = String.valueOf(latitude);
                CWSSLBActivity.this.mLon = String.valueOf(longitude);
                getShopList();
            }

            @Override
            public void onFail() {
                // Falls back to empty coordinates and still loads, so the list works without
                // location; the toast asks the user to enable it.
                CWSSLBActivity.this.mLat = "";
                CWSSLBActivity.this.mLon = "";
                getShopList();
                ToastDialog.show(CWSSLBActivity.this, "建议您打开手机定位");
            }
        });
    }


    private void getShopList() {
        if (mRefresh != null) {
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
            }
        }
        Log.d("cw120cw", "LTXXFragment ---initData 走接口: ");
        if (mRefresh != null) {
            Log.d("cw120cw123", "CYFragment ---不等于null: ");
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
            }
        }
        OpcNewInfo info = new OpcNewInfo();
        info.onlineSign = SP.getOnlingeSign();
        info.pageNo = pageNo;
        // The page size of 20 is also the threshold below which getShopList treats a page as the
        // last one.
        info.pageSize = 20;
        info.tradecode = tradecode;
        // The search text is read fresh on every request, so load-more pages keep the same filter
        // that the last search used.
        info.context = et_search.getText().toString();
        info.lon = mLon;
        info.lat = mLat;
        compositeDisposable.add(Api.getInstance().getApiService().get120List(info).compose(new SimpleTransFormer<>(CYBeanBig.class)).subscribeWith(new DisposableWrapper<CYBeanBig>() {
            @Override
            public void onNext(CYBeanBig cyBeanBig) {
                mRefresh.setRefreshing(false);
                // Page one clears the list again here, so a response for page one never appends to
                // rows left from an earlier load.
                if (pageNo == 1) {
                    list.clear();
                    adapter.setNewData(list);
                }
                // A null body ends handling here, with the spinner already off and the load-more
                // state unchanged.
                if (cyBeanBig == null) {
                    return;
                }
                GsonCdy.gsonCdy("doubugo", cyBeanBig);
                // The count banner appears when the server reports matches, and also when this
                // page returned rows, as the branch below shows it again.
                if (cyBeanBig.totalrecord > 0) {
                    shuliangRel.setVisibility(View.VISIBLE);
                    fqTxt.setText("符合条件机构共有" + cyBeanBig.totalrecord + "家，仅展示离您最近的10家机构");
                } else {
                    shuliangRel.setVisibility(View.GONE);
                }

                if (cyBeanBig != null && cyBeanBig.list.size() > 0) {
                    shuliangRel.setVisibility(View.VISIBLE);
                    list.addAll(cyBeanBig.list);
                    // A full page of 20 leaves load-more enabled; for example, 7 rows means no
                    // more pages, so loadMoreEnd stops further requests.
                    if (cyBeanBig.list.size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // The empty-result toast appears only for the first page; an empty later page
                    // just ends load-more quietly.
                    if (pageNo == 1) {
                        ToastDialog.show(CWSSLBActivity.this, "暂无数据");
                    }
                    adapter.loadMoreEnd();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("doubugo", "onError: ");
                mRefresh.setRefreshing(false);
                // Rolls back the increment made by load-more. For example, if page 3 fails, pageNo
                // returns to 2, and the next load-more asks for page 3 again. Page one is never
                // lowered to zero.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spinner once the request finishes, covering cases where neither onNext
                // nor onError turned it off.
                mRefresh.setRefreshing(false);
            }
        }));
    }

    @OnClick({R.id.iv_search, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The search button hides the keyboard first and then reloads from page one with
                // the current search text, the same as the keyboard's search action.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive()) {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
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
