/*
 * Shows one product's detail page and drives its cart and checkout actions. onCreate binds the
 * views, reads goodsId, orgId, csId and spTag from the launching Intent, and wires the review
 * list, tab bar, full-screen photo pager and cart bottom sheet. It then requests the goods details
 * and the cart count. The details response fills the price, promotion, freight, review, attribute
 * and media views, and builds a SKU list. A SKU click sets skuId, csId, price and maxSkuCount and
 * turns on skuEnable, which the add-to-cart, buy and quantity buttons require. Checkout opens
 * OrderDetailsXdActivity and finishes this screen.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.RealHomeAllCommendActivity;
import com.quanora.dragonservicecenter.adapter.GoodsCommentAdapter;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.adapter.ShoppingCartAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AttributeBean;
import com.quanora.dragonservicecenter.bean.RealHomeGoodsDetails;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.bean.ShoppingCartNumber;
import com.quanora.dragonservicecenter.bean.SkuBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.GridSpacingItemDecoration;
import com.quanora.dragonservicecenter.utils.MyJzvdStd;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.Utils;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.zi.ui.adapter.GoodsDetailsAttrAdapter;
import com.quanora.dragonservicecenter.zi.ui.adapter.GoodsDetailsViewPagerAdapter;
import com.quanora.dragonservicecenter.zi.ui.order.OrderDetailsXdActivity;
import com.quanora.dragonservicecenter.zi.ui.utils.ShareUtils;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ZRealHomeGoodsDetailsActivity extends BaseActivity implements ShoppingCartAdapter.NumChangeListener {

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_shopping_cart_has_goods)
    TextView tvShoppingCart;
    @BindView(R.id.container_commend)
    LinearLayout containerCommend;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_goods_place)
    TextView tvGoodsPlace;
    /**
     * Full-screen photo viewer laid over the page. It is opened by review thumbnails or banner
     * photos and closed by back, up, or any tab selection.
     */
    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.cxRel)
    RelativeLayout cxRel;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.nianzhongtxt)
    TextView nianzhongtxt;
    @BindView(R.id.huodongtimeTxt)
    TextView huodongtimeTxt;
    @BindView(R.id.tv_freightSingle)
    TextView tv_freightSingle;
    @BindView(R.id.yangTxt)
    TextView yangTxt;
    @BindView(R.id.rv_attr)
    RecyclerView rv_attr;
    @BindView(R.id.iv_attr_pic)
    ImageView iv_attr_pic;
    /**
     * Overlay showing a SKU's picture. It is opened from the SKU list and closed by back.
     */
    @BindView(R.id.rl_attr_pic)
    RelativeLayout rl_attr_pic;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.zhekouTxt)
    TextView zhekouTxt;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.cl_layout)
    ConstraintLayout cl_layout;
    @BindView(R.id.layout_value)
    LinearLayout layout_value;
    /**
     * Top media pager. Its pages come from viewList: an optional video page first, then one
     * ImageView per banner photo.
     */
    @BindView(R.id.vp_goods)
    ViewPager vp_goods;
    /**
     * Shows "current/total" for m_photoViewPager. It is set whenever the viewer opens and on every
     * page change.
     */
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;


    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    /**
     * Quantity text. minus, add, buyNow, addShoppingCart and the SKU handler parse it as an int,
     * so it must stay a plain integer string.
     */
    @BindView(R.id.change_num)
    TextView tvSkuCount;
    Banner be_banner;//中间图片
    /**
     * Player on the first media page. It is assigned only when the goods have at least one video
     * entry; onPageSelected checks goodsVideoUrl before touching it.
     */
    MyJzvdStd wv_video;


    BottomSheetDialog bottomSheetDialog;

    BottomSheetDialog shareDialog;

    GoodsCommentAdapter commendAdapter;

    /**
     * Full image URLs built from goodsPicList. The list is cleared and rebuilt on each details
     * response and feeds both the banner pages and showPhotos.
     */
    List<String> bannerPhotoList = new ArrayList<>();

    /**
     * Set to "1" in onCreate before any request and sent with every cart call: add, list, clear,
     * count and quantity update.
     */
    String retailer = "";
    private String orgId;
    private String spTag;
    private RealHomeGoodsDetails goodsBean;
    /**
     * Backing list of photosPagerAdapter. It is cleared and refilled in place, followed by
     * notifyDataSetChanged, so the viewer shows whichever set was loaded last.
     */
    ArrayList<String> photoList = new ArrayList<>();
    private TextView dialogNumber;
    private TextView dialogBuy;
    private TextView dialogMoney;
    private RecyclerView dialogRvGoods;

    /**
     * Cart lines shown in the bottom sheet. showShoppingCart replaces them, and the sheet's buy
     * button joins their ids.
     */
    private List<ShoppingCartGoods> dialogList = new ArrayList<>();

    private ShoppingCartAdapter dialogAdapter;

    /**
     * Top padding taken from the cart list's layout. showShoppingCart reapplies it to top and
     * bottom only when there are more than 8 lines, and uses zero otherwise.
     */
    private int padding = 0;

    private String goodsId;
    private String title;
    private String text;
    private String goodsUrl;
    private String goodsImageUrl;
    private List<String> detailPicList = new ArrayList<>();

    ArrayList<RealHomeGoodsDetails.Appraise> commendList = new ArrayList<>();


    private GoodsDetailsAttrAdapter goodsDetailsAttrAdapter;

    List<AttributeBean> attrList = new ArrayList<>();

    /**
     * Same list instance handed to GoodsDetailsAttrAdapter. It is cleared and refilled before the
     * adapter is created in each details response.
     */
    List<SkuBean> skuList = new ArrayList<>();

    /**
     * skuId is null until a SKU name is tapped. csId starts as the Intent extra and is overwritten
     * by the chosen SKU's csid, so buyNow and addShoppingCart send the SKU's values.
     */
    private String skuId;
    private String csId;

    /**
     * Upper limit for the add button. It stays 99999 until a SKU is selected, then becomes that
     * SKU's inventory.
     */
    int maxSkuCount = 99999;
    /**
     * Unit price of the selected SKU. It is 0 until selection; totals are quantity times this
     * value.
     */
    private double price;

    /**
     * Stays false until a SKU name is tapped. The add-to-cart, buy, minus and add buttons only
     * show a prompt toast while it is false.
     */
    boolean skuEnable = false;
    private double costprice;
    /**
     * Trade code from the details response, passed to OrderDetailsXdActivity by both checkout
     * paths. It stays "" when the response's tradecode is empty.
     */
    private String code = "";
    private String goodsVideoUrl;
    private List<View> viewList = new ArrayList<>();
    private GoodsDetailsViewPagerAdapter goodsDetailsViewPagerAdapter;
    /**
     * Index of the currently selected vp_goods page, recorded by onPageSelected.
     */
    private int position = 0;
    PhotosPagerAdapter photosPagerAdapter;

    /**
     * Binding must happen before init, because init and its helpers touch the bound views.
     * initComment runs before initData so commendAdapter exists when the details response calls
     * notifyDataSetChanged on it. The attribute grid gets a 3-column spacing decoration of 10dp
     * converted to pixels.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_home_goods_details_z);
        retailer = "1";
        ButterKnife.bind(this);

        init();
        initComment();
        initData();
        rv_attr.addItemDecoration(new GridSpacingItemDecoration(3, dip2px(10), true));
    }

    /**
     * Converts dp to pixels with the screen density and rounds to the nearest pixel by adding 0.5
     * before truncating. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Reads the four string extras, any of which is null when the caller omits it. It then builds
     * the photo pager, tab listener and cart sheet, so they exist before data arrives.
     */
    protected void init() {
        Log.d("paichugo", "init: ");
        goodsId = getIntent().getStringExtra("goodsId");
        orgId = getIntent().getStringExtra("orgId");
        csId = getIntent().getStringExtra("csId");
        spTag = getIntent().getStringExtra("spTag");

        Log.d("zgouwuche", "init: " + orgId + "--spTag:" + spTag );
        initPhotoViewPager();
        initTab();
        initShoppingCartDialog();
    }

    /**
     * A tap on one of a review's three thumbnails opens the full-screen viewer at that picture.
     * The list is built in the order pic1, pic2, pic3, and the first two cases stop at the first
     * empty URL, so thumbnail n sits at index n-1.
     */
    private void initComment() {
        Log.d("paichugo", "initComment: ");
        commendAdapter = new GoodsCommentAdapter(commendList);
        commendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_1:
                    // The tab bar is hidden while the viewer covers the page; onBackPressed makes
                    // it visible again.
                    mTabLayout.setVisibility(View.GONE);
                    photoList.clear();
                    // Example: for a review with pic1 and pic2 only, tapping the first thumbnail
                    // gives a two-item list and the indicator "1/2".
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl2)) {
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                            photoList.add(commendList.get(position).goodsapprpicurl3);
                        }
                    }
                    // The adapter is notified before setCurrentItem so the pager knows the new
                    // page count before it jumps.
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(0, false);
                    tv_indicator.setText("1/" + photoList.size());
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_2:
                    mTabLayout.setVisibility(View.GONE);
                    photoList.clear();
                    // This branch adds pic1 and pic2 unconditionally and checks only pic3, then
                    // opens page index 1.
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
                    mTabLayout.setVisibility(View.GONE);
                    photoList.clear();
                    // All three URLs are added unconditionally, which is why the indicator text is
                    // fixed at "3/3".
                    photoList.add(commendList.get(position).goodsapprpicurl1);
                    photoList.add(commendList.get(position).goodsapprpicurl2);
                    photoList.add(commendList.get(position).goodsapprpicurl3);
                    photosPagerAdapter.notifyDataSetChanged();
                    m_photoViewPager.setCurrentItem(2, false);
                    tv_indicator.setText("3/3");
                    m_photoViewPager.setVisibility(View.VISIBLE);
                    tv_indicator.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
        rvCommend.setLayoutManager(new LinearLayoutManager(this));
        rvCommend.setAdapter(commendAdapter);
        rvCommend.setNestedScrollingEnabled(false);
    }

    /**
     * Selecting a tab first closes the photo viewer if it is open. It then shows one content
     * group: tab 0 shows attributes (rv_attr and cl_layout), tab 1 shows reviews, and tab 2 shows
     * layout_value. Each branch sets all four containers, so nothing from the previous tab stays
     * visible.
     */
    private void initTab() {
        Log.d("paichugo", "init: initTab");
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (m_photoViewPager.getVisibility() == View.VISIBLE) {
                    m_photoViewPager.setVisibility(View.GONE);
                    tv_indicator.setVisibility(View.GONE);
                }
                switch (tab.getPosition()) {
                    case 0:
                        containerCommend.setVisibility(View.GONE);
                        rv_attr.setVisibility(View.VISIBLE);
                        cl_layout.setVisibility(View.VISIBLE);
                        layout_value.setVisibility(View.GONE);
                        break;
                    case 1:
                        containerCommend.setVisibility(View.VISIBLE);
                        rv_attr.setVisibility(View.GONE);
                        cl_layout.setVisibility(View.GONE);
                        layout_value.setVisibility(View.GONE);
                        break;
                    case 2:
                        cl_layout.setVisibility(View.GONE);
                        containerCommend.setVisibility(View.GONE);
                        rv_attr.setVisibility(View.GONE);
                        layout_value.setVisibility(View.VISIBLE);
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
     * Builds the cart bottom sheet once; it is later shown or dismissed, not rebuilt. The views
     * are looked up on the dialog after setContentView, and the adapter gets this activity as its
     * NumChangeListener, so quantity edits in the sheet arrive at upNum.
     */
    private void initShoppingCartDialog() {
        Log.d("paichugo", "init: initShoppingCartDialog");
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_shopping_cart);
        dialogNumber = bottomSheetDialog.findViewById(R.id.tv_number);
        dialogBuy = bottomSheetDialog.findViewById(R.id.tv_buy);
        dialogMoney = bottomSheetDialog.findViewById(R.id.tv_money);
        dialogRvGoods = bottomSheetDialog.findViewById(R.id.rv_shopping_cart);
        dialogAdapter = new ShoppingCartAdapter(dialogList, this);
        dialogRvGoods.setLayoutManager(new LinearLayoutManager(this));
        dialogRvGoods.setAdapter(dialogAdapter);
        padding = dialogRvGoods.getPaddingTop();
        bottomSheetDialog.findViewById(R.id.tv_clear).setOnClickListener(v -> clearShoppingCart());
        dialogBuy.setOnClickListener(v -> {
            if (dialogList.size() == 0) {
                ToastDialog.show(this, "购物车里没有商品");
                return;
            }

            // Joins the cart line ids with commas, then drops the trailing comma. For example, ids
            // 5 and 9 give "5,9," and then "5,9". The empty-list check above guarantees at least
            // one character, so deleteCharAt has something to remove.
            StringBuilder sb = new StringBuilder();
            for (ShoppingCartGoods cartGoods : dialogList) {
                sb.append(cartGoods.id);
                sb.append(",");
            }
            Log.d("zgouwuche", "dialogBuy.setOnClickListener: code:"+code + "ids:"+sb.toString());
            sb.deleteCharAt(sb.length() - 1);
            // The cart path sends "code" and "ids", unlike buyNow's single-SKU extras. The sheet
            // is dismissed before finish so this screen closes behind the order page.
            Intent intent = new Intent(this, OrderDetailsXdActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("ids", sb.toString());
            startActivity(intent);
            bottomSheetDialog.dismiss();
            finish();
        });
    }

    /**
     * ButterKnife routes all eight click targets here.
     */
    @OnClick({R.id.tv_add_cart, R.id.tv_buy, R.id.tv_share, R.id.fab_shopping_cart, R.id.tv_see_all_commend, R.id.minus, R.id.add, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_see_all_commend:
                Intent intent = new Intent(this, RealHomeAllCommendActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
                break;
            case R.id.tv_share:
                // The share link carries goodsId, orgId and the stored user id. title, text and
                // goodsImageUrl come from the details response and are null until it arrives.
                new ShareUtils(shareDialog, "http://store.example/webStore/son_platform/html/sale_detail.html?goodsId=" + goodsId + "&orgId=" + orgId +
                        "&userid=" + SP.getUserId(), this, title, text, goodsImageUrl).showShare();
                break;
            case R.id.fab_shopping_cart:
                Log.d("zgouwuche", "点击显示购物车信息:如果skuEnable为true则走（showShoppingCart()）"+skuEnable);

                showShoppingCart();
                break;
            case R.id.tv_add_cart:
                Log.d("zgouwuche", "点击加入购物车:如果skuEnable为true则走（addShoppingCart()）"+skuEnable);

                if (skuEnable) {
                    addShoppingCart();
                } else {
                    ToastDialog.show(this, "请选择品类");
                }
                break;
            case R.id.tv_buy:
                Log.d("zgouwuche", "点击结算:如果skuEnable为true则走（buyNow()）"+skuEnable);

                if (skuEnable) {
                    buyNow();
                } else {
                    ToastDialog.show(this, "请选择品类");
                }
                break;
            // Decrements the quantity with a floor of 1: "1" becomes 0 and is raised back to 1, so
            // the total stays 1 × price. The total is formatted to two decimals, for example 3 ×
            // 12.5 gives "37.50".
            case R.id.minus:
                if (skuEnable) {
                    int count = Integer.valueOf(tvSkuCount.getText().toString());
                    count -= 1;
                    if (count <= 1) count = 1;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String totalPrice = decimalFormat.format(count * price);
                    tvSkuCount.setText(String.valueOf(count));
                    tv_total_amount.setText("¥ " + totalPrice);
                } else {
                    ToastDialog.show(this, "请选择品类");
                }
                break;
            // Increments the quantity unless it would exceed maxSkuCount. With a count of 5 and a
            // max of 5, the new value 6 triggers the stock toast and the return leaves both text
            // views unchanged.
            case R.id.add:
                if (skuEnable) {
                    int count = Integer.valueOf(tvSkuCount.getText().toString());
                    count += 1;
                    if (count > maxSkuCount) {
                        ToastDialog.show(this, "该商品仅剩余库存：" + maxSkuCount);
                        return;
                    }
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String totalPrice = decimalFormat.format(count * price);
                    tvSkuCount.setText(String.valueOf(count));
                    tv_total_amount.setText("¥ " + totalPrice);
                } else {
                    ToastDialog.show(this, "请选择品类");
                }
                break;
        }
    }

    /**
     * Single-SKU checkout. It sends the trade code, goods id, selected skuId, the SKU's csId,
     * orgId and the parsed quantity as "cnt", then finishes this screen. Callers reach it only
     * with skuEnable true, so skuId is set.
     */
    private void buyNow() {

        Log.d("zgouwuche", "buyNow: 带参数跳转到结算界面OrderDetailsXdActivityorgId： "+orgId);
        Intent intent = new Intent(this, OrderDetailsXdActivity.class);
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
     * Adds the selected SKU with the current quantity. goodsBean is read directly; this path needs
     * skuEnable, which is set only inside the SKU handler created after goodsBean is assigned, so
     * the details have arrived.
     */
    private void addShoppingCart() {
        LoadingDialog loadingDialog = LoadingDialog.show(this, "正在添加到购物车");
        Log.d("zgouwuche", "添加购物车orgId： "+orgId);

        compositeDisposable.add(Api.getInstance().addShoppingCart1(orgId, goodsId, goodsBean.goodsName, goodsBean.isPlatForm,
                goodsBean.goodsOrgId, skuId, csId, Integer.valueOf(tvSkuCount.getText().toString()), retailer)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // Bumps the badge by one right away, then getShoppingCartNumberInfo
                        // replaces it with the server count. This also means a repeat add of an
                        // existing line is corrected.
                        tvShoppingCart.setVisibility(View.VISIBLE);
                        String s1 = String.valueOf(Integer.parseInt(tvShoppingCart.getText().toString()) + 1);
                        tvShoppingCart.setText(s1);
                        getShoppingCartNumberInfo();
                    }
                }));
    }

    /**
     * Loads the org's cart lines and fills the sheet. It is called from the cart button and after
     * each quantity update in upNum.
     */
    private void showShoppingCart() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        Log.d("zgouwuche", "加载购物车接口（dt/appCart/getCartOrg）");

        RequestBean bean = new RequestBean();
        bean.orgid = bean.orgId = this.orgId;
        bean.retailer = retailer;
        compositeDisposable.add(Api.getInstance().getShoppingCartInfo1(bean).
                compose(new SimpleTransFormer<>(ShoppingCartGoods.class)).
                subscribeWith(new DisposableWrapper<List<ShoppingCartGoods>>(loadingDialog) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("zgouwuche", "onError: "+e);
                    }

                    @Override
                    public void onNext(List<ShoppingCartGoods> goodsList) {
                        // Totals are summed over lines. For example, lines of 2 × 3.5 and 1 × 10
                        // give a count of 3 and money of 17.0, shown as "17.00".
                        int count = 0;
                        double money = 0;
                        for (ShoppingCartGoods shoppingCartGoods : goodsList) {
                            count += shoppingCartGoods.goodscount;
                            money += shoppingCartGoods.price * shoppingCartGoods.goodscount;
                        }
                        if (goodsList.size() > 8) {
                            dialogRvGoods.setPadding(0, padding, 0, padding);
                        } else {
                            dialogRvGoods.setPadding(0, 0, 0, 0);
                        }
                        dialogNumber.setText("已选商品：" + count + "件");
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        dialogMoney.setText("¥ " + decimalFormat.format(money));
                        dialogList.clear();
                        dialogList.addAll(goodsList);
                        dialogAdapter.notifyDataSetChanged();
                        // Shows the sheet only if it is closed, so a refresh triggered by upNum
                        // while it is open just updates the contents.
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                        // The badge is synced to the summed count here and hidden at zero.
                        if (count == 0) {
                            tvShoppingCart.setVisibility(View.GONE);
                        } else {
                            tvShoppingCart.setVisibility(View.VISIBLE);
                        }
                        tvShoppingCart.setText(String.valueOf(count));

                    }
                }));
    }

    /**
     * Clears the org's cart on the server. On success it zeroes and hides the badge and closes the
     * sheet; the sheet's list is replaced on the next showShoppingCart.
     */
    private void clearShoppingCart() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);

        compositeDisposable.add(Api.getInstance().clearShoppingCart1(orgId, retailer).compose(new SimpleTransFormer<>(String.class))
                .
                subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String obj) {
                        tvShoppingCart.setText("0");
                        tvShoppingCart.setVisibility(View.GONE);
                        bottomSheetDialog.dismiss();
                    }
                }));
    }


    /**
     * Releases every Jzvd player so the product video stops when the screen is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Builds the top media pages. Only the first entry of the video list is used, as page 0. Every
     * banner photo follows as an ImageView loaded through GlideUtils.
     */
    private void initBanner(List<String> infos) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_banner, null);
        be_banner = view.findViewById(R.id.banner);

        // the first page is the video when one exists
        int vpCount = 0;
        if (infos.size() > 0) {
            goodsVideoUrl = ApiConstant.getImageUrl(infos.get(0));
            View videoView = LayoutInflater.from(this).inflate(R.layout.view_video, null);
            wv_video = videoView.findViewById(R.id.vv_video);
            wv_video.setUp(goodsVideoUrl, "");
            viewList.add(videoView);
            wv_video.startVideo();
            vpCount++;
        }

        // vpCount ends up as the total page count. For example, a video and 4 photos give 5, and
        // that is used as the offscreen limit so every page stays alive while swiping.
        vpCount += bannerPhotoList.size();

        for (int i = 0; i < bannerPhotoList.size(); i++) {
            ImageView iv = new ImageView(this);
            int index = i;
            // The viewer opens at the photo's index in bannerPhotoList, not at its pager page,
            // since the video page is not part of that list.
            iv.setOnClickListener(v -> {
                // Uses the loop index i, which is this photo's place in bannerPhotoList.
                showPhotos(bannerPhotoList, index);
            });
            GlideUtils.loadImageView(this, bannerPhotoList.get(i), iv);
            viewList.add(iv);
        }

        goodsDetailsViewPagerAdapter = new GoodsDetailsViewPagerAdapter(viewList);
        vp_goods.setAdapter(goodsDetailsViewPagerAdapter);
        vp_goods.setOffscreenPageLimit(vpCount);
        vp_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("hahawudigo", "onPageSelected: " + position);
                ZRealHomeGoodsDetailsActivity.this.position = position;
                // Going back to page 0 restarts the video only when a video URL was set. Any other
                // page releases all players.
                if (position == 0 && !TextUtils.isEmpty(goodsVideoUrl)) {
                    wv_video.startVideo();
                } else {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the given list into the field photoList; the parameter shadows the field, hence the
     * explicit qualifier. It then notifies the adapter and opens the viewer at position. For
     * example, position 2 of 5 photos gives the indicator "3/5".
     */
    private void showPhotos(List<String> photoList, int position) {
        ZRealHomeGoodsDetailsActivity.this.photoList.clear();
        ZRealHomeGoodsDetailsActivity.this.photoList.addAll(photoList);
        photosPagerAdapter.notifyDataSetChanged();
        m_photoViewPager.setCurrentItem(position, false);
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);
        tv_indicator.setText((position + 1) + "/" + ZRealHomeGoodsDetailsActivity.this.photoList.size());
    }

    /**
     * Attaches the adapter to photoList and keeps the indicator in step while the user swipes. For
     * example, page index 0 of 3 shows "1/3".
     */
    private void initPhotoViewPager() {
        Log.d("paichugo", "init: initPhotoViewPager");
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);
        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_indicator.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Starts two independent requests: goods details and cart count. Each shows its own loading
     * dialog.
     */
    protected void initData() {
        Log.d("paichugo", "initData: ");
        getGoodsDetails();
        getShoppingCartNumberInfo();
    }

    /**
     * Refreshes the badge when the user comes back to this screen, since the cart may have changed
     * elsewhere.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getShoppingCartNumberInfo();
    }

    /**
     * Fetches the org's cart item count and puts it on the badge. The badge is hidden when the
     * count is 0.
     */
    private void getShoppingCartNumberInfo() {
        Log.d("paichugo", "getShoppingCartNumberInfo: ");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().shoppingCartNumber1(orgId, retailer)
                .compose(new SimpleTransFormer<>(ShoppingCartNumber.class)).
                        subscribeWith(new DisposableWrapper<ShoppingCartNumber>(loadingDialog) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d("zgouwuche", "getShoppingCartNumberInfo: "+e);
                            }

                            @Override
                            public void onNext(ShoppingCartNumber shoppingCartNumber) {
                                if (shoppingCartNumber.goodsCount == 0) {
                                    tvShoppingCart.setVisibility(View.GONE);
                                } else {
                                    tvShoppingCart.setVisibility(View.VISIBLE);
                                }
                                String count = String.valueOf(shoppingCartNumber.goodsCount);
                                tvShoppingCart.setText(count);
                            }
                        }));
    }

    /**
     * Requests the goods by goodsId, csId and spTag. The response handler fills every product
     * view, rebuilds the picture, review, attribute and SKU lists, creates the SKU adapter, and
     * builds the media pager last.
     */
    private void getGoodsDetails() {
        Log.d("paichugo", "getGoodsDetails: ");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.goodsId = goodsId;
        bean.csId = csId;
        bean.spTag = spTag;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getGoodsDetails(bean)
                .compose(new SimpleTransFormer<>(RealHomeGoodsDetails.class))
                .subscribeWith(new DisposableWrapper<RealHomeGoodsDetails>(loadingDialog) {

                    @Override
                    public void onError(Throwable e) {
                        Log.d("paichugo", "onError: " + e);
                        super.onError(e);

                    }

                    @Override
                    public void onNext(RealHomeGoodsDetails bean) {
                        // A null payload leaves the screen as laid out, with no product data and
                        // goodsBean still null.
                        if (null == bean) {
                            Log.d("paichugo", "null == bean");
                            return;
                        }
                        // log the response in chunks to stay under the logcat line limit
                        String result = new Gson().toJson(bean);
                        // Logs the JSON in slices of 1993 characters. For example, a
                        // 5000-character body is logged as 1993, 1993 and then 1014 characters.
                        int maxLogSize = 1993;
                        while (result.length() > maxLogSize) {
                            String s = result.substring(0, maxLogSize);
                            Log.e("paichugo", s);
                            result = result.substring(maxLogSize);
                        }
                        Log.e("paichugo", result);

                        goodsBean = bean;

                        // With avflag "1" the promotion strip shows the rate, name and date range;
                        // otherwise the strip, rate and original price are hidden. A SKU's own
                        // avflag later overrides this.
                        if (bean.avflag.equals("1")) {
                            cxRel.setVisibility(View.VISIBLE);
                            zhekouTxt.setVisibility(View.VISIBLE);
                            zhekouTxt.setText(bean.activityrate + "%  促销折扣率");
                            nianzhongtxt.setText(bean.activityname);
                            huodongtimeTxt.setText(bean.actstartdate + " — " + bean.actenddate);
                            tvOriginalPrice.setVisibility(View.VISIBLE);
                        } else {
                            cxRel.setVisibility(View.GONE);
                            zhekouTxt.setVisibility(View.GONE);
                            tvOriginalPrice.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsBean.tradecode)) {
                            code = goodsBean.tradecode;
                            if (goodsBean.tradecode == null) {
                                code = "100001";
                            }
                            // Maps the trade code to a category label. For 100003, both term
                            // values are parsed as numbers through BigDecimal, truncated to long
                            // timestamps and shown as yyyy-MM-dd dates; if either is empty, only
                            // the plain label is shown. Codes outside the four cases leave tv_date
                            // as it was.
                            switch (goodsBean.tradecode) {
                                case "100001":
                                    tv_date.setText("销售");
                                    break;
                                case "100002":
                                    tv_date.setText("餐饮");
                                    break;
                                case "100003":
                                    if (TextUtils.isEmpty(bean.termFrom) || TextUtils.isEmpty(bean.termTo)) {
                                        tv_date.setText("售票");
                                        break;
                                    }
                                    Utils utils = new Utils();
                                    String sbe = utils.stampToDate((new BigDecimal(bean.termFrom)).longValue(), "yyyy-MM-dd");
                                    utils = new Utils();
                                    String ovr = utils.stampToDate((new BigDecimal(bean.termTo)).longValue(), "yyyy-MM-dd");
                                    tv_date.setText("售票 | 有效期：" + sbe + "-" + ovr);
                                    break;
                                case "100004":
                                    tv_date.setText("教育");
                                    break;
                            }
                        }
                        if (!TextUtils.isEmpty(bean.termFrom)) {
                            if (!TextUtils.isEmpty(bean.termTo)) {
                            }
                        }
                        // The free-shipping line appears only when freightSingle parses to a
                        // number above zero; an empty value hides it.
                        if (!TextUtils.isEmpty(bean.freightSingle) && Double.valueOf(bean.freightSingle) > 0) {
                            tv_freightSingle.setText(bean.freightSingle + "元包邮");
                            tv_freightSingle.setVisibility(View.VISIBLE);
                        } else {
                            tv_freightSingle.setVisibility(View.GONE);
                        }

                        bannerPhotoList.clear();

                        // Each picture path is turned into a full URL, and the first one becomes
                        // the share image.
                        for (int i = 0; i < bean.goodsPicList.size(); i++) {
                            bannerPhotoList.add(ApiConstant.getImageUrl(bean.goodsPicList.get(i)));
                        }
                        if (bannerPhotoList.size() > 0) {
                            goodsImageUrl = bannerPhotoList.get(0);
                            goodsImageUrl = ApiConstant.getImageUrl(goodsImageUrl);
                        }
                        // A non-empty cost price range is shown struck through as the original
                        // price.
                        if (!TextUtils.isEmpty(bean.costPriceRange)) {
                            tvOriginalPrice.setVisibility(View.VISIBLE);
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvOriginalPrice.setText("¥ " + goodsBean.costPriceRange);
                        } else {
                            tvOriginalPrice.setVisibility(View.GONE);
                        }

                        // The name and remark become the share title and text used by the share
                        // button.
                        title = bean.goodsName;
                        text = bean.remark;
                        if (!TextUtils.isEmpty(bean.remark)) {
                            tv_remark.setText(bean.remark);
                        }
                        goodsUrl = "http://store.example/webStore/html/add_detail.html?orgId=" + orgId + "&goodsId=" + bean.goodsId + "&csId=" + csId;
                        tvGoodsName.setText(bean.goodsName);
                        // The price range is shown until a SKU is picked, which replaces it with
                        // that SKU's price.
                        tvGoodsMoney.setText(bean.priceRange);
                        yangTxt.setVisibility(View.VISIBLE);
                        // The place line is hidden only when both mfrs and qymc are empty; when
                        // shown, its text uses mfrs.
                        if (TextUtils.isEmpty(bean.mfrs) && TextUtils.isEmpty(bean.qymc)) {
                            tvGoodsPlace.setVisibility(View.GONE);
                        } else {
                            tvGoodsPlace.setVisibility(View.VISIBLE);
                            tvGoodsPlace.setText("产地：" + bean.mfrs);
                        }
                        commendList.clear();
                        if (bean.appraiseList.size() > 0) {
                            commendList.addAll(bean.appraiseList);
                        }
                        commendAdapter.notifyDataSetChanged();
                        detailPicList.clear();
                        if (bean.detailPicList.size() > 0) {
                            detailPicList.addAll(bean.detailPicList);
                        }
                        attrList.clear();
                        skuList.clear();
                        if (goodsBean.attributeList.size() > 0) {
                            attrList.addAll(goodsBean.attributeList);
                        }
                        if (goodsBean.skuList.size() > 0) {
                            skuList.addAll(goodsBean.skuList);
                        }

                        // A new adapter is created for each response and bound to skuList.
                        goodsDetailsAttrAdapter = new GoodsDetailsAttrAdapter(skuList);
                        goodsDetailsAttrAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            SkuBean skuBean = goodsDetailsAttrAdapter.getData().get(position);
                            switch (view.getId()) {
                                // Tapping a SKU picture opens the picture overlay; back closes it.
                                case R.id.iv_pic:
                                    rl_attr_pic.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(ZRealHomeGoodsDetailsActivity.this, skuBean.picurl, iv_attr_pic);
                                    break;
                                // Selecting a SKU applies its promotion, records skuId and csId,
                                // marks it selected, and shows its unit price and struck-through
                                // cost price when that is above zero.
                                case R.id.tv_skuName:
                                    if (skuBean.avflag.equals("1")) {
                                        cxRel.setVisibility(View.VISIBLE);
                                        zhekouTxt.setVisibility(View.VISIBLE);
                                        zhekouTxt.setText(skuBean.activityrate + "%  促销折扣率");
                                        nianzhongtxt.setText(skuBean.activityname);
                                        huodongtimeTxt.setText(skuBean.actstartdate + " — " + skuBean.actenddate);
                                        tvOriginalPrice.setVisibility(View.VISIBLE);
                                    } else {
                                        cxRel.setVisibility(View.GONE);
                                        zhekouTxt.setVisibility(View.GONE);
                                        tvOriginalPrice.setVisibility(View.GONE);
                                    }
                                    skuId = skuBean.skuid;
                                    csId = skuBean.csid;
                                    goodsDetailsAttrAdapter.setSelect(position, true);
                                    price = skuBean.price;
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                    String priceSKU = decimalFormat.format(price);
                                    tvGoodsMoney.setText(priceSKU);
                                    yangTxt.setVisibility(View.VISIBLE);

                                    costprice = skuBean.costPrice;
                                    if (costprice > 0) {
                                        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");
                                        String costpriceSKU = decimalFormat1.format(costprice);
                                        tvOriginalPrice.setVisibility(View.VISIBLE);
                                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        tvOriginalPrice.setText("¥ " + costpriceSKU);
                                    } else {
                                        tvOriginalPrice.setVisibility(View.GONE);
                                    }
                                    DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
                                    // Recomputes the total with the quantity already entered, so
                                    // switching SKUs keeps the count but reprices it.
                                    double count = Double.valueOf(tvSkuCount.getText().toString());
                                    String totalPrice = decimalFormat2.format(count * price);
                                    tv_total_amount.setText("¥ " + totalPrice);
                                    // Caps the quantity at the new SKU's inventory. For example,
                                    // quantity 10 with inventory 4 becomes 4, the total becomes 4
                                    // × price, and a toast explains the change.
                                    maxSkuCount = skuBean.inventory;
                                    if (Integer.valueOf(tvSkuCount.getText().toString()) > maxSkuCount) {
                                        tvSkuCount.setText(String.valueOf(maxSkuCount));
                                        tv_total_amount.setText("¥ " + decimalFormat2.format(maxSkuCount * price));
                                        ToastDialog.show(ZRealHomeGoodsDetailsActivity.this, "该商品仅剩余库存：" + maxSkuCount + "，已为您调整选择数量");
                                    }
                                    // Set last, after price, ids and stock are in place, so the
                                    // purchase buttons only act on a fully selected SKU.
                                    skuEnable = true;
                                    break;
                            }
                        });
                        rv_attr.setAdapter(goodsDetailsAttrAdapter);
                        // The media pages are built only after the details arrive.
                        initBanner(bean.goodsVideoList);
                    }
                }));
    }


    /**
     * The up arrow first closes the photo viewer and consumes the event; otherwise normal
     * navigation runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
            return true;
        }
        return super.onSupportNavigateUp();
    }

    /**
     * Back closes one layer at a time: the photo viewer first (also restoring the tab bar), then
     * the SKU picture overlay, and only then the activity itself.
     */
    @Override
    public void onBackPressed() {
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            mTabLayout.setVisibility(View.VISIBLE);
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
        } else if (rl_attr_pic.getVisibility() == View.VISIBLE) {
            rl_attr_pic.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the cart sheet's adapter when a line's quantity changes. It sends the new count
     * for that line id, then reloads the sheet and badge through showShoppingCart so totals match
     * the server.
     */
    @Override
    public void upNum(ShoppingCartGoods data, int type, int num) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().shoppingCartUpData1(num, data.id, orgId, retailer)
                .compose(new SimpleTransFormer<>(ShoppingCartNumber.class))
                .subscribeWith(new DisposableWrapper<ShoppingCartNumber>(loadingDialog) {
                    @Override
                    public void onNext(ShoppingCartNumber shoppingCartNumber) {
                        showShoppingCart();
                    }
                }));
    }
}
