/*
 * Shows a pull-to-refresh, paged list of organisation entries from the get120List endpoint for the
 * trade code given to newInstance, plus a summary header. Loading starts in onViewCreated:
 * onRefresh resets to page 1 and clears the list, initLocation asks LocationUtil for the device
 * position, and either location callback then calls initData, which sends the page number, page
 * size, trade code and coordinates. Scrolling to the end raises pageNo and runs the same
 * location-then-request chain. pageNo, list and the coordinates are shared by these steps, and a
 * response is dropped when pageNo has changed since its request was sent. Taps on child views of a
 * row start calls, messages, map apps or other screens.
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

/**
 * Acts as its own refresh listener, so pull-to-refresh and the initial load both go through
 * onRefresh.
 */
public class MJFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys for the two newInstance arguments, read back in onCreate.
     */
    private static final String ARG_SHOW_TEXT = "text";
    private static final String ARG_SHOW_TEXT2 = "text2";

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.zonggongTxt)
    TextView zonggongTxt;

    /**
     * Summary row, made visible only when a response reports totalrecord above zero; zonggongTxt
     * holds its text.
     */
    @BindView(R.id.jiushiRel)
    RelativeLayout jiushiRel;

    /**
     * Rows shown by the adapter: cleared on refresh, appended to page by page, and indexed by the
     * tapped position in the child-click listener.
     */
    List<CW120Bean> list = new ArrayList<>();


    CYAdapter adapter;


    /**
     * Label from the first argument, inserted into the summary text; mTradecode is sent with every
     * list request and chooses the adapter mode in initView.
     */
    private String mContentText;
    private String mTradecode;


    /**
     * Current page, starting at 1; raised before a load-more request and lowered again when that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * Page size sent to the server; a page that returns fewer rows than this ends load-more.
     */
    private int pageSize = 20;
    private RxPermissions rxPermissions;
    /**
     * Last coordinates as strings, empty after a failed location lookup; sent unchanged in each
     * list request.
     */
    private String mLat = "";
    private String mLon = "";

    /**
     * Released in onDestroyView; unbinding nulls the bound views, which the location callbacks
     * check.
     */
    Unbinder unbinder;

    /**
     * Passes the arguments through the fragment's Bundle rather than through fields, so Android
     * restores them when it recreates the fragment.
     */
    public static MJFragment newInstance(String contentText, String tradecode) {
        MJFragment fragment = new MJFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, contentText);
        args.putString(ARG_SHOW_TEXT2, tradecode);
        fragment.setArguments(args);
        Log.d("denglugo9211","MJFragment: "+contentText+"--"+tradecode);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; initView then skips the trade-code check and
        // requests go out with a null trade code.
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            mTradecode = getArguments().getString(ARG_SHOW_TEXT2);
        }

    }


    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mj, container, false);
        unbinder = ButterKnife.bind(this, view);

        rxPermissions = new RxPermissions(this);
        // Kept for the map dialog and the toasts inside the click lambdas.
        context = getActivity();
        mRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);

        // Must run after binding, since it configures mRefresh and rvGoods, and it creates the
        // adapter that onRefresh later uses.
        initView();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the first load once the view exists; onRefresh touches the adapter, so it cannot
        // run before onCreateView has called initView.
        lazyLoadData();

    }

    @Override
    protected void lazyLoadData() {
        Log.d("cw120cw", "MJFragment ---lazyLoadData");


        // Sets the inherited lazyLoadOnlyOnce flag before loading page 1.
        lazyLoadOnlyOnce = true;

        onRefresh();



    }

    /**
     * Number to dial, copied from the tapped row just before callPhone runs.
     */
    String callStr;

    /**
     * ACTION_CALL dials directly, so startActivity throws when the call permission is not granted;
     * the click handler catches that.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    private void sendMsg(String nr, String js_userid) {
        // Empty or null content only shows a toast, with no request and no loading dialog.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog mLoading = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        requestBean.type = "1";

        // The subscription joins the inherited compositeDisposable; on success the list reloads
        // from page 1 through onRefresh before the toast.
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(mLoading) {
                    @Override
                    public void onNext(String bean) {
                        onRefresh();
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                }));
    }

    private void initView() {

        mRefresh.setOnRefreshListener(this);


        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built over the list field, which the load code refills and then signals
        // with notifyDataSetChanged.
        adapter = new CYAdapter(list);

        // Only trade codes 100023 and 100031 switch the adapter with showAll(1); a null or empty
        // code leaves it as built.
        if (mTradecode != null && !mTradecode.equals("")) {
            if (mTradecode.equals("100023") ||mTradecode.equals("100031")) {
                adapter.showAll(1);
            }
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before fetching; initData records this value so a failed
                // request can step it back.
                pageNo++;
                // Every page re-reads the location before requesting, so coordinates can differ
                // between pages.
                initLocation();
                Log.d("cw120cw", "MJFragment ---initView");

            }
        }, rvGoods);




        // Dispatches on the id of the tapped child view; position indexes the list field.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.telSrc == view.getId()) {
                    callStr = list.get(position).calltel;


                    // If dialing throws, for example because CALL_PHONE is not granted, it
                    // requests that permission with request code 17 instead; the call is not
                    // retried here, so the user has to tap again.
                    try {
                        callPhone();

                    } catch (Exception e) {

                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE},
                                17
                        );

                    }


                } else if (R.id.fqZsImg == view.getId()) {
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(getContext(), SCActivity.class);
                    // Opens SCActivity with the fixed trade code 100001, not mTradecode, plus the
                    // row's orgid.
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);

                } else if (R.id.msgSrc == view.getId()) {
                    //发送文字信息

                    CustomDialog.showSendMsgCdy(getContext(), content -> {
                        // Sends whatever text the dialog returns to the row's userid; sendMsg
                        // rejects empty input.
                        sendMsg(content, list.get(position).userid);
                    });


                } else if (R.id.bigView == view.getId() || R.id.fqMapImg == view.getId() || R.id.textTwo == view.getId()) {
                    //这里是位置
                    String lon = String.valueOf(list.get(position).orgLon);
                    // Coordinates are the row's orgLat and orgLon turned into strings; dpmc is the
                    // name put on the map marker.
                    String lat = String.valueOf(list.get( position).orgLat);
                    String dpmc = list.get(position).dpmc;

                    //有经纬度时才弹出地图选择
                    if (lon != null && !lon.equals("") && lat != null && !lat.equals("")) {

                        Log.d("jinweidu", "lon : " + lon);
                        // Offers three external map apps; each option builds that app's deep-link
                        // URI with lat before lon and the URL-encoded name, and shows a toast when
                        // startActivity throws because no installed app handles it.
                        CustomDialog.showChoiceMap(context,
                                //百度地图
                                v -> {

                                    try {


                                        Intent intent = new Intent();


                                        intent.setData(Uri.parse("baidumap://map/marker?" +
                                                "location=" + lat + "," + lon +
                                                "&title=" + Uri.encode(dpmc) +
                                                "&traffic=on" +
                                                "&src=com.quanora.dragonservicecenter"));

                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                    }
                                },
                                //高德地图
                                v -> {

                                    try {

                                        Uri mUri = Uri.parse("androidamap://viewMap?sourceApplication=示例应用&poiname=" +
                                                Uri.encode(dpmc) +
                                                "&lat=" + lat +
                                                "&lon=" + lon +
                                                "&dev=0");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(context, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                    }


                                },
                                //腾讯地图
                                v -> {
                                    try {


                                        Uri mUri = Uri.parse("qqmap://map/marker?marker=coord:"
                                                + lat + "," + lon + ";title:" + Uri.encode(dpmc) + "&referer=" + "随便");
                                        Intent intent = new Intent();
                                        intent.setData(mUri);
                                        startActivity(intent);

                                    } catch (Exception e) {
                                        Toast.makeText(context, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }



                } else if (R.id.cnRel == view.getId()) {

                    String orgid = list.get(position).orgid;
                    // Opens XptActivity for the row's organisation, with onlyBack set, starId
                    // taken from the row's userid and laizi set to cw120.
                    Intent intent = new Intent(getActivity(), XptActivity.class);
                    intent.putExtra("onlyBack",true);
                    intent.putExtra("orgid",orgid);
                    intent.putExtra("starId",list.get(position).userid);
                    intent.putExtra("laizi","cw120");
                    Log.d("wud123i", "onItemChildClick: "+orgid);
                    startActivity(intent);
                }
            }
        });


        rvGoods.setAdapter(adapter);




    }



    /**
     * Restarts paging: page 1, an empty list pushed to the adapter, then the location and request
     * chain.
     */
    @Override
    public void onRefresh() {
        Log.d("cw120cw", "LTXXFragment ---onRefresh");
        // Resetting pageNo here also makes any earlier page still in flight fail the reqPage check
        // in initData, so its result is ignored.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);

        initLocation();
    }

    /**
     * Shows the spinner before the location lookup, so it stays visible through both the lookup
     * and the request.
     */
    private void initLocation() {
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);

        // Both callbacks go on to load data while the views are still bound. On failure the coordinates are empty strings and the
        // list is still requested without them.
        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String districe, String street) {
                // After onDestroyView the unbinder has nulled mRefresh, so a late callback stops
                // here instead of touching released views.
                if (mRefresh == null) return;

                mLat=String.valueOf(latitude);
                mLon=String.valueOf(longitude);
                Log.d("yuncang","MJF getCurtLocation: onSuccess:"+mLon+mLat);
                initData();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) return;
                // Clearing the coordinates keeps a failed lookup from reusing an earlier position;
                // the request still goes out, followed by a toast suggesting turning on location.
                mLat="";
                mLon="";

                initData();
                ToastDialog.show(getActivity(), "建议您打开手机定位");
            }
        });
    }






    @Override
    public void onDestroyView() {
        // Unbinds before the superclass call; bound view fields are null from here on.
        unbinder.unbind();
        super.onDestroyView();

    }


    /**
     * Builds one list request from the current paging and location state and applies the response
     * to the list, the header and the load-more state.
     */
    private void initData() {
        Log.d("cw120cw", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing())//防止重复刷新
            mRefresh.setRefreshing(true);


        OpcNewInfo requestBean = new OpcNewInfo();
        requestBean.onlineSign = SP.getOnlingeSign();
        requestBean.pageNo = pageNo;
        // Snapshot of the page this request is for; both callbacks compare it with pageNo to spot
        // responses overtaken by a refresh or another load.
        final int reqPage = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.tradecode=mTradecode;
        requestBean.lon=mLon;
        requestBean.lat=mLat;

        Log.d("cw120cw", "initData --- mLon: "+mLon+"mlat:"+mLat);


        compositeDisposable.add(Api.getInstance().getApiService().get120List(requestBean)
                .compose(new SimpleTransFormer<CYBeanBig>(CYBeanBig.class))
                .subscribeWith(new DisposableWrapper<CYBeanBig>() {
                    @Override
                    public void onNext(CYBeanBig bean) {
                        // Stale responses are dropped. Example: page 3 is loading when the user
                        // pulls to refresh, pageNo becomes 1, and the page-3 result arrives with
                        // reqPage 3, so it is ignored.
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // Page 1 replaces the list rather than appending to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body stops after the spinner and the page-1 clearing; the header
                        // and load-more state are left as they were.
                        if (bean == null) return;



                        // The header text combines petcnt, mContentText, totalrecord and limitcnt
                        // from the response; with no records the row is hidden and its text
                        // emptied.
                        if (bean.totalrecord>0){
                            zonggongTxt.setText("共有宠物类会员"+bean.petcnt+"家,"+mContentText+"会员"+bean.totalrecord+"家,仅展示离您最近的"+bean.limitcnt+"家机构");
                            jiushiRel.setVisibility(View.VISIBLE);
                        }else {
                            jiushiRel.setVisibility(View.GONE);
                            zonggongTxt.setText("");
                        }



                        if (bean != null && bean.list.size() > 0) {
                            list.addAll(bean.list);
                            // A short page ends load-more. Example: with pageSize 20, a page of 13
                            // rows calls loadMoreEnd, while exactly 20 rows calls loadMoreComplete
                            // and allows another request.
                            if (bean.list.size() < pageSize) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty result shows the empty layout only on page 1; on later
                            // pages it just ends load-more.
                            if (pageNo == 1) {

                                adapter.setEmptyView(R.layout.zwdp_layout);

                            }
                            adapter.loadMoreEnd();
                        }

                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Throwable tx) {
                        Log.d("hahago", "onErrorMJFragment: "+tx);
                        super.onError(tx);
                        mRefresh.setRefreshing(false);
                        // Only a current request past page 1 steps pageNo back, so the next
                        // load-more asks for the same page again. Example: page 4 fails, pageNo
                        // goes to 3, and the retry raises it back to 4.
                        if (reqPage == pageNo && pageNo > 1) {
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
