/*
 * Shows a paged list of goods in two groups picked by a tab (isPlatform "1" or "0"), and lets the
 * user take goods on or off sale singly or in batches through upperGoods. A keyword box, a
 * category drawer, pull-to-refresh and load-more all feed one shared state: pageNo, secTypeCode,
 * searchName and isPlatform. Every new query resets pageNo to 1, clears goodsList and goes through
 * search(), which calls the loader for the current group. Each loader's callback replaces the list
 * on page 1 and appends on later pages. After any shelf change, page 1 of the same group is loaded
 * again.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.quanora.dragonservicecenter.adapter.GoodsQuoteAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationLevel1;
import com.quanora.dragonservicecenter.bean.ClassificationLevelObject;
import com.quanora.dragonservicecenter.bean.OnSaleGoodsBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品报价
 */
public class GoodsQuoteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ClassificationLevelsAdapter.OnClassificationClickListner {
    @BindView(R.id.tv_back)
    TextView tvBack;//返回
    @BindView(R.id.tv_release)
    TextView tvRelease;//多选
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;//工具条
    @BindView(R.id.line)
    View line;//分割线
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;//平台商品/非平台商品
    @BindView(R.id.line1)
    View line1;//分割线
    @BindView(R.id.et_search)
    EditText etSearch;//关键字搜索
    @BindView(R.id.tv_classification)
    TextView tvClassification;//分类
    @BindView(R.id.line2)
    View line2;//分割线
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;//商品列表
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;//下拉刷新
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;//分类列表
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer;//抽屉
    @BindView(R.id.check_box)
    CheckBox checkBox;//全选
    @BindView(R.id.bt_next)
    Button btNext;//批量上架/下架
    @BindView(R.id.ll_all)
    LinearLayout llAll;//全选
    List<String> goodsIdList = new ArrayList<>();//勾选商品id集合
    List<OnSaleGoodsBean> goodsList = new ArrayList<>();//商品列表
    ArrayList<MultiItemEntity> classificationList = new ArrayList<>();//分类

    GoodsQuoteAdapter goodsAdapter;//报价商品
    ClassificationLevelsAdapter classificationAdapter;//分类
    private LoadingDialog loadingDialog;
    int pageNo = 1;//当前页数
    private String secTypeCode = "";//分类code
    private String isPlatform = "1";//是否为平台商品
    private String goodsName = "";//搜索关键字
    private String searchName = "";//第1页所用的关键字，后续页沿用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the bound views exist. initView
        // creates classificationAdapter before getClassification's callback uses it, and
        // initGoodsData creates goodsAdapter before processSearch's first load writes to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_quote);
        ButterKnife.bind(this);
        initView();
        getClassification();
        initGoodsData();
        processSearch();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // goodsName follows every keystroke, but nothing is searched until the user presses search
        // or Enter. A later tab switch, refresh or category pick uses whatever text is in the box
        // at that moment; a load-more page keeps the text its page 1 was loaded with.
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
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For an IME action the KeyEvent may be null, so it is checked before reading the
                // key code. onRefresh also clears the chosen category. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab 0 sets isPlatform to "1" and tab 1 sets it to "0"; any other position is
                // ignored. Each switch goes through onRefresh, so it starts again at page 1 with
                // no category filter.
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

