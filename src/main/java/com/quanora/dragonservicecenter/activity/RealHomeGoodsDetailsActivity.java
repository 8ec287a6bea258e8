/*
 * Shows one product's detail page and lets the user pick a SKU, add it to a server-side shopping
 * cart, order it, share it, or browse its pictures full screen. onCreate binds the views, then
 * init reads the goods, org, warehouse and spTag ids from the intent and builds the photo viewer,
 * the detail list, the tabs and the cart sheet, and initData starts the product and cart-count
 * requests. When the product arrives, getGoodsDetails fills the page and only then builds the SKU
 * sheet. GoodsAttrsAdapter reports choices back through selectedAttribute and uncheckAttribute,
 * which set skuId, csId and maxSkuCount and turn the sheet's buttons on or off. Each cart call
 * sends orgId and retailer, and each response refreshes the badge tvShoppingCart. Whether the
 * "isZi" intent extra is empty picks the colours, the cart layout, the share link and the order
 * activity throughout.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.GoodsAttrsAdapter;
import com.quanora.dragonservicecenter.adapter.GoodsCommentAdapter;
import com.quanora.dragonservicecenter.adapter.GoodsDetailsAdapter;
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
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.Utils;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.view.SKUInterface;
import com.quanora.dragonservicecenter.zi.ui.order.OrderDetailsXdActivity;
import com.quanora.dragonservicecenter.zi.ui.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the cart adapter's quantity listener, the SKU adapter's selection callback and the
 * banner's click listener, so these three widgets call back into this activity.
 */
public class RealHomeGoodsDetailsActivity extends BaseActivity implements ShoppingCartAdapter.NumChangeListener, SKUInterface, OnBannerListener {

