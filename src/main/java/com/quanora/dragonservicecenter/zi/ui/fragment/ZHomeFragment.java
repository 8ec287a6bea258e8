/*
 * Shows a shop's selling home screen: category tabs on two levels, a paged grid of goods, the shop
 * header, a share sheet and a map popup. The shop id comes from the host intent or from SP. The
 * category response builds the tabs and then calls onRefresh. Every refresh or load-more first
 * gets a location fix through initLocation and then requests a page of goods in
 * getSellingColumnGoods, using the current page number, the two category codes and the
 * coordinates. The goods response fills the grid and the header, and stores the shop's
 * coordinates, star id and share fields that the click handlers use later.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SaleSublptZl;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.GridSpacingItemDecoration;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.bean.SalesRetailerGoodsCategoryBean;
import com.quanora.dragonservicecenter.zi.ui.PlayVideoActivity;
import com.quanora.dragonservicecenter.zi.ui.adapter.ZSellingGoodsAdapter;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingInShopActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.LicensesActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.SalesManagerActivity;
import com.quanora.dragonservicecenter.zi.view.MapPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe listener so a pull-to-refresh gesture goes through the same onRefresh that
 * tab changes and banner clicks call.
 */
public class ZHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tl_classify)
    TabLayout tlClassify;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;
    /**
     * Code of the selected first-level category, sent with every goods request.
     */
    String firTypeCode="";
    /**
     * Code of the selected second-level category; the empty string is the value of each category's
     * leading "全部" child.
     */
    String secTypeCode="";
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    ZSellingGoodsAdapter adapter;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_users)
    TextView tv_users;
    /**
     * Category tree in tab order, so a first-level tab position indexes straight into this list;
     * index 0 is a local "全部" entry added in getClassification.
     */
    ArrayList<SaleSublptZl> classifyList = new ArrayList<>();
    /**
     * Stays false until the first goods request finishes; second-level tab listeners refresh only
     * once it is true.
     */
    private boolean isCreaded=false;
    @BindView(R.id.ns_goods)
    NestedScrollView ns_goods;
    /**
     * Goods backing list, passed to the adapter and read by its click listener, so it is mutated
     * in place and never replaced.
     */
    List<HomePageBean.GoodsListBean> list = new ArrayList<>();
    private Context context;
    private boolean isFlag;
    private String csFlag = "1";//0-国际，1-跨境，2-精品
    private ImageView ivKuaJing;
    private ImageView ivJingPin;
    private ImageView ivGuoJi;
    String orgId = "";
    /**
     * Device coordinates from the latest location fix, sent with each goods request and used as
     * the start point of the map popup.
     */
    private double mLat, mLon;
    /**
     * 1-based page index; load-more raises it, and a failed page request lowers it again so the
     * same page is retried.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private List<SalesRetailerGoodsCategoryBean> salesRetailerGoodsCategoryBeanList=new ArrayList<>();
    @BindView(R.id.banner_type)
    BGABanner bannerType;
    protected Unbinder mUnbinder;
    /**
     * Static, so the value from the latest goods response is held at class level and shared by all
     * instances.
     */
    public static String hasRegSublpt = "";
    /**
     * Shop coordinates as strings from the latest goods response; the map popup is not opened
     * while either is empty.
     */
    private String lat;
    private String lon;
    BottomSheetDialog shareDialog;
    private String shareUrl="";
    /**
     * Set to true when a goods response has no star id; passed to the manager screen together with
     * starId.
     */
    private boolean isOpc=false;
    private String  starId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_z, container, false);
        mUnbinder = ButterKnife.bind(this, inflate);
        context = getActivity();
        // An intent extra "goodsorgid" selects a specific shop; without it the saved
        // sub-organisation id from SP is used.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))){
            orgId = SP.getSubOrgId();
        }else {
            orgId =getActivity().getIntent().getStringExtra("goodsorgid");
        }
        // Starts the category request; its response adds the tabs that the listeners registered in
        // initTabLayout react to, and then loads the first goods page.
        getClassification();
        initTabLayout();
        initRecyclerView();
        initTypeBanner();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTabLayout() {
        // The first-level listener rebuilds the second-level row from the chosen category's
        // children; reselecting the same tab only toggles that row's visibility.
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                final int p = tab.getPosition();
                firTypeCode= classifyList.get(p).zldm;

                // Adding the first tab to the emptied TabLayout also selects it, which runs the
                // second-level listener and sets secTypeCode to the leading "全部" child's empty
                // code.
                tlClassifySecond.removeAllTabs();
                for (SaleSublptZl zl : classifyList.get(tab.getPosition()).childList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(zl.zlmc));
                }
                // Posted so the scroll reset applies to the rebuilt tab strip; the row is revealed
                // for any category except the first, which has only the "全部" child.
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0,0);
                        if (p != 0) {
                            tlClassifySecond.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Clears the second-level filter so the next request uses only the new first-level
                // category.
                secTypeCode = "";
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tlClassifySecond.getVisibility() == View.VISIBLE) {

                    tlClassifySecond.setVisibility(View.GONE);
                }else{
                    tlClassifySecond.setVisibility(View.VISIBLE);
                }
            }
        });
        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The child is looked up under the currently selected first-level tab, because the
                // second-level positions match that category's childList.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).childList.get(tab.getPosition()).zldm;
                // Hides the row after a choice; the refresh is skipped during the first load, so
                // building the tabs does not start duplicate requests.
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded){
                    onRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected child still reapplies the filter and reloads page
                // 1.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).childList.get(tab.getPosition()).zldm;
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded){
                    onRefresh();
                }
            }
        });
    }

    private void getClassification() {
        LoadingDialog dialog = LoadingDialog.show(context);
        RequestBean bean = new RequestBean();
        // The same shop id is written to both request fields.
        bean.orgId =bean.orgid= orgId;
        compositeDisposable.add(Api.getInstance().getApiService().getSaleSublptZl(bean)
                .compose(new SimpleTransFormer<ArrayList<SaleSublptZl>>(SaleSublptZl.class))
                .subscribeWith(new DisposableWrapper<ArrayList<SaleSublptZl>>(dialog) {

                    @Override
                    public void onNext(ArrayList<SaleSublptZl> list) {
                        // With no category data the tabs stay empty, but the goods list is still
                        // loaded with the current codes.
                        if (list == null) {
                            onRefresh();
                                return;
                        }

                        classifyList.clear();

                        // Adds a local leading entry with an empty child list, so tab 0 lines up
                        // with classifyList index 0 once the server categories follow it.
                        SaleSublptZl zl = new SaleSublptZl();
                        zl.zlmc = "全部";
                        zl.childList = new ArrayList<>();
                        classifyList.add(zl);
                        classifyList.addAll(list);

                        // Each category, including the added one, gets a "全部" child with an empty
                        // code at index 0, and one first-level tab is added per entry in list
                        // order.
                        for (SaleSublptZl zl1 : classifyList) {
                            SaleSublptZl zl2 = new SaleSublptZl();
                            zl2.zlmc = "全部";
                            zl2.zldm = "";
                            zl1.childList.add(0, zl2);
                            tlClassify.addTab(tlClassify.newTab().setText(zl1.zlmc));
                        }
                        // Resets both filters to the first tab's values before loading page 1,
                        // whatever the tab listeners set while the tabs were being added.
                        firTypeCode = classifyList.get(0).zldm;
                        secTypeCode = "";
                        onRefresh();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }
    /**
     * Builds a one-page banner with three images that act as a mode switch; each click sets csFlag
     * and swaps all three images so that only the clicked one shows its selected resource.
     */
    private void initTypeBanner() {
        List<View> views = new ArrayList<>();
        View view = View.inflate(context, R.layout.banner_goods_type_z, null);
        ivKuaJing = view.findViewById(R.id.iv_kuajing);
        ivJingPin = view.findViewById(R.id.iv_jingpin);
        ivGuoJi = view.findViewById(R.id.iv_guoji);
        ivKuaJing.setOnClickListener(v -> {
            csFlag = "1";
            ivKuaJing.setImageResource(R.mipmap.img_hyzx_select);
            ivJingPin.setImageResource(R.mipmap.img_sczm);
            ivGuoJi.setImageResource(R.mipmap.img_pddz);
            onRefresh();

        });
        ivJingPin.setOnClickListener(v -> {
            csFlag = "2";
            ivKuaJing.setImageResource(R.mipmap.img_hyzx);
            ivJingPin.setImageResource(R.mipmap.img_sczm_select );
            ivGuoJi.setImageResource(R.mipmap.img_pddz);
            // The third mode opens a separate in-shop screen with the shop id and the displayed
            // shop name instead of reloading this list.
            startActivity(new Intent(getActivity(), ZSellingInShopActivity.class).putExtra("orgId", orgId).putExtra("qymc",tv_qymc.getText().toString()));

        });
        ivGuoJi.setOnClickListener(v -> {
            csFlag = "0";
            ivKuaJing.setImageResource(R.mipmap.img_hyzx );
            ivJingPin.setImageResource(R.mipmap.img_sczm);
            ivGuoJi.setImageResource(R.mipmap.img_pddz_select);
            onRefresh();
        });
        views.add(view);
        bannerType.setData(views);
    }
    /**
     * Built once, on the first share. Each of the four buttons runs its share method and then
     * closes the sheet.
     */
    private void initShareDialog(){
        shareDialog=new BottomSheetDialog(getActivity());
        shareDialog.setContentView(R.layout.dialog_share);
        View qq=shareDialog.findViewById(R.id.qq);
        View qzone=shareDialog.findViewById(R.id.qzone);
        View wechat=shareDialog.findViewById(R.id.wechat);
        View wechatMoments=shareDialog.findViewById(R.id.wechat_moments);
        qq.setOnClickListener(v -> {
            showShareQQ();
            shareDialog.dismiss();
        });
        qzone.setOnClickListener(v -> {
            showShareQZONE();
            shareDialog.dismiss();
        });
        wechat.setOnClickListener(v -> {
            showShareWeChat();
            shareDialog.dismiss();
        });
        wechatMoments.setOnClickListener(v -> {
            showShareWeChatMoments();
            shareDialog.dismiss();
        });
    }
    /**
     * Each share method uses the shop name shown in the header as title and text, and the link
     * that was put into shareUrl just before the sheet opened.
     */
    private void showShareQQ(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setTitleUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());
        sp.setImageUrl("");
        Platform qq = ShareSDK.getPlatform (QQ.NAME);
        qq.share(sp);
    }
    private void showShareQZONE(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setText(tv_qymc.getText().toString());
        sp.setTitleUrl(shareUrl);
        sp.setImageUrl("");
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://platform.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform (QZone.NAME);
        qzone.share(sp);
    }
    private void showShareWeChat(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());
        sp.setImageUrl("");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform (Wechat.NAME);
        wechat.share(sp);
    }
    private void showShareWeChatMoments(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setText(tv_qymc.getText().toString());
        sp.setUrl(shareUrl);
        sp.setTitleUrl("");
        sp.setImageUrl("");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform (WechatMoments.NAME);
        wechatMoments.share(sp);
    }
    /**
     * Creates the sheet on first use and reuses it afterwards; a sheet that is already showing is
     * left as it is.
     */
    private void showShare(){
        if (shareDialog==null){
            initShareDialog();
        }
        if (!shareDialog.isShowing()){
            shareDialog.show();
        }

    }
    @OnClick({R.id.tv_search,R.id.im_hom3,R.id.iv_close,R.id.iv_more,R.id.iv_top,R.id.iv_manager,R.id.rl_location})
    public void onClick(View view){
        switch (view.getId()){

            case R.id.tv_search:
                Intent intent=new Intent(context, ZSellingSearchActivity.class);
                intent.putExtra("orgId",orgId);
                startActivity(intent);
                break;
            case R.id.im_hom3:
                // The share link carries the shop id and the saved user id, and it is rebuilt on
                // every tap so it follows the current orgId.
                shareUrl = "http://platform.example/webStore/son_platform/html/sale_main.html?orgId="+orgId+"&userid="+SP.getUserId();
                showShare();
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.iv_manager:
                // Passes the values from the last goods response (shop name, user name, starId,
                // isOpc), so these are still defaults if the button is pressed before any
                // response.
                SalesManagerActivity.start(getContext(),orgId,getActivity().getIntent().getStringExtra("tradecode"),tv_qymc.getText().toString(),tv_users.getText().toString(),starId,isOpc);
                break;
            case R.id.iv_more:
                startActivity(new Intent(getActivity(), LicensesActivity.class).putExtra("orgid", orgId));
                break;
            case R.id.iv_top:
                // Stops any running fling first, so the smooth scroll to the top is not fought by
                // leftover momentum.
                ns_goods.fling(0);
                ns_goods.smoothScrollTo(0, 0);
                break;
                case R.id.rl_location:
                    // The shop coordinates come from the most recent goods response. The device
                    // coordinates come from the last location fix. No map before the shop's
                    // coordinates have arrived.
                    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                        break;
                    }
                    // Device coordinates come first and the shop's parsed string coordinates
                    // second.
                    MapPopup mapPopup = new MapPopup(getActivity(), mLat, mLon, Double.valueOf(lat), Double.valueOf(lon));
                    mapPopup.showAtLocation(getLayoutInflater().inflate(R.layout.fragment_home_z, null),Gravity.BOTTOM,0,0);
                break;
        }
    }

    /**
     * Converts dp to pixels with rounding: at a density of 2.0, 15dp gives 15*2+0.5 = 30.5, which
     * is cut to 30; at 1.5 it gives 22.5+0.5 = 23.
     */
    public int dip2px(float dipValue) {
        float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound views are null; the location callbacks check mRefresh for
        // null so that late results are dropped.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private void initRecyclerView() {
        // Two spans with 15dp spacing, converted with dip2px.
        rvGoods.addItemDecoration(new GridSpacingItemDecoration(2, dip2px(15), true));
        mRefresh.setOnRefreshListener(this);

        adapter = new ZSellingGoodsAdapter(list);
        // Goods that have a video URL open the player with their display fields; all others open
        // the details screen. Both screens get the goods id, the shop id and the same trade code.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            HomePageBean.GoodsListBean goodsListBean = list.get(i);
            if (!TextUtils.isEmpty(goodsListBean.vediourl)) {
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                intent.putExtra("picurl", goodsListBean.picurl);
                intent.putExtra("goodsname", goodsListBean.goodsname);
                intent.putExtra("remark", goodsListBean.mfrs);
                intent.putExtra("price", goodsListBean.price);
                intent.putExtra("vediourl", goodsListBean.vediourl);
                intent.putExtra("goodsId",goodsListBean.goodsid);
                intent.putExtra("orgId",orgId);
                intent.putExtra("tradecode","100001");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ZRealHomeGoodsDetailsActivity.class);
                intent.putExtra("goodsId",goodsListBean.goodsid);
                intent.putExtra("orgId",orgId);
                intent.putExtra("tradecode","100001");
                startActivity(intent);
            }
        });
        // Each further page fetches a new location before requesting goods, so every page is sent
        // with current coordinates.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initLocation();
        }, rvGoods);
        rvGoods.setAdapter(adapter);
        // Scrolling is left to the surrounding NestedScrollView, which the back-to-top button
        // scrolls.
        rvGoods.setNestedScrollingEnabled(false);
    }

    private void getSellingColumnGoods() {
        // Shows the spinner for load-more and tab changes too, not only for swipe gestures.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // Arguments: shop id, page, page size, both category codes, three empty filters, then
        // longitude before latitude.
        compositeDisposable.add(Api.getInstance().getZIndex(orgId,pageNo,pageSize,firTypeCode,secTypeCode,"","","",mLon,mLat)
                .compose(new SimpleTransFormer<>(HomePageBean.class))
                .subscribeWith(new DisposableWrapper<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean bean) {
                        isCreaded=true;
                        mRefresh.setRefreshing(false);
                        // A first page replaces any old rows, so a refresh never keeps goods from
                        // an earlier filter.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        starId =bean.starid;
                        // Without a star id, the shop id takes its place and the shop is flagged
                        // with isOpc.
                        if (TextUtils.isEmpty(starId)){
                            starId =orgId;
                            isOpc=true;
                        }
                        tv_distance.setText("距您  " + bean.distance + " km");
                        // The shop's coordinates are stored for the location button's map popup.
                        lat = bean.lat;
                        lon = bean.lon;
                        hasRegSublpt = bean.hasRegSublpt;
                        tv_users.setText(bean.username);
                        tv_qymc.setText(bean.qymc);
                        // A short page ends paging: with pageSize 20, a reply of 13 goods adds
                        // them and stops load-more, while 20 goods leave it open for page 2.
                        if (bean.goodsList.size()>0) {
                            adapter.loadMoreComplete();
                            list.addAll(bean.goodsList);
                            if (bean.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // An empty page also ends paging; only an empty first page shows the
                            // "nothing available" toast.
                            adapter.loadMoreEnd();
                            if (pageNo==1){
                                ToastDialog.show(getActivity(),"暂时没有商品");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back a failed load-more page (for example 3 back to 2) so the next
                        // attempt asks for page 3 again; page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFinish() {
                        // Runs on success and on error, so the spinner always stops and the
                        // second-level tabs may refresh after the first attempt.
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                        isCreaded=true;
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Every reload starts again from page 1 with an empty grid; the same list object is handed
        // back to the adapter.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        // The goods request starts only from the location callback, so each refresh needs a
        // location fix first.
        initLocation();
    }

    private void initLocation() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(context.getApplicationContext(), new LocationUtil.LocationCallback() {

            @Override
            public void onSuccess(double curLat, double curLng, String mAddress, String mCountry, String mCitycode, String mCityname) {
                // A null mRefresh means the view was destroyed before the fix arrived, so the
                // result is ignored.
                if (mRefresh == null) {
                    return;
                }
                mLat = curLat;
                mLon = curLng;
                getSellingColumnGoods();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) {
                    return;
                }
                mRefresh.setRefreshing(false);
                // After a failed location fix during load-more, the page number is rolled back and
                // the load-more footer shows failure; on page 1 only the spinner stops and the
                // toast is shown.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
                ToastDialog.show(getActivity(), "定位失败");
            }
        });
    }
}
