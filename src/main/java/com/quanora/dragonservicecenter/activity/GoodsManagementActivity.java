/*
 * Shows a paged goods list that can be narrowed by keyword, platform tab and category, and drives
 * a shopping cart sheet and a share sheet. Every list reload goes through onRefresh,
 * onClassificationClick or cancelSelectedClassification, which reset pageNo to 1 and call
 * processingSearchAndList; that copies the typed text into searchName and calls search, which
 * picks the platform or non-platform request from isPlatform. Load-more only increments pageNo and
 * calls search again, so it reuses the same filters. Each cart action sends one request and then
 * reloads the whole cart through showShoppingCart, which recomputes the piece count, the total and
 * the badge. The category drawer is filled once at startup from the server tree.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.ClassificationLevelsAdapter;
import com.quanora.dragonservicecenter.adapter.GoodsManagementAdapter;
import com.quanora.dragonservicecenter.adapter.ShoppingCartAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationLevel1;
import com.quanora.dragonservicecenter.bean.ClassificationLevelObject;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.bean.ShoppingCartNumber;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.GoodsLoadMoreView;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class GoodsManagementActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        ClassificationLevelsAdapter.OnClassificationClickListner,
        ShoppingCartAdapter.NumChangeListener {
    /**
     * Holds the category list at the END edge; the back key and the category button close it
     * before doing anything else.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Badge with the total number of pieces in the cart; hidden whenever that total is 0.
     */
    @BindView(R.id.tv_shopping_cart_has_goods)
    TextView tvShoppingCart;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Wraps goodsList itself, so edits to goodsList appear after notifyDataSetChanged; it also
     * owns the load-more state (complete, end, fail).
     */
    GoodsManagementAdapter goodsAdapter;

    /**
     * Reports taps back through onClassificationClick and onCancel; its selection is cleared by
     * cancelSelected on every refresh.
     */
    ClassificationLevelsAdapter classificationAdapter;

    /**
     * 商品列表
     */
    List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * 分类列表
     */
    ArrayList<MultiItemEntity> classificationList = new ArrayList<>();

    /**
     * 页数
     */
    int pageNo = 1;

    /**
     * Cart sheet, created once in init and reused; showShoppingCart refills it and shows it only
     * when it is not already visible.
     */
    BottomSheetDialog bottomSheetDialog;
    private TextView dialogNumber;
    private TextView dialogBuy;
    private RecyclerView dialogRvGoods;
    private TextView dialogMoney;
    private ShoppingCartAdapter dialogAdapter;

    /**
     * 购物车里的商品
     */
    private List<ShoppingCartGoods> dialogList = new ArrayList<>();

    /**
     * Top padding of the cart list as set in the layout, captured in init before any setPadding
     * call can change it, so showShoppingCart can reapply it later.
     */
    private int padding = 0;

    /**
     * 二级分类编码
     */
    private String secTypeCode = "";
    /**
     * 是否是平台商品(1-是平台商品 0-非平台商品)
     */
    private String isPlatform = "1";

    /**
     * 搜索内容
     */
    private String goodsName = "";
    /**
     * The keyword sent with every page request, so later pages match the keyword of page 1.
     */
    private String searchName = "";

    /**
     * Filled from the tapped item just before showShare and read by whichever platform method the
     * user then picks, so they describe the last item whose share icon was tapped.
     */
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String shareImageUrl;
    /**
     * Shared by both list requests; search replaces it before a request unless the pull-to-refresh
     * spinner is already showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until the first share tap; showShare creates it lazily and reuses it afterwards.
     */
    BottomSheetDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_management);
        // Binding must come first, because init and initData use the bound views.
        ButterKnife.bind(this);
        // The listeners registered in init call onRefresh, which uses goodsAdapter and
        // classificationAdapter; those are created in initData, and both calls finish here before
        // the screen takes input.
        init();
        initData();
    }

    protected void init() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only records the text. The list is reloaded with it on the search key, or
                // on the next refresh, category or tab change.
                goodsName = s.toString();
            }

        });

        // The keyboard search action or a hardware Enter reloads from page 1 with the current
        // text. Because this goes through onRefresh, any selected category is cleared too.
        // Returning true consumes the event.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 lists platform goods and tab 1 non-platform goods; each switch restarts
                // from page 1 through onRefresh. Other positions and reselecting the current tab
                // change nothing.
                switch (tab.getPosition()) {
                    case 0:
                        isPlatform = "1";
                        onRefresh();
                        break;
                    case 1:
                        isPlatform = "0";
                        onRefresh();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //设置刷新监听
        swipeRefresh.setOnRefreshListener(this);

        // The cart sheet is built once here and its views are looked up from its content, so later
        // calls only update them.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_shopping_cart);
        dialogNumber = bottomSheetDialog.findViewById(R.id.tv_number);
        dialogBuy = bottomSheetDialog.findViewById(R.id.tv_buy);
        dialogMoney = bottomSheetDialog.findViewById(R.id.tv_money);
        dialogRvGoods = bottomSheetDialog.findViewById(R.id.rv_shopping_cart);

        // The adapter shares dialogList and reports quantity edits back through upNum.
        dialogAdapter = new ShoppingCartAdapter(dialogList, this);
        dialogRvGoods.setLayoutManager(new LinearLayoutManager(this));
        dialogRvGoods.setAdapter(dialogAdapter);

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
                // With an empty cart only a toast is shown. This check also guarantees the builder
                // below holds at least one character before deleteCharAt runs.
                if (dialogList.size() == 0) {
                    ToastDialog.show(GoodsManagementActivity.this, "购物车里没有商品");
                    bottomSheetDialog.dismiss();
                    return;
                }
                // Cart entry ids are joined with commas and the trailing comma is dropped: ids 5
                // and 7 give "5,7," and then "5,7", passed as "ids" to PlaceOrderActivity.
                StringBuilder stringBuilder = new StringBuilder();
                for (ShoppingCartGoods goods : dialogList) {
                    stringBuilder.append(goods.id).append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                Intent intent = new Intent(GoodsManagementActivity.this, PlaceOrderActivity.class);
                intent.putExtra("ids", stringBuilder.toString());
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
    }

    protected void initData() {
        // Goods are shown in one column, while categories use a three-column grid.
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // 新建一个分类适配器
        classificationAdapter = new ClassificationLevelsAdapter(classificationList, this, this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为9的项占一格，其余占满一行
                return classificationAdapter.getItemViewType(position) == 9 ? 1 : 3;
            }
        });
        rvClassification.setAdapter(classificationAdapter);
        rvClassification.setLayoutManager(gridLayoutManager);
        // 获取分类数据
        getClassification();
        // The goods adapter must exist before processSearch, because the response callbacks of
        // search call goodsAdapter.
        initGoodsData();
        // First load: page 1 of platform goods, with no category and no keyword.
        processSearch();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void processSearch() {
        search();
    }

    private void initGoodsData() {
        // The adapter is given the goodsList instance itself, so refills of that list reach the
        // screen.
        goodsAdapter = new GoodsManagementAdapter(goodsList);
        goodsAdapter.setLoadMoreView(new GoodsLoadMoreView());
        rvGoods.setAdapter(goodsAdapter);
        // Load-more increments pageNo before the request. On failure, onError undoes this for
        // pages above 1, so a retry asks for the same page: after pages 1 and 2, a failed page 3
        // sets pageNo back to 2, and the next load-more asks for 3 again.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                search();
            }
        }, rvGoods);
        // 添加事件点击监听
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // Adds one piece of the tapped item, then opens the reloaded cart.
                        addShoppingCart(goodsList.get(position));
                        break;
                    case R.id.iv_share:
                        GoodsBean goodsBean = goodsList.get(position);
                        // The share link carries the stored org id and the item's goodsId and
                        // csId.
                        String url = "http://shop.example/webStore/html/add_detail.html?orgId=" + SP.getOrgId() +"&goodsId=" + goodsBean.goodsId+ "&csId=" + goodsBean.csId;

                        String imageUrl = goodsBean.goodsImg;
                        // An image path that does not start with "http" is treated as
                        // server-relative and prefixed with a fixed host; a null path stays null.
                        if (imageUrl != null && !imageUrl.startsWith("http")) {
                            imageUrl = "http://203.0.113.10:8080" + imageUrl;
                        }
                        shareTitle = goodsBean.goodsName;
                        shareText = goodsBean.remark;
                        shareUrl = url;
                        shareImageUrl = imageUrl;
                        //分享
                        showShare();
                        break;
                    // Any other child view opens the detail page with the item's id, name and
                    // spTag and the stored org id.
                    default:
                        Intent intent = new Intent(GoodsManagementActivity.this, RealHomeGoodsDetailsActivity.class);
                        intent.putExtra("goodsId", goodsList.get(position).goodsId);
                        intent.putExtra("goodsName", goodsList.get(position).goodsName);
                        intent.putExtra("orgId", SP.getOrgId());
                        intent.putExtra("spTag", goodsList.get(position).spTag);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void showShare() {
        // Created on the first tap only; later taps reuse the same sheet, whose buttons read the
        // share fields at click time.
        if (shareDialog == null) {
            initShareDialog();
        }

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);
        // Each of the four buttons shares through its platform and then closes the sheet.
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
     * QQ gets the link as the title URL; no web page share type is set here.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareText);
        sp.setImageUrl(shareImageUrl);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * QZone also gets the link as the page URL, the app name as the site and the web page share
     * type.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://shop.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * WeChat gets the link only through setUrl and no title URL, shared as a web page.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * Uses the same parameters as the WeChat chat share but posts to the Moments platform.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    /**
     * 获取分类
     */
    private void getClassification() {
        // The loading dialog is handed to DisposableWrapper. A null result leaves the drawer
        // unchanged; otherwise the list is rebuilt and the adapter is told to redraw.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getGoodsClassification()
                .compose(new SimpleTransFormer<ArrayList<Classification>>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classifications) {
                        if (classifications == null) {
                            return;
                        }
                        generateClassification(classifications);
                        classificationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));

    }

    /**
     * 生成三级分类列表
     */
    private void generateClassification(ArrayList<Classification> classifications) {
        // Cleared first, so a repeated call rebuilds the list instead of appending duplicates.
        classificationList.clear();
        // 全部 选项
        ClassificationLevel1 allItem = new ClassificationLevel1("", "全部", "全部", "全部");
        // This sub-item's code equals the value onRefresh and onCancel assign to secTypeCode, so
        // choosing "全部" requests the same list as having no category.
        ClassificationLevelObject levelObject = new ClassificationLevelObject("", "全部", "全部", "全部");
        allItem.addSubItem(levelObject);
        classificationList.add(allItem);

        ClassificationLevel1 item;
        Classification secondLevel;
        List<Classification> secondCodeList;
        for (Classification classification : classifications) {
            item = new ClassificationLevel1(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName);
            secondCodeList = classification.secondCodeList;
            // A category A with children B and C becomes header A with sub-items B and C, each
            // carrying A's code and name as its parent. A category D without children gets one
            // sub-item with D's own code, so it can still be selected.
            if (secondCodeList == null || secondCodeList.size() == 0) {
                // 没有第三级分类，此二级分类即可点选
                levelObject = new ClassificationLevelObject(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName);
                item.addSubItem(levelObject);
            } else {
                // 第三级分类
                for (int i = 0; i < secondCodeList.size(); i++) {
                    secondLevel = secondCodeList.get(i);
                    levelObject = new ClassificationLevelObject(secondLevel.cateCode, secondLevel.cateName, classification.cateCode, classification.cateName);
                    item.addSubItem(levelObject);
                }
            }
            classificationList.add(item);
        }
    }

    /**
     * 处理返回
     */
    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes the drawer; the screen closes on the next press.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.fab_shopping_cart, R.id.tv_classification, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_shopping_cart:
                showShoppingCart();
                break;
            case R.id.tv_classification:
                // The category button toggles the drawer.
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawer(Gravity.END);
                } else {
                    drawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void search() {
        // No loading dialog is shown during a pull-to-refresh, because the swipe spinner already
        // shows progress.
        if (!swipeRefresh.isRefreshing()) {
            loadingDialog = LoadingDialog.show(this, "");
        }
        // The value "1" selects the platform endpoint; any other value selects the non-platform
        // one.
        if ("1".equals(isPlatform)) {
            getLongGoodsList();
        } else {
            getSubnetGoodsList();
        }
    }

    /**
     * 获取平台商品列表
     */
    private void getLongGoodsList() {
        // Requests ten items per page with the current category and the fixed keyword from
        // searchName.
        compositeDisposable.add(Api.getInstance().getLongGoodsList(pageNo, 10, secTypeCode, searchName, "0")
                .compose(new SimpleTransFormer<ArrayList<GoodsBean>>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> response) {
                        if (response == null) {
                            return;
                        }
                        // Page 1 replaces the list; later pages are appended.
                        if (pageNo == 1) {
                            goodsList.clear();
                        }
                        if (response.size() > 0) {
                            goodsAdapter.loadMoreComplete();
                            goodsList.addAll(response);
                            // A page shorter than ten means no more data: with 23 goods the pages
                            // hold 10, 10 and 3, and the short third page ends load-more, so no
                            // fourth request is made.
                            if (response.size() < 10) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            // An empty page also ends load-more; the "no goods" toast appears only
                            // when page 1 comes back empty.
                            goodsAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(GoodsManagementActivity.this, "暂时没有商品");
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Page 1 is never decremented, so pageNo stays at 1 or more.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        goodsAdapter.loadMoreFail();
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure, so the pull-to-refresh spinner
                        // always stops.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * 获取分网商品列表
     */
    private void getSubnetGoodsList() {
        // Same paging and error handling as getLongGoodsList, but against the non-platform
        // endpoint with its extra fixed arguments.
        compositeDisposable.add(Api.getInstance().getSubnetGoodsList(pageNo, 10, secTypeCode, searchName, "1", "0","1")
                .compose(new SimpleTransFormer<ArrayList<GoodsBean>>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> response) {
                        if (response == null) {
                            return;
                        }
                        if (pageNo == 1) {
                            goodsList.clear();
                        }
                        if (response.size() > 0) {
                            goodsAdapter.loadMoreComplete();
                            goodsList.addAll(response);
                            if (response.size() < 10) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(GoodsManagementActivity.this, "暂时没有商品");
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        goodsAdapter.loadMoreFail();
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // A refresh resets the page and drops the selected category, but keeps the typed keyword.
        pageNo = 1;
        secTypeCode = "";
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

    private void processingSearchAndList() {
        // The list is emptied at once, so the old results disappear while page 1 loads.
        goodsList.clear();
        goodsAdapter.setNewData(goodsList);
        // The keyword is fixed here, at reload time, so typing afterwards does not affect
        // load-more pages.
        searchName = goodsName;
        search();
    }

    @Override
    public void onClassificationClick(String id, String secondCode, String secondName, String firstName) {
        // The tapped sub-item's code becomes the filter; the keyword is again taken from the
        // current text. The other arguments are not used here.
        drawer.closeDrawer(Gravity.END);
        pageNo = 1;
        secTypeCode = id;
        processingSearchAndList();
    }

    @Override
    public void upNum(ShoppingCartGoods goods, int pos, int newNum) {
        // Sends the new quantity for this cart entry, then reloads the whole cart so the totals
        // come from the server instead of being patched locally.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().shoppingCartUpData1(newNum, goods.id, SP.getOrgId(), null)
                .compose(new SimpleTransFormer<ShoppingCartNumber>(ShoppingCartNumber.class))
                .subscribeWith(new DisposableWrapper<ShoppingCartNumber>(dialog) {
                    @Override
                    public void onNext(ShoppingCartNumber shoppingCartNumber) {
                        showShoppingCart();
                    }
                }));
    }

    /**
     * 加入购物车：一件，加到本店机构的购物车，然后重新加载购物车
     */
    private void addShoppingCart(GoodsBean goodsBean) {
        LoadingDialog dialog = LoadingDialog.show(this, "正在添加到购物车");
        // The quantity argument is fixed at 1, and the cart belongs to the stored org id.
        compositeDisposable.add(Api.getInstance().addShoppingCart1(SP.getOrgId(), goodsBean.goodsId, goodsBean.goodsName,
                goodsBean.isPlatform, goodsBean.goodsOrgId, goodsBean.skuId, goodsBean.csId, 1, null)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        showShoppingCart();
                    }
                }));
    }

    /**
     * 加载并显示购物车：件数、总价（单价×数量之和）和角标，购物车为空时隐藏角标
     */
    private void showShoppingCart() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // Both org fields of the request carry the same stored org id.
        requestBean.orgid = requestBean.orgId = SP.getOrgId();
        compositeDisposable.add(Api.getInstance().getShoppingCartInfo1(requestBean)
                .compose(new SimpleTransFormer<List<ShoppingCartGoods>>(ShoppingCartGoods.class))
                .subscribeWith(new DisposableWrapper<List<ShoppingCartGoods>>(dialog) {
                    @Override
                    public void onNext(List<ShoppingCartGoods> list) {
                        // Pieces and money are summed over each line: lines of 2 × 2.50 and 1 ×
                        // 10.00 give 3 pieces and 15.0, which "0.00" formats as "15.00".
                        int goodsNumber = 0;
                        double sum = 0;
                        for (ShoppingCartGoods goods : list) {
                            goodsNumber += goods.goodscount;
                            sum += goods.price * goods.goodscount;
                        }
                        // 超过8行时恢复原始padding
                        if (list.size() > 8) {
                            dialogRvGoods.setPadding(0, padding, 0, padding);
                        } else {
                            dialogRvGoods.setPadding(0, 0, 0, 0);
                        }
                        dialogNumber.setText("已选商品：" + goodsNumber + "件");
                        dialogMoney.setText("¥ " + new DecimalFormat("0.00").format(sum));
                        // The shared list is refilled in place, because dialogAdapter holds this
                        // instance.
                        dialogList.clear();
                        dialogList.addAll(list);
                        dialogAdapter.notifyDataSetChanged();
                        // The sheet is shown only if hidden, so a reload while it is open just
                        // updates it.
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                        // The badge shows the piece total, not the number of cart lines.
                        tvShoppingCart.setVisibility(goodsNumber == 0 ? View.GONE : View.VISIBLE);
                        tvShoppingCart.setText(String.valueOf(goodsNumber));
                    }
                }));
    }

    /**
     * 清空购物车
     */
    private void clearShoppingCart() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().clearShoppingCart1(SP.getOrgId(), null)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // On success the badge is reset locally without fetching the cart again,
                        // and the sheet is closed.
                        tvShoppingCart.setText("0");
                        tvShoppingCart.setVisibility(View.GONE);
                        bottomSheetDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onCancel() {
        // Called by the category adapter when its selection is cancelled; the filter is cleared
        // before reloading.
        secTypeCode = "";
        cancelSelectedClassification();
    }

    /**
     * 取消选中分类
     */
    private void cancelSelectedClassification() {
        // The list reloads from page 1 with no category and with the current keyword, as in
        // onRefresh, and the drawer is closed first.
        drawer.closeDrawer(Gravity.END);
        pageNo = 1;
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

}
