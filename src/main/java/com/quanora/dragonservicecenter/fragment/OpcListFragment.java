/*
 * Shows a searchable, paged list of OpcBean entries that can be filtered by industry tabs. Every
 * reload goes through onRefresh. It resets to page 1, captures the search text and empties the
 * list, then initLocation gets the device position and getShopList sends the page request with
 * that position, the search text and the selected industryCode. Load-more follows the same path
 * after raising pageNo by one, and responses append to shopList, which the adapter shares by
 * reference. Child views in a row open map apps, a program preview dialog, a live room list or a
 * phone call, and tapping the row itself opens XptActivity.
 */
package com.quanora.dragonservicecenter.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapter;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.ShopLoadMoreView;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnRefreshListener lets the swipe gesture, both search actions and tab changes share
 * onRefresh as the one reset-and-reload entry point.
 */
public class OpcListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    /**
     * The same list object is handed to the adapter in initRecyclerView and again through
     * setNewData, so rows appear by adding to it and calling notifyDataSetChanged.
     */
    List<OpcBean> shopList = new ArrayList<>();
    OpcListAdapter adapter;
    Unbinder unbinder;
    String orgid = "";
    String shoplevel = "";

    /**
     * OPC列表Fragment
     * @param orgid OPC
     * @param shoplevel 门店等级
     * @return Fragment
     */
    public static OpcListFragment newInstance(String orgid, String shoplevel) {

        // These keys must match the ones onCreateView reads back with getArguments.
        Bundle args = new Bundle();
        args.putString("orgid", orgid);
        args.putString("shoplevel", shoplevel);
        OpcListFragment fragment = new OpcListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page numbers start at 1. The load-more listener raises pageNo, onRefresh resets it, and
     * onError steps it back when it is above 1.
     */
    private int pageNo = 1;
    /**
     * The search text when page 1 was asked for; later pages send the same text.
     */
    private String searchName = "";
    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    @BindView(R.id.tl_title)
    TabLayout tl_title;
    /**
     * Holds the total count from the latest response, shown in fqTxt.
     */
    private int totalrecord;

    /**
     * Holds the last known position. On a location failure both are set to 0, and those zeros are
     * still sent in the list request.
     */
    private double mLat = 0;
    private double mLon = 0;

    /**
     * An empty value means no industry filter. The tab listener sets it and getShopList sends it
     * as tradecode.
     */
    private String industryCode = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opc_listpt, container, false);
        unbinder = ButterKnife.bind(this, view);
        mSwipeRefresh.setOnRefreshListener(this);
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance; a fragment built without them fails here
        // with a null Bundle.
        orgid = bundle.getString("orgid");
        shoplevel = bundle.getString("shoplevel");
        // These run after ButterKnife.bind because both use bound views, and the adapter must
        // exist before onViewCreated reaches onRefresh, which calls setNewData.
        init();
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists, rather than waiting for a visibility
        // event.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Loads the first page and requests the industry tabs; both requests are added to
        // compositeDisposable.
        lazyLoadOnlyOnce = true;
        onRefresh();
        selectsublptIndustryList();
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound views are cleared, and getShopList's null check on
        // mSwipeRefresh then returns without sending a request.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new OpcListAdapter(shopList);
        adapter.setLoadMoreView(new ShopLoadMoreView());
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvShop.setAdapter(adapter);
        rvShop.setNestedScrollingEnabled(false);
        // pageNo is raised before the call so getShopList asks for the next page, and the location
        // is fetched again for every page.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initLocation();
        }, rvShop);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (R.id.mapImghs == view.getId()) {
                    // The coordinates become strings that go straight into each map URI, while
                    // dpmc is URI-encoded because it is passed as a title parameter.
                    String lon = String.valueOf(shopList.get(position).orgLon);
                    String lat = String.valueOf(shopList.get(position).orgLat);
                    String dpmc = shopList.get(position).dpmc;
                    if (lon != null && !lon.equals("")) {
                        if (lat != null && !lat.equals("")) {
                            Log.d("jingweidu", "lon : " + lon + "--lat " + lat);
                            // Passes three listeners, one per map app URI scheme. If no installed
                            // app handles the URI, startActivity throws ActivityNotFoundException,
                            // and the catch turns that into a toast.
                            CustomDialog.showChoiceMap(getContext(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on&src=com.quanora.dragonservicecenter"));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), "请安装百度地图", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=龙平台影视&poiname=" + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), "请安装高德地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon + ";title:" + Uri.encode(dpmc) + "&referer=随便");
                                        Intent intent = new Intent();
                                        intent.setData(uri);
                                        startActivity(intent);//调起应用
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                } else if (R.id.zbygImg == view.getId()) {
                    // Looks up the program preview for this row's userid and shows it in a dialog.
                    selProgramFc(shopList.get(position).userid);
                } else if (R.id.zbImg == view.getId()) {
                    // Opens LiveRoomListActivity for this row's userid.
                    Intent intent = new Intent(getContext(), LiveRoomListActivity.class);
                    intent.putExtra("userid", shopList.get(position).userid);
                    startActivity(intent);
                } else if (R.id.telSrc == view.getId()) {
                    // Stored in the field because callPhone reads the number from there, not from
                    // a parameter.
                    callStr = shopList.get(position).lxrsjh;
                    if (callStr != null && !callStr.equals("")) {
                        try {
                            callPhone();
                        } catch (Exception e) {
                            // If starting the call throws, for example SecurityException without
                            // CALL_PHONE, this asks for that permission with request code 17.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 17);
                        }
                    }
                }
            }
        });
        // A tap on a row outside the child views opens XptActivity, passing the row's orgid and
        // userid (as starId) plus fixed extras.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OpcBean shop2 = shopList.get(position);
            Log.d("denglugo","从OpcListFragment的item中跳Xpot--shop.orgid=   "+shop2.orgid);
            Log.d("denglugo","OPCListFragment  "+shop2.userid);
            Intent intent = new Intent(getActivity(), XptActivity.class);
            intent.putExtra("onlyBack", true);
            intent.putExtra("orgid",shop2.orgid);
            intent.putExtra("starId",shop2.userid);
            intent.putExtra("laizi","pthy");
            startActivity(intent);
        });
    }

    /**
     * 拨号
     */
    public void callPhone() {
        // ACTION_CALL dials at once instead of opening the dialer, so it needs the CALL_PHONE
        // permission to be granted.
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + callStr));
        startActivity(intent);
    }

    String callStr;

    /**
     * 查询节目预告
     *
     * @param userid 人员ID
     */
    private void selProgramFc(String userid) {
        // The loading dialog is handed to DisposableWrapper together with the request.
        LoadingDialog mDialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.userid = userid;
        // The same id is sent under both field spellings of RequestBean.
        requestBean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .selProgramFc(requestBean)
                .compose(new SimpleTransFormer<>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(mDialog) {
                    @Override
                    public void onNext(ProgramFc programFc) {
                        // A null preview shows a toast. Otherwise the preview dialog opens with a
                        // button listener that does nothing.
                        if (programFc == null) {
                            ToastDialog.show(getActivity(), "暂无预告");
                            return;
                        }
                        CustomDialog.showYuGao(getActivity(), programFc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers error handling entirely to DisposableWrapper.
                        super.onError(e);
                    }
                }));
    }

    /**
     * 初始化控件
     */
    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and a hardware Enter key. The event is null
                // for plain IME actions, which is why it is checked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    // Returning true consumes the action so the editor does not handle it again.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询OPC行业
     */
    private void selectsublptIndustryList() {
        // The "全部" tab is added first and synchronously, so the server industries fill tab
        // positions 1 to n.
        tl_title.addTab(tl_title.newTab().setText("全部"));
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            tl_title.addTab(tl_title.newTab().setText(list.get(i).industryName));
                        }
                        // The listener is attached only after every tab exists. Because the first
                        // added tab is selected automatically before then, that initial selection
                        // does not trigger a second onRefresh.
                        tl_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                if ("全部".equals(tab.getText().toString())) {
                                    industryCode = "";
                                } else {
                                    // Tab positions are shifted by one for the leading tab:
                                    // selecting position 3 reads list.get(2).industryCode.
                                    industryCode = list.get(tab.getPosition() - 1).industryCode;
                                }
                                onRefresh();
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }
                }));
    }

    /**
     * 获取OPC列表
     */
    private void getShopList() {
        // Guards against a response path arriving after onDestroyView has unbound the views.
        if (mSwipeRefresh == null) {
            return;
        }
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // The page size of 10 is the same number that onNext compares against to detect the last
        // page.
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;
        // The same captured search text is sent under both name fields.
        requestBean.orgName = searchName;
        requestBean.OPCname = searchName;
        requestBean.tradecode = industryCode;
        requestBean.qutype = "1";
        requestBean.lon = mLon;
        requestBean.lat = mLat;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOpcList2(requestBean)
                .compose(new SimpleTransFormer<>(OpcBeanBig.class))
                .subscribeWith(new DisposableWrapper<OpcBeanBig>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(OpcBeanBig shopBeans) {
                        // log the response in chunks so logcat does not truncate it
                        String json = new Gson().toJson(shopBeans);
                        // Logs in 1989-character chunks. For a 4000-character JSON string, the
                        // loop logs 1989 and then 1989, and the last 22 characters are logged
                        // after the loop.
                        while (json.length() > 1989) {
                            String prefix = json.substring(0, 1989);
                            Log.e("denglugo9211", prefix);
                            json = json.substring(1989);
                        }
                        Log.e("denglugo9211", json);
                        mSwipeRefresh.setRefreshing(false);
                        // Clears the list again before appending, so a page-1 response replaces
                        // whatever the list holds at that moment.
                        if (pageNo == 1) {
                            shopList.clear();
                            adapter.setNewData(shopList);
                        }
                        // A null response leaves the cleared list and the previous count in place.
                        if (shopBeans == null) return;
                        totalrecord = shopBeans.totalrecord;
                        fqTxt.setVisibility(View.VISIBLE);
                        mnImg.setVisibility(View.VISIBLE);
                        shuliangRel.setVisibility(View.VISIBLE);
                        fqTxt.setText("现有会员" + totalrecord + "家。");
                        // With 23 records, pages 1 and 2 return 10 each and call loadMoreComplete,
                        // while page 3 returns 3 and calls complete then loadMoreEnd. With 20
                        // records, page 3 returns 0 and ends through the else branch. The
                        // empty-list toast appears only when page 1 is empty.
                        if (shopBeans.list.size() > 0) {
                            shopList.addAll(shopBeans.list);
                            adapter.loadMoreComplete();
                            if (shopBeans.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "目前没有会员");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefresh.setRefreshing(false);
                        // Steps pageNo back so the next load-more asks for the same page again: a
                        // failure on page 3 leaves pageNo at 2, and the next scroll requests 3.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner on completion as well, whichever callback ran.
                        mSwipeRefresh.setRefreshing(false);
                    }
                })
        );
    }

    /**
     * Turns the spinner on before the location lookup so the wait is visible. Both callbacks call
     * getShopList, so a list request follows whether or not a position was found.
     */
    private void initLocation() {
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String countryName, String cityName, String districtName, String streetName) {
                mLat = latitude;
                mLon = longitude;
                getShopList();
            }

            @Override
            public void onFail() {
                mLat = 0;
                // On failure the request still goes out with 0,0 as the position, and a toast
                // suggests enabling location.
                mLon = 0;
                getShopList();
                ToastDialog.show(getActivity(), "建议您打开手机定位");
            }
        });
    }

    @Override
    public void onRefresh() {
        // The order matters: pageNo is reset, the search text is captured and the list is emptied
        // before initLocation, so the request and the response handling both see page 1.
        pageNo = 1;
        searchName = et_search.getText().toString();
        shopList.clear();
        adapter.setNewData(shopList);
        initLocation();
    }

    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        // Tapping the search icon hides the keyboard the same way the editor action does, then
        // reloads from page 1.
        if (view.getId() == R.id.iv_search) {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                View v = getActivity().getCurrentFocus();
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            onRefresh();
        }
    }
}
