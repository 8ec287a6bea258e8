/*
 * Shows a paged, pull-to-refresh list of member organisations sorted around the device's location,
 * with per-row actions to call, message, open a map app, or open detail screens. Each load runs
 * the same chain: initLocation asks LocationUtil for coordinates, stores them in mLon/mLat, then
 * initData posts them with pageNo and appends the results to the shared list that backs the
 * adapter. onRefresh resets pageNo to 1 and clears list, while the adapter's load-more callback
 * increments pageNo and runs the chain again. Each response is checked against the page it asked
 * for, so a late answer for an old page is dropped.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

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

public class TYFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.zonggongTxt)
    TextView zonggongTxt;
    @BindView(R.id.jiushiRel)
    RelativeLayout jiushiRel;


    /**
     * Created in onCreateView but not used anywhere in this class.
     */
    private RxPermissions rxPermissions;
    private Context context;
    private static final String ARG_SHOW_TEXT = "text";

    private String mContentText;

    Unbinder unbinder;
    CYAdapter adapter;

    /**
     * Shared with the adapter by reference: every clear or addAll here changes what the
     * RecyclerView shows once the adapter is notified.
     */
    List<CW120Bean> list = new ArrayList<>();
    /**
     * 1-based page counter; raised by load-more, reset by onRefresh, and stepped back by onError
     * when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String mLon = "";
    private String mLat = "";

    /**
     * Holds the number of the last tapped row so callPhone can read it, including after a
     * permission prompt.
     */
    String callStr;

    /**
     * ACTION_CALL dials immediately and needs the CALL_PHONE permission; without it startActivity
     * throws, which the row click handler catches.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Empty text stops here with a prompt and no request is sent. type is always "1" from this
     * screen, and a successful send reloads the list from page 1.
     */
    private void sendMsg(String nr, String js_userid) {
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        requestBean.type = "1";

        compositeDisposable.add(
                Api.getInstance().getApiService().sendMsg(requestBean).compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String cyBeanBig) {
                                onRefresh();
                                ToastDialog.show(getActivity(), "发送成功");
                            }
                        }));
    }


    /**
     * The text goes into the arguments Bundle so it survives the fragment being recreated;
     * onCreate reads it back into mContentText.
     */
    public static TYFragment newInstance(String text) {
        TYFragment fragment = new TYFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bundle);
        Log.d("cw120cw", "TYFragment: " + text);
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
        View view = inflater.inflate(R.layout.fragment_ty, container, false);
        // Views must be bound before initView runs, because initView and the refresh listener use
        // mRefresh and rvGoods.
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists, by way of lazyLoadData.
        lazyLoadData();
    }


    @Override
    protected void lazyLoadData() {
        Log.d("cw120cw", "TYFragment ---lazyLoadData");
        // Sets the base class flag before the refresh, then loads page 1.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    /**
     * Builds the adapter over the shared list and wires load-more and per-row child clicks; it
     * must run before any onRefresh, which calls the adapter.
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CYAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so initData sends the next page; onError
                // lowers it again if that page fails.
                pageNo++;
                initLocation();
                Log.d("cw120cw", "TYFragment ---initView");
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row actions are chosen by the id of the tapped child view; ids with no branch do
                // nothing.
                if(R.id.telSrc == view.getId()) {
                    callStr = list.get(position).calltel;
                    // If dialing throws (for example with no CALL_PHONE permission yet), the
                    // permission is requested with code 17 and the call is not retried here.
                    try {
                        callPhone();
                    } catch (Exception e) {
                        ActivityCompat.requestPermissions(getActivity(),new String[]{android.Manifest.permission.CALL_PHONE},17);
                    }
                } else if(R.id.fqZsImg == view.getId()) {
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(getContext(), SCActivity.class);

                    // The trade code is passed as a fixed literal, along with the row's orgid; the
                    // detail screen reads goodsorgid from its intent.
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);
                } else if(R.id.msgSrc == view.getId()) {
                    // Opens a text-entry dialog; the typed message goes to that row's userid, and
                    // empty text is rejected inside sendMsg.
                    CustomDialog.showSendMsgCdy(getContext(), new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String msg) {
                            sendMsg(msg, list.get(position).userid);
                        }
                    });
                } else if(R.id.bigView == view.getId() || R.id.fqMapImg == view.getId() || R.id.textTwo == view.getId()) {
                    // Coordinates are turned to strings here, so the check below opens the map
                    // chooser only when neither string is empty.
                    String lon = String.valueOf(list.get(position).orgLon);
                    String lat = String.valueOf(list.get(position).orgLat);
                    String dpmc = list.get(position).dpmc;
                    if (lon != null && !lon.equals("") && lat != null && !lat.equals("")) {
                        Log.d("jinweidu", "lon : " + lon);
                        // The three listeners each build a deep link for a different map app from
                        // lat, lon and the shop name; if no installed app handles it,
                        // startActivity throws and a toast asks the user to install that app.
                        CustomDialog.showChoiceMap(context,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            //百度地图
                                            Intent intent = new Intent();
                                            // The map apps take latitude first, then longitude,
                                            // and the title is URI-encoded so spaces or symbols in
                                            // the name do not break the query.
                                            intent.setData(Uri.parse("baidumap://map/marker?" +
                                                    "location="+lat+","+lon+"&" +
                                                    "title="+Uri.encode(dpmc)+"&" +
                                                    "traffic=on&" +
                                                    "src=com.quanora.dragonservicecenter"));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //高德地图
                                        try{
                                            // This scheme takes lat and lon as separate query
                                            // parameters rather than one pair.
                                            String url = "androidamap://viewMap?sourceApplication=示例应用&poiname=" + Uri.encode(dpmc) + "&lat="+lat+"&lon="+lon+"&dev=0";
                                            Uri uri = Uri.parse(url);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Toast.makeText(context, "请安装高德地图", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //腾讯地图
                                        try{
                                            // The marker is written as coord:lat,lon followed by
                                            // the encoded title.
                                            Uri mUri = Uri.parse("qqmap://map/marker?marker=coord:"+lat+","+lon+";title:"+Uri.encode(dpmc)+"&referer=随便");
                                            Intent mIntent = new Intent();
                                            mIntent.setData(mUri);
                                            startActivity(mIntent);
                                        } catch (Exception e) {
                                            Toast.makeText(context, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        );
                    }
                } else if(R.id.cnRel == view.getId()) {
                    // Opens the detail screen in back-only mode, passing the row's orgid and
                    // userid along with a source tag.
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
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("cw120cw", "LTXXFragment ---onRefresh");
        // Page 1 plus an empty list means the next response replaces the contents; setNewData
        // makes the adapter drop old rows right away.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // Shows the spinner during the location lookup too, not only during the network call.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double lat, double lng, String city,String Provice,String customerName,String cityCode) {
                // ButterKnife's unbind sets bound views to null, so a null mRefresh means the view
                // is gone and the result is ignored.
                if (mRefresh == null) {
                    return;
                }
                mLat = String.valueOf(lat);
                mLon = String.valueOf(lng);
                initData();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) {
                    return;
                }
                // Without a fix the coordinates are sent as empty strings and the list still
                // loads, with a hint to turn on location.
                mLat = "";
                mLon = "";
                initData();
                ToastDialog.show(getActivity(), "建议您打开手机定位");
            }
        });
    }
    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, which is what the null checks in the location callbacks
        // rely on.
        unbinder.unbind();
        super.onDestroyView();
    }
    /**
     * Sends one page request with the current pageNo and coordinates; the callbacks below handle
     * stale answers, page 1 versus later pages, and end-of-list.
     */
    private void initData() {
        Log.d("cw120cw", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        OpcNewInfo tmpOp = new OpcNewInfo();
        tmpOp.onlineSign = SP.getOnlingeSign();
        tmpOp.pageNo = pageNo;
        // Captures the page this request asks for, so callbacks can tell whether pageNo has moved
        // since.
        final int reqPage = pageNo;
        // The page size sent is this literal 20, and the end-of-list test in onNext uses the same
        // 20.
        tmpOp.pageSize = 20;
        tmpOp.tradecode = "100011";
        tmpOp.lon = mLon;
        tmpOp.lat = mLat;
        Log.d("cw120cw", "initData --- mLon: " + mLon + "mlat:" + mLat);
        compositeDisposable.add(Api.getInstance().getApiService().get120List(tmpOp).compose(new SimpleTransFormer<>(CYBeanBig.class)).subscribeWith(new DisposableWrapper<CYBeanBig>() {
            @Override
            public void onNext(CYBeanBig cyBeanBig) {
                // Drops answers for an older page; for example, if page 3 is loading and the user
                // pulls to refresh, pageNo becomes 1, reqPage stays 3, and the page-3 result is
                // ignored.
                if (reqPage != pageNo) {
                    return;
                }
                mRefresh.setRefreshing(false);
                // A first-page answer clears the list again here, in case rows were added between
                // the refresh and this reply.
                if (pageNo == 1) {
                    list.clear();
                    adapter.setNewData(list);
                }
                if (cyBeanBig == null) {
                    return;
                }
                // The summary banner shows only when totalrecord is above zero; otherwise it is
                // hidden and its text cleared.
                if (cyBeanBig.totalrecord > 0) {
                    jiushiRel.setVisibility(View.VISIBLE);
                    zonggongTxt.setText("共有宠物类会员" + cyBeanBig.petcnt + "家，纠纷会员" + cyBeanBig.totalrecord + "家" + "，" + "仅展示离您最近的" + cyBeanBig.limitcnt + "家机构");
                } else {
                    jiushiRel.setVisibility(View.GONE);
                    zonggongTxt.setText("");
                }
                if (cyBeanBig != null && cyBeanBig.list.size() > 0) {
                    list.addAll(cyBeanBig.list);
                    // A short page means there is no more data: with 13 rows loadMoreEnd stops
                    // paging, while a full 20 rows calls loadMoreComplete so the next scroll asks
                    // for another page.
                    if (cyBeanBig.list.size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // The empty-state layout is set only for page 1; an empty later page just ends
                    // paging and keeps the rows already shown.
                    if (pageNo == 1) {
                        adapter.setEmptyView(R.layout.zwdp_layout);
                    }
                    adapter.loadMoreEnd();
                }
                // Needed because addAll changes the shared list directly without telling the
                // adapter.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefresh.setRefreshing(false);
                // Marks this load-more as failed. pageNo steps back so the retry asks for the same
                // page.
                if (reqPage == pageNo && pageNo > 1) {
                    pageNo--;
                }
                // Shows the adapter's load-more failure state so the user can retry from the list
                // footer.
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the spinner on every finish path, including the early returns in onNext.
                mRefresh.setRefreshing(false);
            }
        }));
    }
}
