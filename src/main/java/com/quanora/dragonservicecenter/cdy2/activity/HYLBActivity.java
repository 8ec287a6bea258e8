/*
 * Shows a searchable, paged list of entries fetched near the device's current location, and opens
 * actions from each row's child views. onCreate wires the views, then onRefresh resets to page one
 * and calls initLocation, which fetches a location once and then calls getShopList to load a page
 * of ten into the shared list that the adapter displays. Scrolling to the end raises pageNo and
 * repeats the same path. pageNo, the cached coordinates and the list are shared by every callback,
 * so the callbacks roll pageNo back on failure and drop replies for a page that is no longer
 * current.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapter2;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own pull-to-refresh listener, so a swipe, the search key, the search icon
 * and a sent message all reach onRefresh.
 */
public class HYLBActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Created in initView around the same list instance, so it must exist before onRefresh or any
     * load runs.
     */
    OpcListAdapter2 adapter;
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
     * Total count reported by the server, used only for the summary text.
     */
    private int totalrecord;
    /**
     * One-based page to request next; it is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pageNo = 1;
    /**
     * Zero means no location has been fetched yet; once mLat is set, later pages reuse these
     * values without locating again.
     */
    private double mLat = 0, mLon = 0;
    /**
     * Backing data of the adapter; it is cleared and refilled in place rather than replaced, so
     * the adapter keeps seeing the same instance.
     */
    List<OpcBean> list = new ArrayList<>();

    /**
     * Only opens the dialer with the number filled in, so no call permission is needed; the user
     * still confirms the call.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * 给会员发送留言
     */
    private void sendMsg(String nr, String js_userid) {
        // Empty text stops here with a prompt, and no request or loading dialog is started.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        // The dialog is handed to the DisposableWrapper below, which is expected to dismiss it
        // when the request ends.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        requestBean.type = "1";
        // The subscription goes into compositeDisposable, which BaseActivity holds, so it can be
        // disposed with the screen instead of calling back into a dead activity.
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // After a successful send, the whole list is reloaded from page one.
                        HYLBActivity.this.onRefresh();
                        ToastDialog.show(HYLBActivity.this, "发送成功");
                    }
                }));
    }
    String orgid = "";
    String callStr;
    String shoplevel="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_y_l_b);
        ButterKnife.bind(this);
        // initView registers the same listener again; setting it twice leaves only this activity
        // as the listener.
        mRefresh.setOnRefreshListener(this);
        init();
        // initView must run before onRefresh, because onRefresh calls adapter.setNewData and the
        // adapter is created there.
        initView();
        onRefresh();
    }

    private void init(){
        //创建监听
        //注意：TextView添加键盘回车事件是setOnEditorActionListener而不是setOnKeyLisener
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action covers soft keyboards; the Enter key event covers hardware
                // keyboards, where event is not null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null &&
                        KeyEvent.KEYCODE_ENTER == event.getKeyCode())){
                    // A search reloads from page one, and getShopList reads the current text of
                    // the box as the filter.
                    onRefresh();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()){
                        View view = getCurrentFocus();
                        if (view != null){
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    // Returning true marks the action as handled, so the editor does not also run
                    // its default handling.
                    return true;
                }
                return false;
            }
        });
    }
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the activity's list directly, so list changes show after a notify
        // call.
        adapter = new OpcListAdapter2(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo goes up before the request; if the location or the request fails, the
                // failure paths lower it again so the same page is asked for on retry.
                pageNo++;
                initLocation();
                Log.d("cw120cw","CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each branch reads the tapped row with list.get(position), so position must still
                // match the list that was bound when the tap happened.
                if (R.id.fqZsImg == view.getId()) {
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(HYLBActivity.this, SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);
                } else if (R.id.msgSrc == view.getId()) {//留言
                    // The message is sent to the tapped row's userid once the dialog returns the
                    // typed text.
                    CustomDialog.showSendMsgCdy(HYLBActivity.this, new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String nr) {
                            sendMsg(nr, list.get(position).userid);
                        }
                    });
                } else if (R.id.bigView == view.getId()
                        || R.id.fqMapImg == view.getId()
                        || R.id.textTwo == view.getId()) {//地图开启
                    // orgLon and orgLat are turned into strings, so unset coordinates still
                    // produce text such as "0.0" and pass the check below.
                    String lon = String.valueOf(list.get(position).orgLon);
                    String lat = String.valueOf(list.get(position).orgLat);
                    String dpmc = list.get(position).dpmc;
                    if (lon != null && !lon.equals("") && lat != null && !lat.equals("")) {
                        Log.d("jinweidu", "lon : " + lon);
                        CustomDialog.showChoiceMap(HYLBActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//百度地图
                                try {
                                    Intent intent = new Intent();
                                    // The three options take the same lat, lon and encoded name in
                                    // each map app's own URI format; the name is encoded so spaces
                                    // or symbols do not break the query.
                                    String uri = "baidumap://map/marker"
                                                +"?location="+lat+","+lon
                                                +"&title="+Uri.encode(dpmc)
                                                +"&traffic=on"
                                                +"&src=com.quanora.dragonservicecenter";
                                    intent.setData(Uri.parse(uri));
                                    // startActivity throws ActivityNotFoundException when no
                                    // installed app handles the URI; the catch turns that into the
                                    // install prompt.
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(HYLBActivity.this, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//高德地图
                                try {
                                    // The name is passed through Uri.encode here as in the other
                                    // two URIs, while the coordinates are inserted as plain
                                    // decimal text.
                                    Uri mUri = Uri.parse("androidamap://viewMap?sourceApplication=龙平台影视&poiname="+Uri.encode(dpmc)+"&lat="+lat+"&lon="+lon+"&dev=0");
                                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                                    startActivity(mIntent);
                                } catch (Exception e) {
                                    Toast.makeText(HYLBActivity.this, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//腾讯地图
                                try {
                                    Uri uri = Uri.parse("qqmap://map/marker?marker=coord:"+lat+","+lon+";title:"+Uri.encode(dpmc)+"&referer=随便");
                                    Intent intent = new Intent();
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(HYLBActivity.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }else  if(R.id.cnRel == view.getId()){
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(HYLBActivity.this, XptActivity.class);
                    // Opens the detail screen for the tapped row, passing both its orgid and its
                    // userid.
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid",orgid);
                    intent.putExtra("starId", list.get(position).userid);
                    startActivity(intent);
                }else if(R.id.zbygImg == view.getId()){//预告
                    // Looks up the schedule for the tapped row's user and shows it in a dialog.
                    selProgramFc(list.get(position).userid);
                }else if(R.id.zbImg == view.getId()){//直播
                    // Opens the live room list filtered to the tapped row's user.
                    Intent intent = new Intent(HYLBActivity.this, LiveRoomListActivity.class);
                    intent.putExtra("userid", list.get(position).userid);
                    startActivity(intent);
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }
    /**
     * 查询节目预告并弹窗展示
     */
    private void selProgramFc(String userid){
        // The loading dialog goes to the wrapper, as in sendMsg.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        // Both userid and userId carry the same value, so the request has the id under either
        // field name.
        bean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(bean)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialog) {
                    @Override
                    public void onNext(ProgramFc result) {
                        // A null result means there is nothing to show, so only a notice appears
                        // and no dialog opens.
                        if(result==null){
                            ToastDialog.show(HYLBActivity.this,"暂无预告");
                            return;
                        }
                        // The dialog's button listener is empty, so tapping it does nothing beyond
                        // what CustomDialog does itself.
                        CustomDialog.showYuGao(HYLBActivity.this,result, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    @Override
    public void onRefresh() {
        // Resetting to page one and clearing the shared list first makes the screen empty right
        // away, before the new data arrives.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // Turns on the spinner before locating, so the wait for a location fix shows progress too.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The location is fetched only once; for example, after a fix at lat 31.2 every later page
        // or refresh goes straight to getShopList with the cached values.
        if (mLat != 0) {
            getShopList();
        } else {
            // The application context is passed so the location request does not hold on to this
            // activity.
            LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double lat, double lon, String province, String city, String district, String address) {
                    mLat = lat;
                    mLon = lon;
                    getShopList();
                }

                @Override
                public void onFail() {
                    ToastDialog.show(HYLBActivity.this, "定位失败");
                    // Undoes the increment from load-more, so pageNo 3 goes back to 2 and the next
                    // scroll asks for page 3 again; page one stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    mRefresh.setRefreshing(false);
                    // Marks the load-more row as failed so the user can tap it to retry.
                    adapter.loadMoreFail();
                }
            });
        }
    }

    private void getShopList() {
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // Page size is ten, and a reply with fewer than ten rows is treated below as the last
        // page.
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;
        // Captured so the reply can be matched to the page it was sent for, even if pageNo has
        // changed since.
        final int requestPage = pageNo;
        // The same search text goes into both name fields, so an empty box sends empty filters for
        // both.
        requestBean.orgName = et_search.getText().toString();
        requestBean.OPCname = et_search.getText().toString();
        // The coordinates come from initLocation; when the list is reached through a refresh they
        // were set before this call.
        requestBean.qutype = "0";
        requestBean.lon = mLon;
        requestBean.lat = mLat;
        compositeDisposable.add(Api.getInstance().getApiService().getOpcList2(requestBean)
                .compose(new SimpleTransFormer<>(OpcBeanBig.class))
                .subscribeWith(new DisposableWrapper<OpcBeanBig>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(OpcBeanBig bean) {
                        // The reply is logged in pieces of at most 1989 characters; for example, a
                        // 4000-character JSON string logs as 1989, 1989 and 22.
                        String str = new Gson().toJson(bean);
                        while (str.length()>1989){
                            Log.e("denglugo9211",str.substring(0,1989));
                            str = str.substring(1989);
                        }
                        Log.e("denglugo9211",str);
                        mRefresh.setRefreshing(false);
                        // A response for a page other than the current one is outdated.
                        if (requestPage != pageNo) {
                            return;
                        }
                        // Page one clears again here, so rows added by an earlier reply are not
                        // shown twice after a refresh.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body still counts as finished: the spinner is already off and the
                        // list stays as cleared above.
                        if (bean == null) {
                            return;
                        }
                        // Once a reply arrives, the count text and the two related views are made
                        // visible and stay visible for later pages.
                        totalrecord = bean.totalrecord;
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        fqTxt.setText("共有会员" + totalrecord + "家，仅展示离您最近的50家会员。");
                        // Rows are appended, so page two follows page one in the same list.
                        if(bean.list.size()>0){
                            list.addAll(bean.list);
                            adapter.loadMoreComplete();
                            // A short page, such as 7 of 10, means there is no more data, so
                            // load-more stops.
                            if (bean.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        }else {
                            // An empty page also ends load-more; only on page one is this shown as
                            // an empty result.
                            adapter.loadMoreEnd();
                            if(pageNo == 1){
                                ToastDialog.show(HYLBActivity.this, "目前没有会员");
                            }
                        }
                        // Needed because rows were added to the list in place, which the adapter
                        // is not told about on its own.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // The failed page is requested again on retry.
                        if (requestPage == pageNo && pageNo > 1) {
                            // Only lowered when the failed reply is for the current page; a stale
                            // failure leaves a newer pageNo alone.
                            pageNo--;
                        }
                        // Shows the retry row; notifyDataSetChanged then redraws with the list as
                        // it stands.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The spinner is turned off again here, whichever of onNext or onError ran
                        // before.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    @OnClick({R.id.iv_search, R.id.tv_back})
    public void onClick(View view) {
        // Only the two bound views reach this method, so other ids are ignored.
        switch (view.getId()) {
            case R.id.iv_search:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()){
                    View view1 = getCurrentFocus();
                    if (view1 != null){
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                }
                // Hides the keyboard first, then reloads from page one with the current search
                // text, the same as the keyboard search action.
                onRefresh();
                break;
            case R.id.tv_back:
                // Closing the activity ends the screen; pending requests stay in
                // compositeDisposable, which BaseActivity holds.
                finish();
                break;
        }
    }
}
