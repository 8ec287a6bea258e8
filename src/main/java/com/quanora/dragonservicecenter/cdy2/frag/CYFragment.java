/*
 * Shows a paged, pull-to-refresh list of entries fetched from the server for the device's
 * location, with per-row actions for calling, messaging, opening a map app and opening other
 * screens. A refresh resets pageNo to 1 and clears the list; initLocation then asks LocationUtil
 * for a fix, and on success or failure it stores mLat and mLon and calls initData, which posts the
 * page request. Load-more increments pageNo and runs the same location-then-request chain. The
 * list field is shared with CYAdapter, so responses append to it and then notify the adapter.
 * Views are bound in onCreateView and must exist before lazyLoadData triggers the first refresh.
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
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class CYFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private RxPermissions rxPermissions;
    Unbinder unbinder;
    /**
     * Passed to CYAdapter and to setNewData; the response handler adds rows here and then calls
     * notifyDataSetChanged, so every change goes through this instance.
     */
    List<CW120Bean> list = new ArrayList<>();
    CYAdapter adapter;
    /**
     * Set from the tapped row's calltel just before callPhone reads it.
     */
    String callStr;
    private Context context;

    /**
     * One-based page index: reset to 1 by onRefresh, incremented by load-more, and stepped back
     * when a load-more request fails.
     */
    private int pageNo = 1;
    /**
     * Only used to detect the last page; the request itself sends a literal 20.
     */
    private int pageSize = 20;
    @BindView(R.id.zonggongTxt)
    TextView zonggongTxt;
    @BindView(R.id.jiushiRel)
    RelativeLayout jiushiRel;
    private static final String ARG_SHOW_TEXT = "text";

    private String mContentText;

    /**
     * The text is stored in the arguments Bundle, so it survives re-creation of the fragment;
     * onCreate reads it back into mContentText.
     */
    public static CYFragment newInstance(String text) {
        CYFragment fragment = new CYFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("cw120cw", "CYFragment: "+text);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cy, container, false);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        // Must run after ButterKnife.bind because it uses mRefresh and rvGoods, and it creates the
        // adapter that onRefresh needs.
        initView();

        return view;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so every new view starts with a full page-1 reload.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("cw120cw", "CYFragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }


    public void callPhone() {
        // ACTION_CALL dials immediately and needs the CALL_PHONE permission; without it
        // startActivity throws a SecurityException, which the row click handler catches.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }
    //发送猫狗说消息
    private void sendMsg(String content,String userId) {
        // Blank content shows a prompt and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        // nr carries the text, userid the signed-in sender and js_userid the recipient taken from
        // the row.
        requestBean.nr = content;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = userId;
        requestBean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .sendMsg(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String >(loadingDialog) {
                    @Override
                    public void onNext(String string) {
                      // On success the list is reloaded from page 1.
                      CYFragment.this.onRefresh();
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                }));
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CYAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the location lookup, so initData sends the next page
                // with a fresh location.
                pageNo++;
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch matches the clicked child view id; position indexes the shared list.
                if (R.id.telSrc == view.getId()) {//给宠物会员打电话 电话
                    callStr = list.get(position).calltel;
                    try {
                        callPhone();
                    } catch (Exception e) {
                        // If the call could not be started, CALL_PHONE is requested with request
                        // code 17; the result goes to the host activity, not to this fragment.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.CALL_PHONE,
                        }, 17);
                    }
                }else if (R.id.fqZsImg == view.getId()) {//发起办事

                    // Opens SCActivity for the row's orgid with a fixed tradecode.
                    String goodsOrgId =  list.get(position).orgid;
                    Intent intent = new Intent(getContext(), SCActivity.class);
                    intent.putExtra("tradecode", "100001");//机构
                    intent.putExtra("goodsorgid", goodsOrgId);
                    startActivity(intent);

                }else if (R.id.msgSrc == view.getId()) {//点击消息
                    // The dialog hands back the typed text, which is sent to the row's userid.
                    CustomDialog.showSendMsgCdy(getContext(), new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String content) {
                            sendMsg(content,list.get(position).userid);
                        }
                    });
                }else if (R.id.bigView == view.getId()||R.id.fqMapImg == view.getId()||R.id.textTwo == view.getId()) {//高德的话 只打开地图 不给反馈路线
                    // String.valueOf turns the numbers into text for the map URIs. dpmc is encoded
                    // for each URI.
                    String lng =String.valueOf(list.get(position).orgLon);
                    String lat =String.valueOf(list.get(position).orgLat);
                    String dpmc =list.get(position).dpmc;
                    // The map chooser opens only when both coordinate strings are non-empty;
                    // otherwise the tap does nothing.
                    if (lng != null && !lng.equals("") && lat != null && !lat.equals("")) {
                        Log.d("jinweidu", "lon : " + lng);
                        // Each of the three listeners builds a URI for one map app's scheme from
                        // the same lat and lng. For lat 30.5 and lng 114.3, the first gives
                        // location=30.5,114.3, the second gives separate lat=30.5 and lon=114.3
                        // parameters, and the third gives coord:30.5,114.3.
                        CustomDialog.showChoiceMap(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse("baidumap://map/marker?" +
                                            "location=" + lat + "," + lng +
                                            "&title=" + Uri.encode(dpmc) +
                                            "&traffic=on" +
                                            "&src=com.quanora.dragonservicecenter"));
                                    // If no app handles the scheme, startActivity throws, and the
                                    // catch shows an install prompt instead.
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Uri parse = Uri.parse("androidamap://viewMap?" +
                                            "sourceApplication=" + "龙平台影视" +
                                            "&poiname=" + Uri.encode(dpmc) +
                                            "&lat=" + lat +
                                            "&lon=" + lng +
                                            "&dev=" + 0);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    String url = "qqmap://map/marker?marker=coord:" + lat + "," + lng +
                                            ";title:" + Uri.encode(dpmc) + "&referer=随便";
                                    Uri uri = Uri.parse(url);
                                    Intent mapIntent = new Intent();
                                    mapIntent.setData(uri);
                                    startActivity(mapIntent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }else if(R.id.cnRel == view.getId()){//有公司官方 跳转公司
                    // Opens XptActivity for the row's organization, passing its userid as starId
                    // and fixed onlyBack and laizi values.
                    String orgId = list.get(position).orgid;
                    Intent intent = new Intent(getActivity(), XptActivity.class);
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid", orgId);
                    intent.putExtra("starId", list.get(position).userid);
                    intent.putExtra("laizi", "cw120");
                    startActivity(intent);
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    //刷新
    @Override
    public void onRefresh() {
        Log.d("cw120cw", "LTXXFragment ---onRefresh");
        // Starting again from page 1 with an emptied list means stale rows never mix with the new
        // first page.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }
    //得到定位的
    private void initLocation() {
        // The spinner is shown while the location is resolving, not only during the network call.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getContext()
                .getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String region, String districtCode) {
                // After onDestroyView, ButterKnife's unbind sets the bound views to null, so a
                // late location callback stops here instead of loading into a dead view.
                if (mRefresh == null) return;
                mLat = String.valueOf(latitude);
                mLon = String.valueOf(longitude);
                initData();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) return;
                // Without a fix, the request still goes out with empty coordinates, and the user
                // is prompted to turn on location.
                mLat = "";
                mLon = "";
                initData();
                ToastDialog.show(getActivity(), "建议您打开手机定位");
            }

        });
    }

    @Override
    public void onDestroyView() {
        // The null checks on mRefresh in the callbacks depend on this unbind.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Written by the location callbacks and read by initData for the next request.
     */
    private String mLat = "";
    private String mLon = "";

    private void initData() {
        Log.d("cw120cw", "LTXXFragment ---initData 走接口: ");
        if (mRefresh != null) {
            Log.d("cw120cw123", "CYFragment ---不等于null: ");
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
            }
        }
        OpcNewInfo opcNewInfo = new OpcNewInfo();
        opcNewInfo.onlineSign = SP.getOnlingeSign();
        opcNewInfo.pageNo = pageNo;
        // reqPage records the page this request is for. If pageNo changes before the reply arrives
        // (for example, a page-2 request is in flight when the user refreshes back to page 1),
        // onNext drops the stale reply.
        final int reqPage = pageNo;
        // Kept equal to pageSize so that the last-page check below holds.
        opcNewInfo.pageSize = 20;//写死了
        opcNewInfo.tradecode ="100008";
        opcNewInfo.lon =mLon;
        opcNewInfo.lat =  mLat;

        Log.d("cw120cw", "initData --- mLon: "+mLon+"mlat:"+ mLat);
        compositeDisposable.add(Api.getInstance().getApiService()
                .get120List(opcNewInfo)
                .compose(new SimpleTransFormer<>(CYBeanBig.class))
                .subscribeWith(new DisposableWrapper<CYBeanBig>() {
                    @Override
                    public void onNext(CYBeanBig cyBeanBig) {
                        if (reqPage != pageNo) {
                            return;
                        }

                        mRefresh.setRefreshing(false);
                        //处理数据
                        if (pageNo == 1) {
                            // Page 1 clears again so that its reply replaces anything added since
                            // onRefresh emptied the list.
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (cyBeanBig == null) return;
                        GsonCdy.gsonCdy("doubugo",cyBeanBig);
                        // The summary banner is shown only when totalrecord is positive; otherwise
                        // it is hidden and its text cleared.
                        if (cyBeanBig.totalrecord > 0){
                            zonggongTxt.setText("共有宠物类会员"+cyBeanBig.petcnt+"家,宠医会员"+cyBeanBig.totalrecord+"家,仅展示离您最近的"+cyBeanBig.limitcnt+"家机构");
                            jiushiRel.setVisibility(View.VISIBLE);
                        }else {
                            jiushiRel.setVisibility(View.GONE);
                            zonggongTxt.setText("");
                        }
                        if (cyBeanBig != null) {
                            if (cyBeanBig.list.size() > 0) {
                                list.addAll(cyBeanBig.list);
                                // A short page marks the end of the list. With a pageSize of 20, a
                                // reply of 20 rows allows another load-more, while 13 rows calls
                                // loadMoreEnd and stops further requests.
                                if (cyBeanBig.list.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // The empty-state layout applies only to the first page; an empty
                                // later page just ends loading.
                                if (pageNo == 1) {
                                    adapter.setEmptyView(R.layout.zwdp_layout);//加了个没有数据是空的
                                }
                                adapter.loadMoreEnd();
                            }
                            // The list was changed directly, so the adapter must be told to
                            // redraw.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("doubugo", "onError: ");
                        mRefresh.setRefreshing(false);
                        // A failed load-more steps pageNo back so the next attempt asks for the
                        // same page again. For example, if page 3 fails, pageNo returns to 2 and
                        // the next load-more requests 3. Page 1 and replies for outdated requests
                        // leave pageNo as it is.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the spinner once the request ends, whatever the outcome.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }
}
