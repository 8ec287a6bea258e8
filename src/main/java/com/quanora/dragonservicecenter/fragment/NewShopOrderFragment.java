/*
 * Shows a paged list of goods from one of two catalogues, picked by tab, filtered by a typed
 * keyword and by a category chosen in a side drawer. It also keeps a server-side shopping cart in
 * a bottom sheet, where the user can change quantities, clear the cart or check out, and it can
 * share a good to QQ, Qzone, WeChat or Moments. onCreateView runs init to wire listeners and build
 * the cart sheet, then initData to build the adapters and load the categories and page 1. Every
 * fresh query resets pageNo to 1, sets secTypeCode and goes through processingSearchAndList, which
 * fixes searchName before search picks the endpoint from isPlatform. Each cart change ends in
 * showShoppingCart, which refetches the cart and redraws the sheet and the badge; all requests go
 * into compositeDisposable.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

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
import com.quanora.dragonservicecenter.activity.PlaceOrderActivity;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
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
 * Acts as its own pull-to-refresh listener, category-drawer listener and cart-quantity listener,
 * so those widgets call straight back into the paging and cart methods below.
 */
public class NewShopOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ClassificationLevelsAdapter.OnClassificationClickListner, ShoppingCartAdapter.NumChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_shopping_cart_has_goods)
    TextView tvShoppingCart;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    protected Unbinder mUnbinder;
    GoodsManagementAdapter goodsAdapter;
    /**
     * The same list object is handed to goodsAdapter, so clearing or adding here changes the rows
     * shown once the adapter is notified.
     */
    List<GoodsBean> goodsList = new ArrayList<>();
    ClassificationLevelsAdapter classificationAdapter;
    /**
     * Backs classificationAdapter; generateClassification rebuilds it in place so the adapter
     * keeps the same reference.
     */
    ArrayList<MultiItemEntity> classificationList = new ArrayList<>();
    /**
     * One-based page index. Load-more raises it before the request, a failed load lowers it again,
     * and page 1 means the response replaces the list instead of appending.
     */
    int pageNo = 1;
    /**
     * The cart sheet is built once in init and then reused; showShoppingCart fills and shows it.
     */
    BottomSheetDialog bottomSheetDialog;
    private TextView dialogNumber;
    private TextView dialogBuy;
    private TextView dialogMoney;
    private RecyclerView dialogRvGoods;
    private ShoppingCartAdapter dialogAdapter;
    /**
     * Shared with dialogAdapter and replaced as a whole on each cart fetch; the Buy button reads
     * it to build the order ids.
     */
    private List<ShoppingCartGoods> dialogList = new ArrayList<>();
    private Context context;
    /**
     * Set by search only when the pull-to-refresh spinner is not running, then passed to the
     * wrapper of the list request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Top padding of the cart list, captured in init before showShoppingCart can set it to zero.
     */
    private int padding = 0;
    /**
     * Category code sent with every page request; the empty string is what onRefresh, onCancel and
     * the "全部" entries use for no filter.
     */
    private String secTypeCode = "";
    /**
     * "1" routes search to getLongGoodsList and any other value to getSubnetGoodsList; the tab
     * listener sets it.
     */
    private String isPlatform = "1";
    /**
     * Updated on every keystroke. It is copied to searchName whenever the list goes back to page 1.
     */
    private String goodsName = "";
    /**
     * The keyword sent with every page request, so later pages match the keyword of page 1.
     */
    private String searchName = "";

    /**
     * The share fields are filled by the share button of a row before showShare; the dialog
     * buttons read them at tap time, so they always hold the last good shared.
     */
    private String shareImageUrl;
    private String shareText;
    private String shareTitle;
    BottomSheetDialog shareDialog;
    private String shareUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_shop_order, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The field list outlives a recreated view while the fragment instance lives, so it is
        // emptied before the new adapter is given it.
        goodsList.clear();


        // init only registers listeners and builds the cart sheet; initData then creates the
        // adapters those listeners touch through onRefresh and starts the first loads.
        init();
        initData();


        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views before the parent tears down, as ButterKnife requires.
        mUnbinder.unbind();
        super.onDestroyView();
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
                // Only the draft keyword changes here; no request is sent until a search action or
                // a refresh copies it into searchName.
                goodsName = s.toString();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action or a hardware Enter; IME actions can
                // arrive with a null event, hence the check before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // onRefresh also clears the category filter and goes back to page 1, so a
                    // search always covers every category.
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled; each switch of catalogue restarts from page
                // 1 with the category cleared.
                int position = tab.getPosition();
                switch (position) {
                    case 0://龙商城
                        isPlatform = "1";
                        onRefresh();
                        break;
                    case 1://网点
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

        swipeRefresh.setOnRefreshListener(this);

        // The sheet's views are looked up once, right after setContentView; they stay valid
        // because the same dialog is reused.
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_shopping_cart);

        dialogNumber = bottomSheetDialog.findViewById(R.id.tv_number);
        dialogBuy = bottomSheetDialog.findViewById(R.id.tv_buy);
        dialogMoney = bottomSheetDialog.findViewById(R.id.tv_money);
        dialogRvGoods = bottomSheetDialog.findViewById(R.id.rv_shopping_cart);
        // Passing this as the listener routes each quantity change in the sheet to upNum.
        dialogAdapter = new ShoppingCartAdapter(dialogList, this);
        dialogRvGoods.setLayoutManager(new LinearLayoutManager(context));
        dialogRvGoods.setAdapter(dialogAdapter);
        // It must be read now, because showShoppingCart may set it to 0 and later reads would
        // return that.
        padding = dialogRvGoods.getPaddingTop();//记录原始padding值

        bottomSheetDialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearShoppingCart();
            }
        });

        dialogBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart gives a toast and closes the sheet without opening the order page.
                if (dialogList.size() == 0) {
                    ToastDialog.show(getActivity(), "购物车里没有商品");
                    bottomSheetDialog.dismiss();
                } else {
                    // Cart row ids are joined with commas, e.g. ids 5, 8 and 9 give "5,8,9"; this
                    // branch always has at least one row, so there is a trailing comma for
                    // deleteCharAt to drop.
                    StringBuilder sb = new StringBuilder();
                    for (ShoppingCartGoods toolClassifyBean : dialogList) {
                        sb.append(toolClassifyBean.id).append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);

                    Intent intent = new Intent(context, PlaceOrderActivity.class);
                    intent.putExtra("ids", sb.toString());
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sets up both lists and starts the category load and the first goods page, which run in
     * parallel.
     */
    protected void initData() {
        rvGoods.setLayoutManager(new LinearLayoutManager(context));

        classificationAdapter = new ClassificationLevelsAdapter(classificationList, this, context);
        // The grid has three spans: entries of view type 9 take one span, so three of them share a
        // row, while every other type takes a full row of its own.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (classificationAdapter.getItemViewType(position) == 9)
                        ? 1 : 3;//类型9占一列，其余各自占一行
            }
        });
        rvClassification.setAdapter(classificationAdapter);
        rvClassification.setLayoutManager(gridLayoutManager);
        // The category request and the goods request are independent; either may come back first.
        getClassification();
        initGoodsData();

        // The first load uses the starting values: page 1, no keyword, no category and the "1"
        // catalogue.
        processSearch();
    }

    private void processSearch() {
        search();
    }

    /**
     * Creates the goods adapter around goodsList and hooks up load-more and the per-row buttons.
     */
    private void initGoodsData() {
        goodsAdapter = new GoodsManagementAdapter(goodsList);
        goodsAdapter.setLoadMoreView(new GoodsLoadMoreView());
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onError lowers it again, so the next
                // load-more retries the same page.
                pageNo++;
                search();
            }
        }, rvGoods);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on which child view of the row was tapped; the add and share buttons
                // are handled, every other id opens details.
                switch (view.getId()) {
                    case R.id.iv_add:
                        addShoppingCart(goodsList.get(position));
                        break;
                    case R.id.iv_share:
                        GoodsBean bean = goodsList.get(position);
                        // The shared link carries the org id from SP with the good's goodsId and
                        // csId.
                        String shareUrl = "http://shop.example/webStore/html/add_detail.html" +
                                "?orgId=" + SP.getOrgId() + "&goodsId=" + bean.goodsId + "&csId=" + bean.csId;
                        // A relative image path, one not starting with "http", gets a host
                        // prefixed; a null or absolute path is kept as is.
                        String imgUrl = bean.goodsImg!=null&&!bean.goodsImg.startsWith("http") ? "http://203.0.113.10:8080"+bean.goodsImg : bean.goodsImg;

                        // Stored in fields because the share dialog's listeners are made once and
                        // read these values when a target is tapped.
                        shareTitle = bean.goodsName;
                        shareText = bean.remark;
                        NewShopOrderFragment.this.shareUrl = shareUrl;
                        shareImageUrl = imgUrl;
                        showShare();

                        break;
                    default:
                        // Any child view not matched above opens the detail page.
                        Intent intent = new Intent(context, RealHomeGoodsDetailsActivity.class);
                        intent.putExtra("goodsId", goodsList.get(position).goodsId);
                        intent.putExtra("goodsName", goodsList.get(position).goodsName);
                        intent.putExtra("orgId", SP.getOrgId());
                        intent.putExtra("csId", goodsList.get(position).changshiid);
                        intent.putExtra("spTag", goodsList.get(position).spTag);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * The dialog is built lazily on the first share and then reused; the guard stops it being
     * shown twice.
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
     * Each of the four buttons shares with the current fields and then closes the dialog.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(context);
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
     * The QQ share sends title, link, text and image; no share type is set.
     */
    private void showShareQQ() {
        Platform.ShareParams shareParams = new Platform.ShareParams();

        shareParams.setTitle(shareTitle);
        shareParams.setTitleUrl(shareUrl);
        shareParams.setText(shareText);
        shareParams.setImageUrl(shareImageUrl);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(shareParams);
    }

    /**
     * Qzone is sent as a webpage share and also gets the link as its URL, the app name as site
     * name and a site URL.
     */
    private void showShareQZONE() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setTitleUrl(shareUrl);
        shareParams.setText(shareText);

        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(shareImageUrl);
        shareParams.setSite(getString(R.string.app_name));
        shareParams.setSiteUrl("http://shop.example/");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(shareParams);
    }

    /**
     * WeChat is sent as a webpage share with title, text, link and image, without the titleUrl
     * that the QQ share uses.
     */
    private void showShareWeChat() {
        Platform.ShareParams shareParams = new Platform.ShareParams();

        shareParams.setTitle(shareTitle);
        shareParams.setText(shareText);

        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(shareImageUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(shareParams);
    }

    /**
     * Moments gets the same parameters as the WeChat share, only on the Moments platform.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams shareParams = new Platform.ShareParams();

        shareParams.setTitle(shareTitle);
        shareParams.setText(shareText);

        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(shareImageUrl);

        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(shareParams);
    }

    /**
     * Loads the category tree behind its own loading dialog; a null response leaves the drawer as
     * it was.
     */
    private void getClassification() {
        LoadingDialog loadingDialog = LoadingDialog.show(context);

        compositeDisposable.add(Api.getInstance().getGoodsClassification()
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classificationList) {
                        if (classificationList == null) {
                            return;
                        }

                        // The adapter list is rebuilt first and the adapter notified after, so it
                        // never draws a half-built list.
                        generateClassification(classificationList);
                        classificationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    /**
     * Builds the drawer's two-level list. The first entry is "全部", with one child whose code is
     * empty. Each server category becomes a level-one entry whose children are its second-level
     * categories, or the category itself when it has none, and every child carries its parent's
     * code and name. Example: A with subs A1 and A2 gives A → (A1, A), (A2, A); B with none gives
     * B → (B, B), so picking that child filters by B's own code.
     */
    private void generateClassification(ArrayList<Classification> classificationList1){
        // Cleared first so a repeated load does not duplicate entries.
        classificationList.clear();
        ClassificationLevel1 classificationLevel1 = new ClassificationLevel1("", "全部", "全部", "全部");
        ClassificationLevelObject classificationLevelObject1 = new ClassificationLevelObject("", "全部", "全部", "全部");
        classificationLevel1.addSubItem(classificationLevelObject1);
        classificationList.add(classificationLevel1);

        ClassificationLevelObject classificationLevel2;
        for (Classification classification : classificationList1) {
            ClassificationLevel1 classificationLevel11 = new ClassificationLevel1(classification.cateCode, classification.cateName,
                    classification.cateCode, classification.cateName);

            if (classification.secondCodeList == null || classification.secondCodeList.size() == 0) {
                classificationLevel2 = new ClassificationLevelObject(classification.cateCode, classification.cateName,
                        classification.cateCode, classification.cateName);
                classificationLevel11.addSubItem(classificationLevel2);
            } else {
                for (Classification classification1 : classification.secondCodeList) {
                    classificationLevel2 = new ClassificationLevelObject(classification1.cateCode, classification1.cateName,
                            classification.cateCode, classification.cateName);
                    classificationLevel11.addSubItem(classificationLevel2);
                }
            }
            classificationList.add(classificationLevel11);
        }
    }

    /**
     * Handles the back, category and cart buttons bound by ButterKnife.
     */
    @OnClick({R.id.tv_back, R.id.tv_classification, R.id.fab_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                getActivity().finish();

                break;
            case R.id.tv_classification:
                // The category drawer sits on the end side; the same button opens and closes it.
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawer(Gravity.END);
                } else {
                    drawer.openDrawer(Gravity.END);
                }

                break;
            case R.id.fab_shopping_cart:
                showShoppingCart();
                break;
        }
    }

    /**
     * Loads pageNo for the current catalogue, category and searchName. The loading dialog is
     * skipped while the pull-to-refresh spinner runs, so only one progress indicator shows.
     */
    private void search() {
        if (!swipeRefresh.isRefreshing()) {
            loadingDialog = LoadingDialog.show(context, "");
        }

        if ("1".equals(isPlatform)) {
            getLongGoodsList();
        } else {
            getSubnetGoodsList();
        }
    }

    /**
     * Requests pages of 10. A null response is ignored, page 1 replaces the list, and a page
     * shorter than 10 or empty ends load-more. Example: with 23 goods the pages hold 10, 10 and 3,
     * and the third ends paging; with exactly 20, page 3 comes back empty, paging ends and no
     * toast is shown because pageNo is not 1.
     */
    private void getLongGoodsList() {

        compositeDisposable.add(Api.getInstance().getLongGoodsList(pageNo, 10, secTypeCode, searchName, "0")
                .compose(new SimpleTransFormer<>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> goodsBeans) {
                        if (goodsBeans == null) {
                            return;
                        }

                        // Clearing here as well makes page 1 replace the list on the first load
                        // from initData, which does not go through processingSearchAndList.
                        if (pageNo == 1) {
                            goodsList.clear();
                        }

                        if (goodsBeans.size() > 0) {
                            // The load-more footer is reset before the rows are added, so a full
                            // page leaves paging open.
                            goodsAdapter.loadMoreComplete();
                            goodsList.addAll(goodsBeans);
                            if (goodsBeans.size() < 10) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "暂时没有商品");
                            }
                        }

                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Puts back the page raised by load-more so a retry asks for the same
                        // page; page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        goodsAdapter.loadMoreFail();
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The spinner is stopped here, whatever the outcome, once the wrapper
                        // reports the request finished.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * Same paging and response handling as getLongGoodsList against the other catalogue, with
     * three extra fixed arguments; a change to one handler usually needs the same change in the
     * other.
     */
    private void getSubnetGoodsList() {

        compositeDisposable.add(Api.getInstance().getSubnetGoodsList(pageNo, 10, secTypeCode, searchName,
                "0", "0", "1")
                .compose(new SimpleTransFormer<>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> goodsBeans) {
                        if (goodsBeans == null) {
                            return;
                        }

                        if (pageNo == 1) {
                            goodsList.clear();
                        }

                        if (goodsBeans.size() > 0) {
                            goodsAdapter.loadMoreComplete();
                            goodsList.addAll(goodsBeans);
                            if (goodsBeans.size() < 10) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "暂时没有商品");
                            }
                        }

                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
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

    /**
     * Used by pull-to-refresh, the keyboard search action and the tabs: back to page 1, no
     * category, nothing selected in the drawer, and the keyword taken from the box.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        secTypeCode = "";
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

    /**
     * Emptying the list and handing it to the adapter clears the rows before the request returns.
     * Copying goodsName into searchName here keeps load-more pages on the keyword of page 1 even
     * if the box is edited afterwards.
     */
    private void processingSearchAndList() {
        goodsList.clear();
        goodsAdapter.setNewData(goodsList);
        searchName = goodsName;
        search();
    }

    /**
     * A drawer entry was picked: the drawer closes and page 1 is loaded with that entry's code,
     * keeping the keyword from the box.
     */
    @Override
    public void onClassificationClick(String classificationLevel2Code, String classificationLevel2Name, String classificationLevel1Code, String classificationLevel1Name) {
        drawer.closeDrawer(Gravity.END);

        pageNo = 1;
        this.secTypeCode = classificationLevel2Code;

        processingSearchAndList();
    }

    //分类取消选择监听，初始化数据
    @Override
    public void onCancel() {
        // The code is cleared here because cancelSelectedClassification does not reset it.
        secTypeCode = "";
        cancelSelectedClassification();
    }

    /**
     * Closes the drawer, clears the drawer selection and reloads page 1 with whatever secTypeCode
     * the caller left.
     */
    private void cancelSelectedClassification() {
        drawer.closeDrawer(Gravity.END);

        pageNo = 1;

        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }


    /**
     * Sends the new quantity for the cart row; on success the whole cart is fetched again instead
     * of patching the row.
     */
    @Override
    public void upNum(ShoppingCartGoods bean, int position, int num) {
        LoadingDialog dialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().shoppingCartUpData1(num, bean.id, SP.getOrgId(), null)
                .compose(new SimpleTransFormer<>(ShoppingCartNumber.class))
                .subscribeWith(new DisposableWrapper<ShoppingCartNumber>(dialog) {
                    @Override
                    public void onNext(ShoppingCartNumber shoppingCartNumber) {
                        showShoppingCart();
                    }
                }));
    }

    /**
     * Adds one of the row's goods to the cart of the shop's org, then reloads the sheet and the
     * badge.
     */
    private void addShoppingCart(GoodsBean bean) {
        // Always adds a quantity of 1 of the row's good.
        LoadingDialog dialog = LoadingDialog.show(context, "正在添加到购物车");
        compositeDisposable.add(Api.getInstance().addShoppingCart1(SP.getOrgId(), bean.goodsId, bean.goodsName,
                bean.isPlatform, bean.goodsOrgId, bean.skuId, bean.csId, 1, null)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // A successful add refetches the cart, which also opens the sheet if it is
                        // closed.
                        showShoppingCart();
                    }
                }));
    }

    /**
     * Fetches the cart for the current org, redraws the sheet and the badge, and opens the sheet
     * if it is closed.
     */
    private void showShoppingCart() {
        LoadingDialog dialog = LoadingDialog.show(context);
        RequestBean requestBean = new RequestBean();
        // The request gets the org id in both its orgid and orgId fields.
        requestBean.orgid = requestBean.orgId = SP.getOrgId();
        compositeDisposable.add(Api.getInstance().getShoppingCartInfo1(requestBean)
                .compose(new SimpleTransFormer<>(ShoppingCartGoods.class))
                .subscribeWith(new DisposableWrapper<List<ShoppingCartGoods>>(dialog) {
                    @Override
                    public void onNext(List<ShoppingCartGoods> list) {
                        // The count and the total (price × count summed) go to the sheet and the
                        // badge; the badge hides on an empty cart.
                        int goodsNumber = 0;
                        double sum = 0;
                        // Example: rows priced 3.5 × 2 and 10 × 1 give goodsNumber 3 and sum 17.0,
                        // shown as "¥ 17.00".
                        for (ShoppingCartGoods goods : list) {
                            goodsNumber += goods.goodscount;
                            sum += goods.price * goods.goodscount;
                        }
                        // More than 8 rows gets the saved padding back.
                        if (list.size() > 8) {
                            dialogRvGoods.setPadding(0, padding, 0, padding);
                        } else {
                            dialogRvGoods.setPadding(0, 0, 0, 0);
                        }
                        dialogNumber.setText("已选商品：" + goodsNumber + "件");
                        // The "0.00" pattern always gives two decimals, so 0.5 shows as "0.50".
                        dialogMoney.setText("¥ " + new DecimalFormat("0.00").format(sum));
                        // The shared list is replaced rather than reassigned so dialogAdapter
                        // keeps its reference.
                        dialogList.clear();
                        dialogList.addAll(list);
                        dialogAdapter.notifyDataSetChanged();
                        // Showing only when closed lets a quantity change redraw the open sheet in
                        // place.
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                        // The badge shows the total item count, not the number of rows.
                        tvShoppingCart.setVisibility(goodsNumber == 0 ? View.GONE : View.VISIBLE);
                        tvShoppingCart.setText(String.valueOf(goodsNumber));
                    }
                }));
    }

    /**
     * On success the badge is reset and the sheet closed without a refetch; dialogList keeps its
     * old rows until the next showShoppingCart replaces them.
     */
    private void clearShoppingCart() {
        LoadingDialog dialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().clearShoppingCart1(SP.getOrgId(), null)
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
}
