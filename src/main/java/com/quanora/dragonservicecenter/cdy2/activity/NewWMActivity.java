/*
 * Shows a paged, two-column grid of nearby member shops and reloads it whenever a category tab is
 * chosen or the user pulls to refresh. onCreate binds the views, builds the adapter, then calls
 * onRefresh. That path runs onRefresh, then initLocation, then getShopList, and load-more takes
 * the same route after bumping pageNo. The list, pageNo, tradecode and the cached mLat/mLon are
 * shared by every request. Each response checks the page number and category that were current
 * when it was sent, and it is ignored if either has changed. Item taps open a shop page, a store
 * page, or a map-app chooser that uses the item's coordinates.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.quanora.dragonservicecenter.bean.CYBeanBig;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.NewWMAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.CW120Bean;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the grid and is also its SwipeRefreshLayout listener, so a pull gesture calls onRefresh
 * directly.
 */
public class NewWMActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    @BindView(R.id.wmTxt)
    TextView wmTxt;
    @BindView(R.id.bhTxt)
    TextView bhTxt;
    @BindView(R.id.ncTxt)
    TextView ncTxt;
    @BindView(R.id.hcTxt)
    TextView hcTxt;
    @BindView(R.id.gyTxt)
    TextView gyTxt;
    @BindView(R.id.trTxt)
    TextView trTxt;
    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    Unbinder unbinder;
    private String flag = "";
    private int pageNo = 1;
    private double mLat = 0;
    private double mLon = 0;
    private TextView fbTxt;
    NewWMAdapter adapter;
    /**
     * The adapter is built around this same instance, so clearing or filling it here changes what
     * the grid shows once the adapter is notified.
     */
    List<CW120Bean> list = new ArrayList<>();
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;


    String orgid="";
    String callStr;
    String shoplevel="";
    /**
     * Handles header buttons and the six category tabs. The tabs only change tradecode and restart
     * paging, while the other buttons open another screen.
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.tv_search,
            R.id.tc_yc77,
            R.id.tv_477,
            R.id.cw120Txt,
            R.id.wmTxt,
            R.id.bhTxt,
            R.id.ncTxt,
            R.id.hcTxt,
            R.id.gyTxt,
            R.id.trTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            // If shouldLogin2 returns true the method returns and nothing opens. Otherwise this
            // screen is replaced by CW120Activity, so Back will not come here.
            case R.id.cw120Txt:
                if (NetStarUtils.shouldLogin2(getApplicationContext()))
                    return;
                startActivity(new Intent(this,CW120Activity.class));
                finish();
                break;
            // Uses shouldLogin rather than shouldLogin2, and it also finishes this screen after
            // opening the join screen.
            case R.id.tv_477:
               if (NetStarUtils.shouldLogin(this)) {
                    return;
                } else {
                    Intent intent = new Intent(this, JoinOpcActivity2Cdy.class);
                   intent.putExtra("fwlaizi", "pingtai");
                   startActivity(intent);
                   finish();
                }
                break;
            // Opens YCActivity with fixed codes rather than the current tab's tradecode, and this
            // screen stays on the back stack.
            case R.id.tc_yc77:
                Intent intent = new Intent(this, YCActivity.class);
                intent.putExtra("tradecode",  "100001");
                intent.putExtra("goodsorgid",  "1101000001");
                startActivity(intent);
                break;
            // Passes the current tradecode, so the search covers whichever tab is selected, or the
            // initial default if no tab has been chosen yet.
            case R.id.tv_search:
                Intent intent1 = new Intent(this, SSHYLBActivity.class);
                intent1.putExtra("tradecode",  tradecode);
                startActivity(intent1);
                break;
            // Every tab case follows the same pattern: set its own tradecode, color itself #007aff
            // and the other five #4a4a4a, then call onRefresh. When adding a tab, each case needs
            // a setTextColor line for the new view.
            case R.id.wmTxt:
                tradecode  = "100002";
                wmTxt.setTextColor(Color.parseColor("#007aff"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;            case R.id.bhTxt:
                tradecode  = "100007";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#007aff"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;            case R.id.ncTxt:
                tradecode  = "100033";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#007aff"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;            case R.id.hcTxt:
                tradecode  = "100035";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#007aff"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;            case R.id.gyTxt:
                tradecode  = "100037";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#007aff"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;            case R.id.trTxt:
                tradecode  = "100036";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#007aff"));
                onRefresh();
                break;
        }
    }


    /**
     * ButterKnife.bind must come before any use of mRefresh or the tab views. initView must run
     * before onRefresh because onRefresh calls methods on the adapter that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newwm);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
         initView();
         onRefresh();
    }


    /**
     * Sets up a two-column grid and an adapter that shares the activity's list, then wires
     * load-more and the child-view clicks.
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new NewWMAdapter(list);
        // Load-more moves to the next page and goes through initLocation, so it reuses the cached
        // position when one exists. If that request fails, onError moves pageNo back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo += 1;
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The shop page always gets the fixed tradecode 100001, whatever tab is selected.
                // Only orgid comes from the tapped item.
                if (R.id.fqZsImg == view.getId()) {
                    //进入商家首页
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(NewWMActivity.this, SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);
                }else if (R.id.bigView == view.getId()||R.id.fqMapImg == view.getId()||R.id.textTwo == view.getId()) {
                    //地图导航
                    String lon = String.valueOf(list.get(position).orgLon);
                    String lat = String.valueOf(list.get(position).orgLat);
                    String dpmc = list.get(position).dpmc;
                    // Leaves without showing the chooser if either coordinate string is empty.
                    if (lon == null || lon.equals("") || lat == null || lat.equals("")) {
                        return;
                    }
                    Log.d("jinweidu","lon : " +lon);
                    // Gives three listeners, one per map app. Each builds an app-specific URI from
                    // the item's lat, lon and name. startActivity throws ActivityNotFoundException
                    // when no app handles that scheme, and the catch then shows an install prompt.
                    CustomDialog.showChoiceMap(NewWMActivity.this,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        Intent intent = new Intent();
                                        // Uri.encode escapes the shop name so spaces, ampersands
                                        // or Chinese characters can't break the query string.
                                        // Latitude comes before longitude in this scheme.
                                        intent.setData(Uri.parse("baidumap://map/marker?location=" +lat + "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(NewWMActivity.this, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // This scheme takes lat and lon as separate named
                                        // parameters instead of one comma pair. The Intent is
                                        // built with ACTION_VIEW explicitly.
                                        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=龙平台影视&poiname=" + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(NewWMActivity.this, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // The marker is written as coord:lat,lon;title:name inside
                                        // one marker parameter, with only the name
                                        // percent-encoded.
                                        Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon + ";title:" + Uri.encode(dpmc) + "&referer=随便");
                                        Intent intent1 = new Intent();
                                        intent1.setData(uri);
                                        startActivity(intent1);
                                    } catch (Exception e) {
                                        Toast.makeText(NewWMActivity.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }else if (R.id.cnRel == view.getId()) {
                    // Opens the store screen for the tapped item's orgid and userid. The onlyBack
                    // and laizi extras tell XptActivity how it was reached.
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(NewWMActivity.this, XptActivity.class);
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("starId",list.get(position).userid);
                    intent.putExtra("laizi","cw120");
                    startActivity(intent);

                }

            }
        });
        rvGoods.setAdapter(adapter);

    }

    /**
     * Asks the server for the schedule of the given user. The request sets userid and userId to
     * the same value. The loading dialog is handed to DisposableWrapper.
     */
    @SuppressLint("CheckResult")
    private void selProgramFc(String userid) {
        LoadingDialog dialog = LoadingDialog.show(this);

        RequestBean requestBean = new RequestBean();
        requestBean.userid = userid;
        requestBean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(requestBean)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialog) {

                    @Override
                    public void onNext(ProgramFc programToDay) {
                        // A null result shows a toast. A non-null one opens the schedule dialog,
                        // whose click listener has an empty body.
                        if (programToDay == null) {
                            ToastDialog.show(NewWMActivity.this, "暂无预告");
                        }else {
                            CustomDialog.showYuGao(NewWMActivity.this, programToDay, new View.OnClickListener() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void onClick(View view) {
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

    /**
     * Builds a tel: URI from callStr and places the call directly with ACTION_CALL, which Android
     * only allows when the CALL_PHONE permission has been granted.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + callStr));
        startActivity(intent);
    }

    /**
     * An empty or null message shows a prompt and returns before any dialog or request. Otherwise
     * the current user is the sender, js_userid is the receiver, and type is fixed to "1".
     */
    private void sendMsg(String nr, String js_userid) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        requestBean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String o) {
                        // A successful send reloads the list from page 1 before showing the
                        // confirmation.
                        onRefresh();
                        ToastDialog.show(NewWMActivity.this, "发送成功");
                    }
                }));
    }


    /**
     * Empties the shared list and gives it back to the adapter before loading, so old rows vanish
     * at once instead of staying until the new page arrives.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * Turns the spinner on, then loads at once if a position is cached. Otherwise it asks for the
     * current location first.
     */
    private void initLocation() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // A nonzero mLat counts as a cached fix. A device at latitude exactly 0 would be located
        // again on every load.
        if (mLat != 0) {
            getShopList();
        }
        else {
            LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double latitude, double longitude, String province, String city, String district, String street) {
                    mLat = latitude;
                    mLon = longitude;
                    getShopList();
                }

                @Override
                public void onFail() {
                    // If location fails, no request is made. The spinner is stopped here because
                    // getShopList, which would otherwise stop it, never runs.
                    mRefresh.setRefreshing(false);
                    ToastDialog.show(NewWMActivity.this, "定位失败");
                }
            });
        }
    }

    /**
     * The starting value matches none of the six tabs, so the first load's summary text comes from
     * the else branch of onNext.
     */
    private String tradecode = "100022";
    /**
     * totalrecord and longmembercnt hold the two counts from the latest accepted response, and
     * both go into the summary text.
     */
    private int totalrecord;
    private int longmembercnt;
    /**
     * Requests one page of up to 10 members for the current category around mLat/mLon, then merges
     * the page into the grid and updates the summary counts.
     */
    private void getShopList() {
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        OpcNewInfo requestBean = new OpcNewInfo();
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;
        requestBean.tradecode = tradecode;
        // Saves the page and category this request was sent for, so the callbacks can tell whether
        // the screen has moved on since.
        final int reqPageNo = pageNo;
        final String reqTradecode = tradecode;
        requestBean.onlineSign = SP.getOnlingeSign();
        requestBean.lon = String.valueOf(mLon);
        requestBean.lat = String.valueOf(mLat);
        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberList(requestBean)
                .compose(new SimpleTransFormer<>(CYBeanBig.class))
                .subscribeWith(new DisposableWrapper<CYBeanBig>() {


                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CYBeanBig cyBean) {
                        //这里要处理拿到的商品列表

                        String s = new Gson().toJson(cyBean);
                        // Splits the JSON dump into 1989-character pieces to stay under logcat's
                        // per-entry size limit. For example, 5000 characters are logged as 1989,
                        // 1989 and then 1022.
                        while (s.length() > 1989) {
                            Log.e("denglugo9211",s.substring(0, 1989));

                            s = s.substring(1989);
                        }
                        Log.e("denglugo9211",s);

                        // A response for a page or tab that is no longer current is dropped.
                        if (reqPageNo != pageNo || !reqTradecode.equals(tradecode)) return;

                        // Only a current response stops the spinner here. onFinish also stops it,
                        // including for dropped responses.
                        mRefresh.setRefreshing(false);
                        // Page 1 clears the list again, so a refresh started while another page-1
                        // request was still running can't leave the grid holding two copies of the
                        // rows.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body on page 1 leaves the grid empty and does not change the
                        // counts or the summary text.
                        if (cyBean==null) return;

                        totalrecord = cyBean.totalrecord;
                        longmembercnt = cyBean.longmembercnt;
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        // Each tab's code picks its own category label in the summary. The else
                        // branch uses the same wording as 100002.
                        if (tradecode.equals("100002")) {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有外卖商" + totalrecord +"家");
                        }else if (tradecode.equals("100007")) {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有百货商" + totalrecord +"家");
                        }else if (tradecode.equals("100033")) {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有农产商" + totalrecord +"家");
                        }else if (tradecode.equals("100035")) {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有海产商" + totalrecord +"家");
                        }
                        else if (tradecode.equals("100037")) {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有公益商" + totalrecord +"家");
                        }
                        else if (tradecode.equals("100036")) {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有投融商" + totalrecord +"家");
                        }

                        else {
                            fqTxt.setText("龙联盟共有会员" +
                                    longmembercnt +
                                    "家,龙联盟有外卖商" + totalrecord +"家");
                        }

                        // A non-empty page is appended and load-more is reset. A short page also
                        // ends paging. With 23 matches the pages hold 10, 10 and 3 items, and the
                        // 3-item page calls loadMoreEnd.
                        if (cyBean.list.size() > 0) {
                            list.addAll(cyBean.list);
                            adapter.loadMoreComplete();
                            if (cyBean.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        }else {
                            // An empty page ends paging. The no-members toast shows only on page
                            // 1, so running out on a later page is silent.
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(NewWMActivity.this, "目前没有会员");
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("denglugo9211", "onError: "+t);
                        mRefresh.setRefreshing(false);
                        // The spinner is stopped before this check, so even a failed out-of-date
                        // request still clears the spinner.
                        if (reqPageNo != pageNo || !reqTradecode.equals(tradecode)) return;
                        // Marks load-more as failed so the user can try it again. pageNo is put
                        // back so the retry asks for the same page.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    // Runs after either outcome and makes sure the spinner is turned off, whether
                    // the response was used or dropped.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }

                }));
    }


}
