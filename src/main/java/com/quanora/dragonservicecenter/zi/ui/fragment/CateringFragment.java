/*
 * Shows one restaurant's storefront: a tabbed two-column goods grid loaded page by page, an
 * introduction list of pictures and videos, a header with name, user and distance, a map popup,
 * sharing and links to related screens. onResume and every tab change call onRefresh, which for
 * the introduction tab ("7") fetches the info list and for any other tab gets a location fix,
 * resets paging in getGateringData and then requests goods through getSellingColumnGoods. Each
 * accepted goods reply fills the header, the shop coordinates, starId and the list, and load-more
 * requests later pages with the same tab type. The public static fields type, isWm, deliveramount
 * and hasRegSublpt are shared by every instance and rewritten from tab choices and replies. The
 * shop id comes from the activity's "goodsorgid" extra, or from SP.getSubOrgId when that extra is
 * empty.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.helpdesk.easeui.photoview.PhotoView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.GridSpacingItemDecoration;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.zi.bean.CateringHomePageBean;
import com.quanora.dragonservicecenter.zi.bean.GetInfoBean;
import com.quanora.dragonservicecenter.zi.ui.PlayVideoActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsAdapter;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.IntroductionAdapter;
import com.quanora.dragonservicecenter.zi.ui.catering.ToTheRestaurantActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.LicensesActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.SalesManagerActivity;
import com.quanora.dragonservicecenter.zi.view.MapPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐馆
 */
