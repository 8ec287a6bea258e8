/*
 * Shows a two-column, paged grid of member shops mixed with ad rows for one trade category. Above
 * the grid sit a horizontal category strip and a row of fixed category tabs. Both selectors write
 * the shared tradecode field and call onRefresh, which resets pageNo to 1, clears the rows and
 * goes through initLocation to getShopList; load-more raises pageNo and takes the same path.
 * getShopList turns each reply into HomeEntity rows, placing an ad after every second ordinary
 * item, and appends them to the field list that backs MultiAdapter2. Taps on rows open shop pages,
 * map apps, ad details or the ad-publishing flow, some after a request of their own.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GGBeansmall;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.LLMTRADEOneAdapter;
import com.quanora.dragonservicecenter.cdy2.adapter.MultiAdapter2;
import com.quanora.dragonservicecenter.cdy2.bean.HomeBean;
import com.quanora.dragonservicecenter.cdy2.bean.HomeEntity;
import com.quanora.dragonservicecenter.cdy2.bean.LLMTRADEBean;
import com.quanora.dragonservicecenter.cdy2.bean.LLMTRADEBeanSM;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the swipe gesture and every reload started in code go through
 * the same onRefresh. Each request is added to compositeDisposable, which this class does not
 * declare and so inherits from BaseActivity.
 */