        //分类
        classificationAdapter = new ClassificationLevelsAdapter(classificationList, this, this);
        // The grid has three spans. An item of view type 9 takes one span, so three fit in a row;
        // any other type takes all three and fills its row alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 视图类型 9 占一列，其余占满一行
                return classificationAdapter.getItemViewType(position) == 9 ? 1 : 3;
            }
        });
        rvClassification.setAdapter(classificationAdapter);
        rvClassification.setLayoutManager(gridLayoutManager);
    }

    private void processSearch() {
        search();
    }

    /**
     * 商品显示
     */
    private void initGoodsData() {
        goodsAdapter = new GoodsQuoteAdapter(goodsList);
        rvGoods.setAdapter(goodsAdapter);
        // pageNo is raised before the request. If the request fails, the loader's onError lowers
        // it again, so the next load-more asks for the same page. searchName is not touched here,
        // so every later page keeps page 1's keyword.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                search();
            }
        }, rvGoods);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.check_box:
                        // This only flips the flag on the bean. bt_next later builds its batch
                        // from these flags.
                        if (goodsList.get(position).isFlag()) {
                            goodsList.get(position).setFlag(false);
                        } else {
                            goodsList.get(position).setFlag(true);
                        }
                        break;
                    case R.id.tv_manage:
                        // A single goods id is sent as a one-element array, the same request shape
                        // the batch button uses. The second argument is "0" in group "1" and "1"
                        // in group "0".
                        String[] goodsId = {goodsList.get(position).getGoodsId()};
                        if (isPlatform.equals("1")) {
                            compositeDisposable.add(
                                    Api.getInstance().upperGoods(goodsId, "0", SP.getOrgId(), "0")
                                            .compose(new SimpleTransFormer<>(String.class))
                                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                                @Override
                                                public void onNext(String s) {
                                                    // Success calls the loader directly rather than
                                                    // through search(), so no new loading dialog is
                                                    // created. The wrapper gets whatever dialog the
                                                    // field holds from the last search. With pageNo set
                                                    // to 1, the callback clears goodsList before
                                                    // refilling it.
                                                    pageNo = 1;
                                                    getLongGoodsList();//获取平台商品列表
                                                }
                                            })
                            );
                        } else {
                            compositeDisposable.add(
                                    Api.getInstance().upperGoods(goodsId, "1", SP.getOrgId(), "0")
                                            .compose(new SimpleTransFormer<>(String.class))
                                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                                @Override
                                                public void onNext(String s) {
                                                    pageNo = 1;
                                                    getSubnetGoodsList();//获取非平台商品列表
                                                }
                                            })
                            );
                        }
                        break;
                }
            }
        });
    }

    private void getClassification() {
        // This local dialog hides the field of the same name, so the category request's dialog
        // never replaces the one used by goods requests.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getGoodsClassification()
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classifications) {
                        // A null result leaves the drawer's list untouched.
                        if (classifications == null) return;
                        generateClassification(classifications);
                        classificationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    private void generateClassification(ArrayList<Classification> classifications) {
        // The list is cleared first, so building it again does not duplicate entries. The first
        // entry is "全部" with an empty code. Picking it passes "" as secTypeCode, the same value
        // onRefresh uses for no category filter.
        classificationList.clear();
        ClassificationLevel1 all = new ClassificationLevel1("", "全部", "全部", "全部");
        all.addSubItem(new ClassificationLevelObject("", "全部", "全部", "全部"));
        classificationList.add(all);
        for (Classification classification : classifications) {
            ClassificationLevel1 level1 = new ClassificationLevel1(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName);
            // A top-level category with no children gets one sub-item that repeats its own code
            // and name, so it can still be picked. Otherwise each child becomes a sub-item
            // carrying the child's code and name plus the parent's code and name. Example: parent
            // A with children B and C gives sub-items (B, A) and (C, A).
            if (classification.secondCodeList == null || classification.secondCodeList.size() == 0) {
                level1.addSubItem(new ClassificationLevelObject(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName));
            } else {
                for (Classification secondLevel : classification.secondCodeList) {
                    level1.addSubItem(new ClassificationLevelObject(secondLevel.cateCode, secondLevel.cateName, classification.cateCode, classification.cateName));
                }
            }
            classificationList.add(level1);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_release, R.id.tv_classification, R.id.check_box, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_release:
                // The button's own label holds the mode. "多选" switches multi-select on and shows
                // the select-all row; any other label switches it off and hides the row.
                if (tvRelease.getText().toString().equals("多选")) {
                    tvRelease.setText("取消");
                    goodsAdapter.all(true);
                    llAll.setVisibility(View.VISIBLE);
                } else {
                    tvRelease.setText("多选");
                    goodsAdapter.all(false);
                    llAll.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_classification:
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawer(Gravity.END);
                } else {
                    drawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.check_box:
                // Select-all sets the adapter's state and also every bean's flag, because bt_next
                // reads only the beans' flags.
                if (checkBox.isChecked()) {
                    goodsAdapter.allFalg(true);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setFlag(true);
                    }
                } else {
                    goodsAdapter.allFalg(false);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setFlag(false);
                    }
                }
                break;
            case R.id.bt_next:
                // The id list is rebuilt from the current flags on each press. If nothing is
                // flagged, a toast is shown and no request is sent.
                goodsIdList.clear();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isFlag()) {
                        goodsIdList.add(goodsList.get(i).getGoodsId());
                    }
                }
                if (goodsIdList.size() == 0) {
                    ToastDialog.show(this, "请先选择商品");
                    return;
                }
                String[] goodsId = new String[goodsIdList.size()];
                goodsIdList.toArray(goodsId);
                // The request argument depends on the current group in the same way as the
                // single-item action. After success, page 1 of that group is reloaded and the
                // select-all box is unchecked. setChecked does not fire this click handler.
                if (isPlatform.equals("1")) {
                    compositeDisposable.add(
                            Api.getInstance().upperGoods(goodsId, "0", SP.getOrgId(), "0")
                                    .compose(new SimpleTransFormer<>(String.class))
                                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                        @Override
                                        public void onNext(String s) {
                                            pageNo = 1;
                                            getLongGoodsList();//获取平台商品列表
                                            checkBox.setChecked(false);
                                        }
                                    })
                    );
                } else {
                    compositeDisposable.add(
                            Api.getInstance().upperGoods(goodsId, "1", SP.getOrgId(), "0")
                                    .compose(new SimpleTransFormer<>(String.class))
                                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                        @Override
                                        public void onNext(String s) {
                                            pageNo = 1;
                                            getSubnetGoodsList();//获取非平台商品列表
                                            checkBox.setChecked(false);
                                        }
                                    })
                    );
                }
                break;
        }
    }

    /**
     * 搜索商品
     */
    private void search() {
        // During pull-to-refresh the swipe spinner is already visible, so no dialog is shown.
        // Otherwise a new dialog is stored in the field, and the loaders hand it to
        // DisposableWrapper. While refreshing, the field still holds the previous dialog.
        if (!swipeRefresh.isRefreshing()) {
            loadingDialog = LoadingDialog.show(this, "");
        }
        if ("1".equals(isPlatform)) {
            getLongGoodsList();
        } else {
            getSubnetGoodsList();
        }
    }

    private void getLongGoodsList() {
        compositeDisposable.add(
                Api.getInstance().getOnSaleGoods(pageNo, 10, secTypeCode, searchName,"1")
                        .compose(new SimpleTransFormer<>(OnSaleGoodsBean.class))
                        .subscribeWith(new DisposableWrapper<ArrayList<OnSaleGoodsBean>>(loadingDialog) {
                            @Override
                            public void onNext(ArrayList<OnSaleGoodsBean> onSaleGoodsBeans) {
                                if (onSaleGoodsBeans == null) return;
                                // If the tab changed while this request was in flight, the
                                // response belongs to the other group and is dropped, so the two
                                // groups' rows never mix.
                                if (!"1".equals(isPlatform)) return;
                                if (pageNo == 1) {
                                    goodsList.clear();
                                }
                                // A full page of 10 leaves load-more open, and a shorter page ends
                                // it. Example with 23 goods: pages of 10, 10 and 3, so the third
                                // page ends it. With exactly 20, page 3 comes back empty and ends
                                // it through the else branch. The toast appears only when page 1
                                // is empty.
                                if (onSaleGoodsBeans.size() > 0) {
                                    goodsAdapter.loadMoreComplete();
                                    goodsList.addAll(onSaleGoodsBeans);
                                    if (onSaleGoodsBeans.size() < 10) {
                                        goodsAdapter.loadMoreEnd();
                                    }
                                } else {
                                    goodsAdapter.loadMoreEnd();
                                    if (pageNo == 1) {
                                        ToastDialog.show(GoodsQuoteActivity.this, "暂时没有商品");
                                    }
                                }
                                // The adapter is told which group it shows, and the batch button's
                                // label is set to match. This runs on every successful page, so
                                // both stay in step with the latest data.
                                goodsAdapter.onSaleFlag(1);
                                btNext.setText("批量下架");
                                goodsAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The page is stepped back only if this group is still shown and a
                                // later page failed. Page 1 never drops below 1.
                                if ("1".equals(isPlatform) && pageNo > 1) pageNo--;
                                goodsAdapter.loadMoreFail();
                                goodsAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The swipe spinner is stopped in onFinish, so a refresh that
                                // started it does not keep it spinning.
                                swipeRefresh.setRefreshing(false);
                            }
                        }));
    }


    private void getSubnetGoodsList() {
        compositeDisposable.add(
                Api.getInstance().getOnSaleGoods(pageNo, 10, secTypeCode, searchName,"0")
                        .compose(new SimpleTransFormer<>(OnSaleGoodsBean.class))
                        .subscribeWith(new DisposableWrapper<ArrayList<OnSaleGoodsBean>>(loadingDialog) {
                            @Override
                            public void onNext(ArrayList<OnSaleGoodsBean> onSaleGoodsBeans) {
                                if (onSaleGoodsBeans == null) return;
                                // Drops the response if the user switched to the group "1" tab
                                // while it was loading.
                                if (!"0".equals(isPlatform)) return;
                                if (pageNo == 1) {
                                    goodsList.clear();
                                }
                                if (onSaleGoodsBeans.size() > 0) {
                                    goodsAdapter.loadMoreComplete();
                                    goodsList.addAll(onSaleGoodsBeans);
                                    if (onSaleGoodsBeans.size() < 10) {
                                        goodsAdapter.loadMoreEnd();
                                    }
                                } else {
                                    goodsAdapter.loadMoreEnd();
                                    if (pageNo == 1) {
                                        ToastDialog.show(GoodsQuoteActivity.this, "暂时没有商品");
                                    }
                                }
                                goodsAdapter.onSaleFlag(0);
                                btNext.setText("批量上架");
                                goodsAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The same rollback rule as the group "1" loader, checked against
                                // "0".
                                if ("0".equals(isPlatform) && pageNo > 1) pageNo--;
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
        // A refresh starts from page 1 and removes the category filter, both in the query and in
        // the drawer's selection. The keyword is taken fresh from the box.
        pageNo = 1;
        secTypeCode = "";
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

    /**
     * 处理搜索和列表数据
     */
    private void processingSearchAndList() {
        // Emptying goodsList and resetting the adapter's data removes the old rows at once, before
        // the new request returns.
        goodsList.clear();
        goodsAdapter.setNewData(goodsList);
        // The current box text is copied here, so only a new page 1 picks up keyword changes.
        // Load-more pages keep using this copy.
        searchName = goodsName;
        search();
    }




    @Override
    public void onClassificationClick(String secTypeCode, String secTypeName, String fstTypeCode, String fstTypeName) {
        // The parameter hides the field, so the assignment needs this. The keyword in the box is
        // kept, and only the second-level code is used as the filter. The first-level code and
        // name are ignored.
        drawer.closeDrawer(Gravity.END);
        pageNo = 1;
        this.secTypeCode = secTypeCode;

        processingSearchAndList();

    }

    @Override
    public void onCancel() {
        // Clearing the field means the reload runs without a category filter.
        // cancelSelectedClassification then clears the drawer's selection and reloads page 1.
        secTypeCode = "";
        cancelSelectedClassification();
    }

    private void cancelSelectedClassification() {
        // The drawer is closed before reloading, as with a category pick, so the refreshed list is
        // visible.
        drawer.closeDrawer(Gravity.END);
        pageNo = 1;
        classificationAdapter.cancelSelected();

        processingSearchAndList();
    }
}