public class CateringFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled from each reply's qymc; its text is also the share title and text and is passed to
     * the manager screen.
     */
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    /**
     * Filled from each reply's username and passed to the manager screen.
     */
    @BindView(R.id.tv_users)
    TextView tv_users;
    /**
     * Goods grid backed by goodsListBeanList; hidden while the introduction tab is selected.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Spinner kept on while a location fix or request runs; this fragment is its refresh listener,
     * so a pull calls onRefresh.
     */
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.ns_goods)
    NestedScrollView ns_goods;
    /**
     * Tapping it scrolls ns_goods to the top; it is hidden while the video overlay plays.
     */
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * Introduction list backed by getInfoBeanList; visible only on the "简介" tab.
     */
    @BindView(R.id.rl_introduction)
    RecyclerView rl_introduction;
    /**
     * Full-size picture overlay opened from an introduction item and closed by iv_back.
     */
    @BindView(R.id.rl_picture)
    RelativeLayout rl_picture;
    /**
     * Video overlay opened from an introduction item and closed by iv_clear.
     */
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_picture)
    PhotoView iv_picture;
    @BindView(R.id.wv_video)
    VideoView wv_video;

    protected Unbinder mUnbinder;
    private Context context;
    /**
     * One-based page of goods; reset to 1 by getGateringData, raised by load-more and lowered
     * again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * A reply with fewer items than this ends load-more.
     */
    private int pageSize = 20;
    private CateringGoodsAdapter cateringGoodsAdapter;
    private IntroductionAdapter introductionAdapter;
    private List<CateringHomePageBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    /**
     * Mirrors the last getinfo reply; the introduction click handler indexes it by position.
     */
    private List<GetInfoBean> getInfoBeanList = new ArrayList<>();
    private String orgId = "";
    /**
     * Tab labels in order; a tab's index as a string becomes type, so "全部" is "0", "座位" is "6" and
     * "简介" is "7".
     */
    private String[] stringType = new String[]{"全部", "外卖", "特价", "特色", "主食", "酒水", "座位", "简介"};
    /**
     * Selected tab position as a string, "0" for the first tab. Being static, it is shared by
     * every instance; onCreateView sets it back to "0" to match the newly built tabs.
     */
    public static String type = "0";
    /**
     * Tab positions as strings ("0" to "7"), parallel to stringType, used to turn a selected tab
     * into type.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Star id from the last accepted reply, or orgId when the reply has none; passed to the
     * manager screen.
     */
    private String starId;
    private BottomSheetDialog shareDialog;
    /**
     * Shop coordinates as strings from the last accepted goods reply; empty until one arrives.
     */
    private String lat, lon;
    /**
     * "1" while the "外卖" tab is selected, otherwise empty; reset in onCreateView.
     */
    public static String isWm = "";
    /**
     * Copied from every accepted goods reply, as is hasRegSublpt below.
     */
    public static String deliveramount = "";
    public static String hasRegSublpt = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_catering, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        // A new view starts on the first tab, so the static tab state starts there too.
        type = "0";
        isWm = "";
        // An explicit "goodsorgid" extra takes priority over the stored sub-organisation id.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        introductionAdapter = new IntroductionAdapter(getInfoBeanList);
        // Items with vtype "1" play their picurl as a video in place of iv_top; any other item
        // loads picurl as an image into the picture overlay.
        introductionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("1".equals(getInfoBeanList.get(position).vtype)) {
                rl_video.setVisibility(View.VISIBLE);
                iv_top.setVisibility(View.GONE);
                wv_video.setVideoPath(ApiConstant.getImageUrl(getInfoBeanList.get(position).picurl));
                wv_video.start();
            } else {
                rl_picture.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewSimple(getActivity(), getInfoBeanList.get(position).picurl, iv_picture);
            }
        });
        rl_introduction.setAdapter(introductionAdapter);
        initRecyclerView();
        // All tabs are added before the listener is attached, so selecting the first tab here
        // fires no callback; the first load comes from onResume.
        for (int i = 0; i < stringType.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(stringType[i]));
            stringList.add(String.valueOf(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps through stringList, e.g. the fourth tab gives "3".
                type = stringList.get(tab.getPosition());
                if ("外卖".equals(tab.getText())) {
                    isWm = "1";
                } else {
                    isWm = "";
                }
                // Matching the label, not the index, decides which list shows; only the "简介" tab
                // shows the introduction list.
                if ("简介".equals(tab.getText())) {
                    rl_introduction.setVisibility(View.VISIBLE);
                    rvGoods.setVisibility(View.GONE);
                } else {
                    rl_introduction.setVisibility(View.GONE);
                    rvGoods.setVisibility(View.VISIBLE);
                }
                // Reloads for the new tab: info for "7", otherwise a fresh location fix and page
                // 1.
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return rootView;
    }

    /**
     * User position from the last successful fix; 0.0 until one arrives. It is sent with every
     * goods request and used as the map popup's start.
     */
    private double mLat, mLon;

    /**
     * 获取当前位置和经纬度
     */
    private void initLocation() {
        // Turns on the spinner, then on success stores the position and loads page 1; on failure
        // it stops the spinner and shows a toast without requesting goods.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(context.getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double Latitude, double Longtitude, String country, String province, String city, String district) {
                mLat = Latitude;
                mLon = Longtitude;
                //请求接口
                getGateringData();
            }

            @Override
            public void onFail() {
                mRefresh.setRefreshing(false);
                ToastDialog.show(getActivity(), "定位失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Built on each share click from orgId and the user id and read by all four share methods.
     */
    private String shareUrl = "";

    /**
     * Each of the four buttons shares through its platform and then dismisses the dialog.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(getActivity());
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.qq).setOnClickListener(view -> {
            showShareQQ();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.qzone).setOnClickListener(view -> {
            showShareQZONE();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.wechat).setOnClickListener(view -> {
            showShareWeChat();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(view -> {
            showShareWeChatMoments();
            shareDialog.dismiss();
        });
    }

    /*QQ*/
    private void showShareQQ() {
        // QQ takes the link as titleUrl; the WeChat methods below pass it with setUrl instead.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());// 标题
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(tv_qymc.getText().toString());// 内容
        sp.setImageUrl("");// 图片路径
        Platform qq = null;

        qq = ShareSDK.getPlatform(QQ.NAME);

        qq.share(sp);
    }

    /*QQ空间*/
    private void showShareQZONE() {
        // Sent as a webpage share, so it also carries a site name and site link.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());// 标题
        sp.setText(tv_qymc.getText().toString());// 内容
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setImageUrl("");// 图片路径
        sp.setSite(getString(R.string.app_name));// 分享此内容的网站名称
        sp.setSiteUrl("http://share-host.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform qzone = null;

        qzone = ShareSDK.getPlatform(QZone.NAME);

        qzone.share(sp);
    }

    private void showShareWeChat() {
        // Webpage share to a WeChat chat using shareUrl as the page link.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());// 标题
        sp.setUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());// 内容
        sp.setImageUrl("");// 图片路径
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechat = null;

        wechat = ShareSDK.getPlatform(Wechat.NAME);

        wechat.share(sp);
    }

    private void showShareWeChatMoments() {
        // Webpage share to WeChat Moments; the link goes in url and titleUrl is left empty.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());// 标题
        sp.setText(tv_qymc.getText().toString());// 内容
        sp.setUrl(shareUrl);// 内容的超链接
        sp.setTitleUrl(""); // 标题的超链接
        sp.setImageUrl("");// 图片路径
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechatmoment = null;

        wechatmoment = ShareSDK.getPlatform(WechatMoments.NAME);

        wechatmoment.share(sp);
    }

    /**
     * The dialog is built once on first use and reused; show is skipped while it is already
     * visible.
     */
    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @OnClick({R.id.rl_location, R.id.iv_close, R.id.iv_manager, R.id.im_hom3, R.id.iv_top, R.id.tv_search, R.id.iv_more, R.id.iv_clear, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The popup gets the user position first and the shop position second.
            case R.id.rl_location://地图
                // Shop coordinates come from the last goods response as strings. The user's
                // coordinates come from the last location fix. Before a response carries them
                // there is no shop position to show.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                    break;
                }
                new MapPopup(getActivity(), mLat, mLon, Double.valueOf(lat), Double.valueOf(lon)).showAtLocation(getLayoutInflater().inflate(R.layout.fragment_catering, null), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_back://关闭图片
                rl_picture.setVisibility(View.GONE);
                break;
            case R.id.iv_clear://关闭视频
                // Pausing before hiding keeps the video from playing in the background; iv_top is
                // shown again in its place.
                wv_video.pause();
                rl_video.setVisibility(View.GONE);
                iv_top.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                Intent intent = new Intent(context, ZSellingSearchActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
            case R.id.iv_top:
                // fling(0) stops any scroll in progress so smoothScrollTo starts from rest.
                ns_goods.fling(0);
                ns_goods.smoothScrollTo(0, 0);
                break;
            case R.id.im_hom3://分享
                // The link carries this shop's orgId and the current user's id.
                shareUrl = "http://share-host.example/webStore/son_platform/html/main.html?orgId=" + orgId + "&userid=" + SP.getUserId();
                showShare();
                break;
            case R.id.iv_close://关闭
                getActivity().finish();
                break;
            case R.id.iv_more://证照
                startActivity(new Intent(getActivity(), LicensesActivity.class).putExtra("orgid", orgId));
                break;
            case R.id.iv_manager://管理
                // starId and isOpc come from the last accepted goods reply; before any reply
                // starId is null and isOpc false.
                SalesManagerActivity.start(getContext(), orgId, getActivity().getIntent().getStringExtra("tradecode"), tv_qymc.getText().toString(), tv_users.getText().toString(), starId, isOpc);
                break;
        }
    }

    /**
     * Set to true once a reply lacks starid; nothing here sets it back to false.
     */
    private boolean isOpc = false;

    /**
     * Converts dp to pixels rounded to nearest, e.g. 15 dp at density 2.0 gives 30 + 0.5, cast to
     * 30.
     */
    public int dip2px(float dpValue) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        // Stops and releases the video before the view goes away.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroyView();


    }

    private void initRecyclerView() {
        // Fifteen dp of spacing between the two grid columns.
        rvGoods.addItemDecoration(new GridSpacingItemDecoration(2, dip2px(15), true));
        mRefresh.setOnRefreshListener(this);
        cateringGoodsAdapter = new CateringGoodsAdapter(goodsListBeanList);
        cateringGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item clicks do nothing on the "座位" tab ("6"). Items with a vediourl open the video
            // player with their fields; others open the details screen by goods id. Both pass
            // tradecode "100002".
            if (!"6".equals(type)) {
                CateringHomePageBean.GoodsListBean goodsListBean = goodsListBeanList.get(position);
                if (!TextUtils.isEmpty(goodsListBean.vediourl)) {
                    Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                    intent.putExtra("picurl", goodsListBean.picurl);
                    intent.putExtra("goodsname", goodsListBean.goodsname);
                    intent.putExtra("remark", goodsListBean.remark);
                    intent.putExtra("price", goodsListBean.price);
                    intent.putExtra("vediourl", goodsListBean.vediourl);
                    intent.putExtra("goodsId", goodsListBean.goodsid);
                    intent.putExtra("orgId", orgId);
                    intent.putExtra("tradecode", "100002");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CateringGoodsDetailsActivity.class);
                    intent.putExtra("goodsId", goodsListBean.goodsid);
                    intent.putExtra("orgId", orgId);
                    intent.putExtra("tradecode", "100002");
                    startActivity(intent);
                }
            }
        });
        // The adapter's own callback opens ToTheRestaurantActivity for this shop and the item's
        // goods id.
        cateringGoodsAdapter.setCateringGoodsAdapterListener(position -> {
            startActivity(new Intent(getActivity(), ToTheRestaurantActivity.class)
                    .putExtra("goodsorgid", orgId)
                    .putExtra("goodsid", goodsListBeanList.get(position).goodsid)
            );
        });
        // Load-more is skipped on the introduction tab, whose data has no paging; elsewhere it
        // requests the next page for the current type.
        cateringGoodsAdapter.setOnLoadMoreListener(() -> {
            if (!"7".equals(type)) {
                pageNo = pageNo + 1;
                getSellingColumnGoods(type);
            }
        }, rvGoods);
    }

    /**
     * Fetches the introduction items for orgId and replaces the list; onFinish stops the spinner.
     */
    private void getinfo() {
        RequestBean bean = new RequestBean();
        bean.orgid = orgId;
        compositeDisposable.add(Api.getInstance().getinfo(bean)
                .compose(new SimpleTransFormer<List<GetInfoBean>>(GetInfoBean.class))
                .subscribeWith(new DisposableWrapper<List<GetInfoBean>>() {
                    @Override
                    public void onNext(List<GetInfoBean> text) {
                        // The fragment's list is kept in step with the adapter because the click
                        // handler reads items from getInfoBeanList.
                        getInfoBeanList.clear();
                        getInfoBeanList.addAll(text);
                        introductionAdapter.setNewData(text);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * The type parameter is the tab captured at request time and shadows the static field; onNext
     * compares the two. E.g. a request for "1" answered after the user picked "2" is dropped.
     */
    private void getSellingColumnGoods(String type) {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.goodsorgid = orgId;
        bean.pageNo = pageNo;
        bean.pageSize = pageSize;
        bean.type = type;
        bean.lon = mLon;
        bean.lat = mLat;
        compositeDisposable.add(Api.getInstance().cateringHomePage(bean)
                .compose(new SimpleTransFormer<CateringHomePageBean>(CateringHomePageBean.class))
                .subscribeWith(new DisposableWrapper<CateringHomePageBean>() {
                    @Override
                    public void onNext(CateringHomePageBean text) {
                        // A reply for a tab that is no longer selected is dropped.
                        if (!type.equals(CateringFragment.type)) {
                            return;
                        }
                        starId = text.starid;
                        // Without a starid the shop's own orgId stands in and the manager screen
                        // is opened in the isOpc mode.
                        if (TextUtils.isEmpty(starId)) {
                            starId = orgId;
                            isOpc = true;
                        }
                        mRefresh.setRefreshing(false);
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNo == 1) {
                            goodsListBeanList.clear();
                            cateringGoodsAdapter.notifyDataSetChanged();
                        }
                        lat = text.lat;
                        lon = text.lon;
                        tv_distance.setText("距您  " + text.distance+" km");
                        deliveramount = text.deliveramount;
                        hasRegSublpt = text.hasRegSublpt;
                        tv_users.setText(text.username);
                        tv_qymc.setText(text.qymc);
                        // A full page of 20 leaves load-more open; 13 items append and end it; an
                        // empty page ends it and, on page 1, shows a "no goods" toast.
                        if (text.goodsList.size() > 0) {
                            cateringGoodsAdapter.loadMoreComplete();
                            goodsListBeanList.addAll(text.goodsList);
                            if (text.goodsList.size() < pageSize) {
                                cateringGoodsAdapter.loadMoreEnd();
                            }
                        } else {
                            cateringGoodsAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "暂时没有商品");
                            }
                        }
                        // The adapter is attached on every reply; nested scrolling is off so the
                        // grid scrolls with ns_goods.
                        rvGoods.setAdapter(cateringGoodsAdapter);
                        rvGoods.setNestedScrollingEnabled(false);
                        cateringGoodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed later page steps pageNo back, so a failure on page 3 leaves 2
                        // and the next load-more asks for 3 again; a failed page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        cateringGoodsAdapter.loadMoreFail();
                        cateringGoodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // The introduction tab needs no position, so it skips the location fix; every other tab
        // refreshes through a new fix.
        if ("7".equals(type)) {
            getinfo();
        } else {
            initLocation();
        }
    }

    /**
     * 请求餐饮首页数据
     */
    private void getGateringData() {
        // Restarts paging: clears the list, gives the emptied list to the adapter, then requests
        // page 1 for the current tab.
        pageNo = 1;
        goodsListBeanList.clear();
        cateringGoodsAdapter.setNewData(goodsListBeanList);
        getSellingColumnGoods(type);
    }
}
