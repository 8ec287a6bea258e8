/*
 * Shows a paged two-column grid of nearby shops mixed with ad rows, filtered by a trade code
 * picked from a row of tabs. A pull-to-refresh or a tab change resets to page 1 and calls
 * initLocation, which gets the device position once, caches it in mLat/mLon, then calls
 * getShopList; load-more raises pageNo and takes the same path. getShopList sends page, code and
 * position, fills the member-count banner, interleaves ads with shops into HomeEntity rows and
 * appends them to list, the same list the adapter displays. Child clicks on rows open a shop page,
 * a map-app chooser or another screen, and button clicks switch the code or navigate away.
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
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.MultiAdapter2;
import com.quanora.dragonservicecenter.cdy2.bean.HomeBean;
import com.quanora.dragonservicecenter.cdy2.bean.HomeEntity;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the SwipeRefreshLayout listener, so a pull gesture calls onRefresh, the same
 * method used on first load and on every tab change.
 */
public class NewWMActivity3 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Number dialed by callPhone; it is put into the tel: URI exactly as stored.
     */
    String callStr;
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
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    private TextView fbTxt;
    @BindView(R.id.mnImg)
    ImageView mnImg;
    private String flag = "";
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    /**
     * One-based page number sent with each request. Load-more increments it before fetching, and a
     * failed location lookup or request decrements it again, so the next attempt asks for the same
     * page.
     */
    private int pageNo = 1;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    /**
     * 纬度
     */
    private double mLat = 0;
    /**
     * 经度
     */
    private double mLon = 0;

    /**
     * Counts copied from the latest response and used only to build the banner text in fqTxt.
     */
    private int totalrecord;
    private int longmembercnt;

    MultiAdapter2 adapter;
    Unbinder unbinder;
    /**
     * Backing list for the grid; the adapter is built over this instance, and the span lookup
     * reads it by position, so rows must be added here and then announced with
     * notifyDataSetChanged.
     */
    List<HomeEntity> list = new ArrayList<>();
    String orgid = "";
    String shoplevel = "";
    /**
     * Starts a direct call rather than opening the dialer, so the CALL_PHONE permission must
     * already be granted or startActivity throws a SecurityException.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newwm);
        ButterKnife.bind(this);

        mRefresh.setOnRefreshListener(this);
        // initView must run before onRefresh, because onRefresh calls adapter.setNewData and the
        // adapter is only created in initView.
        initView();
        onRefresh();

    }


    private void initView() {
        mRefresh.setOnRefreshListener(this);
        // Two columns; each row's width in columns comes from the span lookup set below.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(manager);


        adapter = new MultiAdapter2(list);
        // On scroll to the end the next page is requested; initLocation reuses the cached position
        // when there is one, so paging normally goes straight to getShopList.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                Log.d("denglu11", "翻页");

                initLocation();

            }
        }, rvGoods);
        // Column count per row is taken from the entity at that position, so ad rows and shop rows
        // can occupy different widths in the two-column grid.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return list.get(position).getSpanSize();
            }
        });
        // Dispatches by the id of the clicked child view; these handlers read getSeriesEntity,
        // which only shop rows built in getShopList have set.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.fqZsImg == view.getId()) {
                    String goodsorgid = list.get(position).getSeriesEntity().getOrgid();
                    Intent intent = new Intent(NewWMActivity3.this, SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", goodsorgid);
                    startActivity(intent);
                } else if (R.id.bigView == view.getId() || R.id.fqMapImg == view.getId() || R.id.textTwo == view.getId()) {
                    // The coordinates are turned into text here; if a value is missing, the check
                    // below treats the text "null" the same as an empty string.
                    String lon = String.valueOf(list.get(position).getSeriesEntity().orgLon);
                    String lat = String.valueOf(list.get(position).getSeriesEntity().orgLat);
                    String dpmc = list.get(position).getSeriesEntity().dpmc;
                    // With no usable coordinates the click does nothing; otherwise a chooser with
                    // three map apps is shown.
                    if (lon == null || lon.equals("") || lon.equals("null") || lat == null || lat.equals("") || lat.equals("null")) {

                    } else {
                        Log.d("jinweidu", "lon : " + lon);

                        // Each listener builds a URI for one map app's scheme; if no installed app
                        // handles it, startActivity throws and the toast asks the user to install
                        // that app.
                        CustomDialog.showChoiceMap(NewWMActivity3.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent();
                                    // This scheme takes the point as latitude then longitude in
                                    // one location parameter, with the shop name URL-encoded as
                                    // the title.
                                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(NewWMActivity3.this,
                                            "请安装百度地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // This scheme takes latitude and longitude as separate lat and
                                    // lon parameters and the shop name as poiname.
                                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=\u9f99\u5e73\u53f0\u5f71\u89c6&poiname="
                                            + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                } catch (Exception e) {
                                    Toast.makeText(NewWMActivity3.this,
                                            "请安装高德地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // This scheme takes the point as coord:latitude,longitude
                                    // inside the marker parameter, followed by the encoded title.
                                    Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon +
                                            ";title:" + Uri.encode(dpmc) + "&referer=\u968f\u4fbf");
                                    Intent intent = new Intent();
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(NewWMActivity3.this,
                                            "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                } else if (R.id.cnRel == view.getId()) {
                    // Opens the shop's own screen with its org id and the owning user's id, with
                    // extras that set that screen's back behaviour and origin.
                    String orgid = list.get(position).getSeriesEntity().orgid;
                    Intent intent = new Intent(NewWMActivity3.this, XptActivity.class);
                    intent.putExtra("onlyBack",true);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("starId", list.get(position).getSeriesEntity().getUserid());
                    intent.putExtra("laizi", "cw120");
                    startActivity(intent);
                }else if(R.id.ggSDW == view.getId()){
                    Toast.makeText(NewWMActivity3.this,"ggSDW",Toast.LENGTH_SHORT).show();
                }else if(R.id.fbTxt == view.getId()){
                    Toast.makeText(NewWMActivity3.this,"fbTxt",Toast.LENGTH_SHORT).show();
                }
            }

        });
        rvGoods.setAdapter(adapter);
    }


    /**
     * Looks up data for the given user and shows it in a dialog; a null response shows a toast
     * instead, and the dialog's button listener does nothing.
     */
    private void selProgramFc(String userid) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean item = new RequestBean();
        item.userid = userid;
        item.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(item)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialog) {
                    @Override
                    public void onNext(ProgramFc s) {
                        if (s == null) {
                            ToastDialog.show(NewWMActivity3.this, "暂无预告");
                            return;
                        }
                        CustomDialog.showYuGao(NewWMActivity3.this, s, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));
    }

    /**
     * Starts over from page 1: the list is emptied and handed back to the adapter so the grid
     * clears at once, before the new location or data arrives.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }


    /**
     * 使用定位 查询商铺
     */
    private void initLocation() {
        // Shows the spinner, then treats a latitude of exactly 0 as "no position yet": the first
        // call asks LocationUtil for one, and later calls skip straight to getShopList with the
        // cached values.
        if (!mRefresh.isRefreshing()) mRefresh.setRefreshing(true);
        //如果经纬度不为空 就直接加载，否则重新获取数据。
        if (mLat != 0) getShopList();
        else LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String country, String province, String city, String district) {
                mLat = latitude;
                mLon = longitude;
                getShopList();
            }

            @Override
            public void onFail() {
                ToastDialog.show(NewWMActivity3.this, "定位失败");
                mRefresh.setRefreshing(false);
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Trade code sent with every list request and passed to the search screen; the tabs below
     * overwrite it, and the banner text is chosen by its value.
     */
    private String tradecode="100022";
    /**
     * 获取附近的商铺列表
     */
    private void getShopList() {
        // The null check guards against the view not being bound when a load-more or delayed
        // callback fires.
        if (mRefresh != null && !mRefresh.isRefreshing()) mRefresh.setRefreshing(true);
        OpcNewInfo item = new OpcNewInfo();
        // Ten shops per page; the end-of-data check in onNext compares against this same size.
        item.pageSize = 10;
        item.pageNo = pageNo;
        item.tradecode = tradecode;
        item.onlineSign = SP.getOnlingeSign();
        // Position goes out as text built from the cached doubles, e.g. 0.0 if no fix was ever
        // stored.
        item.lon = String.valueOf(mLon);
        item.lat = String.valueOf(mLat);


        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberList2(item)
                .compose(new SimpleTransFormer<HomeBean>(HomeBean.class))
                .subscribeWith(new DisposableWrapper<HomeBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(HomeBean s) {
                        // The response is logged as JSON in pieces of at most 1989 characters: a
                        // 4500-character string is printed as 1989, 1989 and then the remaining
                        // 522.
                        String str2 = new Gson().toJson(s);
                        while (str2.length() > 1989) {
                            String bigstr = str2.substring(0, 1989);
                            Log.e("denglugo9211", bigstr);
                            str2 = str2.substring(1989);
                        }
                        Log.e("denglugo9211", str2);
                        mRefresh.setRefreshing(false);
                        // Page 1 replaces everything, so any rows left from an earlier code or
                        // page are dropped even if the response turns out to be null.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null response only stops the spinner and leaves the banner and list as
                        // they are.
                        if (s == null) {
                            return;
                        }
                        totalrecord = s.totalrecord;
                        longmembercnt = s.longmembercnt;
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        if(tradecode.equals("100002")){
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有外卖商" + totalrecord + "家");
                        }else if(tradecode.equals("100007")){
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有百货商" + totalrecord + "家");
                        }else if(tradecode.equals("100033")){
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有农产商" + totalrecord + "家");
                        }else if(tradecode.equals("100035")){
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有海产商" + totalrecord + "家");
                        }else if(tradecode.equals("100037")){
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有公益商" + totalrecord + "家");
                        }else if(tradecode.equals("100036")){
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有投融商" + totalrecord + "家");
                        }else{
                            fqTxt.setText("龙联盟共有会员" + longmembercnt + "家,龙联盟有外卖商" + totalrecord + "家");
                        }

                        // Neither ads nor shops on this page means there is no more data, so
                        // load-more is switched off.
                        if (s.adverList.size() <= 0 && s.list.size() <= 0) {
                            Log.d("denglu11", "onNext: 都没有");
                            adapter.loadMoreEnd();
                        } else {
                            List<HomeEntity> temp = new ArrayList<>();
                            // Only ads: every ad becomes one row, in server order.
                            if (s.list.size() <= 0 && s.adverList.size() > 0) {
                                Log.d("denglu11", "onNext: 有广告没有普通数据");
                                for (int i = 0; i < s.adverList.size(); i++) {
                                    HomeEntity.PresaleEntity presaleEntity = s.adverList.get(i);
                                    HomeEntity homeEntity = new HomeEntity(2, 2);
                                    homeEntity.setPresaleEntity(presaleEntity);
                                    temp.add(homeEntity);
                                }
                            }
                            // Only shops: every shop becomes one row, in server order.
                            if (s.adverList.size() <= 0 && s.list.size() > 0) {
                                Log.d("denglu11", "onNext: 没有广告只有数据");
                                for (int i = 0; i < s.list.size(); i++) {
                                    HomeEntity.SeriesEntity seriesEntity = s.list.get(i);
                                    HomeEntity entity = new HomeEntity(1, 1);
                                    entity.setSeriesEntity(seriesEntity);
                                    temp.add(entity);
                                }
                            }
                            if (s.adverList.size() > 0 && s.list.size() > 0) {
                                Log.d("denglu11", "onNext: 都有");
                                // With several ads, each ad is followed by up to two shops, and
                                // after the last ad all remaining shops are added. Example with 3
                                // ads and 7 shops: A S S A S S A S S S. With 3 ads and 3 shops: A
                                // S S A S A, since the shops run out before the last ad.
                                if (s.adverList.size() > 1) {
                                    Log.d("denglu11", "onNext: 都有  普通数据 至少有两条数据");
                                    int k2 = 0;
                                    for (int i = 1; i < s.adverList.size() + 1; i++) {
                                        HomeEntity.PresaleEntity presaleEntity = s.adverList.get(i - 1);
                                        HomeEntity homeEntity = new HomeEntity(2, 2);
                                        homeEntity.setPresaleEntity(presaleEntity);
                                        temp.add(homeEntity);
                                        Log.d("denglu11", "onNext:i: " + i);
                                        Log.d("denglu11", "onNext:k2: " + k2);
                                        //判断出普通数据是否用完
                                        if (s.adverList.size() == i && k2 < s.list.size()) {
                                            Log.d("denglu11", "onNext: 第一条数据没有了还有第二条数据");
                                            int k3 = 0;

                                            k3 = k2;

                                            int size = s.list.size();

                                            for (int k = k3; k < size; k++) {
                                                Log.d("denglu11", "第一个数据没有了:截止到广告数据k3=: " + k2 + "总广告list数据" + size + "变量k：" + k);
                                                HomeEntity.SeriesEntity seriesEntity = s.list.get(k);
                                                HomeEntity entity = new HomeEntity(1, 1);
                                                entity.setSeriesEntity(seriesEntity);
                                                temp.add(entity);
                                            }
                                            k2 = size;
                                        } else {//普通数据
                                            if (k2 < s.list.size()) {
                                                // Takes at most two shops starting at k2, stopping
                                                // early at the end of list, and advances k2 with
                                                // each one so the next ad continues where this
                                                // stopped.
                                                for (int k = k2, end = Math.min(k2 + 2, s.list.size()); k < end; k++, k2++) {//截取list的个数
                                                    Log.d("denglu11", "onNext:k: " + k);
                                                    HomeEntity.SeriesEntity seriesEntity = s.list.get(k);
                                                    HomeEntity entity = new HomeEntity(1, 1);
                                                    entity.setSeriesEntity(seriesEntity);
                                                    temp.add(entity);
                                                }
                                            }

                                        }
                                    }
                                } else if (s.adverList.size() == 1) {
                                    Log.d("denglu11", "onNext: 都有  普通数据只有一条");
                                    for (int i = 0; i < s.adverList.size(); i++) {
                                        HomeEntity.PresaleEntity presaleEntity = s.adverList.get(i);
                                        HomeEntity homeEntity = new HomeEntity(2, 2);
                                        homeEntity.setPresaleEntity(presaleEntity);
                                        temp.add(homeEntity);
                                    }
                                    for (int k = 0; k < s.list.size(); k++) {
                                        HomeEntity.SeriesEntity seriesEntity = s.list.get(k);
                                        HomeEntity entity = new HomeEntity(1, 1);
                                        entity.setSeriesEntity(seriesEntity);
                                        temp.add(entity);
                                    }
                                }
                            }

                            // The new page's rows and then the whole accumulated list are passed
                            // to GsonCdy under two tags.
                            GsonCdy.gsonCdy("fengquan", temp);
                            list.addAll(temp);
                            GsonCdy.gsonCdy("youyicun", list);
                            adapter.loadMoreComplete();

                            Log.d("denglu11", "onNext: " + s.adverList.size() + "--" + s.list.size());
                            // The page is treated as the last when it returned fewer than 5 ads
                            // and fewer than 10 shops: 4 ads with 9 shops ends paging, while 3 ads
                            // with a full 10 shops keeps it on.
                            if (s.adverList.size() < 5 && s.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }

                        }

                        // Runs on every non-null response, so new rows show even when no load-more
                        // state was changed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        Log.d("denglugo9211", "onError: " + t);
                        mRefresh.setRefreshing(false);
                        if (pageNo > 1) pageNo--;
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
     * The six category tabs each set their trade code, colour themselves #007aff and the other
     * five #4a4a4a, then reload from page 1; the other buttons navigate.
     */
    @OnClick({R.id.wmTxt, R.id.bhTxt, R.id.ncTxt, R.id.hcTxt, R.id.cw120Txt, R.id.tv_search, R.id.tv_477, R.id.gyTxt, R.id.trTxt, R.id.tc_yc77})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wmTxt:
                // Changing the code alone does not reload; onRefresh at the end of each tab branch
                // is what clears the list and fetches page 1 for the new code.
                tradecode="100002";
                wmTxt.setTextColor(Color.parseColor("#007aff"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.bhTxt:
                tradecode="100007";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#007aff"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.ncTxt:
                tradecode="100033";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#007aff"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.hcTxt:
                tradecode="100035";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#007aff"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.gyTxt:
                tradecode="100037";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#007aff"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.trTxt:
                tradecode="100036";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#007aff"));
                onRefresh();
                break;
            case R.id.cw120Txt:
                // If the login check returns true the click stops here; otherwise the next screen
                // opens and this one finishes, so back does not return here.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) return;
                startActivity(new Intent(NewWMActivity3.this, CW120Activity.class));
                NewWMActivity3.this.finish();

                break;
            case R.id.tv_search:
                // The search screen receives the currently selected trade code.
                Intent intent2 = new Intent(NewWMActivity3.this, SSHYLBActivity.class);
                intent2.putExtra("tradecode",tradecode);
                startActivity(intent2);
                break;
            case R.id.tv_477:
                // Uses a different login check from the branch above; on success this activity is
                // also finished after starting the join screen.
                if (NetStarUtils.shouldLogin(this)) return;
                Intent in = new Intent(NewWMActivity3.this, JoinOpcActivity2Cdy.class);
                in.putExtra("fwlaizi", "pingtai");
                startActivity(in);
                NewWMActivity3.this.finish();
                break;
            case R.id.tc_yc77:

                // Opens the screen with a fixed trade code and org id, independent of the selected
                // tab.
                Intent intent3 = new Intent(NewWMActivity3.this, YCActivity.class);
                intent3.putExtra("tradecode", "100001");
                intent3.putExtra("goodsorgid", "1101000001");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a message from the signed-in user to js_userid; an empty message shows a prompt and
     * returns before any request is made.
     */
    private void sendMsg(String nr, String js_userid) {

        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(NewWMActivity3.this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean item = new RequestBean();
        item.nr = nr;//消息内容
        item.userid = SP.getUserId();//发送人id
        item.js_userid = js_userid;//接收人id
        item.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(item)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // After a successful send the list is reloaded from page 1 and a success
                        // toast is shown.
                        onRefresh();
                        ToastDialog.show(NewWMActivity3.this, "发送成功");

                    }

                }));
    }
}
