/*
 * Shows a paged goods list with two tabs, a search box, a sort popup and a side drawer of goods
 * categories. onCreateView binds the views, initView wires the listeners, and initData then loads
 * the categories and the first page. The fields pageNo, secTypeCode, isPlatform, goodsName and
 * orderby are shared by every request. Each trigger (search key, tab, pull-to-refresh, category
 * pick, sort option, load-more) changes some of them and then calls getSubnetGoodsList or
 * getSubnetGoodsList2, chosen by isPlatform. A page-1 result replaces goodsList and later pages
 * append to it, while a per-row dialog sends a SKU status change and then reloads page 1.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.CommodityDetailsActivity;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.activity.ReleaseShopActivity;
import com.quanora.dragonservicecenter.adapter.ClassificationLevelsAdapter;
import com.quanora.dragonservicecenter.adapter.SubnetGoodsManagementAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationLevel1;
import com.quanora.dragonservicecenter.bean.ClassificationLevelObject;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.GoodsLoadMoreView;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own pull-to-refresh listener and as the category adapter's click listener, so the
 * widgets call onRefresh, onClassificationClick and onCancel on this instance.
 */
public class SubnetShopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ClassificationLevelsAdapter.OnClassificationClickListner{
    private Context context;
    ClassificationLevelsAdapter classificationAdapter;

private PopupWindow mPopupWindow;
private TextView popup;
private TextView popup2;
private TextView popup3;
// 联网动画
private LoadingDialog loadingDialog;//联网显示的等待框
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_back)
    TextView tvBack;


    private Unbinder mUnbinder;
    SubnetGoodsManagementAdapter goodsAdapter;
    /**
     * This same list object is handed to the adapter in initGoodsData and again through
     * setNewData, so clearing or filling it changes what the adapter shows once it is notified.
     */
    List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Handed to ClassificationLevelsAdapter and rebuilt in place by generateClassification, so the
     * adapter keeps pointing at it.
     */
    ArrayList<MultiItemEntity> classificationList = new ArrayList<>();//分类集合
    /**
     * Page number starting at 1; whenever it is 1, the next non-null result replaces goodsList
     * instead of appending to it.
     */
    int pageNo = 1;
    /**
     * The empty value matches the code of the "全部" entry and is what onRefresh and onCancel reset
     * it to.
     */
    private String secTypeCode = "";//分类码
    /**
     * "1" while the first tab is selected and "0" for the second; it picks the loader and decides
     * whether tapping a row opens CommodityDetailsActivity.
     */
    private String isPlatform = "1";
    /**
     * Set only when a search is submitted, so typing without submitting does not change later
     * requests.
     */
    private String goodsName = "";
    /**
     * Set to "0", "1" or "2" by the three sort options; onRefresh does not reset it, so a chosen
     * sort survives tab switches and new searches.
     */
    private String orderby = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subnet_shop, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Kept for building intents, dialogs and the popup outside onCreateView.
        context = getActivity();
        // The field list outlives the view, so a recreated view would otherwise start with the
        // previous rows.
        goodsList.clear();
        initView();
        isCreated = true;//初始化完成才设置，否则无用
        // Must follow initView, because the loaders and the category request use the views and
        // classificationAdapter that initView sets up.
        initData();

        return view;
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key; event can be null
                // for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // goodsName is taken from the box only here, so later load-more or sort
                    // requests keep the submitted text.
                    goodsName = etSearch.getText().toString();
                    // onRefresh also clears the chosen category, so a submitted search covers
                    // every category; returning true consumes the key.
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 or 1 changes nothing and sends no request.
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

        swipeRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        classificationAdapter = new ClassificationLevelsAdapter(classificationList, this,getActivity());
        // Three columns, so the span lookup below fits three second-level entries in each row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 二级分类占一列，其余占整行
                return (classificationAdapter.getItemViewType(position) == 9) ? 1 : 3;
            }
        });
        rvClassification.setAdapter(classificationAdapter);
        rvClassification.setLayoutManager(manager);
    }

    /**
     * getClassification only starts a request whose result comes back in a callback, so the drawer
     * may fill after the goods list.
     */
    protected void initData() {
        getClassification();

        // Must run before processSearch, because search and both loaders call goodsAdapter.
        initGoodsData();

        processSearch();
    }

    /**
     * 检索处理
     */
    private void processSearch() {
        // On first load this uses the initial field values: page 1, no category, first tab, empty
        // name and sort "0".
        search();
    }

    private void initGoodsData() {
        goodsAdapter = new SubnetGoodsManagementAdapter(goodsList);
        goodsAdapter.setLoadMoreView(new GoodsLoadMoreView());
        rvGoods.setAdapter(goodsAdapter);
        // pageNo is raised before the request; if it fails, onError lowers it again so the next
        // load-more asks for the same page.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                search();
            }
        }, rvGoods);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows on the second tab respond to a plain tap; on the first tab a row tap
                // does nothing.
                if (isPlatform.equals("0")) {
                    Intent intent = new Intent(context, CommodityDetailsActivity.class);
                    // The detail screen receives the id under the lower-case key "goodsid".
                    intent.putExtra("goodsid", goodsList.get(position).goodsId);
                    startActivity(intent);
                }

            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_manage:
                        // A new dialog built from dialog9_view is created on every tap of a row's
                        // manage button.
                        RelativeLayout mDialog9_all = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog9_view, null);
                        //利用dialog自动加载dialog9_view中的布局
                        final Dialog dialog9 = new AlertDialog.Builder(context).create();
                        dialog9.show();
                        dialog9.getWindow().setContentView(mDialog9_all);
                        dialog9.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                        // Tapping outside does not close it; only the left button or a successful
                        // request dismisses it.
                        dialog9.setCanceledOnTouchOutside(false);
                        TextView left = mDialog9_all.findViewById(R.id.tv_dialog_lift_tx);//左边按钮
                        TextView right_tx = mDialog9_all.findViewById(R.id.tv_dialog_right_tx);
                        left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog9.dismiss();//销毁当前dialog
                            }
                        });

                        right_tx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position and view are captured from the enclosing click, so the
                                // SKU is read from goodsList when the right button is pressed.
                                final String skuId = goodsList.get(position).skuId;
                                TextView mtext = (TextView) view;
                                // A tag of "1" sends "0" and any other tag sends "1", so the
                                // button flips the row between the two states.
                                if (mtext.getTag().equals("1")) {
                                    // Passes the loadingDialog field as it currently stands; this
                                    // path does not show a new waiting dialog.
                                    compositeDisposable.add(Api.getInstance().upperSubnetGoodsSUK(skuId, "0")
                                            .compose(new SimpleTransFormer<>(String.class))
                                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                                @Override
                                                public void onNext(String value) {
                                                    dialog9.dismiss();
                                                    // After a change the current tab is reloaded from
                                                    // page 1 with the current category, name and sort,
                                                    // and the page-1 result replaces the rows.
                                                    pageNo = 1;
                                                    //商品管理
                                                    if (isPlatform.equals("1")) {
                                                        getSubnetGoodsList();
                                                    } else {
                                                        getSubnetGoodsList2();
                                                    }
                                                }
                                            }));
                                } else {
                                    // Same request and reload as the branch above, only with "1"
                                    // as the new state.
                                    compositeDisposable.add(Api.getInstance().upperSubnetGoodsSUK(skuId, "1")
                                            .compose(new SimpleTransFormer<>(String.class))
                                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                                @Override
                                                public void onNext(String value) {
                                                    dialog9.dismiss();
                                                    pageNo = 1;
                                                    //商品管理
                                                    if (isPlatform.equals("1")) {
                                                        getSubnetGoodsList();
                                                    } else {
                                                        getSubnetGoodsList2();
                                                    }
                                                }
                                            }));
                                }

                            }
                        });
                        break;
                    default:
                        // Any other child view of the row opens RealHomeGoodsDetailsActivity with
                        // that row's ids, name and tag plus the org id from SP.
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
     * 获取商品分类
     */
    private void getClassification() {
        // 联网动画
        final LoadingDialog loadingDialog = LoadingDialog.show(context);//调用联网等待框
        // The local loadingDialog shadows the field, so this waiting dialog belongs only to the
        // category request.
        compositeDisposable.add(Api.getInstance().getGoodsClassification()
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<Classification> list) {
                        // A null result leaves the drawer as it was.
                        if (list == null) {
                            return;
                        }
                        generateClassification(list);//生成分类
                        // The adapter holds classificationList itself, so it only needs to be told
                        // the data changed.
                        classificationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                }));
    }
    /**
     * 处理分类
     *
     * @param list
     */
    private void generateClassification(ArrayList<Classification> list) {
        // Cleared first so that calling this again rebuilds the list instead of adding duplicates.
        classificationList.clear();
        // The "全部" group comes first; its only child also has an empty code, so picking it sets
        // secTypeCode to "" and matches every category.
        ClassificationLevel1 level1 = new ClassificationLevel1("", "全部", "全部","全部");
        level1.addSubItem(new ClassificationLevelObject("", "全部","全部","全部"));
        classificationList.add(level1);
        for (Classification classification : list) {
            ClassificationLevel1 level = new ClassificationLevel1(classification.cateCode, classification.cateName, classification.cateCode,classification.cateName);
            // A category without second-level entries gets one child repeating its own code and
            // name, so every group has something to pick.
            if (classification.secondCodeList == null || classification.secondCodeList.size() == 0) {
                level.addSubItem(new ClassificationLevelObject(classification.cateCode, classification.cateName, classification.cateCode,classification.cateName));
            } else {
                for (Classification second : classification.secondCodeList) {
                    // Each child keeps its own code and name plus its parent's; for parent A with
                    // children A1 and A2, group A gets children (A1, A1 name, A, A name) and (A2,
                    // A2 name, A, A name).
                    level.addSubItem(new ClassificationLevelObject(second.cateCode, second.cateName, classification.cateCode,classification.cateName));
                }
            }
            classificationList.add(level);
        }
    }

    @Override
    public void onDestroyView() {
        // mUnbinder is null when the view was never created and bound, so unbinding is skipped.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_back, R.id.tv_release, R.id.tv_paixu, R.id.tv_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // When popBackStack reports nothing was popped, the hosting activity is closed
                // instead.
                if (!FragmentUtil.popBackStack(getFragmentManager())) {
                    getActivity().finish();
                }
                break;

            case R.id.tv_release:
                Intent intent = new Intent(getActivity(), ReleaseShopActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_paixu:
                showPop();
                break;
            case R.id.tv_classification:
                // Toggles the right-hand drawer that holds the category grid.
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
        }


    }

    private void showPop() {
        // A new popup is built on each tap. Each option sets orderby and reloads the current tab
        // from page 1.
        mPopupWindow = new PopupWindow(context);
        View mTabParent2 = LayoutInflater.from(context).inflate(R.layout.view_home_popup2, null);
        mPopupWindow.setContentView(mTabParent2);
        popup = mPopupWindow.getContentView().findViewById(R.id.home_popup_1);
        popup2 = mPopupWindow.getContentView().findViewById(R.id.home_popup_2);
        popup3 = mPopupWindow.getContentView().findViewById(R.id.home_popup_3);
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // goodsList is not cleared here; the old rows stay visible until the page-1 result
                // clears and replaces them in onNext.
                orderby = "0";
                pageNo = 1;
                if (isPlatform.equals("1")) {
                    getSubnetGoodsList();
                } else {
                    getSubnetGoodsList2();
                }
            }
        });
        popup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                orderby = "1";
                pageNo = 1;
                if (isPlatform.equals("1")) {
                    getSubnetGoodsList();
                } else {
                    getSubnetGoodsList2();
                }
            }
        });
        popup3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                orderby = "2";
                pageNo = 1;
                if (isPlatform.equals("1")) {
                    getSubnetGoodsList();
                } else {
                    getSubnetGoodsList2();
                }
            }
        });
        // Full width and shown as a drop-down right under tvPaixu; focusable and
        // outside-touchable, so a tap outside closes it.
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(tvPaixu, 0, 0);
    }

    /**
     * 搜索获取商品列表
     */
    private void search() {
        // During a pull-to-refresh the swipe spinner already shows progress, so no dialog is shown
        // and the field keeps the dialog last shown.
        if (!swipeRefresh.isRefreshing()) {
            // 联网动画
            loadingDialog = LoadingDialog.show(getActivity(), "");//调用联网等待框
        }
        // Any value other than "1" goes to getSubnetGoodsList2.
        if ("1".equals(isPlatform)) {//商品管理
            getSubnetGoodsList();
        } else {//平台商品
            getSubnetGoodsList2();
        }
    }

    //商品管理
    private void getSubnetGoodsList() {
        goodsAdapter.isShow(true);
        // Page size is 10, and the last argument "1" marks the first-tab list as stated in the
        // trailing comment.
        compositeDisposable.add(Api.getInstance().getSubnetGoodsSKU(pageNo, 10,secTypeCode, goodsName, "1", orderby,"1") //type:0 平台商品 1 商品管理
                .compose(new SimpleTransFormer<>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> list) {
                        if (list == null) {
                            return;
                        }
                        // Page 1 is cleared only once a non-null result arrives, so a null result
                        // leaves the old rows in place.
                        if (pageNo == 1) goodsList.clear();
                        if (list.size() > 0) {
                            goodsAdapter.loadMoreComplete();
                            goodsList.addAll(list);
                            // A page shorter than 10 is the last one; with 23 items pages 1 and 2
                            // return 10 each, page 3 returns 3 and load-more stops.
                            if (list.size() < 10) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.loadMoreEnd();
                            // The toast appears only for an empty first page; an empty later page
                            // just ends load-more.
                            if (pageNo == 1) ToastDialog.show(getActivity(), "暂时没有商品");
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the increment from load-more so a retry asks for the same page,
                        // while page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        goodsAdapter.loadMoreFail();
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the swipe spinner once the request ends, whether or not it started
                        // from a pull.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    //平台商品
    private void getSubnetGoodsList2() {
        goodsAdapter.isShow(true);
        // Same as getSubnetGoodsList except the last argument "0", which selects the second tab's
        // list.
        compositeDisposable.add(Api.getInstance().getSubnetGoodsSKU(pageNo, 10, secTypeCode, goodsName, "1", orderby,"0") //type:0 平台商品 1 商品管理
                .compose(new SimpleTransFormer<>(GoodsBean.class))
                .subscribeWith(new DisposableWrapper<ArrayList<GoodsBean>>(loadingDialog) {
                    @Override
                    public void onNext(ArrayList<GoodsBean> list) {
                        if (list == null) {
                            return;
                        }
                        // Same page-1 replacement rule as in getSubnetGoodsList.
                        if (pageNo == 1) goodsList.clear();
                        if (list.size() > 0) {
                            goodsAdapter.loadMoreComplete();
                            goodsList.addAll(list);
                            if (list.size() < 10) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.loadMoreEnd();
                            if (pageNo == 1) ToastDialog.show(getActivity(), "暂时没有商品");
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Same rollback as in getSubnetGoodsList, keeping load-more retries on the
                        // failed page.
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
        // Resets paging and clears the category on both the field and the adapter; goodsName and
        // orderby are kept.
        pageNo = 1;
        secTypeCode = "";
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }

    private void processingSearchAndList() {
        // Clearing and resetting the adapter data empties the screen at once, before the new
        // request returns.
        goodsList.clear();
        goodsAdapter.setNewData(goodsList);
        search();
    }

    @Override
    public void onClassificationClick(String secTypeCode, String firstCls,String code, String name) {//点击分类中的item时调用
        // Closes the drawer, then reloads page 1 with the picked category while keeping the
        // current tab, name and sort.
        drawerLayout.closeDrawer(GravityCompat.END);
        pageNo = 1;
        this.secTypeCode = secTypeCode;
        processingSearchAndList();
    }

    @Override
    public void onCancel() {//没有选中任何分类的时候的回调，所以请求的是全部ITM
        // Called when no category is selected, so the filter is cleared and every category is
        // requested.
        secTypeCode = "";
        cancelSelectedClassification();
    }

    /**
     * 全部
     */
    private void cancelSelectedClassification() {
        // Unlike onRefresh this also closes the drawer, since it is reached from a choice made
        // inside it.
        drawerLayout.closeDrawer(GravityCompat.END);
        pageNo = 1;
        classificationAdapter.cancelSelected();
        processingSearchAndList();
    }



}
