/*
 * Shows a paged, searchable list of member organisations, requested with the device's coordinates
 * and driven by pull-to-refresh and load-more paging. onRefresh resets to page 1 and calls
 * initLocation, which either reuses a cached latitude/longitude or first asks LocationUtil, then
 * getShopList posts the page request with the current search text. The reply is added to list, the
 * collection given to the adapter, and load-more increments pageNo and repeats the same path. Row
 * buttons call, message, open a map-app chooser or start other screens for the tapped item, and
 * the toolbar buttons switch to sibling screens. onCreate must build the adapter before the first
 * onRefresh, because onRefresh uses it.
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
import com.quanora.dragonservicecenter.cdy2.adapter.LLMAdapter2;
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
 * Implementing OnRefreshListener lets the swipe gesture call onRefresh directly, the same entry
 * point used by search and by sendMsg.
 */
public class SSHYLBActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    Unbinder unbinder;
    /**
     * Number dialled by callPhone; it is set from the tapped row just before the call.
     */
    String callStr;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;//刷新控件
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

    LLMAdapter2 adapter;

    private String flag="";
    private int pageNo = 1;//初始化页码为1
    /**
     * A latitude of 0.0 means no location fix yet: initLocation queries LocationUtil only while
     * mLat is 0.0, so after the first success every later page and refresh reuses the same
     * coordinates.
     */
    private double mLat=0.0;
    private double mLon=0.0;
    /**
     * Counts from the last list reply; totalrecord is shown when the search box has text,
     * longmembercnt when it is empty.
     */
    private int totalrecord;
    private int longmembercnt;

    /**
     * Rows drawn by the adapter; onRefresh and a page-1 reply clear it, and later pages append to
     * it.
     */
    List<CW120Bean> list =new ArrayList<>();
    String orgid = "";
    String shoplevel = "";
    /**
     * This default is overwritten in onCreate by the launching intent's extra, which yields null
     * if the extra is absent.
     */
    private String tradecode="100002";

    /**
     * ACTION_CALL dials without user confirmation and throws a SecurityException when CALL_PHONE
     * is not granted; the row listener catches that and requests the permission.
     */
    public void callPhone()  {    //拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 发送消息
     */
    private void sendMsg(String nr,String js_userid) {

        // TextUtils.isEmpty treats null and "" alike, so either stops here with a toast and no
        // request is sent.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(SSHYLBActivity.this, "请输入消息");
            return;
        } else {
            LoadingDialog dialogR = LoadingDialog.show(this);
            RequestBean bean = new RequestBean();
            bean.nr = nr;
            bean.userid = SP.getUserId();
            bean.js_userid = js_userid;
            bean.type="1";
            compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(dialogR) {
                        @Override
                        public void onNext(String bean) {
                            // On success the list is reloaded from page 1 before the confirmation
                            // toast is shown.
                            SSHYLBActivity.this.onRefresh();
                            ToastDialog.show(SSHYLBActivity.this, "发送成功");
                        }
                    }));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sshylb);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);

        tradecode = getIntent().getStringExtra("tradecode");
        // init and initView must run before onRefresh: onRefresh calls adapter.setNewData, and
        // adapter is only created in initView.
        init();
        initView();
        onRefresh();
    }


    private void init(){
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware Enter key; for
                // soft-keyboard actions event can be null, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //键盘自动收起
                    onRefresh();
                    // onRefresh has already run, and getShopList reads the search text, so page 1
                    // of the new query is requested before the keyboard closes.
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View v2 = getCurrentFocus();
                        if (v2 != null) {
                            imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                        }
                    }
                    // Returning true consumes the action so the editor does nothing more with it;
                    // any other action returns false and falls through.
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);//设置刷新监听
        rvGoods.setLayoutManager(new LinearLayoutManager(this));//布局管理器
        adapter = new LLMAdapter2(list);
        // Load-more advances pageNo first and reuses initLocation, so the next page goes out with
        // the same cached coordinates and search text; the failure paths roll pageNo back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//加载更多监听
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView" );
            }
        }, rvGoods);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // i is the adapter position, and every branch reads the tapped row from
                // list.get(i).
                if(R.id.telSrc == view.getId()){  //打电话

                    callStr = list.get(i).calltel;
                    // If the call cannot start, for example because CALL_PHONE is not granted,
                    // permission is requested with request code 17, and no call is placed on that
                    // tap.
                    try {
                        callPhone();
                    } catch (Exception e) {
                        ActivityCompat.requestPermissions(SSHYLBActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 17);
                    }

                }else if(R.id.fqZsImg == view.getId()){

                    // This local orgid shadows the field of the same name and holds the tapped
                    // row's organisation.
                    String orgid = list.get(i).orgid;
                    Intent intent33 = new Intent(SSHYLBActivity.this,SCActivity.class);
                    intent33.putExtra("tradecode","100001");
                    intent33.putExtra("goodsorgid",orgid);
                    startActivity(intent33);
                }else if(R.id.msgSrc == view.getId()){  //发消息
                    // The dialog returns the typed text; sendMsg sends it to the row's userid and
                    // rejects empty text.
                    CustomDialog.showSendMsgCdy(SSHYLBActivity.this, new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String str) {
                            sendMsg(str,list.get(i).userid);
                        }
                    });
                }else if(R.id.bigView == view.getId() || R.id.fqMapImg == view.getId()  || R.id.textTwo == view.getId()){  //  定位 查看地图

                    // These locals shadow the mLat/mLon fields, so the map links below use the
                    // organisation's coordinates rather than the device's.
                    String mLon = String.valueOf(list.get(i).orgLon);
                    String mLat = String.valueOf(list.get(i).orgLat);
                    String dpmc = list.get(i).dpmc;

                    if(mLon!=null && !mLon.equals("") && mLat!=null && !mLat.equals("") ){
                        Log.d("jinweidu","lon : "+mLon);


                        // The chooser takes three click handlers, one per map app; each builds a
                        // deep-link URI with the organisation's coordinates and URI-encoded name,
                        // and shows an install hint if startActivity throws because no installed
                        // app handles that scheme.
                        CustomDialog.showChoiceMap(SSHYLBActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Intent intent2 = new Intent();
                                            // Latitude comes before longitude here, as in the
                                            // other two links.
                                            intent2.setData(Uri.parse("baidumap://map/marker?location="+ mLat + "," + mLon+"&title="
                                                    + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                            startActivity(intent2);
                                        }catch (Exception e){
                                            Toast.makeText(SSHYLBActivity.this,"请安装百度地图",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },

                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    try {
                                        Uri title = Uri.parse("androidamap://viewMap?sourceApplication="+"龙平台影视"+"&poiname=" +Uri.encode(dpmc) + "&lat="+ mLat+"&lon=" + mLon + "&dev=0");
                                        Intent intent3 = new Intent(Intent.ACTION_VIEW, title);
                                        startActivity(intent3);
                                    }catch (Exception e){
                                        Toast.makeText(SSHYLBActivity.this,"请安装高德地图",Toast.LENGTH_SHORT).show();
                                    }
                                    }
                                },
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + mLat + "," + mLon + ";title:"
                                        + Uri.encode(dpmc) +"&referer=随便");
                                Intent intent44 = new Intent();
                                intent44.setData(uri);
                                startActivity(intent44);
                            }catch (Exception e){
                                Toast.makeText(SSHYLBActivity.this,"请安装腾讯地图",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                        );

                    }

                }else if(R.id.cnRel == view.getId()){
                    // Opens the organisation page in back-only mode, passing the row's orgid and
                    // its userid as starId.
                    String orgid = list.get(i).orgid;
                    Intent intent2 = new Intent(SSHYLBActivity.this, XptActivity.class);
                    intent2.putExtra("onlyBack",true);
                    intent2.putExtra("orgid",orgid);
                    intent2.putExtra("starId",list.get(i).userid);
                    intent2.putExtra("laizi","cw120");
                    startActivity(intent2);
                }

            }
        });

        rvGoods.setAdapter(adapter);

    }

    /**
     * Fetches the schedule for userid, sending the same value in both userid and userId, and shows
     * it in a dialog whose button handler does nothing; a null reply shows a toast and no dialog.
     */
    private void selProgramFc(String userid) { //获取预告

        LoadingDialog dialogR = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        bean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(bean)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialogR) {
                    @Override
                    public void onNext(ProgramFc bean) {
                        if(bean == null){
                            ToastDialog.show( SSHYLBActivity.this,"暂无预告");
                            return;
                        }
                        CustomDialog.showYuGao(SSHYLBActivity.this, bean, new View.OnClickListener() {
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
        // With pageNo back at 1, getShopList's reply replaces the rows instead of appending to
        // them.
        pageNo = 1;//重置页码
        list.clear();//清空列表集合
        // The adapter gets the emptied list at once, so the old rows vanish while the new page
        // loads.
        adapter.setNewData(list);//适配器设置新数据
        initLocation();
    }

    private void initLocation() {
        // The spinner is forced on, so load-more and keyboard searches also show it; the list
        // reply, the error path, onFinish or a location failure turn it off.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        // Example: on the first refresh mLat is 0.0, so LocationUtil is asked; once onSuccess
        // stores a fix, later calls go straight to getShopList.
        if(mLat!=0.0){

            getShopList();

        }else {

                    LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
                        @Override
                        public void onSuccess(double lat, double lon, String province, String city, String district, String address) {

                            mLat = lat;
                            mLon = lon;
                            // The request is sent only after coordinates arrive, so the first page
                            // is asked for with a real position.
                            getShopList();
                        }

                        @Override
                        public void onFail() {
                            // On failure a toast is shown, the spinner stops and no list request is
                            // made.
                            ToastDialog.show(SSHYLBActivity.this, "定位失败");
                            mRefresh.setRefreshing(false);
                            // A failed fix during load-more undoes the pageNo++ from
                            // onLoadMoreRequested, so the next attempt asks for the same page.
                            if (pageNo > 1) {
                                pageNo--;
                                adapter.loadMoreFail();
                            }

                        }
                    });



        }
    }

    /**
     * 获取会员列表
     */
    private void getShopList() {
        // The null check keeps this from failing if the view is not bound; the spinner is switched
        // on as in initLocation.
        if(mRefresh !=null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        OpcNewInfo bean = new OpcNewInfo();
        // A page size of 10 matches the "fewer than 10" test in onNext that ends load-more.
        bean.pageSize = 10;
        bean.pageNo = pageNo;
        // The current search text goes with every page, so load-more keeps the filter used for
        // page 1.
        bean.context = et_search.getText().toString();
        bean.onlineSign = SP.getOnlingeSign();

        // Coordinates are sent as decimal strings, for example 30.5 becomes "30.5".
        bean.lon = String.valueOf(mLon);
        bean.lat = String.valueOf(mLat);

        compositeDisposable.add(Api.getInstance().getApiService().getLongMemberList(bean)
                .compose(new SimpleTransFormer<>(CYBeanBig.class))
                .subscribeWith(new DisposableWrapper<CYBeanBig>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CYBeanBig bean) {
                        // The reply is logged as JSON in chunks of 1989 characters; a
                        // 4500-character string is logged as 1989 and 1989 inside the loop, then
                        // the remaining 522 after it.
                        String s = new Gson().toJson(bean);
                        while (s.length() > 1989) {
                            String substring = s.substring(0, 1989);
                            Log.e("denglugo9211", substring);
                            s = s.substring(1989);
                        }
                        Log.e("denglugo9211", s);
                        mRefresh.setRefreshing(false);

                        // A page-1 reply replaces the rows: the list is cleared again here so the
                        // result never appends to rows from an earlier query.
                        if (pageNo == 1) {//刷新集合数据
                            list.clear();
                            adapter.setNewData(list);
                        }

                        // A null reply returns after the spinner is stopped and, on page 1, after
                        // the list is cleared; the counts, header and load-more state stay as they
                        // were.
                        if (bean == null) {
                            return;
                        }
                        totalrecord = bean.totalrecord;
                        longmembercnt = bean.longmembercnt;

                        // The count header and its views appear only after a non-null reply.
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        // With search text present the matching total is shown; otherwise the
                        // overall member count is shown.
                        if(et_search.getText().toString().length()>0){
                            fqTxt.setText( "符合查询条件的会员共有"+totalrecord+"家，仅展示离您最近的100家机构");
                        }else{
                            fqTxt.setText( "龙联盟共有会员"+longmembercnt+"家,仅向您展示离您最近的100家");
                        }

                        // Example: a page of 10 rows completes load-more and leaves it open; 7
                        // rows completes and then ends it; 0 rows ends it and, on page 1, also
                        // shows the empty layout.
                        if (bean.list.size() > 0) {
                            list.addAll(bean.list);
                            adapter.loadMoreComplete();
                            if (bean.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                adapter.setEmptyView(R.layout.zwhuiyuan_layout);
                            }
                        }
                        // The rows were added straight to list, so the adapter is told to redraw
                        // everything.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The spinner is stopped here as well as in onFinish.
                        Log.d("denglugo9211", "onError: "+e);
                        mRefresh.setRefreshing(false);
                        // Marks the pending load-more as failed; pageNo steps back so the retry
                        // asks for the same page.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The spinner is stopped again here after either outcome.
                        mRefresh.setRefreshing(false);
                    }
                })
        );
    }


    /**
     * Toolbar and tab buttons bound through ButterKnife; most tab entries start a sibling screen
     * and finish this one, so pressing back does not return here.
     */
    @OnClick({R.id.tv_back,R.id.cw120Txt, R.id.hylbTxt, R.id.iv_search,  R.id.yjhyTxt , R.id.tv_477 ,R.id.tc_yc77})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_search:
                // The keyboard is closed before searching, the same way as in the editor action
                // listener.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    View v2 = getCurrentFocus();
                    if (v2 != null) {
                        imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                    }
                }
                flag="1";
                // onRefresh restarts at page 1 with the text now in the search box.
                onRefresh();
                break;
            case R.id.cw120Txt:
                // If shouldLogin2 returns true, nothing is started and this screen stays open.
                if(NetStarUtils.shouldLogin2(getApplicationContext())){
                    return;
                }
                startActivity(new Intent(SSHYLBActivity.this,CW120Activity.class));
                finish();
                break;
            case R.id.hylbTxt:
                startActivity(new Intent(SSHYLBActivity.this,HYLB2Activity.class));
                finish();
                break;
            case R.id.yjhyTxt:
                startActivity(new Intent(SSHYLBActivity.this,NewWMActivity2.class));
                finish();
                break;
            case R.id.tv_477:
                // If shouldLogin returns true, the join screen is not opened and this screen stays
                // open.
                if(NetStarUtils.shouldLogin(SSHYLBActivity.this)){
                    return;
                }
                Intent intent = new Intent(SSHYLBActivity.this,JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi","pingtai");
                startActivity(intent);
                finish();
                break;
            // Opens the other screen with fixed tradecode and goodsorgid extras and, unlike the
            // tab entries, keeps this screen open.
            case R.id.tc_yc77:
                Intent intent33 = new Intent(SSHYLBActivity.this,YCActivity.class);
                intent33.putExtra("tradecode","100001");
                intent33.putExtra("goodsorgid", "1101000001");
                startActivity(intent33);
                break;
        }
    }
}
