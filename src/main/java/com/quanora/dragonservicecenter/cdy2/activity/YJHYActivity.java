/*
 * Shows a paged, searchable list of member shops near the device and lets the user act on each
 * row. A refresh resets to page one, clears the shared list and goes through initLocation, which
 * finds the position once and then calls getShopList; load-more raises pageNo and takes the same
 * path. getShopList sends the page, the search text and the coordinates, appends the results to
 * the list the adapter also holds, and tells the adapter when paging has ended or failed. Row
 * buttons dial, send a message, open shop or member screens, or hand the coordinates to a map app;
 * header buttons move to other screens.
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

public class YJHYActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    /**
     * Total count reported by the server for the current query; it is shown in the header text and
     * not used to decide when paging ends.
     */
    private int totalrecord;
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    /**
     * One-based page index; load-more raises it before the request, and every failure path lowers
     * it again so the same page is asked for next time.
     */
    private int pageNo = 1;
    /**
     * Zero here means no location has been obtained yet, which is what initLocation checks before
     * querying the location service.
     */
    private double mLat = 0;
    private double mLon = 0;
    LLMAdapter adapter;
    Unbinder unbinder;
    private String flag = "";
    /**
     * Number dialled by callPhone; the row click handler must set it before calling.
     */
    String callStr;

    /**
     * Places the call directly with ACTION_CALL, so it depends on the call permission; the caller
     * catches the exception thrown when that fails.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * An empty message stops here with a prompt and no request; on success the whole list reloads
     * from page one.
     */
    private void sendMsg(String nr, String js_userid) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(YJHYActivity.this, "请输入消息");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.nr = nr;
        bean.userid = SP.getUserId();
        bean.js_userid = js_userid;
        bean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        onRefresh();
                        ToastDialog.show(YJHYActivity.this, "发送成功");
                    }
                }));
    }

    /**
     * init and initView must run before onRefresh, because onRefresh dereferences the adapter that
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjhy);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        init();
        initView();
        onRefresh();

    }

    private void init() {
        // Lets the keyboard's search action, or a hardware Enter key, start a new search from page
        // one.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    onRefresh();

                    //键盘隐藏代码
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through whichever view has focus; if nothing has focus
                    // there is no window token and the keyboard stays.
                    if (imm != null && imm.isActive()) {

                        View v1 = getCurrentFocus();
                        if (v1 != null) {
                            imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                        }
                    }
                    // Returning true consumes the action so the field does not also handle Enter
                    // itself.
                    return true;
                }
                return false;
            }
        });

    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given the same list instance the activity fills, so clearing or appending
        // to list changes the adapter's data directly; that is why getShopList only calls
        // notifyDataSetChanged after addAll.
        adapter = new LLMAdapter(list);

        // Each load-more request fetches the next page through initLocation, which reuses the
        // cached position once it is known.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();

                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.telSrc == view.getId()) {//打电话
                    callStr = list.get(position).calltel;
                    // If placing the call throws, for example because the call permission is not
                    // granted, the permission is requested instead with request code 17.
                    try {
                        callPhone();
                    } catch (Exception e) {
                        ActivityCompat.requestPermissions(YJHYActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 17);
                    }
                } else if (R.id.fqZsImg == view.getId()) {//查看该商家商品列表

                    // Opens the shop's goods screen, passing the row's orgid as the goods owner
                    // together with a fixed trade code.
                    String orgid = list.get(position).orgid;
                    String tradecode = "100001";
                    Intent intent = new Intent(YJHYActivity.this, SCActivity.class);
                    intent.putExtra("tradecode", tradecode);
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);

                } else if (R.id.msgSrc == view.getId()) {//发信息
                    // The dialog returns the typed text, which is sent to the user id of the row
                    // that was tapped.
                    CustomDialog.showSendMsgCdy(YJHYActivity.this, new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String msg) {
                            sendMsg(msg, list.get(position).userid);
                        }
                    });
                } else if (R.id.bigView == view.getId() || R.id.fqMapImg == view.getId() || R.id.textTwo == view.getId()) {//查看店铺的地理位置
                    // The coordinates are turned into strings once and shared by all three map
                    // options below.
                    String mLatStr, mLonStr, dpmcStr;
                    mLonStr = String.valueOf(list.get(position).orgLon);
                    mLatStr = String.valueOf(list.get(position).orgLat);
                    dpmcStr = list.get(position).dpmc;
                    if (mLonStr == null || mLonStr.equals("")) {
                        return;
                    }
                    if (mLatStr == null || mLatStr.equals("")) {
                        return;
                    }

                    Log.d("jinweidu", "lon : " + mLonStr);
                    // Three handlers, one for each map app. Each builds a scheme URI from the
                    // row's latitude, longitude and URL-encoded shop name, so spaces or ampersands
                    // in the name cannot break the query string. Each is wrapped in try/catch so a
                    // missing app, for which startActivity throws, becomes a short install prompt
                    // instead of a crash.
                    CustomDialog.showChoiceMap(YJHYActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //去百度地图导航
                                    try {
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse("baidumap://map/marker?location=" + mLatStr + "," + mLonStr + "&title=" + Uri.encode(dpmcStr) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(YJHYActivity.this, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //去高德地图导航

                                    try {
                                        Uri mUri = Uri.parse("androidamap://viewMap?sourceApplication=" + "龙平台影视" + "&poiname=" + Uri.encode(dpmcStr) + "&lat=" + mLatStr + "&lon=" + mLonStr + "&dev=0");
                                        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                                        startActivity(mIntent);
                                    } catch (Exception e) {
                                        Toast.makeText(YJHYActivity.this, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //调起腾讯地图
                                    try {
                                        Uri mUri = Uri.parse("qqmap://map/marker?marker=coord:" + mLatStr + "," + mLonStr + ";title:" + Uri.encode(dpmcStr) + "&referer=随便");
                                        Intent mIntent = new Intent();
                                        mIntent.setData(mUri);
                                        startActivity(mIntent);
                                    } catch (Exception e) {
                                        Toast.makeText(YJHYActivity.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                } else if (R.id.cnRel == view.getId()) {//查看该会员的详情。

                    // Opens the member detail screen keyed by the row's orgid and user id, with
                    // flags telling that screen where it was opened from.
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(YJHYActivity.this, XptActivity.class);
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("starId", list.get(position).userid);
                    intent.putExtra("laizi", "cw120");
                    startActivity(intent);
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    /**
     * Fetches a programme preview for a user; the id is sent under both field spellings, and a
     * null result shows a prompt instead of the dialog.
     */
    private void selProgramFc(final String userid) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        bean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(bean)
                .compose(new SimpleTransFormer<ProgramFc>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(loadingDialog) {
                    @Override
                    public void onNext(final ProgramFc fc) {
                        if (fc == null) {
                            ToastDialog.show(YJHYActivity.this, "暂无预告");
                            return;
                        }
                        // The dialog's button listener does nothing, so the button only closes or
                        // is ignored, depending on the dialog.
                        CustomDialog.showYuGao(YJHYActivity.this, fc, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
        // Resets paging and empties the shared list before the fetch, so results from an earlier
        // search never mix with the new first page.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // Shows the spinner for load-more requests too, since those do not come from a swipe.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // After the first fix the stored coordinates are reused for every later page and refresh;
        // a fix exactly at latitude zero counts as none and triggers a new lookup each time.
        if (mLat != 0) {
            getShopList();
            return;
        }
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String district, String address) {
                mLat = latitude;
                mLon = longitude;
                getShopList();
            }

            @Override
            public void onFail() {
                ToastDialog.show(YJHYActivity.this, "定位失败");
                // Stops the spinner, and for a load-more undoes the page increment so the next
                // attempt asks for the same page.
                mRefresh.setRefreshing(false);
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Shared backing list for the adapter; it is built during construction, so it already exists
     * when initView passes it to the adapter in onCreate.
     */
    List<CW120Bean> list = new ArrayList<>();

    private void getShopList() {
        // Shows the spinner even if initLocation did not, for example when the coordinates were
        // already stored.
        if (mRefresh != null) {
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
            }
        }
        OpcNewInfo info = new OpcNewInfo();
        // Page size 10 must match the end-of-data check in onNext, which treats any page shorter
        // than 10 as the last.
        info.pageSize = 10;
        info.pageNo = pageNo;
        // The current search text is read at request time, so a load-more keeps whatever is typed
        // in the box, not the text of the last search.
        info.context = et_search.getText().toString();
        info.tradecode = "100021";
        info.onlineSign = SP.getOnlingeSign();
        info.lon = String.valueOf(mLon);
        info.lat = String.valueOf(mLat);

        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberList(info)
                .compose(new SimpleTransFormer<CYBeanBig>(CYBeanBig.class))
                .subscribeWith(new DisposableWrapper<CYBeanBig>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(final CYBeanBig cyBean) {
                        // log the response in chunks so logcat does not truncate it
                        String json = new Gson().toJson(cyBean);
                        // Logs in slices of at most 1989 characters; a 5000-character response
                        // logs as 1989, 1989 and then the remaining 1022 on the line below the
                        // loop.
                        while (json.length() > 1989) {
                            String logContent = json.substring(0, 1989);
                            Log.e("denglugo9211", logContent);

                            json = json.substring(1989);
                        }
                        Log.e("denglugo9211", json);

                        mRefresh.setRefreshing(false);
                        // A first page replaces whatever the list holds, which covers a second
                        // response for page one arriving after a refresh has already cleared it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (cyBean == null) {
                            return;
                        }

                        YJHYActivity.this.totalrecord = cyBean.totalrecord;
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        // The header wording depends on whether a search term is present; both
                        // variants show the server's total.
                        if (et_search.getText().toString().length() > 0) {
                            fqTxt.setText("符合查询条件的会员共有" + totalrecord + "家");
                        } else {
                            fqTxt.setText("龙联盟现有特约会员" + totalrecord + "家");
                        }
                        // Example with 23 matches: pages 1 and 2 return 10 rows each and leave
                        // loading open, page 3 returns 3 rows and ends paging. With exactly 20
                        // matches, page 3 is empty, the else branch ends paging, and no empty-list
                        // prompt appears because pageNo is 3.
                        if (cyBean.list.size() > 0) {
                            list.addAll(cyBean.list);
                            adapter.loadMoreComplete();
                            if (cyBean.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(YJHYActivity.this, "目前没有会员");
                            }
                        }
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("denglugo9211", "onError: " + e);
                        mRefresh.setRefreshing(false);
                        // Undoes the increment made by load-more so a retry requests the same
                        // page; page one is never lowered below one.
                        if (pageNo > 1) {
                            pageNo--;
                        }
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


    @OnClick({R.id.tv_back, R.id.cw120Txt, R.id.iv_search, R.id.tc_yc77, R.id.tv_477, R.id.hylbTxt, R.id.szsqTxt})
    public void onClick(View view) {
        // Buttons that open another screen mostly finish this activity as well; the back button
        // only finishes.
        switch (view.getId()) {
            case R.id.tv_back: {
                finish();
            }
            break;
            case R.id.iv_search: {
                //键盘隐藏代码
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {

                    View v = getCurrentFocus();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Sets flag before starting a new search from page one with the current text.
                flag = "1";
                onRefresh();
            }
            break;
            case R.id.cw120Txt: {
                // When the login check returns true this returns at once, so the activity stays
                // open and nothing is started.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                startActivity(new Intent(this, CW120Activity.class));
                finish();
            }
            break;
            // Opens another screen with a fixed trade code and organisation id, without finishing
            // this one.
            case R.id.tc_yc77: {
                Intent intent = new Intent(this, YCActivity.class);
                intent.putExtra("tradecode", "100001");
                intent.putExtra("goodsorgid", "1101000001");
                startActivity(intent);
            }
            break;
            case R.id.tv_477: {
                // Uses the activity-context form of the login check; on true the method returns
                // and this screen stays.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                Intent intent = new Intent(this, JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi", "pingtai");
                startActivity(intent);
                finish();
            }
            break;
            case R.id.hylbTxt: {
                startActivity(new Intent(this, HYLB2Activity.class));
                finish();
            }
            break;
            case R.id.szsqTxt: {
                startActivity(new Intent(this, NewWMActivity2.class));
                finish();
            }
            break;
        }
    }

    String orgid = "";
    String shoplevel = "";
}
