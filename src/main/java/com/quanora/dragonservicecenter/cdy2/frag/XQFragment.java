/*
 * Shows a paged list of nearby organizations fetched from the server, reloaded by swipe-to-refresh
 * and extended by the adapter's load-more. Every load first asks LocationUtil for the device
 * position and stores it in mLat/mLon, then initData sends the page number, page size, trade code
 * and coordinates, and appends the result to list, which backs the adapter. pageNo is shared
 * state: onRefresh resets it to 1, load-more increments it, and a failed later page decrements it.
 * Each response checks that pageNo still matches the page it asked for. onCreateView must run
 * before any load, because it binds mRefresh and creates the adapter. Row child clicks dial a
 * number, open other screens, send a message, or pass the row's coordinates to a map app.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CYBeanBig;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.activity.SCActivity;
import com.quanora.dragonservicecenter.cdy2.adapter.CYAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.CW120Bean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class XQFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the text and onCreate reads it back into
     * mContentText.
     */
    private static final String ARG_SHOW_TEXT = "text";
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.zonggongTxt)
    TextView zonggongTxt;
    CYAdapter adapter;
    /**
     * The adapter is built on this same list instance. Refreshes clear it in place and each page
     * appends to it, so the adapter always sees the current rows.
     */
    List<CW120Bean> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Page numbers start at 1. pageNo is raised before a load-more request and reset by onRefresh.
     */
    private int pageNo = 1;
    /**
     * Sent to the server as the page size. initData treats a page of fewer than 20 rows as the
     * last one.
     */
    private int pageSize = 20;
    /**
     * mLat and mLon hold the last located position as text. They are empty strings when location
     * fails, and the request then sends them empty.
     */
    private String mLat = "";
    private String mLon = "";
    //动态权限
    private RxPermissions rxPermissions;
    /**
     * Set from the tapped row just before callPhone reads it.
     */
    String callStr;
    private Context context;
    @BindView(R.id.jiushiRel)
    RelativeLayout jiushiRel;

    private String mContentText;


    /**
     * ACTION_CALL dials straight away instead of opening the dialer. Without the CALL_PHONE
     * permission, startActivity throws a SecurityException, which the tel click handler catches so
     * it can ask for the permission.
     */
    public void callPhone(){
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * An empty message shows a toast and sends nothing. Otherwise the current user is the sender
     * and js_userid the receiver. The loading dialog is handed to DisposableWrapper, and the
     * subscription goes into compositeDisposable.
     */
    private void sendMsg(String nr,String js_userid) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();  //当前登录人
        requestBean.js_userid = js_userid;  //这个id是接收消息的人
        requestBean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String response) {
                        // After a successful send the whole list reloads from page one.
                        onRefresh();
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                })
        );
    }




    /**
     * The text travels in the arguments Bundle, so it is restored with the fragment when the
     * system recreates it.
     */
    public static XQFragment newInstance(String text) {
        XQFragment fragment = new XQFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("cw120cw", "XQFragment: " + text);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xq,
                container, false);
        // Binding must come before anything touches mRefresh or rvGoods. The Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        rxPermissions = new RxPermissions(this);
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //懒加载
        lazyLoadData();
    }

    /**
     * 懒启动数据
     */
    @Override
    protected void lazyLoadData() {
        Log.d("cw120cw", "XQFragment ---lazyLoadData");
        // Sets the inherited lazyLoadOnlyOnce flag, then loads from page one.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    private void initView() {
        //刷新设置
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器adapter
        adapter = new CYAdapter(list);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("cw120cw", "XQFragment ---initView");
            }
        }, rvGoods);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.telSrc == view.getId()) {
                    callStr = list.get(position).calltel;
                    try {
                        callPhone();
                    }catch(Exception e){
                        // The catch fires on any exception from callPhone, including a missing
                        // permission, and requests CALL_PHONE with request code 17.
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE},
                                17);
                    }
                } else if (R.id.fqZsImg == view.getId()) {
                    // Opens SCActivity for the row's orgid with a fixed trade code.
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(getContext(), SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);
                } else if (R.id.msgSrc == view.getId()) {
                    // The dialog returns the typed text, which is sent to the row's userid as
                    // receiver.
                    CustomDialog.showSendMsgCdy(getContext(), new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String msg) {
                            sendMsg(msg,list.get(position).userid);
                        }
                    });
                } else if(R.id.bigView == view.getId() || R.id.fqMapImg == view.getId() || R.id.textTwo == view.getId()){
                    // Coordinates come from String.valueOf on orgLon and orgLat. The click is
                    // ignored when either one is blank.
                    String lon = String.valueOf(list.get(position).orgLon);
                    String lat = String.valueOf(list.get(position).orgLat);
                    String dpmc = list.get(position).dpmc;

                    if (lon == null || lon.equals("") || lat == null || lat.equals("")) {
                        return;
                    }
                    Log.d("jinweidu", "lon : " + lon);

                    // Three listeners follow, each building a URI in a different map app's scheme
                    // (baidumap, androidamap, qqmap) with lat before lon and the encoded shop
                    // name. If no app handles the URI, startActivity throws, and the catch shows a
                    // toast asking the user to install that app.
                    CustomDialog.showChoiceMap(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent;
                                intent = new Intent();
                                intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon +
                                        "&title=" + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                startActivity(intent);
                            }catch (Exception e){
                                Toast.makeText(context,"请安装百度地图", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=龙平台影视&poiname=" + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }catch (Exception e){
                                Toast.makeText(context,"请安装高德地图", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon +
                                        ";title:" + Uri.encode(dpmc) + "&referer=随便");
                                Intent intent = new Intent();
                                intent.setData(uri);
                                startActivity(intent);
                            }catch (Exception e){
                                Toast.makeText(context,"请安装腾讯地图", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if(R.id.cnRel == view.getId()){
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(getActivity(), XptActivity.class);
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("starId", list.get(position).userid);
                    intent.putExtra("laizi", "cw120");
                    startActivity(intent);
                }
            }
        });

        //适配器init
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("cw120cw", "LTXXFragment ---onRefresh");
        // Resets paging and gives the adapter the emptied list before fetching, so old rows vanish
        // at once instead of staying until the response arrives.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * Shows the spinner, then waits for the asynchronous location. Both callbacks check mRefresh
     * for null because ButterKnife's unbind nulls bound views, so a callback arriving after
     * onDestroyView does nothing.
     */
    private void initLocation() {
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String county, String addr) {
                if (mRefresh == null) {
                    return;
                }
                mLat = String.valueOf(latitude);
                mLon = String.valueOf(longitude);
                initData();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) {
                    return;
                }
                // On failure the old coordinates are dropped rather than reused, and the list
                // still loads without a position.
                mLat = "";
                mLon = "";
                initData();
                ToastDialog.show(getActivity(), "建议您打开手机定位");
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, and the location callbacks rely on that null check.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void initData() {
        Log.d("cw120cw", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        OpcNewInfo onew = new OpcNewInfo();
        onew.onlineSign = SP.getOnlingeSign();
        onew.pageNo = pageNo;
        // Captures the page this request is for. Example: page 3 is in flight when the user pulls
        // to refresh; pageNo becomes 1, so the page-3 response sees 3 != 1 and is discarded
        // instead of being appended to the new list.
        final int reqPage = pageNo;
        onew.pageSize = pageSize;
        onew.tradecode = "100010";
        onew.lon = mLon;
        onew.lat = mLat;
        Log.d("cw120cw", "initData --- mLon: " + mLon+"mlat:"+mLat);
        compositeDisposable.add(Api.getInstance().getApiService().get120List(onew)
                .compose(new SimpleTransFormer<CYBeanBig>(CYBeanBig.class)).subscribeWith(new DisposableWrapper<CYBeanBig>() {
                    @Override
                    public void onNext(CYBeanBig cwBeanBig) {
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // A first-page response starts from an empty list again before adding
                        // rows.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body leaves the list empty or unchanged and skips the banner
                        // update.
                        if(cwBeanBig==null){
                            return;
                        }
                        // The banner with counts from the response is shown only when totalrecord
                        // is positive. Otherwise it is hidden and its text cleared.
                        if(cwBeanBig.totalrecord>0){
                            zonggongTxt.setText("共有宠物类会员"+cwBeanBig.petcnt+"家，驯化会员"+ cwBeanBig.totalrecord+"家，仅展示离您最近的"+cwBeanBig.limitcnt+"家机构");
                            jiushiRel.setVisibility(View.VISIBLE);
                        }else{
                            jiushiRel.setVisibility(View.GONE);
                            zonggongTxt.setText("");
                        }
                        // Example: 20 rows call loadMoreComplete, so scrolling can request the
                        // next page; 7 rows call loadMoreEnd, which stops further load-more
                        // requests.
                        if (cwBeanBig != null && cwBeanBig.list.size() > 0) {
                            list.addAll(cwBeanBig.list);
                            //当返回条目小于分页的总条目 为最后一页
                            if (cwBeanBig.list.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {//接口数据为空或未知异常
                            // An empty first page shows the empty layout. An empty later page only
                            // ends paging.
                            if (pageNo == 1) {//第一页即为空数据时
                                adapter.setEmptyView(R.layout.zwdp_layout);
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stale failure is ignored, just like a stale success.
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // Rolls back the failed page so the next load-more asks for it again.
                        // Example: page 4 fails, pageNo drops to 3, and the next load-more raises
                        // it back to 4. Page 1 is never lowered to 0.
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



}