    private static final String TAG = "gouwuche";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_shopping_cart_has_goods)
    TextView tvShoppingCart;
    @BindView(R.id.rv_goods_details)
    RecyclerView rvGoodsDetails;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.iv_kua)
    TextView imKaujing;


    /**
     * Picture URLs for the banner, already passed through ApiConstant.getImageUrl; rebuilt on each
     * product load and also handed to showPhotos when a banner picture is tapped.
     */
    List<String> bannerPhotoList = new ArrayList<>();
    /**
     * Overwritten with null in onCreate, and no other code here assigns it, so each cart request
     * below sends a null retailer.
     */
    String retailer="";
    private String spTag;

    /**
     * The list that photosPagerAdapter was built from; every path that opens the full-screen
     * viewer refills it and then notifies that adapter before moving the pager.
     */
    ArrayList<String> photoList = new ArrayList<>();
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.container_commend)
    LinearLayout containerCommend;
    @BindView(R.id.iv_add_shopping_cart)
    ImageView ivAddShoppingCart;
    /**
     * goodsId, orgId and csId come from the intent, but selectedAttribute replaces csId with the
     * chosen SKU's warehouse id, and buyNow and addShoppingCart send whichever value is current.
     */
    private String goodsId;
    private String goodsUrl;
    private String title;
    private String text;
    private String goodsImageUrl;
    /**
     * Null until the details request succeeds; initAttrsDialog and toggleTvSkuMenu read it, and
     * both can only run once it is set.
     */
    private RealHomeGoodsDetails goodsBean;
    private String orgId;
    private String csId;

    BottomSheetDialog shareDialog;
    private TextView dialogNumber;
    private TextView dialogBuy;
    private TextView dialogMoney;
    BottomSheetDialog bottomSheetDialog;
    private ShoppingCartAdapter dialogAdapter;
    private RecyclerView dialogRvGoods;
    /**
     * Holds the cart rows that ShoppingCartAdapter shows; showShoppingCart replaces its contents,
     * and the buy button reads it to build the order ids.
     */
    private List<ShoppingCartGoods> dialogList = new ArrayList<>();
    /**
     * Top padding from the cart list's layout, read once in initShoppingCartDialog so
     * showShoppingCart can put it back on long lists after setting it to zero on short ones.
     */
    private int padding = 0;
    private GoodsDetailsAdapter goodsDetailsAdapter;
    private List<String> detailPicList = new ArrayList<>();
    GoodsCommentAdapter commendAdapter;
    ArrayList<RealHomeGoodsDetails.Appraise> commendList = new ArrayList<>();
    BottomSheetDialog goodsAttrsDialog;
    GoodsAttrsAdapter goodsAttrsAdapter;
    PhotosPagerAdapter photosPagerAdapter;
    @BindView(R.id.layout_value)
    LinearLayout layout_value;
    @BindView(R.id.iv_kua)
    TextView im_kaujing;


    TextView tvSkuBuy, tvSkuMoney, tvSkuAddCart, tvSkuCount;
    ImageView ivSkuPic;
    /**
     * attrList and skuList are copied from the product in initAttrsDialog; selectedAttribute
     * searches skuList for the SKU whose valueNames match the chosen values.
     */
    List<AttributeBean> attrList = new ArrayList<>();
    List<SkuBean> skuList = new ArrayList<>();
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_date)
    TextView tv_date;
    //运费
    @BindView(R.id.tv_freightSingle)
    TextView tv_freightSingle;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, because init and the helpers it calls use the
        // bound views. initComment must run before initData, because the details response notifies
        // commendAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_home_goods_details);
        retailer=null;
        ButterKnife.bind(this);
        init();
        initComment();
        initData();
    }

    /**
     * The four setup helpers need only the bound views and the intent, not product data, so they
     * run before any request is made.
     */
    protected void init() {
        goodsId = getIntent().getStringExtra("goodsId");
        orgId = getIntent().getStringExtra("orgId");
        csId = getIntent().getStringExtra("csId");
        spTag = getIntent().getStringExtra("spTag");
        initPhotoViewPager();
        initDetails();
        initTab();
        initShoppingCartDialog();
    }

    /**
     * Runs once per successful details response, because it needs the product's attributes, SKUs,
     * name, picture and price range. Until it has run, goodsAttrsDialog stays null and the
     * add-to-cart icon does nothing.
     */
    private void initAttrsDialog() {
        attrList.clear();
        skuList.clear();
        // Clearing first keeps the lists from piling up duplicates if details load more than once;
        // the adapter below is built over these same list objects.
        attrList.addAll(goodsBean.attributeList);
        skuList.addAll(goodsBean.skuList);
        goodsAttrsDialog = new BottomSheetDialog(this);
        goodsAttrsDialog.setContentView(R.layout.dialog_goods_attr);
        ((TextView) goodsAttrsDialog.findViewById(R.id.tv_title)).setText(goodsBean.goodsName);
        TextView tv_money_start =(TextView)goodsAttrsDialog.findViewById(R.id.tv_money_start);
        ivSkuPic = (ImageView) goodsAttrsDialog.findViewById(R.id.iv_pic);
        tvSkuMoney = (TextView) goodsAttrsDialog.findViewById(R.id.tv_money);
        tvSkuAddCart = (TextView) goodsAttrsDialog.findViewById(R.id.tv_add_cart);
        tvSkuBuy = (TextView) goodsAttrsDialog.findViewById(R.id.tv_buy);
        tvSkuCount = (TextView) goodsAttrsDialog.findViewById(R.id.change_num);

        // An empty "isZi" extra gives the red price colours and a non-empty one the blue; the same
        // test picks the cart layout, the share link and the order activity elsewhere.
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {//供货商
            tvSkuMoney.setTextColor(getResources().getColor(R.color.red_home));
            tv_money_start.setTextColor(getResources().getColor(R.color.red_home));
        } else {//加盟店
            tvSkuMoney.setTextColor(getResources().getColor(R.color.text_blue));
            tv_money_start.setTextColor(getResources().getColor(R.color.text_blue));
        }
        goodsAttrsDialog.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {//添加 购买数量
            @Override
            public void onClick(View v) {
                // Reads the count back from the TextView, so the displayed text is the only store
                // of the quantity. With maxSkuCount 5 and a shown 5, count becomes 6, the stock
                // toast appears and the text stays 5.
                int count = Integer.valueOf(tvSkuCount.getText().toString()) + 1;
                if (count > maxSkuCount) {
                    ToastDialog.show(RealHomeGoodsDetailsActivity.this, "该商品仅剩余库存：" + maxSkuCount);
                    return;
                }
                tvSkuCount.setText(String.valueOf(count));
            }
        });
        goodsAttrsDialog.findViewById(R.id.minus).setOnClickListener(new View.OnClickListener() {//减少 购买数量
            @Override
            public void onClick(View v) {
                // The quantity never drops below one: a shown 1 gives 0, which is raised back to
                // 1.
                int count = Integer.valueOf(tvSkuCount.getText().toString()) - 1;
                if (count <= 1) count = 1;
                tvSkuCount.setText(String.valueOf(count));
            }
        });

        tvSkuBuy.setOnClickListener(new View.OnClickListener() {//立即购买
            @Override
            public void onClick(View v) {
                Log.d(TAG, "立即购买:skuEnable"+skuEnable );
                // skuEnable is true only after selectedAttribute matched a full SKU, so the
                // buttons do nothing until a complete choice is made, even though they are always
                // clickable.
                if (skuEnable) {//点击状态
                    buyNow();
                }
            }
        });
        tvSkuAddCart.setOnClickListener(new View.OnClickListener() {//添加到购物车
            @Override
            public void onClick(View v) {
                Log.d(TAG, "添加购物车:skuEnable"+skuEnable );
                if (skuEnable) {
                    Log.d(TAG, "tvSkuAddCart.setOn: ");
                    addShoppingCart();
                }
            }
        });

        // Starts the sheet on the product's main picture and price range; a matched SKU later
        // swaps in its own picture and price, and toggleTvSkuMenu(false) brings these back.
        GlideUtils.loadImageView(this, goodsBean.goodsPic1, ivSkuPic);
        tvSkuMoney.setText(goodsBean.priceRange);

        RecyclerView rvAttr = (RecyclerView) goodsAttrsDialog.findViewById(R.id.rv_attr);
        // From here the adapter calls selectedAttribute or uncheckAttribute on this activity
        // whenever the user changes a choice.
        goodsAttrsAdapter = new GoodsAttrsAdapter(this, attrList, skuList);
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        rvAttr.setFocusable(false);
        rvAttr.setAdapter(goodsAttrsAdapter);
        goodsAttrsAdapter.setSKUInterface(this);//回调
    }

    //显示评论
    private void initComment() {
        // Tapping one of a review's three thumbnails opens the shared photo viewer on that
        // review's pictures, starting at the tapped picture. The tab bar is hidden while the
        // viewer is open and comes back through onBackPressed.
        commendAdapter = new GoodsCommentAdapter(commendList);
        commendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // For the first thumbnail the list is built in order: picture 2 is added only
                    // if present, and picture 3 only if picture 2 was. One picture gives "1/1",
                    // and three give "1/3".
                    case R.id.iv_1:
                        mTabLayout.setVisibility(View.GONE);
                        photoList.clear();
                        photoList.add(commendList.get(position).goodsapprpicurl1);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl2)) {
                            photoList.add(commendList.get(position).goodsapprpicurl2);
                            if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                                photoList.add(commendList.get(position).goodsapprpicurl3);
                            }
                        }
                        // The adapter is notified before setCurrentItem so the pager knows the new
                        // page count before it moves; with the old count, a jump to a later page
                        // could miss.
                        photosPagerAdapter.notifyDataSetChanged();
                        m_photoViewPager.setCurrentItem(0, false);
                        tv_indicator.setText("1/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                    // The second thumbnail adds pictures 1 and 2 without checking them and picture
                    // 3 only if it is present, then opens page index 1, so the indicator reads
                    // "2/2" or "2/3".
                    case R.id.iv_2:
                        mTabLayout.setVisibility(View.GONE);
                        photoList.clear();
                        photoList.add(commendList.get(position).goodsapprpicurl1);
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                            photoList.add(commendList.get(position).goodsapprpicurl3);
                        }
                        photosPagerAdapter.notifyDataSetChanged();
                        //显示对应位置的图片
                        m_photoViewPager.setCurrentItem(1, false);
                        tv_indicator.setText("2/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                    // The third thumbnail takes all three pictures and opens index 2, so the
                    // indicator is fixed at "3/3".
                    case R.id.iv_3:
                        mTabLayout.setVisibility(View.GONE);
                        photoList.clear();
                        photoList.add(commendList.get(position).goodsapprpicurl1);
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        photoList.add(commendList.get(position).goodsapprpicurl3);
                        photosPagerAdapter.notifyDataSetChanged();
                        //显示对应位置的图片
                        m_photoViewPager.setCurrentItem(2, false);
                        tv_indicator.setText("3/3");
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        rvCommend.setLayoutManager(new LinearLayoutManager(this));
        rvCommend.setAdapter(commendAdapter);
        // The comment list sits inside the page's scrolling layout, so its own nested scrolling is
        // turned off and the outer scroll moves it.
        rvCommend.setNestedScrollingEnabled(false);
    }

    /**
     * Tab 0 shows the detail pictures, tab 1 the reviews and tab 2 layout_value. Any tab change
     * also closes an open photo viewer.
     */
    private void initTab() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A reselect gets the same viewer check below, so tapping the current tab also
                // closes the viewer.
                if (m_photoViewPager.getVisibility() == View.VISIBLE) {
                    m_photoViewPager.setVisibility(View.GONE);
                    tv_indicator.setVisibility(View.GONE);
                }
                switch (tab.getPosition()) {

                    case 0:
                        containerCommend.setVisibility(View.GONE);
                        rvGoodsDetails.setVisibility(View.VISIBLE);
                        layout_value.setVisibility(View.GONE);
                        break;
                    case 1:
                        containerCommend.setVisibility(View.VISIBLE);
                        rvGoodsDetails.setVisibility(View.GONE);
                        layout_value.setVisibility(View.GONE);
                        break;
                    case 2:
                        containerCommend.setVisibility(View.GONE);
                        rvGoodsDetails.setVisibility(View.GONE);
                        layout_value.setVisibility(View.VISIBLE);
                        break;
                    // Any other tab index shows the details and hides the reviews, but leaves
                    // layout_value as it was.
                    default:
                        containerCommend.setVisibility(View.GONE);
                        rvGoodsDetails.setVisibility(View.VISIBLE);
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
     * Detail pictures are shown one per row, and tapping one opens the full-screen viewer at that
     * picture's index over the whole detail list.
     */
    private void initDetails() {
        goodsDetailsAdapter = new GoodsDetailsAdapter(detailPicList);
        goodsDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTabLayout.setVisibility(View.GONE);
                showPhotos(detailPicList, position);
            }
        });
        rvGoodsDetails.setLayoutManager(new GridLayoutManager(this, 1));
        rvGoodsDetails.setAdapter(goodsDetailsAdapter);
        rvGoodsDetails.setNestedScrollingEnabled(false);
    }

    /**
     * QQ gets the link through setTitleUrl. With an empty "isZi" it uses goodsUrl, which stays
     * null until getGoodsDetails has built it. Otherwise it builds a store page link from goodsId,
     * orgId and the user id in SP.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        // The same empty-"isZi" test and the same two link forms appear in all four share methods,
        // so a change to one link format has to be made in each of them.
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {
            sp.setTitleUrl(goodsUrl);
        } else {
            sp.setTitleUrl("http://store.example/" + "webStore/son_platform/html/sale_detail.html" + "?" + "goodsId=" + goodsId + "&orgId=" + orgId + "&userid=" + SP.getUserId());
        }
        sp.setText(text);
        sp.setImageUrl(goodsImageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Qzone takes the same title, text, link and image as QQ, plus the app name as site name, a
     * fixed site URL and the web-page share type.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {
            sp.setTitleUrl(goodsUrl);
        } else {
            sp.setTitleUrl("http://store.example/" + "webStore/son_platform/html/sale_detail.html" + "?" + "goodsId=" + goodsId + "&orgId=" + orgId + "&userid=" + SP.getUserId());
        }
        sp.setImageUrl(goodsImageUrl);
        // The site name comes from the app_name string resource, so it follows the installed
        // language.
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://store.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * The WeChat share methods put the link in setUrl rather than setTitleUrl and share as a web
     * page, with the same link choice as QQ.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {
            sp.setUrl(goodsUrl);
        } else {
            sp.setUrl("http://store.example/" + "webStore/son_platform/html/sale_detail.html" + "?" + "goodsId=" + goodsId + "&orgId=" + orgId + "&userid=" + SP.getUserId());
        }
        sp.setImageUrl(goodsImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * Same parameters as showShareWeChat; only the target platform differs, sharing to Moments
     * instead of a chat.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {
            sp.setUrl(goodsUrl);
        } else {
            sp.setUrl("http://store.example/" + "webStore/son_platform/html/sale_detail.html" + "?" + "goodsId=" + goodsId + "&orgId=" + orgId + "&userid=" + SP.getUserId());
        }
        sp.setImageUrl(goodsImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    /**
     * The share sheet is built on first use and reused afterwards; the isShowing check keeps a
     * repeated tap from calling show again.
     */
    private void showShare() {
        if (shareDialog == null)
            initShareDialog();
        if (!shareDialog.isShowing())
            shareDialog.show();
    }

    /**
     * Each of the four buttons shares first and then dismisses the sheet, so the sheet closes
     * whatever the share call does.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Built once in init and reused; showShoppingCart fills it and shows it, and clearShoppingCart
     * and the buy button dismiss it.
     */
    private void initShoppingCartDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        // An empty "isZi" picks the red cart layout. Both layouts must contain the ids looked up
        // below, or these lookups return null.
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {//供货商
            bottomSheetDialog.setContentView(R.layout.dialog_shopping_cart_red);
        } else {//加盟店
            bottomSheetDialog.setContentView(R.layout.dialog_shopping_cart);
        }
        dialogNumber = (TextView) bottomSheetDialog.findViewById(R.id.tv_number);
        dialogBuy = (TextView) bottomSheetDialog.findViewById(R.id.tv_buy);
        dialogMoney = (TextView) bottomSheetDialog.findViewById(R.id.tv_money);
        dialogRvGoods = (RecyclerView) bottomSheetDialog.findViewById(R.id.rv_shopping_cart);
        dialogAdapter = new ShoppingCartAdapter(dialogList, this);
        dialogRvGoods.setLayoutManager(new LinearLayoutManager(this));
        dialogRvGoods.setAdapter(dialogAdapter);
        // Read here, before showShoppingCart can change the padding, so the layout's value is kept
        // for later use.
        padding = dialogRvGoods.getPaddingTop();

        bottomSheetDialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearShoppingCart();
            }
        });

        dialogBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first; past it the list has at least one row, so the ids
                // string gets at least one trailing comma to remove.
                if (dialogList.size() == 0) {
                    ToastDialog.show(RealHomeGoodsDetailsActivity.this, "购物车里没有商品");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                // orgCount adds one for every row whose org differs from the first row's, so it
                // counts rows rather than distinct orgs. Rows from orgs A, B, B give 3.
                String orgId = dialogList.get(0).goods_orgid;
                int orgCount = 1;
                boolean isCross=false;//是否跨境
                for (ShoppingCartGoods goods : dialogList) {
                    if (!orgId.equals(goods.goods_orgid)) {
                        orgCount++;
                    }
                    if("1".equals(goods.iscross)){//跨境--不能一起买
                        isCross=true;
                    }
                    ids.append(goods.id).append(",");
                }
                // Checkout is refused only when at least one row is cross-border and not all rows
                // share the first row's org; a cross-border cart from one org, or a mixed-org cart
                // with no cross-border rows, goes through.
                if (orgCount > 1&&isCross) {//商品来源不同 并且是跨境
                    ToastDialog.show(RealHomeGoodsDetailsActivity.this, "跨境商品不能跨店购买");
                    return;
                }
                // Drops the trailing comma, so rows with ids 5, 7 and 9 produce "5,7,9".
                ids.deleteCharAt(ids.length() - 1);

                // The whole cart goes to the order screen as the comma-separated ids. The industry
                // code and cross-border flag sent with it are the ones taken from this page's
                // product.
                Intent intent;
                if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {//供货商
                    intent = new Intent(RealHomeGoodsDetailsActivity.this, PlaceOrderActivity.class);
                    intent.putExtra("isCross",isCross);//是否跨境
                } else {  //加盟店客户购买
                    intent = new Intent(RealHomeGoodsDetailsActivity.this, OrderDetailsXdActivity.class);
                    intent.putExtra("isCross",isCross);//是否跨境
                }
                intent.putExtra("code", code);
                intent.putExtra("ids", ids.toString());
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Gates the SKU sheet's buy and add-to-cart buttons; toggleTvSkuMenu is the only code that
     * changes it.
     */
    boolean skuEnable=false;
    private String skuId;
    /**
     * Empty until a product with a non-empty tradecode loads; it is then copied from that code and
     * passed to both order screens as "code".
     */
    private String code="";//行业代码

    /**
     * The add-to-cart icon only opens the SKU sheet once it exists, which happens after the
     * product details have arrived.
     */
    @OnClick({R.id.tv_back, R.id.tv_share, R.id.fab_shopping_cart, R.id.tv_see_all_commend, R.id.iv_add_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_share://分享
                showShare();
                break;
            case R.id.fab_shopping_cart://点击购物车进来
                Log.d(TAG, "点击购物车");
                showShoppingCart();
                break;
            case R.id.tv_see_all_commend:
                Intent intent = new Intent(RealHomeGoodsDetailsActivity.this, RealHomeAllCommendActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
                break;
            case R.id.iv_add_shopping_cart:
                Log.d(TAG, "iv_add_shopping_cart: ");
                // A tap before the details response leaves goodsAttrsDialog null and does nothing.
                if (goodsAttrsDialog != null) {
                    goodsAttrsDialog.show();
                }
                break;
        }
    }

    /**
     * Set from the product's iscross in getGoodsDetails and passed to the order screen by buyNow.
     */
    boolean isCross=false;//是否跨境

    /**
     * Only reached with skuEnable true, so skuId and csId belong to the SKU the user matched. The
     * quantity is parsed from the sheet's count text.
     */
    private void buyNow() {
        Intent intent;//ToNext 跳转到下一个页面
        if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {//供应商 -- 零售
            intent = new Intent(RealHomeGoodsDetailsActivity.this, PlaceOrderActivity.class);
            intent.putExtra("isCross",isCross);//进口,跨境商品
        } else {//加盟店客户
            intent = new Intent(RealHomeGoodsDetailsActivity.this, OrderDetailsXdActivity.class);
            intent.putExtra("isCross",isCross);//进口,跨境商品
        }
        intent.putExtra("code",code);//行业代码
        intent.putExtra("spid", goodsId);//商品id
        intent.putExtra("skuid", skuId);//商品规格ID

        intent.putExtra("cangshiid", csId);//仓室id
        intent.putExtra("orgid", orgId);//机构id
        intent.putExtra("cnt", Integer.valueOf(tvSkuCount.getText().toString()));//数量
        startActivity(intent);
    }

    //添加购物车
    private void addShoppingCart() {
        // The loading dialog is handed to DisposableWrapper; keeping the subscription in
        // compositeDisposable lets the base class drop it with the activity.
        LoadingDialog dialog = LoadingDialog.show(this, "正在添加到购物车");
        Log.d(TAG, "添加到购物车addShoppingCart: ");
        // Sends the goods, the product's platform flag and owning org, the chosen SKU and
        // warehouse, and the quantity typed in the sheet.
        compositeDisposable.add(
                Api.getInstance().addShoppingCart1(orgId, goodsId, goodsBean.goodsName, goodsBean.isPlatForm, goodsBean.goodsOrgId, skuId,csId, Integer.valueOf(tvSkuCount.getText().toString()),retailer)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        tvShoppingCart.setVisibility(View.VISIBLE);
                        // Adds one to the badge right away, whatever quantity was sent, and relies
                        // on the badge text being a whole number. The server count requested just
                        // after then replaces it.
                        String num = String.valueOf(Integer.parseInt(tvShoppingCart.getText().toString()) + 1);
                        tvShoppingCart.setText(num);
                        goodsAttrsDialog.dismiss();
                        // Fetching the server's total keeps the badge matching the real cart,
                        // since the optimistic +1 above can drift from it.
                        getShoppingCartNumberInfo();//获取购物车数量
                    }
                }));
    }

    /**
     * Loads the cart for this org, fills and shows the cart sheet, and sets the badge from the
     * item total. It is also the refresh step after each quantity change in upNum.
     */
    private void showShoppingCart() {
        LoadingDialog dialog = LoadingDialog.show(this);
        Log.d(TAG, "加载购物车接口（dt/appCart/getCartOrg）");
        RequestBean requestBean = new RequestBean();
        // The request carries the org id in both orgid and orgId, so whichever field the server
        // reads gets the same value.
        requestBean.orgid = requestBean.orgId = orgId;
        requestBean.retailer=retailer;
        compositeDisposable.add(
                Api.getInstance().getShoppingCartInfo1(requestBean)
                .compose(new SimpleTransFormer<>(ShoppingCartGoods.class))
                .subscribeWith(new DisposableWrapper<List<ShoppingCartGoods>>(dialog) {
                    @Override
                    public void onNext(List<ShoppingCartGoods> list) {
                        // Adds quantities and price times quantity per row. Rows of 2 at 3.5 and 1
                        // at 10 show "3件" and "¥ 17.00"; an empty list shows 0 and "¥ 0.00" and
                        // hides the badge.
                        int gooodsNumber = 0;
                        double sum = 0;
                        for (ShoppingCartGoods shoppingCartGoods : list) {
                            gooodsNumber += shoppingCartGoods.goodscount;
                            sum += shoppingCartGoods.price * shoppingCartGoods.goodscount;
                        }
                        // Lists over eight rows get the saved top padding at both top and bottom,
                        // and shorter lists get none.
                        if (list.size() > 8) {
                            dialogRvGoods.setPadding(0, padding, 0, padding);
                        } else {
                            dialogRvGoods.setPadding(0, 0, 0, 0);
                        }
                        dialogNumber.setText("已选商品：" + gooodsNumber + "件");
                        dialogMoney.setText("¥ " + new DecimalFormat("0.00").format(sum));
                        dialogList.clear();
                        dialogList.addAll(list);
                        dialogAdapter.notifyDataSetChanged();
                        // The list is refreshed before the show check, so a refresh from upNum
                        // updates a sheet that is already open instead of opening it again.
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                        // The badge follows the sum of quantities, not the number of rows, the
                        // same figure as the "已选商品" line.
                        if (gooodsNumber == 0) {
                            tvShoppingCart.setVisibility(View.GONE);
                        } else {
                            tvShoppingCart.setVisibility(View.VISIBLE);
                        }
                        tvShoppingCart.setText(String.valueOf(gooodsNumber));
                    }
                }));
    }

    /**
     * Clears the cart for this org on the server and, only once that succeeds, sets the badge to
     * zero, hides it and closes the sheet.
     */
    private void clearShoppingCart() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().clearShoppingCart1(orgId,retailer)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        tvShoppingCart.setText("0");
                        tvShoppingCart.setVisibility(View.GONE);
                        bottomSheetDialog.dismiss();
                    }
                }));
    }

    /**
     * Called again on every product load with the current bannerPhotoList, so the banner always
     * shows the latest pictures.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerPhotoList);
        banner.setOnBannerListener(this).start();
    }

    /**
     * Shared entry point for opening the viewer from the banner or detail pictures: it copies the
     * given list, notifies the adapter, then jumps to the tapped index. Position 2 in a list of 5
     * shows "3/5".
     */
    private void showPhotos(List<String> data, int position) {
        photoList.clear();
        photoList.addAll(data);
        photosPagerAdapter.notifyDataSetChanged();
        m_photoViewPager.setCurrentItem(position, false);
        m_photoViewPager.setVisibility(View.VISIBLE);
        tv_indicator.setVisibility(View.VISIBLE);
        tv_indicator.setText(position + 1 + "/" + photoList.size());
    }

    /**
     * The page listener keeps the "n/total" indicator in step with swipes, using the current size
     * of photoList.
     */
    private void initPhotoViewPager() {
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);

        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_indicator.setText(position + 1 + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The two requests are independent, so their responses can arrive in either order.
     */
    protected void initData() {
        getGoodsDetails();
        getShoppingCartNumberInfo();
    }

    /**
     * Refreshes the badge when the user comes back from another screen, such as an order or review
     * page, where the cart may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getShoppingCartNumberInfo();
    }

    /**
     * Reads only the cart's item count and uses it for the badge; it runs on start, on restart and
     * after each add-to-cart.
     */
    private void getShoppingCartNumberInfo() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().shoppingCartNumber1(orgId,retailer)
                .compose(new SimpleTransFormer<>(ShoppingCartNumber.class))
                .subscribeWith(new DisposableWrapper<ShoppingCartNumber>(dialog) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(TAG, "getShoppingCartNumberInfo: " + e);
                    }

                    @Override
                    public void onNext(ShoppingCartNumber shoppingCartNumber) {
                        // A count of zero hides the badge, but the text is still set to "0" so
                        // later +1 updates have a number to parse.
                        if (shoppingCartNumber.goodsCount == 0) {
                            tvShoppingCart.setVisibility(View.GONE);
                        } else {
                            tvShoppingCart.setVisibility(View.VISIBLE);
                        }
                        String s = String.valueOf(shoppingCartNumber.goodsCount);
                        tvShoppingCart.setText(s);
                    }
                }));
    }

    /**
     * The request carries goodsId, the intent's csId and spTag. Its handler fills every product
     * part of the page and ends by building the SKU sheet.
     */
    private void getGoodsDetails() {
        LoadingDialog dialog = LoadingDialog.show(this);
        // csId here is still the intent's value, because no SKU can have been selected before the
        // details arrive.
        RequestBean requestBean = new RequestBean();
        requestBean.goodsId = goodsId;
        requestBean.csId=csId;
        requestBean.spTag=spTag;
        compositeDisposable.add(
                Api.getInstance().getApiService().getGoodsDetails(requestBean)
                .compose(new SimpleTransFormer<>(RealHomeGoodsDetails.class))
                        .subscribeWith(new DisposableWrapper<RealHomeGoodsDetails>(dialog) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d(TAG, "onError: " + e);
                            }

                            @Override
                            public void onNext(RealHomeGoodsDetails goodsDetails) {


                                // A null body stops here, leaving goodsBean null and the SKU sheet
                                // unbuilt.
                                if(goodsDetails==null){
                                    return;
                                }


                                Log.d(TAG, "商品详情onNext: " +
                                        "商品id:" + goodsDetails.goodsId + "--" +
                                        "商品名称：" + goodsDetails.goodsName + "--" +
                                        "商品销售量：" + goodsDetails.salesCount + "--" +
                                        "商品单价：" + goodsDetails.price + "--" +
                                        "价格区间：" + goodsDetails.priceRange + "--" +
                                        "原价格区间：" + goodsDetails.costPriceRange + "--" +
                                        "商品描述：" + goodsDetails.remark + "--" +
                                        "是否跨境：" + goodsDetails.goodsspec + "--" +
                                        "商品规格：" + goodsDetails.goodsspec + "--" +
                                        "有效期：" + goodsDetails.termTo + "--" +
                                        "有效期termFrom：" + goodsDetails.termFrom + "--" +
                                        "行业Code：" + goodsDetails.tradecode + "--" +
                                        "单品包邮价格：" + goodsDetails.freightSingle + "--" +
                                        "外卖界面：" + goodsDetails.tag1 + "--" +
                                        "特价界面：" + goodsDetails.tag2 + "--" +
                                        "特色界面：" + goodsDetails.tag3 + "--" +
                                        "主食界面：" + goodsDetails.tag4 + "--" +
                                        "酒水界面：" + goodsDetails.tag5 + "--" +
                                        "座位界面：" + goodsDetails.tag6 + "--" +
                                        "可入住人数：" + goodsDetails.seatCnt + "--" +
                                        "房间面积：" + goodsDetails.area + "--" +
                                        "是否有电脑：" + goodsDetails.pc + "--" +
                                        "是否有Wifo：" + goodsDetails.wifi + "--" +
                                        "是否有电视：" + goodsDetails.tv + "--" +
                                        "是否有窗：" + goodsDetails.window + "--" +
                                        "SKUID：" + (goodsDetails.skuList.isEmpty() ? "" : goodsDetails.skuList.get(0).skuid) + "--" +
                                        "店铺名称：" + goodsDetails.qymc + "--" +
                                        "商品所属机构id：" + goodsDetails.goodsOrgId + "--" +
                                        "仓室ID：" + goodsDetails.csId);
                                // goodsBean is set before the code below because later steps read
                                // it, including initAttrsDialog at the end.
                                goodsBean = goodsDetails;
                                // For cross-border goods the import-tax label text is computed,
                                // but the label is hidden both before and after it is set, so it
                                // stays out of view in every branch.
                                if(goodsDetails.iscross==1){//跨境商品
                                    isCross=true;
                                    im_kaujing.setVisibility(View.GONE);
                                    // The tax is based on the lowest price: "12.50-30.00" gives
                                    // 12.50, and with a taxRate of 0.1 the text reads "1.25"; a
                                    // single price such as "8" is used as it is.
                                    double priceCost = Double.valueOf((goodsDetails.priceRange.contains("-"))?goodsDetails.priceRange.split("-")[0]:goodsDetails.priceRange);
                                    double jinkou=priceCost*goodsBean.taxRate;

                                    im_kaujing.setText(" 进口税：预计¥" + new DecimalFormat("0.00").format(jinkou));
                                    im_kaujing.setVisibility(View.GONE);
                                }else {
                                    isCross=false;
                                    im_kaujing.setVisibility(View.GONE);
                                }

                                //行业配置
                                if(!TextUtils.isEmpty(goodsBean.tradecode)){
                                    // The code is saved for the order screens before the switch,
                                    // so unmatched codes are passed on too; those leave tv_date as
                                    // the layout set it.
                                    code=goodsBean.tradecode;

                                    // Each known trade code sets its own label in tv_date, and
                                    // only the third also shows a validity range.
                                    switch (goodsBean.tradecode){
                                        case "100001":
                                            tv_date.setText("销售");
                                            break;
                                        case "100002":
                                            tv_date.setText("餐饮");
                                            break;
                                        case "100003":
                                            // Without both term values the label is shown with no
                                            // validity range.
                                            if (TextUtils.isEmpty(goodsBean.termFrom) || TextUtils.isEmpty(goodsBean.termTo)) {
                                                tv_date.setText("售票");
                                                break;
                                            }
                                            // Parsing through BigDecimal before taking the long
                                            // value lets the terms arrive in decimal or exponent
                                            // form as well as plain digits; each is then formatted
                                            // as yyyy-MM-dd.
                                            tv_date.setText("售票" +
                                                    " | 有效期："+ new Utils().stampToDate(new BigDecimal(goodsBean.termFrom).longValue(), "yyyy-MM-dd") + "-"
                                                    + new Utils().stampToDate(new BigDecimal(goodsBean.termTo).longValue(), "yyyy-MM-dd"));
                                            break;
                                        case "100004":
                                            tv_date.setText("教育");
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                if(!TextUtils.isEmpty(goodsBean.termFrom)){
                                    if(!TextUtils.isEmpty(goodsBean.termTo)){
                                    }
                                }

                                //运费
                                if (!TextUtils.isEmpty(goodsBean.freightSingle)&&Double.valueOf(goodsBean.freightSingle)>0) {//不为空 且大于零
                                    // The free-shipping line is shown only when freightSingle
                                    // parses to a number above zero, followed by the "元包邮" text.
                                    tv_freightSingle.setText(goodsBean.freightSingle+"元包邮");
                                    tv_freightSingle.setVisibility(View.VISIBLE);
                                }else
                                {
                                    tv_freightSingle.setVisibility(View.GONE);
                                }

                                // Each picture name from the server goes through
                                // ApiConstant.getImageUrl before it reaches the banner, the viewer
                                // or the share image.
                                bannerPhotoList.clear();
                                for (int i = 0; i < goodsDetails.goodsPicList.size(); i++) {
                                    bannerPhotoList.add(ApiConstant.getImageUrl(goodsDetails.goodsPicList.get(i)));
                                }
                                initBanner();
                                // With no pictures, goodsImageUrl stays unset and shares go out
                                // with no image. Otherwise the first banner URL is passed through
                                // getImageUrl a second time and used as the share image.
                                if(bannerPhotoList.size()>0){
                                    goodsImageUrl = bannerPhotoList.get(0);
                                    goodsImageUrl=ApiConstant.getImageUrl(goodsImageUrl);
                                }

                                // The original price is shown struck through only when
                                // costPriceRange is present; setFlags replaces all of the paint's
                                // flags with the strike-through flag.
                                if (!TextUtils.isEmpty(goodsDetails.costPriceRange)) {
                                    tvOriginalPrice.setVisibility(View.VISIBLE);
                                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvOriginalPrice.setText("¥ " + goodsBean.costPriceRange);
                                } else {
                                    tvOriginalPrice.setVisibility(View.GONE);
                                }

                                // title and text feed every share method, so nothing can be shared
                                // with a title until this has run.
                                title = goodsDetails.goodsName;
                                text = goodsDetails.remark;
                                if(!TextUtils.isEmpty(goodsDetails.remark)){
                                    tv_remark.setText(goodsDetails.remark);
                                }
                                // This link is the one used for sharing when "isZi" is empty. It
                                // takes orgId and the response's goodsId, and csId is still the
                                // intent's value at this point.
                                goodsUrl = "http://store.example/" + "webStore/html/add_detail.html" + "?" + "orgId=" + orgId + "&" + "goodsId=" + goodsDetails.goodsId + "&" + "csId=" + csId;
                                tvGoodsName.setText(goodsDetails.goodsName);
                                tvGoodsMoney.setText(goodsDetails.priceRange);
                                // The review and detail lists are refilled in place and their
                                // adapters notified, because both adapters were built over these
                                // list objects in init and initComment.
                                commendList.clear();
                                commendList.addAll(goodsDetails.appraiseList);
                                commendAdapter.notifyDataSetChanged();
                                detailPicList.clear();
                                detailPicList.addAll(goodsDetails.detailPicList);
                                goodsDetailsAdapter.notifyDataSetChanged();
                                // Built last because it copies the attribute and SKU lists and
                                // reads the name, picture and price set above; a reload builds a
                                // new sheet.
                                initAttrsDialog();
                            }
                        }));
    }

    /**
     * The up button first closes an open photo viewer and counts as handled; only with no viewer
     * open does normal up navigation happen.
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
     * Back closes the photo viewer first and brings the tab bar back, which the viewer hid; a
     * second back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            mTabLayout.setVisibility(View.VISIBLE);
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by ShoppingCartAdapter when a row's quantity changes. After the server accepts the
     * new count, the whole cart is reloaded, so totals and badge come from the server rather than
     * local arithmetic.
     */
    @Override
    public void upNum(ShoppingCartGoods goods, int position, int num) {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().shoppingCartUpData1(num, goods.id, orgId,retailer)
                .compose(new SimpleTransFormer<>(ShoppingCartNumber.class))
                .subscribeWith(new DisposableWrapper<ShoppingCartNumber>(dialog) {
                    @Override
                    public void onNext(ShoppingCartNumber shoppingCartNumber) {
                        showShoppingCart();
                    }
                }));
    }

    /**
     * Called by the attribute adapter with the chosen value of each attribute. A full match
     * enables the sheet's buttons for that SKU; no match disables them.
     */
    @Override
    public void selectedAttribute(String[] valueNames) {//选择属性
        // The values are joined with no separator, so "Red" and "L" become "RedL", and this must
        // equal a SkuBean's valueNames exactly, order included.
        String skuAttrs = "";
        for (int i = 0; i < valueNames.length; i++) {
            skuAttrs += valueNames[i];
        }
        // The first SKU that matches wins.
        for (int i = 0; i < skuList.size(); i++) {
            if (skuAttrs.equals(skuList.get(i).valueNames)) {  //属性值相同
                skuId = skuList.get(i).skuid;//商品规格id
                // Setting csId here sends the SKU's warehouse id to the later buy and cart calls,
                // replacing the one from the intent.
                csId=skuList.get(i).csid;
                maxSkuCount = skuList.get(i).inventory;//库存
                GlideUtils.loadImageView(this, skuList.get(i).picurl, ivSkuPic);
                tvSkuMoney.setText(new DecimalFormat("0.00").format(skuList.get(i).price));
                // If the count already shown is above the new SKU's stock, it is lowered to that
                // stock: 8 shown with 3 in stock becomes 3, and a toast explains the change.
                int count = Integer.valueOf(tvSkuCount.getText().toString());
                if (count > maxSkuCount) {
                    tvSkuCount.setText(String.valueOf(maxSkuCount));
                    ToastDialog.show(this, "该商品仅剩余库存：" + maxSkuCount + "，已为您调整选择数量");
                }
                Log.d(TAG, "if selectedAttribute skuEnable=enable: "+true );
                // Matching enables the buttons; the return skips the disable call below.
                toggleTvSkuMenu(true);//设置可以点击;dialog中的buy
                return;
            }
        }
        // Reached when no SKU has this combination, for example a partial choice, so the buttons
        // are disabled and the sheet goes back to the product-level price and picture.
        Log.d(TAG, "else selectedAttribute skuEnable=enable: "+false );
        toggleTvSkuMenu(false);
    }

    /**
     * Deselecting any value disables buying, because a full SKU is no longer chosen.
     */
    @Override
    public void uncheckAttribute(String[] valueNames) {
        Log.d(TAG, " uncheckAttribute skuEnable=enable: "+false );
        toggleTvSkuMenu(false);// 不能点击  dialog中的buy
    }

    /**
     * Acts as a practical no-limit value while no SKU is chosen; a match replaces it with that
     * SKU's inventory, and disabling puts it back.
     */
    int maxSkuCount = 99999;

    /**
     * Sets skuEnable and styles the two buttons: red or accent colours when enabled, chosen by the
     * "isZi" test, and gray when disabled.
     */
    private void toggleTvSkuMenu(Boolean enable) {
        skuEnable = enable;
        if (enable) {//是否可以点击
            if (TextUtils.isEmpty(getIntent().getStringExtra("isZi"))) {//供货商
                tvSkuBuy.setBackgroundResource(R.drawable.bg_btn_accent_max_red);
                tvSkuBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvSkuAddCart.setBackgroundResource(R.drawable.bg_btn_accent_radius_stroke_red);
                tvSkuAddCart.setTextColor(ContextCompat.getColor(this, R.color.red_home));
            } else {//加盟店客户
                tvSkuBuy.setBackgroundResource(R.drawable.bg_btn_accent_max);
                tvSkuBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvSkuAddCart.setBackgroundResource(R.drawable.bg_btn_accent_radius_stroke);
                tvSkuAddCart.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            }
        } else {
            // Disabling also resets the stock cap and the shown price and picture. skuId and csId
            // are left as they were, but skuEnable false keeps them from being used.
            maxSkuCount = 99999;
            tvSkuMoney.setText(goodsBean.priceRange);
            GlideUtils.loadImageView(this, goodsBean.goodsPic1, ivSkuPic);
            tvSkuBuy.setBackgroundResource(R.drawable.bg_btn_gray_radius_stroke);
            tvSkuBuy.setTextColor(ContextCompat.getColor(this, R.color.text_155));
            tvSkuAddCart.setBackgroundResource(R.drawable.bg_btn_gray_radius_stroke);
            tvSkuAddCart.setTextColor(ContextCompat.getColor(this, R.color.text_155));
        }
    }


    //轮播图点击事件
    @Override
    public void OnBannerClick(int position) {

        // Opens the viewer over all banner pictures at the tapped index; unlike the review and
        // detail paths, this one does not hide the tab bar.
        showPhotos(bannerPhotoList, position);


    }
}
