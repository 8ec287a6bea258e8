/*
 * Shows a store's goods feed for one organisation id, taken from the launching intent's goodsorgid
 * extra or else from SP.getSubOrgId(). Control runs from the category request to onRefresh, then
 * to a location lookup, then to the paged goods request. getClassification builds classifyList and
 * picks the first category code, onRefresh resets to page 1, and initLocation gets coordinates
 * before getSellingColumnGoods appends results to list, which adapter displays. Load-more goes
 * back through the same location-then-fetch path with pageNo raised, and both failure paths step
 * pageNo back down. The banner icons, the top-bar clicks and the share sheet all use the same
 * orgId and the store name shown in tv_qymc.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingInShopActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe listener so that pull-to-refresh, two of the banner icons and the finished
 * category load all restart paging through the same onRefresh.
 */
public class ZHomeFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected Unbinder mUnbinder;

    /**
     * Copied from each goods response; these are separate from mLat/mLon, which hold the device
     * position sent with each request.
     */
    private String lat, lon;
    private String starId;
    /**
     * Category filter codes passed to getZIndex; they are set once categories load, and
     * secTypeCode is reset to empty at that point.
     */
    String firTypeCode = "", secTypeCode = "";
    /**
     * A synthetic first entry followed by the server's categories, rebuilt on each successful
     * category response.
     */
    ArrayList<SaleSublptZl> classifyList = new ArrayList<>();
    /**
     * Set true once any goods response or request completion has arrived.
     */
    private boolean isCreaded = false;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ns_goods)
    NestedScrollView ns_goods;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    ZSellingGoodsAdapter2 adapter;
    ZSellingGoodsAdapter3 adapter3;
    /**
     * Backing list shared with adapter: it is cleared for page 1 and appended to for later pages.
     */
    List<HomePageBean.GoodsListBean> list = new ArrayList<>();
    @BindView(R.id.rvTabs)
    RecyclerView rvTabs;
    /**
     * Tab entries, filled once in initRecyclerView.
     */
    List<TabString> list3 = new ArrayList<>();
    private Context context;
    private boolean isFlag;
    BottomSheetDialog shareDialog;
    private ImageView ivKuaJing, ivJingPin, ivGuoJi;
    /**
     * Set to "1", "2" or "0" by the three banner icons; it starts at "1", the value the first icon
     * sets.
     */
    private String csFlag = "1";
    /**
     * Static, so it keeps the value from the most recent goods response of any instance.
     */
    public static String hasRegSublpt = "";
    String orgId = "";
    private boolean isOpc = false;

    /**
     * Device coordinates from the latest location fix, sent with every goods request.
     */
    private double mLat;
    private double mLon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_z2, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // A non-empty goodsorgid extra takes precedence; a missing or empty extra falls back to
        // the stored sub-org id.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        getClassification();
        initTabLayout();
        initRecyclerView();
        initTypeBanner();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the categories with a loading dialog, then always ends in onRefresh, so the goods feed
     * loads even when the category list comes back null.
     */
    private void getClassification() {
        LoadingDialog dialog1 = LoadingDialog.show(context);
        RequestBean bean = new RequestBean();
        bean.orgid = bean.orgId = orgId;
        compositeDisposable.add(Api.getInstance().getApiService().getSaleSublptZl(bean)
                .compose(new SimpleTransFormer<ArrayList<SaleSublptZl>>(SaleSublptZl.class))
                .subscribeWith(new DisposableWrapper<ArrayList<SaleSublptZl>>(dialog1) {
                    @Override
                    public void onNext(ArrayList<SaleSublptZl> list) {
                        if (list == null) {
                            onRefresh();
                            return;
                        }
                        // Clearing first keeps repeated responses from stacking duplicate
                        // categories.
                        classifyList.clear();
                        SaleSublptZl saleSublptZl = new SaleSublptZl();
                        saleSublptZl.zlmc = "全部";
                        saleSublptZl.childList = new ArrayList<>();
                        classifyList.add(saleSublptZl);
                        classifyList.addAll(list);
                        // Each entry, including the synthetic one, gets a child with an empty code
                        // inserted at index 0, so the second-level choices always start with an
                        // unfiltered option.
                        for (SaleSublptZl beans : classifyList) {
                            SaleSublptZl beans1 = new SaleSublptZl();
                            beans1.zlmc = "全部";
                            beans1.zldm = "";
                            beans.childList.add(0, beans1);
                        }
                        // The first entry is the synthetic one, so the first load uses its code
                        // together with an empty second-level code.
                        firTypeCode = classifyList.get(0).zldm;
                        secTypeCode = "";
                        onRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                })
        );
    }

    /**
     * Inflates the three-icon banner; each tap swaps in that icon's _select image and resets the
     * other two to their plain images.
     */
    private void initTypeBanner() {
        List<View> viewList = new ArrayList<>();
        View view = View.inflate(context, R.layout.banner_goods_type_z, null);
        ivKuaJing = (ImageView) view.findViewById(R.id.iv_kuajing);
        ivJingPin = (ImageView) view.findViewById(R.id.iv_jingpin);
        ivGuoJi = (ImageView) view.findViewById(R.id.iv_guoji);
        ivKuaJing.setOnClickListener(onClickListener -> {
                    csFlag = "1";
                    ivKuaJing.setImageResource(R.mipmap.img_hyzx_select);
                    ivJingPin.setImageResource(R.mipmap.img_sczm);
                    ivGuoJi.setImageResource(R.mipmap.img_pddz);
                    onRefresh();
                }
        );
        // Unlike the other two icons, this one opens the in-shop screen with orgId and the store
        // name currently in tv_qymc, which stays unset until the first goods response arrives.
        ivJingPin.setOnClickListener(onClickListener ->   {
                    csFlag = "2";
                    ivKuaJing.setImageResource(R.mipmap.img_hyzx);
                    ivJingPin.setImageResource(R.mipmap.img_sczm_select);
                    ivGuoJi.setImageResource(R.mipmap.img_pddz);
                    startActivity(new Intent(getActivity(), ZSellingInShopActivity.class)
                            .putExtra("orgId", orgId)
                            .putExtra("qymc", tv_qymc.getText().toString()));
                }
        );
        ivGuoJi.setOnClickListener(onClickListener -> {
                    csFlag = "0";
                    ivKuaJing.setImageResource(R.mipmap.img_hyzx);
                    ivJingPin.setImageResource(R.mipmap.img_sczm);
                    ivGuoJi.setImageResource(R.mipmap.img_pddz_select);
                    onRefresh();
                }
        );
        viewList.add(view);
    }

    /**
     * Built lazily by showShare; each button shares to one platform and then dismisses the sheet.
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

    /**
     * The title and text are the store name, and the link is shareUrl, so the im_hom3 click must
     * set shareUrl before any share method runs.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setTitleUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());
        sp.setImageUrl("");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * QZone also gets a site name and a site link and is sent as a webpage share.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setText(tv_qymc.getText().toString());
        sp.setTitleUrl(shareUrl);
        sp.setImageUrl("");
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://shop.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * The WeChat targets take the link through setUrl rather than setTitleUrl.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());
        sp.setImageUrl("");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setText(tv_qymc.getText().toString());
        sp.setUrl(shareUrl);
        sp.setTitleUrl("");
        sp.setImageUrl("");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wy = ShareSDK.getPlatform(WechatMoments.NAME);
        wy.share(sp);
    }

    /**
     * Creates the sheet on first use and reuses it afterwards; the isShowing check avoids calling
     * show on a sheet that is already open.
     */
    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Rebuilt on every share tap from the current orgId and user id.
     */
    private String shareUrl = "";

    /**
     * Wired to the four views by the generated binding, which debounces the taps.
     */
    @OnClick({R.id.iv_top, R.id.iv_close, R.id.tv_search, R.id.im_hom3})
    public void onClick(View v) {
        Intent intent1;
        switch (v.getId()) {
            case R.id.tv_search:
                intent1 = new Intent(context, ZSellingSearchActivity.class);
                intent1.putExtra("orgId", orgId);
                startActivity(intent1);
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.iv_top:
                // fling(0) stops any fling in progress so it cannot override the smooth scroll
                // back to the top.
                ns_goods.fling(0);
                ns_goods.smoothScrollTo(0, 0);
                break;
            case R.id.im_hom3:
                shareUrl = "http://shop.example/webStore/son_platform/html/sale_main.html?orgId=" + orgId + "&userid=" + SP.getUserId();
                showShare();
                break;
            default:
                break;
        }
    }


    /**
     * pageNo is 1-based; each request asks for pageSize items, and a shorter page ends paging.
     */
    private int pageNo = 1, pageSize = 20;


    /**
     * Unbinding sets the bound views to null, which the location callbacks check before touching
     * views.
     */
    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private List<SalesRetailerGoodsCategoryBean> salesRetailerGoodsCategoryBeanList = new ArrayList<>();

    private void initTabLayout() {
    }

    /**
     * Rounds to the nearest pixel; for example, 15dp at density 3.0 gives 45.5, which truncates to
     * 45.
     */
    public int dip2px(float dpValue) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Fills the tab list, then sets up the goods grid, its click routing and load-more.
     */
    private void initRecyclerView() {
        adapter3 = new ZSellingGoodsAdapter3(list3);
        TabString tabString = new TabString();
        tabString.whoName = "狗狗";
        TabString tabString1 = new TabString();
        tabString1.whoName = "猫咪";
        TabString tabString2 = new TabString();
        tabString2.whoName = "观赏鱼";
        TabString tabString3 = new TabString();
        tabString3.whoName = "鸟类";
        TabString tabString4 = new TabString();
        tabString4.whoName = "鹦鹉";
        TabString tabString5 = new TabString();
        tabString5.whoName = "八哥";
        list3.add(tabString);
        list3.add(tabString1);
        list3.add(tabString2);
        list3.add(tabString3);
        list3.add(tabString4);
        list3.add(tabString5);

        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Logs the tapped tab's name and colours that row's ggTxt text blue.
        adapter3.setOnItemClickListener((adapter, view, position) -> {
            TabString tabString6 = list3.get(position);
            if (!TextUtils.isEmpty(tabString6.whoName)) {
                Log.d("whoname", "initRecyclerView: " + tabString6.whoName);
               TextView ggTxt=view. findViewById(R.id.ggTxt);
                ggTxt.setTextColor(Color.rgb(4,142,255));
            }
        });

        rvTabs.setAdapter(adapter3);
        // Two columns with 15dp spacing converted through dip2px.
        rvGoods.addItemDecoration(new GridSpacingItemDecoration(2, dip2px(15), true));
        mRefresh.setOnRefreshListener(this);
        adapter = new ZSellingGoodsAdapter2(list);
        // Goods that have a video URL open the player with their display fields; all others open
        // the details screen. Both screens receive orgId and the same tradecode.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HomePageBean.GoodsListBean goodsListBean = list.get(position);
            if (!TextUtils.isEmpty(goodsListBean.vediourl)) {
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                intent.putExtra("picurl", goodsListBean.picurl);
                intent.putExtra("goodsname", goodsListBean.goodsname);
                intent.putExtra("remark", goodsListBean.mfrs);
                intent.putExtra("price", goodsListBean.price);
                intent.putExtra("vediourl", goodsListBean.vediourl);
                intent.putExtra("goodsId", goodsListBean.goodsid);
                intent.putExtra("orgId", orgId);
                intent.putExtra("tradecode", "100001");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ZRealHomeGoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodsListBean.goodsid);
                intent.putExtra("orgId", orgId);
                intent.putExtra("tradecode", "100001");
                startActivity(intent);
            }

        });
        // Load-more raises the page and goes back through initLocation, so every page request
        // carries a fresh location fix.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initLocation();
        }, rvGoods);
        rvGoods.setAdapter(adapter);
        // With nested scrolling disabled, ns_goods handles the scrolling, which is what lets
        // iv_top scroll the whole page back to the top.
        rvGoods.setNestedScrollingEnabled(false);
    }

    /**
     * Requests page pageNo with the current category codes and coordinates, and shows the refresh
     * spinner if it is not already visible.
     */
    private void getSellingColumnGoods() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        compositeDisposable.add(Api.getInstance()
                .getZIndex(orgId, pageNo, pageSize, firTypeCode, secTypeCode, "", "", "", mLon, mLat)
                .compose(new SimpleTransFormer<HomePageBean>(HomePageBean.class))
                .subscribeWith(new DisposableWrapper<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean cdy) {
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                        // Page 1 replaces the list; later pages only append.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        starId = cdy.starid;
                        // With no starid, starId falls back to orgId and isOpc is set to true.
                        if (TextUtils.isEmpty(starId)) {
                            starId = orgId;
                            isOpc = true;
                        }
                        lat = cdy.lat;
                        lon = cdy.lon;
                        hasRegSublpt = cdy.hasRegSublpt;
                        tv_qymc.setText(cdy.qymc);
                        // With pageSize 20, a full page of 20 keeps load-more open, 13 items
                        // append and end it, and an empty page ends it, with a toast only on page
                        // 1.
                        if (cdy.goodsList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(cdy.goodsList);
                            if (cdy.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "暂时没有商品");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the increment from load-more; for example, if page 3 fails,
                        // pageNo returns to 2 and the next load-more asks for 3 again. Page 1
                        // stays at 1.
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
                        isCreaded = true;
                    }
                })
        );
    }

    /**
     * Resets to page 1 and empties the adapter before fetching; this requires adapter to exist
     * already.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * Both callbacks may arrive after the view is gone, so each one checks mRefresh first.
     */
    private void initLocation() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LocationUtil.getCurtLocation(context.getApplicationContext(), new LocationUtil.LocationCallback() {

            @Override
            public void onSuccess(double curtLat, double curtLng, String addr, String adCode,
                                  String cityName,
                                  String cityCode) {
                // mRefresh becomes null when the binding is unbound in onDestroyView; returning
                // here avoids touching views that no longer exist.
                if (mRefresh == null) {
                    return;
                }
                mLat = curtLat;
                mLon = curtLng;
                getSellingColumnGoods();
            }

            @Override
            public void onFail() {
                if (mRefresh == null) {
                    return;
                }
                mRefresh.setRefreshing(false);
                // Only a failed load-more rolls back the page and marks load-more failed; a failed
                // page 1 just hides the spinner.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
                ToastDialog.show(getActivity(), "定位失败");
            }
        });
    }
}
