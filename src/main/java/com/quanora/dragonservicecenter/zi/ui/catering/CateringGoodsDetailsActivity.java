/*
 * Shows one goods item's detail page and lets the user choose a SKU, set a quantity, add it to the
 * cart or order it directly. onCreate binds the views, then init sets up the photo viewer, tabs
 * and cart bottom sheet before initData starts the details and cart-count requests, so adapters
 * and listeners exist before any response arrives. The details response fills a banner pager (an
 * optional video page, then photos), the name, price, spec and remark text, the SKU grid and the
 * appraisal list. Picking a SKU stores skuId, csId, price and inventory in fields that the
 * quantity buttons, add-to-cart and buy-now then read. The cart badge is reloaded from the server
 * after an add, on restart and whenever the cart sheet loads. Back presses close the open overlays
 * one at a time before leaving the screen.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.RealHomeAllCommendActivity;
import com.quanora.dragonservicecenter.adapter.GoodsCommentAdapter;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RealHomeGoodsDetails;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.bean.ShoppingCartNumber;
import com.quanora.dragonservicecenter.bean.SkuBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.GridSpacingItemDecoration;
import com.quanora.dragonservicecenter.utils.MyJzvdStd;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.zi.ui.adapter.GoodsDetailsAttrAdapter;
import com.quanora.dragonservicecenter.zi.ui.adapter.GoodsDetailsViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.fragment.CateringFragment;
import com.quanora.dragonservicecenter.zi.ui.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements NumChangeListener so the cart sheet's adapter can report quantity edits through
 * upNum, and OnBannerListener so a banner click opens the full-screen photo viewer at that photo.
 */