public class NewWMActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;

    /**
     * Number dialed by callPhone; the tel: URI is built from it as it stands, without any checks.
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

    /**
     * Adapter of the shop grid. It is created in initView, so onRefresh, which calls
     * adapter.setNewData, must not run before initView.
     */
    MultiAdapter2 adapter;
    private String flag = "";
    /**
     * 1-based page sent by getShopList. onRefresh resets it to 1 and load-more adds 1. A failed
     * request takes the 1 back, so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    //第一列表适配器
    LLMTRADEOneAdapter oneadapter;
    /**
     * Last known position as text, written by initLocation before each list request. Both are set
     * to empty strings when location fails, and the request is sent with those empty values.
     */
    private String mLat = "";
    private String mLon = "";

    //第一列表
    @BindView(R.id.rv_goodsOne)
    RecyclerView rv_goodsOne;


    /**
     * Rows shown by MultiAdapter2, also read by position in the span lookup and in the click
     * handlers. getShopList appends each page to it and onRefresh clears it.
     */
    List<HomeEntity> list = new ArrayList<>();
    String orgid = "";
    String shoplevel = "";
    private TextView fbTxt;
    @BindView(R.id.fqTxt)
    TextView fqTxt;


    /**
     * Entries of the horizontal category strip; getLLMTRADE clears and refills it.
     */
    ArrayList<LLMTRADEBeanSM> oneList = new ArrayList<>();
    /**
     * Index of the highlighted strip entry. The start value 100 matches no entry in a strip of 100
     * or fewer, so nothing is highlighted until a tap.
     */
    private int currentPosition = 100;

    /**
     * Category name shown in the summary line. It is set from the first strip entry when the strip
     * loads, and from the tapped entry on a selection.
     */
    private String onename = "";
    /**
     * Category sent with every list request and passed on to search and ad publishing. The start
     * value equals the one set by the wmTxt tab. Both the tabs and the strip overwrite it.
     */
    private String tradecode = "100002";

    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    /**
     * Counts from the latest list reply, used only to build the summary line in getShopList.
     */
    private int totalrecord;
    private int longmembercnt;

    /**
     * Starts a direct call with ACTION_CALL instead of opening the dialer. On Android that needs
     * the CALL_PHONE permission granted at runtime; without it startActivity throws a
     * SecurityException.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Sends text nr from the current user to user js_userid. An empty text stops with a prompt
     * before any request is made. The loading dialog is handed to the DisposableWrapper. On
     * success the grid reloads from page 1 and a confirmation is shown.
     */
    private void sendMsg(String nr, String js_userid) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog1 = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.nr = nr;
        bean.userid = SP.getUserId();
        bean.js_userid = js_userid;
        bean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog1) {
                    @Override
                    public void onNext(String s) {

                        onRefresh();

                        ToastDialog.show(NewWMActivity2.this, "发送成功");
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newwm);
        // Binding has to happen before any of the @BindView fields are touched, including mRefresh
        // on the next line.
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);

        // initView creates both adapters, so it must run before onRefresh, which uses adapter
        // right away.
        initView();
        onRefresh();
    }


    /**
     * Builds the category strip and starts loading its entries. Then it builds the shop grid and
     * attaches its load-more, span-size and click handlers. The grid's adapter is attached last.
     */
    private void initView() {


        mRefresh.setOnRefreshListener(this);


        //业务类型列表第一列表
        LinearLayoutManager title1LinearLayoutManager = new LinearLayoutManager(this);
        //水平排列
        title1LinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goodsOne.setLayoutManager(title1LinearLayoutManager);
        oneadapter = new LLMTRADEOneAdapter(oneList);
        rv_goodsOne.setAdapter(oneadapter);

        // Called for each strip entry as it binds. It colours the label by comparing its position
        // with currentPosition, so after a selection changes, a full notifyDataSetChanged is
        // needed to recolour both the old and the new entry.
        oneadapter.setItemSelectedCallBack(new LLMTRADEOneAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                TextView cwTxt = helper.getView(R.id.cwTxt);
                Log.d("wudifeng", "currentpo: " + position);
                Log.d("wudifeng", "convert: " + position);
                if (position == currentPosition) {
                    //选中状态
                    cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                } else {
                    cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                }
            }
        });
        // A tap on an entry label stores that entry's position, trade code and name. It then
        // recolours the strip and reloads the grid from page 1 with the new tradecode.
        oneadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            //这里是上面业务列表的点击监听事件
            @Override
            @SuppressLint("ResourceAsColor")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("wudifeng", "setOnItemChildClickListener: " + position);
                switch (view.getId()) {
                    case R.id.cwTxt:
                        //记录当前选中位置，刷新列表时使用
                        currentPosition = position;
                        //全局变量,本页面使用
                        tradecode = oneList.get(position).tradecode;
                        onename = oneList.get(position).tradename;

                        oneadapter.notifyDataSetChanged();
                        onRefresh();
                        break;
                    default:
                        break;
                }
            }
        });
        oneadapter.showAll(1);
        //获取的网络数据
        getLLMTRADE();

        // Two spans per row; the span lookup below decides how many of them each row takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(layoutManager);
        adapter = new MultiAdapter2(list);
        // When the grid nears its end, the adapter asks for the next page. The page number is
        // raised first so that getShopList sends it, and the location is read again on the way
        // there.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo = pageNo + 1;
                Log.d("denglu11", "\u7ffb\u9875");
                initLocation();
            }
        }, rvGoods);


        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Uses each row's own span size from the field list, which is the list handed to
                // the adapter through setNewData.
                return list.get(position).getSpanSize();
            }
        });


        //多布局点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //图片的点击事件
                    case R.id.fqZsImg:
                        // Opens SCActivity for the tapped shop with a fixed trade code, not the
                        // current tradecode.
                        String orgid = list.get(position).getSeriesEntity().getOrgid();
                        Intent intent2xqq = new Intent(NewWMActivity2.this, SCActivity.class);
                        intent2xqq.putExtra("tradecode", "100001");
                        intent2xqq.putExtra("goodsorgid", orgid);
                        startActivity(intent2xqq);
                        break;
                    case R.id.bigView:
                    case R.id.fqMapImg:
                    case R.id.textTwo:
                        // String.valueOf turns a null reference into the text "null", which is why
                        // that value is rejected next to null and empty. If either coordinate is
                        // missing, the tap does nothing.
                        String lon = String.valueOf(list.get(position).getSeriesEntity().orgLon);
                        String lat = String.valueOf(list.get(position).getSeriesEntity().orgLat);
                        String dpmc = list.get(position).getSeriesEntity().dpmc;
                        if (lon == null || lon.equals("") || lon.equals("null") || lat == null || lat.equals("") || lat.equals("null")) {
                            return;
                        } else {
                            Log.d("jinweidu", "lon : " + lon);
                            // Offers three map apps. Each button builds that app's own URI scheme
                            // from the shop's latitude, longitude and URL-encoded name.
                            CustomDialog.showChoiceMap(NewWMActivity2.this
                                    , new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // startActivity throws when no installed app handles
                                            // the scheme. Here and in the two handlers below, the
                                            // catch turns that into a prompt to install the
                                            // matching map app.
                                            try {
                                                Intent intent = new Intent();
                                                intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                                startActivity(intent); //启动调用
                                            } catch (Exception e) {
                                                Toast.makeText(NewWMActivity2.this, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + "示例应用" + "&poiname=" + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                                startActivity(new Intent(Intent.ACTION_VIEW, uri));

                                            } catch (Exception e) {
                                                Toast.makeText(NewWMActivity2.this, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon + ";" + "title:" + Uri.encode(dpmc) + "&referer=随便");//referer是你应用的名字
                                                Intent intent = new Intent();
                                                intent.setData(uri);
                                                startActivity(intent);

                                            } catch (Exception e) {
                                                Toast.makeText(NewWMActivity2.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                            );
                        }
                        break;
                    case R.id.cnRel:
                        // Opens the shop page in XptActivity in back-only mode. It passes the shop
                        // orgid, the shop's user id as starId and a fixed source tag.
                        String orgid2 = list.get(position).getSeriesEntity().orgid;
                        Intent intent2x = new Intent(NewWMActivity2.this, XptActivity.class);
                        intent2x.putExtra("onlyBack", true);
                        //这个是传店铺的orgid
                        intent2x.putExtra("orgid", orgid2);
                        intent2x.putExtra("starId", list.get(position).getSeriesEntity().getUserid());
                        intent2x.putExtra("laizi", "cw120");
                        startActivity(intent2x);
                        break;
                    case R.id.ggSDW://广告的部分
                        // Ad rows carry presaleEntity instead of seriesEntity. The full ad is
                        // fetched by its id before its detail page opens.
                        String ggid = list.get(position).presaleEntity.id;
                        getBannerList(ggid);

                        break;
                    //广告的发布
                    case R.id.fbTxt:
                        // Publishing first checks the user's member role through a request; see
                        // jbsx.
                        jbsx();
                        break;
                    default:
                        break;
                }
            }
        });
        rvGoods.setAdapter(adapter);

    }

    /**
     * Fetches the preview for a user and shows it in a dialog whose button does nothing. A null
     * reply shows a prompt instead. The id is written to both the userid and userId fields of the
     * request.
     */
    private void selProgramFc(String userid) {
        LoadingDialog dialog1 = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        bean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(bean)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialog1) {
                    @Override
                    public void onNext(ProgramFc fc) {
                        if (fc == null) {
                            ToastDialog.show(NewWMActivity2.this, "暂无预告");
                            return;
                        }
                        CustomDialog.showYuGao(NewWMActivity2.this, fc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    /**
     * Starts over from page 1. It clears the rows and hands the empty list to the adapter before
     * the request, so old rows disappear at once. The page-1 reply clears the rows again before
     * adding its own.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * Shows the refresh spinner, then reads the current position, and only after that calls
     * getShopList, on success and on failure alike. Every page request therefore carries the
     * newest coordinates or empty ones.
     */
    private void initLocation() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double lat, double lon, String province, String city, String district, String address) {
                mLat = String.valueOf(lat);
                mLon = String.valueOf(lon);
                Log.d("yuncang", "llm getCurtLocation: onSuccess:" + mLon + mLat);

                getShopList();
            }

            @Override
            public void onFail() {
                mLat = "";
                mLon = "";

                // On failure the list still loads without coordinates, and the user is asked to
                // turn on location.
                getShopList();
                ToastDialog.show(NewWMActivity2.this, "建议您打开手机定位");
            }
        });
    }

    //这个是查询的列表的数据
    private void getShopList() {
        // The spinner is turned on here too, because load-more reaches this method without the
        // swipe gesture.
        if (null != mRefresh && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        OpcNewInfo bean = new OpcNewInfo();
        // The page size of 10 is what the last-page test in onNext compares against.
        bean.pageSize = 10;
        bean.pageNo = pageNo;

        bean.tradecode = tradecode;
        bean.onlineSign = SP.getOnlingeSign();
        bean.lon = mLon;
        bean.lat = mLat;

        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberList2(bean)
                .compose(new SimpleTransFormer<>(HomeBean.class))
                .subscribeWith(new DisposableWrapper<HomeBean>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(HomeBean bean) {
                        // Logs the reply in chunks of 1989 characters, because a single Android
                        // log entry is cut off past a length limit. For example, 4000 characters
                        // are logged as 1989, then 1989, then 22.
                        String gson2 = new Gson().toJson(bean);
                        while (gson2.length() > 1989) {
                            Log.e("denglugo9211", gson2.substring(0, 1989)); //注意substring的用法
                            gson2 = gson2.substring(1989);
                        }

                        Log.e("denglugo9211", gson2);
                        mRefresh.setRefreshing(false);
                        // On page 1 the rows are cleared here as well, so the first page always
                        // replaces what was shown rather than adding to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body returns after the page-1 clear and leaves the summary line
                        // and the load-more state as they were.
                        if (null == bean) {
                            return;
                        }

                        totalrecord = bean.totalrecord;
                        longmembercnt = bean.longmembercnt;
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        fqTxt.setText("龙联盟共有会员" + longmembercnt + "家," + "龙联盟有" + onename + "商" + totalrecord + "家");
                        // Three cases follow: only ads, only ordinary items, or both interleaved.
                        // The local list built here shadows the field list, which is reached as
                        // NewWMActivity2.this.list.
                        if (bean.list.size() > 0 || bean.adverList.size() > 0) {
                            List<HomeEntity> list = new ArrayList<>();
                            if (bean.list.size() <= 0 && bean.adverList.size() > 0) {
                                Log.d("denglu11", "onNext: 有广告没有普通数据");
                                for (int i = 0; i < bean.adverList.size(); i++) {
                                    //广告数据
                                    HomeEntity.PresaleEntity presaleEntity = bean.adverList.get(i);
                                    HomeEntity homeEntity = new HomeEntity(2, 2);
                                    homeEntity.setPresaleEntity(presaleEntity);
                                    list.add(homeEntity);
                                }
                            }
                            if (bean.adverList.size() <= 0 && bean.list.size() > 0) {
                                Log.d("denglu11", "onNext: 没有广告只有数据");
                                for (int i = 0; i < bean.list.size(); i++) {
                                    //普通数据
                                    HomeEntity.SeriesEntity seriesEntity = bean.list.get(i);
                                    HomeEntity homeEntity = new HomeEntity(1, 1);
                                    homeEntity.setSeriesEntity(seriesEntity);
                                    list.add(homeEntity);
                                }
                            }
                            //广告与普通数据交错排列
                            if (bean.adverList.size()>0&&bean.list.size()>0){
                                Log.d("denglu11", "onNext: 都有");
                                //普通数据多条
                                if (bean.list.size()>1){
                                    Log.d("denglu11", "onNext: 都有  普通数据 至少有两条数据");
                                    // k counts the completed pairs of items, so ad k-1 belongs
                                    // after pair k.
                                    int k = 0;

                                    for (int i = 1; i < bean.list.size() + 1; i++) {
                                        //普通数据
                                        HomeEntity.SeriesEntity seriesEntity = bean.list.get(i - 1);
                                        HomeEntity homeEntity = new HomeEntity(1, 1);
                                        homeEntity.setSeriesEntity(seriesEntity);
                                        list.add(homeEntity);

                                        Log.d("denglu11", "onNext:i: "+i);
                                        int dd = i % 2;
                                        //等于0是偶数
                                        if (dd==0) {
                                            k = k + 1;
                                            Log.d("denglu11", "onNext:k2: "+k);
                                            //最后一条普通数据，剩余广告全部加上
                                            if (bean.list.size()==i&&k<bean.adverList.size()){
                                                Log.d("denglu11", "onNext: 第一条数据没有了还有第二条数据");
                                                int l = bean.adverList.size();
                                                // Starts at k-1 because ad k-1 has not yet been
                                                // placed for this last pair, then runs to the end of
                                                // the ads. k is then set to the ad count.
                                                for (int j = k-1; j < l; j++) {
                                                    Log.d("denglu11", "第一个数据没有了:截止到广告数据k3=: "+k+"总广告list数据"+l+"变量k："+j);
                                                    HomeEntity.PresaleEntity presaleEntity = bean.adverList.get(j);
                                                    HomeEntity homeEntity1 = new HomeEntity(2, 2);
                                                    homeEntity1.setPresaleEntity(presaleEntity);
                                                    list.add(homeEntity1);


                                                }
                                                k=l;
                                            }else {
                                                //每两条普通数据后加一条广告
                                                    if ((k-1)<bean.adverList.size()){

                                                        // Runs exactly once, for ad k-1. Once the ads run
                                                        // out, later pairs get none. For 6 items and 2 ads,
                                                        // pair 3 finds k-1 = 2, which is not below 2, so
                                                        // nothing is added.
                                                        for (int l = k-1; l < k; l++) {

                                                            Log.d("denglu11", "onNext:k: "+l);

                                                            HomeEntity.PresaleEntity presaleEntity = bean.adverList.get(l);
                                                            HomeEntity homeEntity1 = new HomeEntity(2, 2);
                                                            homeEntity1.setPresaleEntity(presaleEntity);
                                                            list.add(homeEntity1);
                                                        }
                                                }


                                            }

                                        }else{
                                            Log.d("denglu11", "看看是啥: "+dd);
                                            // An odd last item means the final pair is incomplete,
                                            // and the ads from index k on have not yet been
                                            // placed. For 3 items and 3 ads, k is 1 after item1
                                            // and ad0, so item2 is followed by ads 1 and 2.
                                            if (bean.list.size()==i&&bean.adverList.size()>k){
                                                int l = bean.adverList.size();
                                                for (int j = k; j < l; j++) {
                                                    HomeEntity.PresaleEntity presaleEntity = bean.adverList.get(j);
                                                    HomeEntity homeEntity2 = new HomeEntity(2, 2);
                                                    homeEntity2.setPresaleEntity(presaleEntity);
                                                    list.add(homeEntity2);

                                                }

                                            }
                                        }
                                    }
                                }else if (bean.list.size()==1){
                                    Log.d("denglu11", "onNext: 都有  普通数据只有一条");

                                    // With a single item, that item comes first and every ad
                                    // follows it.
                                    for (int i = 0; i < bean.list.size(); i++) {
                                        //普通数据
                                        HomeEntity.SeriesEntity seriesEntity = bean.list.get(i);
                                        HomeEntity homeEntity2 = new HomeEntity(1, 1);
                                        homeEntity2.setSeriesEntity(seriesEntity);
                                        list.add(homeEntity2);
                                    }
                                    for (int i=0;i<bean.adverList.size();i++){
                                        HomeEntity.PresaleEntity presaleEntity = bean.adverList.get(i);
                                        HomeEntity homeEntity2 = new HomeEntity(2, 2);
                                        homeEntity2.setPresaleEntity(presaleEntity);
                                        list.add(homeEntity2);
                                    }


                                }



                            }
                            GsonCdy.gsonCdy("fengquan",list);
                            // Appends the page to the rows the adapter shows. Together with the
                            // page-1 clear above, this makes later pages pile up below the earlier
                            // ones.
                            NewWMActivity2.this.list.addAll(list);

                            GsonCdy.gsonCdy("youyicun",NewWMActivity2.this.list);
                            adapter.loadMoreComplete();
                            Log.d("denglu11", "onNext: "+bean.adverList.size()+ "--"+bean.list.size());
                            // A page with fewer than 10 items, the page size, and fewer than 5 ads
                            // is taken as the last page, and loadMoreEnd ends further load-more
                            // requests.
                            if (bean.adverList.size()<5&&bean.list.size()<10){
                                adapter.loadMoreEnd();
                            }

                        }else {
                            // With neither items nor ads, the adapter shows an empty-state layout
                            // and load-more ends.
                            adapter.setEmptyView(R.layout.zwhuiyuan_layout);
                            Log.d("denglu11", "onNext: 都没有");
                            adapter.loadMoreEnd();

                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d("denglugo9211", "onError: " + throwable);
                        mRefresh.setRefreshing(false);
                        // Takes back the page increment so the next load-more retries the same
                        // page; page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner whichever way the request ended.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * Loads the category strip once, from initView, with an empty request. It runs alongside the
     * first list request, so the summary line uses whatever onename holds when the list reply
     * arrives.
     */
    private void getLLMTRADE() {

        OpcNewInfo bean = new OpcNewInfo();


        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberTrade(bean)
                .compose(new SimpleTransFormer<>(LLMTRADEBean.class))
                .subscribeWith(new DisposableWrapper<LLMTRADEBean>() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(LLMTRADEBean bean) {

                        String gson2 = new Gson().toJson(bean);

                        while (gson2.length() > 1990) {
                            Log.e("liebiaobean", gson2.substring(0, 1990)); //注意substring的用法
                            gson2 = gson2.substring(1990);
                        }

                        Log.e("liebiaobean", gson2);

                        // Cleared before the size check, so an empty reply leaves the strip empty.
                        oneList.clear();

                        if (bean.list.size() > 0) {
                            // The first category's name becomes onename, while tradecode keeps its
                            // current value. An empty reply sets a fixed fallback name instead.
                            onename = bean.list.get(0).tradename;
                            oneList.addAll(bean.list);
                            oneadapter.setNewData(oneList);
                        } else {
                            onename = "外卖";
                        }
                        oneadapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d("liebiaobean", "onError: " + throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }


    /**
     * Handles the fixed tabs and the navigation controls. Each of the six category tabs sets its
     * own tradecode, paints only itself in the highlight colour and the others grey, then reloads
     * from page 1. The strip's currentPosition is left unchanged.
     */
    @OnClick({R.id.ncTxt, R.id.wmTxt, R.id.tv_lm, R.id.tv_search
            , R.id.tv_477, R.id.trTxt, R.id.tc_yc77, R.id.hcTxt, R.id.gyTxt
            , R.id.bhTxt, R.id.iv_close, R.id.cw120Txt})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Opens YCActivity with a fixed trade code and goods org id, regardless of the current
            // category.
            case R.id.tc_yc77:
                Intent intent22 = new Intent(NewWMActivity2.this, YCActivity.class);
                intent22.putExtra("tradecode", "100001");
                intent22.putExtra("goodsorgid", "1101000001");
                startActivity(intent22);
                break;
            case R.id.wmTxt:
                tradecode = "100002";
                wmTxt.setTextColor(Color.parseColor("#007aff"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.bhTxt:
                tradecode = "100007";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#007aff"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.gyTxt:
                tradecode = "100037";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#007aff"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.hcTxt:
                tradecode = "100035";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#007aff"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.trTxt:
                tradecode = "100036";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#4a4a4a"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#007aff"));
                onRefresh();
                break;
            case R.id.ncTxt:
                tradecode = "100033";
                wmTxt.setTextColor(Color.parseColor("#4a4a4a"));
                bhTxt.setTextColor(Color.parseColor("#4a4a4a"));
                ncTxt.setTextColor(Color.parseColor("#007aff"));
                hcTxt.setTextColor(Color.parseColor("#4a4a4a"));
                gyTxt.setTextColor(Color.parseColor("#4a4a4a"));
                trTxt.setTextColor(Color.parseColor("#4a4a4a"));
                onRefresh();
                break;
            case R.id.tv_477:
                // Returns when NetStarUtils.shouldLogin reports that a login is needed. Otherwise
                // the join screen opens and this screen closes.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                Intent intent = new Intent(this, JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi", "pingtai");
                startActivity(intent);
                finish();

                break;
            case R.id.tv_lm:

                // Opens LHomeActivity and closes this screen, so going back does not return here.
                startActivity(new Intent(this, LHomeActivity.class));
                finish();
                break;
            case R.id.tv_search:
                // Search gets the current tradecode, so it covers whichever category is selected.
                Intent intent1 = new Intent(this, SSHYLBActivity.class);
                intent1.putExtra("tradecode", tradecode);
                startActivity(intent1);
                break;
            case R.id.cw120Txt:
                // Uses shouldLogin2 with the application context rather than shouldLogin with the
                // activity. Past the check, CW120Activity replaces this screen.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                startActivity(new Intent(this, CW120Activity.class));
                finish();
                break;
        }
    }


    /**
     * Role from the latest member-info reply read in jbsx, overwritten on each publish tap.
     */
    String roletype = "";

    //会员角色为1时发布广告，否则提示注册会员
    private void jbsx() {
        // Asks for the current user's member info on every publish tap; nothing is cached. The ad
        // publishing screen gets the current tradecode. The registration dialog's button opens
        // NewRegHYActivity without closing this screen.
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>() {
                    @Override
                    public void onNext(OpcNewInfo bean) {
                        GsonCdy.gsonCdy("wudida", bean);
                        roletype = bean.roletype;
                        if ("1".equals(roletype)) {
                            Intent intent = new Intent(NewWMActivity2.this, FBGGActivity.class);
                            intent.putExtra("tradecode", tradecode);
                            startActivity(intent);
                        } else {
                            CustomDialog.showCdyDialog(NewWMActivity2.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(NewWMActivity2.this, NewRegHYActivity.class));
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("huiyuan", "onError  oncreate throwable：：" + throwable);
                        super.onError(throwable);
                    }
                })
        );
    }

    /**
     * Fetches one ad by its id and passes the whole reply to CKGGActivity under the key "serinfo".
     * If the request fails, only a log line is written and no page opens.
     */
    private void getBannerList(String id) {
        Log.d("shunxu", "getBannerList: ");
        OpcNewInfo bean = new OpcNewInfo();
        bean.id = id;

        compositeDisposable.add(Api.getInstance().getApiService().CXGGBYID2(bean)
                .compose(new SimpleTransFormer<>(GGBeansmall.class))
                .subscribeWith(new DisposableWrapper<GGBeansmall>() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(GGBeansmall bean) {
                        Intent intent = new Intent(NewWMActivity2.this, CKGGActivity.class);
                        intent.putExtra("serinfo", bean);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d("cxgg", "onError: " + throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }



}
