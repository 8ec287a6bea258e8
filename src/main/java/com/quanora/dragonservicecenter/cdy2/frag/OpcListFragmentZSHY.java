/*
 * Shows a paged list of member shops loaded from the server, filtered by a search box and by
 * industry tabs, and lets each row open map apps, a live-stream preview, a live room list or a
 * shop page. Every reload goes through onRefresh, which goes back to page 1, empties the shared
 * list and starts initLocation. The location callback stores the coordinates and calls
 * getShopList, which builds the request from the search text, industryCode, orgid and pageNo.
 * Load-more goes through the same location step. The tabs come from a separate request, and
 * picking one sets industryCode and reloads.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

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
import com.quanora.dragonservicecenter.activity.SearchPTOrderActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapterZS;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.ShopLoadMoreView;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the swipe-down gesture on mSwipeRefresh calls onRefresh
 * directly.
 */
public class OpcListFragmentZSHY extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop; //会员的列表
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    @BindView(R.id.et_search)
    EditText et_search; //搜索
    @BindView(R.id.tl_title)
    TabLayout tl_title; //行业
    Unbinder unbinder;
    /**
     * The adapter is built on this same list object, so clear and addAll followed by setNewData or
     * notifyDataSetChanged change the shown rows.
     */
    List<OpcBean> shopList = new ArrayList<>();
    OpcListAdapterZS adapter;
    /**
     * Starts at 1. Load-more increments it, onRefresh resets it to 1, and a failed later page
     * decrements it.
     */
    private int pageNo = 1; //列表的页数
    /**
     * Stays 0.0 until a location fix arrives. A failed lookup sets both coordinates back to 0.0
     * before the request is sent.
     */
    private double mLat = 0.0;
    private double mLon = 0.0;
    /**
     * An empty value means the "全部" tab, so no industry filter is sent as tradecode.
     */
    private String industryCode = ""; //用于查询列表的时候传参
    private int totalrecord; //会员数量
    String orgid = "";
    String shoplevel = "";

    /**
     * Arguments must be set here because onCreateView reads orgid and shoplevel from getArguments
     * without a null check.
     */
    public static OpcListFragmentZSHY newInstance(String orgid, String shoplevel) {
        Bundle args = new Bundle();
        args.putString("orgid", orgid);
        args.putString("shoplevel", shoplevel);
        OpcListFragmentZSHY fragment = new OpcListFragmentZSHY();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opc_list, container, false);
        // Bound views are null until this call, so the listener setup and init must come after it.
        unbinder = ButterKnife.bind(this, view);
        mSwipeRefresh.setOnRefreshListener(this);
        Bundle bundle = getArguments();
        orgid = bundle.getString("orgid");
        shoplevel = bundle.getString("shoplevel");
        // initRecyclerView must run before onViewCreated, because lazyLoadData calls onRefresh,
        // which uses the adapter.
        init();
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        // Starts the first list load and the industry tab request at the same time. They do not
        // depend on each other.
        onRefresh();
        //行业
        selectsublptIndustryList();
    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action or a hardware Enter key. The event is
                // null for plain IME actions, which is why it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    // Hides the soft keyboard only when some view holds focus. Returning true
                    // consumes the action.
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null && inputMethodManager.isActive()) {
                        View currentFocus = getActivity().getCurrentFocus();
                        if (currentFocus != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 商家列表的行业筛选
     */
    private void selectsublptIndustryList() {
        // The "全部" tab is added before the request, so it sits at position 0 and server industries
        // take positions 1 to n.
        tl_title.addTab(tl_title.newTab().setText("全部"));
        RequestBean bean = new RequestBean();
        bean.retailertype = "2";
        bean.orgid = orgid;
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(bean)
                .compose(new SimpleTransFormer<List<SelectsublptIndustryListBean>>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            tl_title.addTab(tl_title.newTab()
                                    .setText(list.get(i).industryName));
                        }
                        // The listener is added only after all tabs exist, so adding the first tab
                        // selects it without starting a reload. If the request fails, no listener
                        // is set and tabs do not filter.
                        tl_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Maps a tab back to its industry by position. For example, the
                                // tab at position 3 uses list.get(2).industryCode.
                                if ("全部".equals(tab.getText().toString())) {
                                    industryCode = "";
                                } else {
                                    industryCode = list.get(tab.getPosition() - 1).industryCode;
                                }
                                // Every tab change reloads from page 1 with the new filter.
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

    private void initRecyclerView() {
        adapter = new OpcListAdapterZS(shopList);
        adapter.setLoadMoreView(new ShopLoadMoreView());
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvShop.setAdapter(adapter);
        rvShop.setNestedScrollingEnabled(false);
        // pageNo is raised before the location step so getShopList sends the next page. For
        // example, the second load-more sends pageNo 3.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;            //加载分页数据
            initLocation();
        }, rvShop);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the map icon opens the chooser. Each of the three handlers builds the URI
                // scheme of one map app, and a missing app makes startActivity throw, which is
                // caught and shown as a toast.
                if (R.id.mapImghs == view.getId()) {
                    String lon = String.valueOf(shopList.get(position).orgLon);
                    String lat = String.valueOf(shopList.get(position).orgLat);
                    String dpmc = shopList.get(position).dpmc;
                    if (lon != null && !"".equals(lon) && lat != null && !"".equals(lat)) {
                        Log.d("jingweidu", "lon : " + lon + "--lat " + lat);
                        CustomDialog.showChoiceMap(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { // 百度
                                try {
                                    Intent intent = new Intent();
                                    // This scheme takes one location parameter in lat,lon order,
                                    // and the shop name is URI-encoded as the marker title.
                                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lat
                                            + "," + lon+ "&title=" + Uri.encode(dpmc) + "&traffic=on" +
                                            "&src=com.quanora.dragonservicecenter"));
                                    startActivity(intent); // 启动调用
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "请安装百度地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { //高德
                                try {
                                    // This scheme takes lat and lon as separate query parameters,
                                    // with the shop name as poiname.
                                    Uri mUri = Uri.parse("androidamap://viewMap?sourceApplication=" +
                                            "示例应用&poiname="+Uri.encode(dpmc)+"&lat="+lat+"&lon="+lon+"&dev=0");
                                    Intent intent = new Intent("android.intent.action.VIEW", mUri);
                                    startActivity(intent); // 启动调用
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "请安装高德地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { // 腾讯
                                try {
                                    //将功能Scheme以URI的方式传入data
                                    Uri uri = Uri.parse("qqmap://map/marker?marker=coord:"
                                            + lat + "," + lon + ";title:" + Uri.encode(dpmc) + "&referer=随便");
                                    //启动地图
                                    Intent mapIntent = new Intent();
                                    mapIntent.setData(uri);
                                    startActivity(mapIntent);
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else if (R.id.zbygImg == view.getId()) {    //直播预告
                    // The preview lookup is keyed by the row's userid.
                    selProgramFc(shopList.get(position).userid);

                } else if (R.id.zbImg == view.getId()) {   //直播
                    // Opens the live room list for the row's user.
                    Intent intent = new Intent(getContext(), LiveRoomListActivity.class);
                    intent.putExtra("userid", shopList.get(position).userid);
                    startActivity(intent);
                }
            }
        });
        // A row tap opens XptActivity for the shop's orgid, passing its userid as starId and
        // "zshy" as laizi.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OpcBean opcBean = shopList.get(position);
            Log.d("denglugo", "从ZSHY的item中跳Xpt--shop.orgid=   " +opcBean.orgid);
            Intent intent = new Intent(getActivity(), XptActivity.class);
            intent.putExtra("onlyBack", true);
            intent.putExtra("orgid", opcBean.orgid);
            intent.putExtra("starId",opcBean.userid);
            intent.putExtra("laizi","zshy");
            startActivity(intent);
        });
    }

    /**
     * 直播预告
     */
    private void selProgramFc(String userid) {
        // The loading dialog is handed to the DisposableWrapper below instead of being closed
        // here.
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        // The same id is sent under both field spellings.
        bean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(bean)
                .compose(new SimpleTransFormer<ProgramFc>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(loadingDialog) {
                    @Override
                    public void onNext(ProgramFc programFc) {
                        // A null result shows a "no preview" toast instead of the dialog.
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
                        super.onError(e);
                    }
                }));
    }

    /**
     * 获取信息
     */
    private void getShopList() {
        // The spinner is turned on here too, because load-more reaches this method without a pull
        // gesture.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        // The page size of 10 matches the "fewer than 10 means last page" check in onNext.
        bean.pageSize = 10;
        bean.pageNo = pageNo;
        // Captures the page this request is for, so late responses can be told apart. For example,
        // if load-more asks for page 3 and the user then refreshes, pageNo becomes 1 and the
        // page-3 reply is ignored.
        final int reqPage = pageNo;
        // The same search text is sent as both the shop name and the member name filter.
        bean.orgName = et_search.getText().toString();
        bean.OPCname = et_search.getText().toString();
        bean.tradecode = industryCode;
        bean.orgid = orgid;
        bean.qutype = "0";
        bean.lon = mLon;
        bean.lat = mLat;
        compositeDisposable.add(Api.getInstance().getApiService().getOpcList2(bean)
                .compose(new SimpleTransFormer<>(OpcBeanBig.class))
                .subscribeWith(new DisposableWrapper<OpcBeanBig>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(OpcBeanBig shopBean) {
                        if (reqPage != pageNo) {
                            return;
                        }
                        Gson gson = new Gson();
                        String str = gson.toJson(shopBean);
                        // Logs the response JSON in pieces of 1989 characters so long bodies are
                        // not cut off. For example, 4000 characters log as 1989, 1989 and 22.
                        while (str.length() > 1989) {
                            Log.e("denglugo9211", str.substring(0, 1989));
                            str = str.substring(1989);
                        }
                        Log.e("denglugo9211", str);

                        mSwipeRefresh.setRefreshing(false);
                        // Page 1 clears the list again, so rows from an earlier refresh that
                        // arrived late do not mix in. A null page-1 result therefore leaves the
                        // list empty.
                        if (pageNo == 1) {
                            shopList.clear();
                            adapter.setNewData(shopList);
                        }
                        if (shopBean == null) {
                            return;
                        }
                        totalrecord = shopBean.totalrecord;
                        // The member count views are shown only for a positive total. For a total
                        // of 0, they keep whatever visibility they had.
                        if (totalrecord > 0) {
                            fqTxt.setVisibility(View.VISIBLE);
                            mnImg.setVisibility(View.VISIBLE);
                            shuliangRel.setVisibility(View.VISIBLE);
                            fqTxt.setText("现有会员" + totalrecord + "家。");
                        }
                        // A full page of 10 lets load-more continue, and a shorter page ends it.
                        // For example, 23 records arrive as 10, 10 and 3. With exactly 20 records,
                        // page 3 comes back empty and ends through the else branch, with no toast
                        // because pageNo is above 1.
                        if (shopBean.list.size() > 0) {
                            shopList.addAll(shopBean.list);
                            adapter.loadMoreComplete();
                            if (shopBean.list.size() < 10) {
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
                        // Rolls back the page that failed so the next load-more asks for it again.
                        // For example, a failed page 3 sets pageNo back to 2. Page 1 is never
                        // lowered, and stale requests leave pageNo alone.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        // Stops the spinner on completion as well as in onNext and onError.
                        super.onFinish();
                        mSwipeRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * 获取位置
     */
    private void initLocation() {
        // The spinner covers the location lookup as well as the list request that follows it.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(getContext().getApplicationContext(),
                new LocationUtil.LocationCallback() {
                    @Override
                    public void onSuccess(double lat, double lon, String province, String city, String district, String street) {
                        // Bound views become null after onDestroyView unbinds them, so a late
                        // callback returns without touching views or starting a request.
                        if (mSwipeRefresh == null) {
                            return;
                        }
                        mLat = lat;
                        mLon = lon;
                        getShopList();
                    }

                    @Override
                    public void onFail() {
                        if (mSwipeRefresh == null) {
                            return;
                        }
                        // Without a fix, the list is still loaded with 0.0 coordinates, and the
                        // user is asked to turn on location.
                        mLat = 0.0;
                        mLon = 0.0;
                        getShopList();
                        ToastDialog.show(getActivity(), "建议您打开手机定位");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The order matters: reset the page, empty the shared list and rebind it, then fetch
        // location, which leads to getShopList.
        pageNo = 1;
        shopList.clear();
        adapter.setNewData(shopList);
        initLocation();
    }

    @OnClick({R.id.iv_search_order, R.id.iv_search})
    public void onClick(View v) {
        // The order search icon opens SearchPTOrderActivity marked as the direct-member screen.
        // The search icon hides the keyboard and then reloads with the current text.
        switch (v.getId()) {
            case R.id.iv_search_order:    //订单检索
                Intent intent = new Intent(getActivity(), SearchPTOrderActivity.class);
                intent.putExtra("zshy", "直属会员");
                startActivity(intent);
                break;
            case R.id.iv_search: //搜索
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    View currentFocus = getActivity().getCurrentFocus();
                    if (currentFocus != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields, which is what the location callbacks check with
        // mSwipeRefresh == null.
        unbinder.unbind();
        super.onDestroyView();
    }


}