public class CateringGoodsDetailsActivity extends BaseActivity implements CateringShoppingCartAdapter.NumChangeListener, OnBannerListener {

    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.vp_goods)
    ViewPager vp_goods;
    @BindView(R.id.m_tab_layout)
    TabLayout m_tab_layout;
    @BindView(R.id.iv_attr_pic)
    ImageView iv_attr_pic;
    @BindView(R.id.rl_attr_pic)
    RelativeLayout rl_attr_pic;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.fab_shopping_cart)
    ImageView fab_shopping_cart;
    @BindView(R.id.tv_shopping_cart_has_goods)
    TextView tvShoppingCart;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.tv_price)
    TextView
            tv_price;
    @BindView(R.id.tv_share)
    TextView
            tvShare;
    @BindView(R.id.tv_goodsspec)
    TextView
            tv_goodsspec;
    @BindView(R.id.tv_remark)
    TextView
            tv_remark;
    @BindView(R.id.change_num)
    TextView
            tvSkuCount;
    @BindView(R.id.tv_total_amount)
    TextView
            tv_total_amount;
    @BindView(R.id.rv_attr)
    RecyclerView
            rv_attr;
    @BindView(R.id.rv_commend)
    RecyclerView
            rvCommend;
    @BindView(R.id.container_commend)
    LinearLayout containerCommend;
    @BindView(R.id.layout1)
    LinearLayout
            layout1;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    /**
     * Inflated in initBanner only when the details carry at least one video; the page listener
     * touches it only when goodsVideoUrl is non-empty.
     */
    MyJzvdStd wv_video;

    Banner be_banner;
    PhotosPagerAdapter photosPagerAdapter;
    /**
     * Full image URLs, each built by ApiConstant.getImageUrl from the response's picture list;
     * they serve as banner pages, photo viewer content and the share image.
     */
    List<String> bannerPhotoList = new ArrayList<>();
    GoodsDetailsAttrAdapter goodsDetailsAttrAdapter;
    BottomSheetDialog bottomSheetDialog, shareDialog;
    GoodsCommentAdapter commendAdapter;
    private GoodsDetailsViewPagerAdapter goodsDetailsViewPagerAdapter;
    /**
     * Set to "1" in onCreate and sent with every cart request (add, list, clear, count, update).
     */
    String retailer = "";
    /**
     * Backing list of photosPagerAdapter. It is cleared and refilled in place and then notified,
     * so it must keep the same instance.
     */
    ArrayList<String> photoList = new ArrayList<>();
    private TextView dialogNumber;
    private TextView dialogMoney, tv_dc, tv_wm;
    private RecyclerView dialogRvGoods;
    /**
     * Backing list of dialogAdapter. It is refilled only by showShoppingCart.
     */
    private List<ShoppingCartGoods> dialogList = new ArrayList<>();
    private CateringShoppingCartAdapter dialogAdapter;
    private String goodsId, skuId;
    /**
     * Top padding of the cart list as laid out in the layout file, read once in
     * initShoppingCartDialog and applied to the top and bottom when the cart holds more than 8
     * rows.
     */
    private int padding = 0;
    private List<String> detailPicList = new ArrayList<>();
    ArrayList<RealHomeGoodsDetails.Appraise> commendList = new ArrayList<>();
    private List<SkuBean> skuList = new ArrayList<>();
    private double price;
    /**
     * Last formatted total, such as "37.50", written by SKU selection and the plus and minus
     * buttons; buyNow parses it to check the delivery minimum.
     */
    private String string;
    /**
     * Inventory of the selected SKU. The starting 99999 never limits anything, because the
     * quantity buttons stay blocked until skuEnable is set.
     */
    int maxSkuCount = 99999;
    /**
     * Becomes true on the first SKU name click and never goes back to false; it gates add-to-cart,
     * buy-now and the quantity buttons.
     */
    boolean skuEnable = false;
    private RealHomeGoodsDetails goodsBean;
    /**
     * Only csId starts as ""; the others stay null until the details arrive, and goodsVideoUrl
     * stays null when there is no video, which TextUtils.isEmpty treats as empty.
     */
    private String title, text, goodsUrl, goodsVideoUrl, goodsImageUrl, csId = "";
    private String orgId;
    private String spTag = "";
    /**
     * Passed as the "code" extra to both order screens; a details response replaces it only when
     * tradecode is non-empty.
     */
    private String code = "";
    /**
     * Result of the last mode check in initShowCatering: true only when every cart row fits the
     * chosen mode.
     */
    private boolean bFlag;
    /**
     * Taken from the details response; buyNow uses it to pick the takeout or the dine-in order
     * screen.
     */
    private String gflag = "";
    private String shareUrl = "";
    /**
     * Pages of vp_goods, in order: the video page if there is one, then one ImageView per banner
     * photo.
     */
    private List<View> viewList = new ArrayList<>();
    private int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_goods_details);

        retailer = "1";

        ButterKnife.bind(this);
        init();
        initComment();
        initData();

        rv_attr.addItemDecoration(new GridSpacingItemDecoration(3, dip2px(10), true));
    }

    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
     * which truncates to 28.
     */
    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Wires the appraisal list. Tapping thumbnail 1, 2 or 3 of a row loads that row's pictures
     * into the shared photo viewer and opens it on the tapped picture.
     */
    private void initComment() {
        commendAdapter = new GoodsCommentAdapter(commendList);
        commendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_1:
                    // The tab bar is hidden while the viewer is up; onBackPressed shows it again.
                    m_tab_layout.setVisibility(View.GONE);
                    photoList.clear();
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    // Picture 2 is added only when non-empty, and picture 3 only when picture 2 is
                    // present. The indicator therefore reads "1/1", "1/2" or "1/3".
                    if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl2)) {
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                            photoList.add(commendList.get(position).goodsapprpicurl3);
                        }
                    }
                    // The adapter is notified before setCurrentItem so the pager already knows the
                    // new page count when it jumps.
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(0, false);
                    tv_indicator.setText("1/" + photoList.size());
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_2:
                    m_tab_layout.setVisibility(View.GONE);
                    photoList.clear();
                    // This branch adds pictures 1 and 2 unconditionally, on the basis that a
                    // second thumbnail exists only when both URLs do, and opens page index 1.
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    photoList.add(commendList.get(position).goodsapprpicurl2);
                    if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                        photoList.add(commendList.get(position).goodsapprpicurl3);
                    }
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(1, false);
                    tv_indicator.setText("2/" + photoList.size());
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_3:
                    m_tab_layout.setVisibility(View.GONE);
                    photoList.clear();
                    // All three pictures are added and page index 2 is selected, so the indicator
                    // is fixed at "3/3".
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    photoList.add(commendList.get(position).goodsapprpicurl2);
                    photoList.add(commendList.get(position).goodsapprpicurl3);
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(2, false);
                    tv_indicator.setText("3/3");
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
            }
        });
        rvCommend.setLayoutManager(new LinearLayoutManager(this));
        rvCommend.setAdapter(commendAdapter);
        // The list does not take part in nested scrolling, so it moves with its parent instead of
        // scrolling on its own.
        rvCommend.setNestedScrollingEnabled(false);
    }

    /**
     * Tab 0 shows the details block layout1 and tab 1 shows the appraisal container. Selecting or
     * reselecting any tab first closes the photo viewer if it is open.
     */
    private void initTab() {
        m_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (m_photoViewPager.getVisibility() == View.VISIBLE) {
                    m_photoViewPager.setVisibility(View.GONE);
                    tv_indicator.setVisibility(View.GONE);
                }
                switch (tab.getPosition()) {
                    case 0:
                        containerCommend.setVisibility(View.GONE);
                        layout1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        containerCommend.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (m_photoViewPager.getVisibility() == View.VISIBLE) {
                    m_photoViewPager.setVisibility(View.GONE);
                    tv_indicator.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the cart bottom sheet once. showShoppingCart later fills it and shows it, and its
     * clear, dine-in and takeout buttons lead to clearShoppingCart and initShowCatering.
     */
    private void initShoppingCartDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_shopping_cart_catering);
        dialogNumber = bottomSheetDialog.findViewById(R.id.tv_number);
        tv_dc = bottomSheetDialog.findViewById(R.id.tv_dc);
        tv_wm = bottomSheetDialog.findViewById(R.id.tv_wm);
        dialogMoney = bottomSheetDialog.findViewById(R.id.tv_money);
        dialogRvGoods = bottomSheetDialog.findViewById(R.id.rv_shopping_cart);
        dialogAdapter = new CateringShoppingCartAdapter(dialogList, this);
        dialogRvGoods.setLayoutManager(new LinearLayoutManager(this));
        dialogRvGoods.setAdapter(dialogAdapter);
        // Read after setContentView so the value comes from the inflated layout; showShoppingCart
        // switches between this padding and zero.
        padding = dialogRvGoods.getPaddingTop();
        bottomSheetDialog.findViewById(R.id.tv_clear).setOnClickListener(view -> clearShoppingCart());
        tv_dc.setOnClickListener(view -> {
            initShowCatering("2");
        });
        // Stays unclickable until showShoppingCart finds the cart total at or above the delivery
        // minimum.
        tv_wm.setOnClickListener(view -> {
            initShowCatering("1");
        });
    }

    // "1" orders the cart as takeout, "2" as dine-in; tag1 "3" goods fit both
    private void initShowCatering(String string) {
        // Reset on every call; the loop below clears it when any cart row's tag1 is neither the
        // requested mode nor "3".
        bFlag = true;
        if (dialogList.size() == 0) {
            ToastDialog.show(this, "购物车里没有商品");
            return;
        }
        // Collects every cart row id, for example rows 5 and 9 give "5,9,"; deleteCharAt then
        // drops the trailing comma. The empty-cart return above ensures the builder is never empty
        // at that point.
        StringBuilder ids = new StringBuilder();
        for (ShoppingCartGoods shoppingCartGoods : dialogList) {
            if (string.equals(shoppingCartGoods.tag1) || "3".equals(shoppingCartGoods.tag1)) {

            } else {
                bFlag = false;
            }
            ids.append(shoppingCartGoods.id + ",");
        }
        ids.deleteCharAt(ids.length() - 1);

        // Both sheet buttons pass only "1" or "2", so one of the two order screens is always
        // chosen.
        Intent intent = null;
        switch (string) {
            case "1":
                intent = new Intent(this, CateringGoodsXdWmActivity.class);
                break;
            case "2":
                intent = new Intent(this, CateringGoodsXdActivity.class);
                break;
        }
        // On success the ids and the current goods, SKU and csId go to the order screen, and both
        // the sheet and this activity close. On a mixed cart only a toast appears and nothing is
        // sent.
        if (bFlag) {
            intent.putExtra("code", code);
            intent.putExtra("ids", ids.toString());
            intent.putExtra("spid", goodsId);
            intent.putExtra("skuid", skuId);
            intent.putExtra("cangshiid", csId);
            intent.putExtra("orgid", orgId);
            startActivity(intent);
            bottomSheetDialog.dismiss();
            finish();
        } else {
            ToastDialog.show(this, "外卖菜品与到店订餐菜品不可同时下单！");
        }
    }

    /**
     * Reads the goods and org ids from the launching intent before any request uses them, then
     * sets up the photo viewer, tabs and cart sheet.
     */
    protected void init() {
        goodsId = getIntent().getStringExtra("goodsId");
        orgId = getIntent().getStringExtra("orgId");

        initPhotoViewPager();
        initTab();
        initShoppingCartDialog();
    }

    /**
     * Requests the goods details with goodsId, csId and spTag (csId and spTag are "" on the first
     * load). A non-null response repopulates every list in place and rebuilds the SKU adapter and
     * banner.
     */
    private void getGoodsDetails() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        final RequestBean requestBean = new RequestBean();
        requestBean.goodsId = goodsId;
        requestBean.csId = csId;
        requestBean.spTag = spTag;
        compositeDisposable.add(Api.getInstance().getApiService().getGoodsDetails(requestBean).compose(new SimpleTransFormer<>(RealHomeGoodsDetails.class)).subscribeWith(new DisposableWrapper<RealHomeGoodsDetails>(loadingDialog) {

            @Override
            public void onNext(RealHomeGoodsDetails homeGoodsDetails) {
                if (homeGoodsDetails == null) {
                    return;
                }
                // Kept in a field because addShoppingCart later reads the name, platform flag and
                // owning org from it.
                goodsBean = homeGoodsDetails;
                if (!TextUtils.isEmpty(goodsBean.tradecode)) {
                    code = goodsBean.tradecode;
                }
                gflag = homeGoodsDetails.gflag;
                bannerPhotoList.clear();
                for (int i = 0; i < homeGoodsDetails.goodsPicList.size(); i++) {
                    bannerPhotoList.add(ApiConstant.getImageUrl(homeGoodsDetails.goodsPicList.get(i)));
                }
                tv_goodsspec.setText(homeGoodsDetails.goodsspec);
                tv_remark.setText(homeGoodsDetails.remark);
                // The first banner photo becomes the share image used by the share button.
                if (bannerPhotoList.size() > 0) {
                    goodsImageUrl = bannerPhotoList.get(0);
                    goodsImageUrl = ApiConstant.getImageUrl(goodsImageUrl);
                }
                title = homeGoodsDetails.goodsName;
                text = homeGoodsDetails.remark;
                goodsUrl = "http://shop.example/webStore/html/add_detail.html?orgId=" + orgId + "&goodsId=" + homeGoodsDetails.goodsId + "&csId=" + csId;
                tv_goodsName.setText(homeGoodsDetails.goodsName);
                // DecimalFormat("0.00") always shows two decimals; for example, a price of 12.5
                // displays as "¥12.50".
                tv_price.setText("¥" + new DecimalFormat("0.00").format(homeGoodsDetails.price));
                commendList.clear();
                commendList.addAll(homeGoodsDetails.appraiseList);
                commendAdapter.notifyDataSetChanged();
                detailPicList.clear();
                detailPicList.addAll(homeGoodsDetails.detailPicList);


                skuList.clear();
                if (goodsBean.skuList.size() > 0) {
                    skuList.addAll(goodsBean.skuList);
                }
                goodsDetailsAttrAdapter = new GoodsDetailsAttrAdapter(skuList);
                // A SKU name click selects that SKU and records its ids, price and inventory. The
                // current quantity is capped at that inventory and the total is recomputed:
                // quantity 5 with inventory 3 becomes 3 with a toast, and at price 12.5 the total
                // shows "¥ 37.50".
                goodsDetailsAttrAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    SkuBean skuBean = goodsDetailsAttrAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tv_skuName:
                            skuId = skuBean.skuid;
                            csId = skuBean.csid;
                            goodsDetailsAttrAdapter.setSelect(position, true);
                            price = skuBean.price;
                            tv_price.setText(new DecimalFormat("0.00").format(skuBean.price));
                            maxSkuCount = skuBean.inventory;
                            if (Integer.valueOf(tvSkuCount.getText().toString()) > maxSkuCount) {
                                int count = maxSkuCount;
                                tvSkuCount.setText(String.valueOf(count));
                                ToastDialog.show(CateringGoodsDetailsActivity.this, "该商品仅剩余库存：" + count + "，已为您调整选择数量");
                            }
                            string = new DecimalFormat("0.00").format((Double.valueOf(tvSkuCount.getText().toString())) * price);
                            tv_total_amount.setText("¥ " + string);
                            skuEnable = true;
                            break;
                        // The picture icon opens the rl_attr_pic overlay with the SKU's image;
                        // onBackPressed closes it.
                        case R.id.iv_pic:
                            rl_attr_pic.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(CateringGoodsDetailsActivity.this, skuBean.picurl, iv_attr_pic);
                            break;
                    }
                });
                rv_attr.setAdapter(goodsDetailsAttrAdapter);

                // Called last because initBanner reads bannerPhotoList, which is filled above.
                initBanner(homeGoodsDetails.goodsVideoList);
            }
        }));
    }

    /**
     * Posts the selected SKU and the shown quantity to the cart. It is reachable only after a SKU
     * is picked, which in turn needs goodsBean from a loaded details response.
     */
    private void addShoppingCart() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "正在添加到购物车");
        compositeDisposable.add(
                Api.getInstance().addShoppingCart1(orgId, goodsId, goodsBean.goodsName, goodsBean.isPlatForm, goodsBean.goodsOrgId, skuId, csId, Integer.valueOf(tvSkuCount.getText().toString()), retailer)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {

                            @Override
                            public void onNext(String s) {
                                // The badge is bumped by 1 at once, and getShoppingCartNumberInfo
                                // then replaces it with the server's count.
                                tvShoppingCart.setVisibility(View.VISIBLE);
                                String string = String.valueOf(Integer.parseInt(tvShoppingCart.getText().toString()) + 1);
                                tvShoppingCart.setText(string);
                                getShoppingCartNumberInfo();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    /**
     * Goes straight to an order screen for this SKU and quantity, then closes this screen. The
     * takeout path applies when gflag is "1" or CateringFragment.isWm is non-empty; otherwise
     * gflag "2" or "3" selects dine-in.
     */
    private void buyNow() {
        Intent intent = null;
        if ("1".equals(gflag) || !TextUtils.isEmpty(CateringFragment.isWm)) {
            // Blocks when the delivery minimum exceeds the current total. With deliveramount "20"
            // and string "15.00", 20 - 15 = 5 > 0, so only a toast appears; an exact match of 20
            // passes.
            if (Double.valueOf(CateringFragment.deliveramount) - Double.valueOf(string) > 0) {
                ToastDialog.show(this, "须满足起送金额" + CateringFragment.deliveramount + "元配送");
                return;
            }
            intent = new Intent(this, CateringGoodsXdWmActivity.class);
        } else if ("2".equals(gflag) || "3".equals(gflag)) {
            intent = new Intent(this, CateringGoodsXdActivity.class);
        }
        intent.putExtra("code", code);
        intent.putExtra("spid", goodsId);
        intent.putExtra("skuid", skuId);
        intent.putExtra("cangshiid", csId);
        intent.putExtra("orgid", orgId);
        intent.putExtra("cnt", Integer.valueOf(tvSkuCount.getText().toString()));
        startActivity(intent);
        finish();
    }

    /**
     * Handles the bottom bar, quantity, appraisal, back and share clicks. Add-to-cart, buy-now and
     * both quantity buttons only show the "choose a category" toast until a SKU has been picked.
     */
    @OnClick({R.id.fab_shopping_cart, R.id.tv_add_cart, R.id.tv_buy, R.id.add, R.id.minus, R.id.tv_see_all_commend, R.id.tv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_shopping_cart:
                showShoppingCart();
                break;
            case R.id.tv_add_cart:
                if (skuEnable) {
                    addShoppingCart();
                } else {
                    ToastDialog.show(this, "请选择品类");
                    return;
                }
                break;
            case R.id.tv_buy:
                if (skuEnable) {
                    buyNow();
                } else {
                    ToastDialog.show(this, "请选择品类");
                    return;
                }
                break;
            case R.id.add:
                if (skuEnable) {
                    // Increments are refused past the inventory. With inventory 3 and quantity 3,
                    // the new count 4 exceeds 3, so a toast appears and the quantity stays 3.
                    int count = Integer.valueOf(tvSkuCount.getText().toString()) + 1;
                    if (count > maxSkuCount) {
                        ToastDialog.show(this, "该商品仅剩余库存：" + maxSkuCount);
                        return;
                    }
                    string = new DecimalFormat("0.00").format(count * price);
                    tvSkuCount.setText(String.valueOf(count));
                    tv_total_amount.setText("¥ " + string);
                } else {
                    ToastDialog.show(this, "请选择品类");
                    return;
                }
                break;
            case R.id.minus:
                if (skuEnable) {
                    int count = Integer.valueOf(tvSkuCount.getText().toString()) - 1;
                    // The quantity never drops below 1: from 1, the count 0 is raised back to 1
                    // and the total is recomputed unchanged.
                    count = count <= 1 ? 1 : count;
                    string = new DecimalFormat("0.00").format(count * price);
                    tvSkuCount.setText(String.valueOf(count));
                    tv_total_amount.setText("¥ " + string);
                } else {
                    ToastDialog.show(this, "请选择品类");
                    return;
                }
                break;
            case R.id.tv_see_all_commend:
                Intent intent = new Intent(this, RealHomeAllCommendActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_share:
                // Shares the page built from goodsId, orgId and the current user id, with the
                // title, remark and image taken from the last details response.
                new ShareUtils(shareDialog, "http://shop.example/webStore/son_platform/html/add_detail.html?goodsId=" + goodsId + "&orgId=" + orgId + "&" +
                        "userid=" + SP.getUserId(), this, title, text, goodsImageUrl).showShare();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed so overlays close one at a time;
        // returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Loads the cart rows, computes totals, sets the takeout button state and shows the sheet;
     * upNum also calls it to refresh an already open sheet. For example, rows (12.5 × 2) and (8 ×
     * 1) give a count of 3 and money of 33.0.
     */
    private void showShoppingCart() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        final RequestBean requestBean = new RequestBean();
        requestBean.orgId = requestBean.orgid = orgId;
        requestBean.retailer = retailer;
        compositeDisposable.add(Api.getInstance().getShoppingCartInfo1(requestBean).compose(new SimpleTransFormer<>(ShoppingCartGoods.class)).subscribeWith(new DisposableWrapper<List<ShoppingCartGoods>>(loadingDialog) {

            @Override
            public void onNext(List<ShoppingCartGoods> shoppingCartGoods) {
                double totalMoney = 0;
                int totalCount = 0;
                for (ShoppingCartGoods next : shoppingCartGoods) {
                    totalCount += next.goodscount;
                    totalMoney += (next.price * next.goodscount);
                }
                if (shoppingCartGoods.size() > 8) {
                    dialogRvGoods.setPadding(0, padding, 0, padding);
                } else {
                    dialogRvGoods.setPadding(0, 0, 0, 0);
                }
                // The remaining amount to the delivery minimum is rounded to two decimals. For
                // example, deliveramount "40" and total 33 give 7.0, which is shown as the amount
                // still needed.
                double fff = Double.valueOf(new DecimalFormat("0.00").format(Double.valueOf(CateringFragment.deliveramount) - totalMoney));
                tv_wm.setClickable(false);
                tv_wm.setFocusable(false);
                // An exact 0.0 sum occurs for an empty cart, which gets the minimum-amount label
                // instead of a "still needed" label.
                if (totalMoney == 0.00) {
                    tv_wm.setText(CateringFragment.deliveramount + "元起送");
                } else if (fff > 0) {
                    tv_wm.setText("还差" + fff + "元");
                } else {
                    tv_wm.setClickable(true);
                    tv_wm.setFocusable(true);
                    tv_wm.setText("外卖");
                }
                dialogMoney.setText("¥ " + new DecimalFormat("0.00").format(totalMoney));
                dialogNumber.setText("已选商品：" + totalCount + "件");
                dialogList.clear();
                dialogList.addAll(shoppingCartGoods);
                dialogAdapter.notifyDataSetChanged();
                // The check keeps show from being called again when upNum reloads an already
                // visible sheet.
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.show();
                }
                if (totalCount == 0) {
                    tvShoppingCart.setVisibility(View.GONE);
                } else {
                    tvShoppingCart.setVisibility(View.VISIBLE);
                }
                String string = String.valueOf(totalCount);
                tvShoppingCart.setText(string);
            }
        }));
    }

    /**
     * Clears the server-side cart for this org and retailer. On success it zeroes and hides the
     * badge and closes the sheet; dialogList is refilled on the next showShoppingCart call.
     */
    private void clearShoppingCart() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().clearShoppingCart1(orgId, retailer).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
            @Override
            public void onNext(String s) {
                tvShoppingCart.setText("0");
                tvShoppingCart.setVisibility(View.GONE);
                bottomSheetDialog.dismiss();
            }
        }));
    }

    /**
     * Builds the goods pager pages: a video page first when mVideos is non-empty (it starts
     * playing at once), then one image page per banner photo.
     */
    private void initBanner(List<String> mVideos) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_banner, null);
        be_banner = view.findViewById(R.id.banner);
        int bPos = 0;
        if (mVideos.size() > 0) {
            bPos++;
            goodsVideoUrl = ApiConstant.getImageUrl(mVideos.get(0));
            View view_video = LayoutInflater.from(this).inflate(R.layout.view_video, null);
            wv_video = view_video.findViewById(R.id.vv_video);
            wv_video.setUp(goodsVideoUrl, "");
            viewList.add(view_video);
            wv_video.startVideo();
        }
        // bPos counts all pages; for example, 1 video and 3 photos give 4. It is set as the
        // offscreen limit so no page is destroyed and rebuilt while swiping.
        bPos += bannerPhotoList.size();
        for (int i = 0; i < bannerPhotoList.size(); i++) {
            ImageView iv = new ImageView(this);
            final int index = i;
            // index is the position in bannerPhotoList, not the pager page, so the video page's
            // offset does not shift which photo opens.
            iv.setOnClickListener(view1 -> showPhotos(bannerPhotoList, index));
            GlideUtils.loadImageView(this, bannerPhotoList.get(i), iv);
            viewList.add(iv);
        }
        goodsDetailsViewPagerAdapter = new GoodsDetailsViewPagerAdapter(viewList);
        vp_goods.setAdapter(goodsDetailsViewPagerAdapter);
        vp_goods.setOffscreenPageLimit(bPos);
        vp_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Returning to page 0 restarts the video when one exists; any other page stops
                // every Jzvd player.
                if (i == 0 && !TextUtils.isEmpty(goodsVideoUrl)) {
                    wv_video.startVideo();
                } else {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Swaps the viewer's content for the given list and opens it on position, with a 1-based
     * indicator; for example, position 2 of 5 shows "3/5".
     */
    private void showPhotos(List<String> photoPathList, int position) {
        photoList.clear();
        photoList.addAll(photoPathList);
        photosPagerAdapter.notifyDataSetChanged();
        m_photoViewPager.setCurrentItem(position, false);
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);
        tv_indicator.setText((position + 1) + "/" + photoList.size());
    }

    /**
     * Binds the shared photoList to the full-screen pager and keeps the "n/total" indicator in
     * step with swipes.
     */
    private void initPhotoViewPager() {
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);
        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tv_indicator.setText((i + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Starts the details and cart-count requests together; each runs with its own loading dialog.
     */
    protected void initData() {
        getGoodsDetails();

        getShoppingCartNumberInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the badge when the activity comes back after being stopped, since the cart may
        // have changed elsewhere.
        getShoppingCartNumberInfo();
    }

    /**
     * Sets the cart badge from the server's count and hides it when the count is 0.
     */
    private void getShoppingCartNumberInfo() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().shoppingCartNumber1(orgId, retailer).compose(new SimpleTransFormer<>(ShoppingCartNumber.class)).subscribeWith(new DisposableWrapper<ShoppingCartNumber>(loadingDialog) {
            @Override
            public void onNext(ShoppingCartNumber cartNumber) {
                if (cartNumber.goodsCount == 0) {
                    tvShoppingCart.setVisibility(View.GONE);
                } else {
                    tvShoppingCart.setVisibility(View.VISIBLE);
                }
                String string = String.valueOf(cartNumber.goodsCount);
                tvShoppingCart.setText(string);
            }
        }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up action closes the photo viewer first and only navigates up when the viewer is not
        // showing.
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Closes one layer per press in this order: photo viewer (restoring the tab bar), video
        // overlay, SKU picture overlay. After that, Jzvd.backPress gets a chance to consume the
        // press, and the activity closes only when it returns false.
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            m_tab_layout.setVisibility(View.VISIBLE);
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
        } else if (rl_video.getVisibility() == View.VISIBLE) {
            rl_video.setVisibility(View.GONE);
        } else if (rl_attr_pic.getVisibility() == View.VISIBLE) {
            rl_attr_pic.setVisibility(View.GONE);
        } else if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void upNum(ShoppingCartGoods shoppingCartGoods, int type, int num) {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().shoppingCartUpData1(num, shoppingCartGoods.id, orgId, retailer).compose(new SimpleTransFormer<>(ShoppingCartNumber.class)).subscribeWith(new DisposableWrapper<ShoppingCartNumber>(loadingDialog) {
            @Override
            public void onNext(ShoppingCartNumber cartNumber) {
                showShoppingCart();
            }
        }));
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position is used directly as the index into bannerPhotoList.
        showPhotos(bannerPhotoList, position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player so playback stops when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
