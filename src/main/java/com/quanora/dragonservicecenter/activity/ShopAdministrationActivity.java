/*
 * Shows a paged list of goods from one of two server endpoints, chosen by a tab, with a keyword
 * box and a side drawer of categories to narrow the list. The fields pageNo, secTypeCode,
 * isPlatform and searchName hold the current query. Each trigger (tab change, search key,
 * pull-to-refresh, category pick or cancel) resets pageNo to 1 and goes through
 * processingSearchAndList, which empties the list and calls search. search sends the request to
 * getLongGoodsList or getSubnetGoodsList depending on isPlatform; both fetch pages of 10 into
 * goodsList, and the adapter's load-more callback raises pageNo and calls search again. Category
 * data is fetched once at start and turned into a two-level list for the drawer.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.ClassificationLevelsAdapter;
import com.quanora.dragonservicecenter.adapter.ShopAdministrationAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationLevel1;
import com.quanora.dragonservicecenter.bean.ClassificationLevelObject;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and as the category listener, so the categories adapter
 * calls back onClassificationClick and onCancel here.
 */
public class ShopAdministrationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ClassificationLevelsAdapter.OnClassificationClickListner {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;

    /**
     * The list that shopAdministrationAdapter displays; it is cleared and refilled in place, and
     * handed back through setNewData at the start of each new query.
     */
    List<GoodsBean> goodsList = new ArrayList<>();
    ClassificationLevelsAdapter classificationAdapter;
    /**
     * Flat list of level-1 entries and their sub items, filled by generateClassification and
     * shared with classificationAdapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<MultiItemEntity> classificationList = new ArrayList<>();
    /**
     * 1-based page of the next request: raised by load-more, lowered by one when a later page
     * fails, and reset to 1 for each new query.
     */
    int pageNo = 1;
    /**
     * Category code sent as a filter; the empty string means no category is selected.
     */
    private String secTypeCode = "";
    private String isPlatform = "1";//1平台 ， 0非平台
    ShopAdministrationAdapter shopAdministrationAdapter;
    /**
     * Live text of the search box; it is copied into searchName only when a new query starts, so
     * typing alone never changes the filter of pages still loading.
     */
    private String goodsName = "";
    /**
     * The keyword sent with every page request, so later pages match the keyword of page 1.
     */
    private String searchName = "";
    /**
     * Dialog of the latest goods request, handed to its DisposableWrapper; when the swipe spinner
     * is already showing, search does not replace it and the previous dialog stays here.
     */
    private LoadingDialog loadingDialog;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_administration);
        ButterKnife.bind(this);
        // The intent must carry a "from" extra, since equals is called on it directly; only the
        // value "1" reveals the back button.
        from = getIntent().getStringExtra("from");
        if(from.equals("1")){
            tvBack.setVisibility(View.VISIBLE);
        }
        // initView must run before initData, because the category response calls
        // classificationAdapter, which is created in initView.
        initView();
        initData();
    }

    private void initView() {
        // The watcher only records the text; no request is sent until the search key, a refresh or
        // a category change copies it into searchName.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                goodsName = s.toString();
            }
        });
        //搜索点击事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter; event is null for
                // soft-keyboard actions, so it is checked before use, and returning true consumes
                // the action. onRefresh also clears the category, so a keyword search covers all
                // categories.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 sets isPlatform to "1" and tab 1 sets it to "0", and both reload from page
                // 1; any other position changes nothing, and reselecting the current tab does not
                // reload.
                int position = tab.getPosition();
                switch (position) {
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
        swipeRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        classificationAdapter = new ClassificationLevelsAdapter(classificationList, this, this);
        // The category grid has three columns, which the span lookup below relies on.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 9 take one column, all others span the full row
                return classificationAdapter.getItemViewType(position) == 9 ? 1 : 3;
            }
        });
        rvClassification.setAdapter(classificationAdapter);
        rvClassification.setLayoutManager(manager);
    }

    protected void initData() {
        // The category request and the first goods request are both sent here and complete
        // independently, each with its own loading dialog.
        getClassification();
        initGoodsData();
        // initGoodsData must run first, because the goods callbacks use shopAdministrationAdapter.
        processSearch();
    }

    private void processSearch() {
        search();
    }

    private void initGoodsData() {
        shopAdministrationAdapter = new ShopAdministrationAdapter(goodsList);
        rvGoods.setAdapter(shopAdministrationAdapter);
        shopAdministrationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if it fails, onError lowers it again, so
                // the next load-more asks for the same page.
                pageNo++;
                search();
            }
        }, rvGoods);
    }

    //商品分类
    private void getClassification() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getGoodsClassification()
                .compose(new SimpleTransFormer<ArrayList<Classification>>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classifications) {
                        // A null result leaves the drawer list unchanged.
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
                })
        );
    }

    private void generateClassification(ArrayList<Classification> classifications) {
        // The list is rebuilt from scratch so that a repeated fetch does not duplicate entries.
        // The first entry always has empty codes, the same value that means no category filter
        // here.
        classificationList.clear();
        ClassificationLevel1 classificationLevel0 = new ClassificationLevel1("", "全部", "全部", "全部");
        classificationLevel0.addSubItem(new ClassificationLevelObject("", "全部",  "全部", "全部"));
        classificationList.add(classificationLevel0);
        for (Classification classification : classifications) {
            ClassificationLevel1 classificationLevel1 = new ClassificationLevel1(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName);
            // A top-level category without children gets one sub item that repeats itself, so it
            // still has something to pick; otherwise each child becomes a sub item, with the
            // parent's code and name as its last two arguments. Example: parent A with children B
            // and C yields A, then sub items (B, A) and (C, A).
            if (classification.secondCodeList == null || classification.secondCodeList.size() == 0) {
                classificationLevel1.addSubItem(new ClassificationLevelObject(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName));
            } else {
                for (Classification secondClassification : classification.secondCodeList) {
                    classificationLevel1.addSubItem(new ClassificationLevelObject(secondClassification.cateCode, secondClassification.cateName, classification.cateCode, classification.cateName));
                }
            }
            classificationList.add(classificationLevel1);
        }
    }


    @OnClick({R.id.tv_back, R.id.tv_classification, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_classification:
                // Toggles the category drawer on the END side: an open drawer closes, and a closed
                // one opens.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_release:
                startActivity(new Intent(this, ReleaseShopActivity.class));
                break;
        }
    }

    private void search() {
        // While the pull-to-refresh spinner is visible, no extra loading dialog is shown.
        if (!swipeRefresh.isRefreshing()) {
            loadingDialog = LoadingDialog.show(this, "");
        }
        // Any value other than "1" uses the second endpoint.
        if ("1".equals(isPlatform)) {
            getLongGoodsList();
        } else {
            getSubnetGoodsList();
        }
    }

    private void getLongGoodsList() {
        // Requests page pageNo with 10 items, filtered by secTypeCode and the keyword frozen in
        // searchName.
        compositeDisposable.add(Api.getInstance().getLongGoodsList(pageNo, 10, secTypeCode, searchName, "0")
                .compose(new SimpleTransFormer<ArrayList<GoodsBean>>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> goodsBeans) {
                        if (goodsBeans == null) {
                            return;
                        }
                        // Page 1 replaces the list; later pages are appended.
                        if (pageNo == 1) {
                            goodsList.clear();
                        }
                        if (goodsBeans.size() > 0) {
                            shopAdministrationAdapter.loadMoreComplete();
                            goodsList.addAll(goodsBeans);
                            // A page shorter than 10 counts as the last one; for example, 7 items
                            // on page 3 mean no page 4 is requested. An empty page also ends
                            // loading, and on page 1 it shows a toast that there are no goods.
                            if (goodsBeans.size() < 10) {
                                shopAdministrationAdapter.loadMoreEnd();
                            }
                        } else {
                            shopAdministrationAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(ShopAdministrationActivity.this, "暂时没有商品");
                            }
                        }
                        shopAdministrationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Page 1 never drops below 1; a failed later page is rolled back so that
                        // the next load-more tries it again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        shopAdministrationAdapter.loadMoreFail();
                        shopAdministrationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the pull-to-refresh spinner once the request finishes.
                        swipeRefresh.setRefreshing(false);
                    }
                }));

    }

    private void getSubnetGoodsList() {
        // Uses the same paging and result handling as getLongGoodsList, but against the second
        // endpoint and with three extra fixed arguments.
        compositeDisposable.add(Api.getInstance().getSubnetGoodsList(pageNo, 10, secTypeCode, searchName, "1", "0","1")
                .compose(new SimpleTransFormer<ArrayList<GoodsBean>>(GoodsBean.class))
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
                            shopAdministrationAdapter.loadMoreComplete();
                            goodsList.addAll(goodsBeans);
                            if (goodsBeans.size() < 10) {
                                shopAdministrationAdapter.loadMoreEnd();
                            }
                        } else {
                            shopAdministrationAdapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(ShopAdministrationActivity.this, "暂时没有商品");
                            }
                        }
                        shopAdministrationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        shopAdministrationAdapter.loadMoreFail();
                        shopAdministrationAdapter.notifyDataSetChanged();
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
        // Pull-to-refresh, the search key and a tab change all arrive here: each restarts at page
        // 1 and drops the category filter, clearing the drawer's selection too.
        pageNo = 1;
        secTypeCode = "";
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

    private void processingSearchAndList() {
        // Clearing the list and handing it back empties the screen before the response arrives, so
        // old rows don't stay while page 1 loads. Copying goodsName into searchName freezes the
        // keyword for all later pages of this query.
        goodsList.clear();
        shopAdministrationAdapter.setNewData(goodsList);
        searchName = goodsName;
        search();
    }

    //点击事件
    @Override
    public void onClassificationClick(String secTypeCode, String cateName, String categoryType, String boFive) {
        // Picking a category keeps the current keyword and tab, and restarts at page 1 with the
        // chosen code; only the first argument is used.
        drawerLayout.closeDrawer(Gravity.END);
        pageNo = 1;
        this.secTypeCode = secTypeCode;
        processingSearchAndList();
    }

    @Override
    public void onCancel() {
        // Clears the filter and then takes the common path, which, unlike onRefresh, also closes
        // the drawer.
        secTypeCode = "";
        cancelSelectedClassification();
    }
    private void cancelSelectedClassification() {
        drawerLayout.closeDrawer(Gravity.END);
        pageNo = 1;
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

}
