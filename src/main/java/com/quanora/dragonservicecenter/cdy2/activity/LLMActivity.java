/*
 * Shows a paged list of member shops near the device, filtered by an optional search keyword, and
 * lets each row start a phone call, send a message, open map navigation or open detail screens.
 * onCreate binds views, wires the search box, builds the adapter and then calls onRefresh, which
 * resets to page 1 and goes through initLocation, which fetches the location once and then calls
 * getShopList. pageNo, list and the cached mLat/mLon are shared by these calls and by the
 * adapter's load-more callback, which bumps pageNo before fetching. Responses for a page that is
 * no longer current are dropped, and a failed later page rolls pageNo back so it can be retried.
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
import com.quanora.dragonservicecenter.cdy2.adapter.LLMAdapter;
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
 * @des 会员社区列表
 */
public class LLMActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    Unbinder unbinder;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;

    private String flag = "";
    /**
     * 1-based page sent with each request; onRefresh resets it to 1, load-more increments it and a
     * failed later page decrements it again.
     */
    private int pageNo = 1;
    /**
     * Total count reported by the server; it only feeds the summary text and plays no part in
     * deciding when paging ends.
     */
    private int totalrecord;
    /**
     * Zero means "no location yet"; initLocation fetches a location only while mLat is still 0, so
     * once set the same coordinates are reused for every later page and refresh.
     */
    private double mLat = 0;
    private double mLon = 0;
    /**
     * Backing list handed to the adapter; cleared on refresh, appended per page, and indexed by
     * adapter position in every row click handler.
     */
    List<CW120Bean> list = new ArrayList<>();
    LLMAdapter adapter;


    @BindView(R.id.mnImg)
    ImageView mnImg;

    @BindView(R.id.fqTxt)
    TextView fqTxt;

    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;

    @BindView(R.id.et_search)
    EditText et_search;

    String orgid = "";
    String shoplevel = "";

    /**
     * Number of the row last tapped; it must be set before callPhone runs.
     */
    String callStr;

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, so startActivity can
     * throw when CALL_PHONE is not granted; the telSrc handler catches that and requests the
     * permission.
     */
    public void callPhone() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + callStr));
        startActivity(intent);
    }


    /**
     * Sends message nr to the user js_userid as the logged-in user, with type "1", then reloads
     * the list from page 1 on success.
     */
    private void sendMsg(String nr, String js_userid) {
        // Null or empty text only shows a toast; no request is made.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog load = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.nr = nr;
        request.userid = SP.getUserId();
        request.js_userid = js_userid;
        request.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(request)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(load) {
                    @Override
                    public void onNext(String s) {
                        onRefresh();
                        ToastDialog.show(LLMActivity.this, "发送成功");
                    }
                }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_llm);
        // Binding must happen before init and initView, which both touch bound views.
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);

        init();

        // initView must run before onRefresh, because onRefresh calls adapter.setNewData and the
        // adapter is created in initView; reversed, it would throw a NullPointerException.
        initView();
        onRefresh();
    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and an Enter key; event is null for
                // plain IME actions, hence the null check before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //在这里进行查询
                    onRefresh();
                    // The keyboard is hidden after the refresh has been started, using the focused
                    // view's window token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View v1 = getCurrentFocus();
                        if (v1 != null) {
                            imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                        }
                    }

                    // Returning true consumes the action; any other action returns false and gets
                    // the EditText's default handling.
                    return true;
                }
                return false;
            }
        });


    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LLMAdapter(list);
        // Load-more increments pageNo first and goes through initLocation, so the cached location
        // is reused and only the page number changes between requests.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.telSrc:
                        callStr = list.get(position).calltel;

                        // If the direct call throws, CALL_PHONE is requested with request code 17.
                        try {
                            callPhone();
                        } catch (Exception e) {
                            ActivityCompat.requestPermissions(LLMActivity.this, new String[]
                                    {Manifest.permission.CALL_PHONE}, 17);

                        }
                        break;
                    case R.id.fqZsImg:

                        // Local orgid of the tapped row, separate from the field of the same name;
                        // it is passed as goodsorgid with tradecode "100001".
                        String orgid = list.get(position).orgid;
                        Intent intent = new Intent(LLMActivity.this, SCActivity.class);
                        intent.putExtra("tradecode", "100001");
                        intent.putExtra("goodsorgid", orgid);

                        startActivity(intent);
                        break;

                    //发信息
                    case R.id.msgSrc:
                        // The dialog callback reads the row's userid when the user confirms, and
                        // sendMsg rejects an empty message.
                        CustomDialog.showSendMsgCdy(LLMActivity.this, new CustomDialog.MyOnClickListener() {
                            @Override
                            public void onClick(String msg) {
                                sendMsg(msg, list.get(position).userid);
                            }
                        });
                        break;
                    //选择地图导航
                    case R.id.bigView:
                    // Three view ids in a row share the map-navigation handler.
                    case R.id.fqMapImg:
                    case R.id.textTwo:
                        // Coordinates and shop name are copied into effectively final locals so
                        // the three dialog listeners can capture them.
                        String lon = String.valueOf(list.get(position).orgLon);
                        String lat = String.valueOf(list.get(position).orgLat);
                        String dpmc = list.get(position).dpmc;
                        if (lon != null && !lon.equals("") && lat != null && !lat.equals("")) {
                            Log.d("jinweidu", "lon : " + lon);


                            // Each of the three listeners builds one map app's URI with latitude
                            // before longitude and the URL-encoded shop name; when no app handles
                            // the URI, startActivity throws and the catch shows an install toast.
                            CustomDialog.showChoiceMap(LLMActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //百度地图
                                    try {
                                        Intent intent = new Intent();
                                        // Intent carries only data and no explicit action; the
                                        // marker's location is "lat,lon" followed by the title and
                                        // a traffic flag.
                                        intent.setData(Uri.parse("baidumap://map/marker?location=" + lat +
                                                "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                        startActivity(intent); //启动调用
                                    } catch (Exception e) {
                                        Toast.makeText(LLMActivity.this, "请安装百度地图", Toast.LENGTH_SHORT).show();

                                    }

                                }
                            }, new View.OnClickListener() {
                                //高德地图
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Opened with ACTION_VIEW; poiname, lat and lon are
                                        // separate query parameters, and dev=0 is sent as is.
                                        Uri uri = Uri.parse("androidamap://viewMap" +
                                                "?sourceApplication="+"示例应用"+"&poiname=" + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                        Intent intentMap = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intentMap); //启动调用
                                    } catch (Exception e) {
                                        Toast.makeText(LLMActivity.this, "请安装高德地图", Toast.LENGTH_SHORT).show();

                                    }
                                }

                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //腾讯地图
                                    try {
                                        // Marker coordinates and title go into one marker
                                        // parameter separated by ";", so the title is encoded to
                                        // keep it from breaking that syntax.
                                        Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon + ";title:" + Uri.encode(dpmc) + "&referer=随便");
                                        Intent intent = new Intent();
                                        intent.setData(uri);
                                        startActivity(intent); //启动调用
                                    } catch (Exception e) {
                                        Toast.makeText(LLMActivity.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();

                                    }
                                }

                            });
                        }
                        break;
                    case R.id.cnRel:

                        String orgid2 = list.get(position).orgid;
                        // Opens the row's detail screen with its orgid, its userid as starId,
                        // onlyBack true and the source tag "cw120".
                        Intent intent2 = new Intent(LLMActivity.this, XptActivity.class);
                        intent2.putExtra("onlyBack", true);
                        intent2.putExtra("orgid", orgid2);
                        intent2.putExtra("starId", list.get(position).userid);
                        intent2.putExtra("laizi", "cw120");

                        startActivity(intent2);
                        break;
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    private void selProgramFc(String orgid) {
        LoadingDialog load = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.userid = orgid;
        request.userId = orgid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(request)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(load) {
                    @Override
                    public void onNext(ProgramFc programFc) {
                        if (programFc == null) {
                            ToastDialog.show(LLMActivity.this, "暂无预告");
                            return;
                        } else {
                            CustomDialog.showYuGao(LLMActivity.this, programFc, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
     * Called by swipe, search, a successful send and onCreate; clearing the list at once empties
     * the screen before the response, and resetting pageNo makes any in-flight later-page response
     * stale.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // The spinner is shown for load-more requests as well as refreshes.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        if (mLat != 0) {
            getShopList();
        } else {
            // Location is fetched only while mLat is 0. On failure a toast appears, the spinner
            // stops and no list request is made.
            LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double lat, double lon, String ctyCode, String provinceCode, String areaCode, String addrDetail) {
                    LLMActivity.this.mLat = lat;
                    LLMActivity.this.mLon = lon;
                    getShopList();
                }

                @Override
                public void onFail() {
                    ToastDialog.show(LLMActivity.this, "定位失败");
                    mRefresh.setRefreshing(false);
                    // Marks the adapter's load-more as failed when the location can't be obtained.
                    adapter.loadMoreFail();
                }
            });
        }
    }

    private void getShopList() {
        // Shows the spinner again for calls that reach here directly from the location callback.
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        OpcNewInfo request = new OpcNewInfo();
        request.pageSize = 10;
        request.pageNo = pageNo;
        // Snapshot of the page this request is for, compared in the callbacks with the current
        // pageNo to spot stale responses.
        final int reqPage = pageNo;
        // The search box text is sent as context; with no keyword it is an empty string and the
        // server gets an unfiltered search.
        request.context = et_search.getText().toString();
        request.tradecode = "100022";
        request.onlineSign = SP.getOnlingeSign();
        request.lon = String.valueOf(mLon);
        request.lat = String.valueOf(mLat);
        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberList(request)
                .compose(new SimpleTransFormer<>(CYBeanBig.class))
                .subscribeWith(new DisposableWrapper<CYBeanBig>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CYBeanBig bean) {

                        // The whole response is serialized only for logging; it is logged in
                        // pieces of 1989 characters, so a 4500-character string prints as 1989,
                        // 1989 and then 522.
                        String jsonStr = new Gson().toJson(bean);

                        // 分段打印，避免日志被截断
                        while (jsonStr.length() > 1989) {
                            Log.e("denglugo9211", jsonStr.substring(0, 1989));
                            jsonStr = jsonStr.substring(1989);
                        }
                        Log.e("denglugo9211", jsonStr);



                        // The spinner stops before the stale check, so a dropped response still
                        // ends the refresh indicator.
                        mRefresh.setRefreshing(false);
                        // Example: page 2 is loading, the user pulls to refresh and pageNo becomes
                        // 1; the page-2 response then has reqPage 2, not 1, and is ignored instead
                        // of appending old rows.
                        if (reqPage != pageNo) {
                            return;
                        }
                        // Page 1 replaces the list rather than appending, even if rows were added
                        // after onRefresh cleared it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body leaves the list empty for page 1 and changes neither the
                        // summary views nor the load-more state.
                        if (bean == null) {
                            return;
                        }
                        totalrecord = bean.totalrecord;
                        // The summary views become visible only after the first non-null response.
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);

                        // The summary wording depends on whether a keyword was entered; both texts
                        // include totalrecord.
                        if (et_search.getText().toString().length() > 0 ) {
                            fqTxt.setText("符合查询条件的会员共有"+totalrecord+"家，仅展示离您最近的50家机构");
                        } else {
                            fqTxt.setText("本平台现有社区" + totalrecord + "家,仅向您展示离您最近的50家");

                        }



                        // With pageSize 10, a full page of 10 leaves load-more open, 7 rows append
                        // and end paging, and 0 rows end paging and, on page 1, also show a "no
                        // members" toast.
                        if (bean.list.size() > 0) {
                            list.addAll(bean.list);
                            adapter.loadMoreComplete();
                            if (bean.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(LLMActivity.this, "目前没有会员");
                            }
                        }

                        // Needed because rows were added to the shared list directly rather than
                        // through adapter methods.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("denglugo9211", "onError: "+e);
                        // Example: page 3 fails, so pageNo drops back to 2 and the next load-more
                        // asks for page 3 again; page 1 and stale failures leave pageNo unchanged.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        mRefresh.setRefreshing(false);
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * Handles the header buttons: search, two fixed-target screens, back, and three screens that
     * replace this one.
     */
    @OnClick({R.id.tc_yc77, R.id.iv_search, R.id.tv_back, R.id.tv_477,R.id.cw120Txt,R.id.yjhyTxt,R.id.hylbTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before refreshing, the same way the editor-action search
                // does.
                if (imm != null && imm.isActive()) {
                    View v = getCurrentFocus();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }

                flag = "1";
                onRefresh();

                break;

            case R.id.tc_yc77:
                // Opens YCActivity for a fixed tradecode and goodsorgid rather than for a list
                // row.
                Intent intent2 = new Intent(this, YCActivity.class);
                intent2.putExtra("tradecode", "100001");
                intent2.putExtra("goodsorgid", "1101000001");

                startActivity(intent2);
                break;

            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_477:
                // When shouldLogin returns true, nothing else happens and no screen is opened.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }

                Intent intent = new Intent(this, JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi", "pingtai");
                startActivity(intent);
                // finish after startActivity replaces this screen, so going back skips it; the
                // cw120, yjhy and hylb cases do the same.
                finish();
                break;

            case R.id.cw120Txt:
                // This check uses shouldLogin2 with the application context rather than
                // shouldLogin with the activity.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }

                Intent intent3 = new Intent(LLMActivity.this, CW120Activity.class);
                startActivity(intent3);
                finish();
                break;

            case R.id.yjhyTxt:
                Intent intent4 = new Intent(LLMActivity.this, YJHYActivity.class);
                startActivity(intent4);
                finish();
                break;
            case R.id.hylbTxt:
                Intent intent5 = new Intent(LLMActivity.this, HYLB2Activity.class);
                startActivity(intent5);
                finish();
                break;
        }
    }


}
