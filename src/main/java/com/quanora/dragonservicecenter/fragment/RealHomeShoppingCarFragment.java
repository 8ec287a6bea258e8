/*
 * Shows the shopping cart as shop groups holding item rows, tracks which items are checked, totals
 * their price, and sends checkout or delete requests. Cart pages of 20 come from the API through
 * gwcInfo, which appends them to data and merges a returned shop into an existing group with the
 * same orgId and orgName. The adapter calls back through the checked, count and shop selector
 * interfaces. Each callback updates allListBeen, the list of checked items, and then calls
 * numChange to recompute the total. Refresh, delete, showing the fragment again and a result with
 * request code 11 all reset to page 1, clear data and reload.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.PlaceOrderActivity;
import com.quanora.dragonservicecenter.adapter.RealHomeShoppingCarAdapter;
import com.quanora.dragonservicecenter.adapter.RealHomeShoppingCarGoodsListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCarBean;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCartNumberInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.NetWorkUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own adapter, for item checks, count changes and whole-shop
 * selection, and for the pull-to-refresh gesture, so all cart state changes pass through this
 * class.
 */
public class RealHomeShoppingCarFragment extends BaseFragment implements RealHomeShoppingCarGoodsListAdapter.CheckedChangeListener, RealHomeShoppingCarGoodsListAdapter.NumChangeListener, RealHomeShoppingCarAdapter.ShopSelector, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.all_selecter)
    CheckBox allSelecter;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.m_root_view)
    LinearLayout mRootView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private RealHomeShoppingCarAdapter adapter;

    protected Unbinder mUnbinder;
    /**
     * True while the cart is in edit mode; onHiddenChanged leaves edit mode and restores the buy
     * button when the fragment is hidden.
     */
    boolean isEdit = false;
    /**
     * Guards the select-all listener. gwcInfo sets it false around setChecked(false), so
     * unchecking the box after a load only updates the total and does not clear any item flags.
     */
    boolean isCan = true;
    /**
     * Items currently checked across every shop. Prices in numChange, checkout filtering and the
     * delete ids all read this list, and shopSelectorAdd and shopSelectorMinus can swap it for the
     * list the adapter passes in.
     */
    List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen = new ArrayList<>();
    double money = 0;
    double freights = 0;

    /**
     * Shop groups shown in the list. The adapter is built on this same list object, so clearing it
     * and calling setNewData(data) keeps both views of the cart in step.
     */
    List<RealHomeShoppingCarBean> data = new ArrayList<>();
    /**
     * Rebuilt on each buy click to hold copies of the shop groups that contain only their checked
     * items.
     */
    ArrayList<RealHomeShoppingCarBean> selecterData = new ArrayList<>();

    //分页主要参数
    int pageNo = 1;

    private static RealHomeShoppingCarFragment home;

    /**
     * Returns one shared instance, created lazily with a null check inside the class lock so that
     * two threads cannot both create it. newInstance, by contrast, makes a fresh fragment on each
     * call.
     */
    public static BaseFragment getInstance() {
        if (home == null) {
            synchronized (RealHomeShoppingCarFragment.class) {
                if (home == null) {
                    home = new RealHomeShoppingCarFragment();
                }
            }
        }
        return home;
    }

    public static RealHomeShoppingCarFragment newInstance() {
        Bundle args = new Bundle();

        RealHomeShoppingCarFragment fragment = new RealHomeShoppingCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_car, container, false);
        // The returned Unbinder is kept so the bound views can be released later. The views must
        // be bound before init runs, because init uses goodsList and allSelecter.
        mUnbinder = ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    @Override
    protected void lazyLoadData() {
        // Clears the list before onRefresh, which clears it again and requests page 1.
        data.clear();
        onRefresh();
    }

    protected void initData() {
        adapter = new RealHomeShoppingCarAdapter(data, this,this);
        adapter.setShopSelector(this);
        goodsList.setAdapter(adapter);
        // Load more raises pageNo before requesting the next page. If that request fails, onError
        // lowers pageNo again, so a retry asks for the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                gwcInfo();
            }
        }, goodsList);
    }


    protected void init(Bundle savedInstanceState) {
        // Called from onCreateView after binding. It sets up the list, the select-all listener and
        // the adapter (through initData), then the refresh colours and listener.
        goodsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        goodsList.setHasFixedSize(true);
        goodsList.setFocusable(false);
        allSelecter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSelector) {
                // Checking rebuilds allListBeen from scratch with every item of every shop and
                // marks all shops and items selected. The adapter receives the list after each
                // shop is processed, so at the end it holds all items.
                if (isSelector) {
                    allListBeen.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isSelector = isSelector;
                        for (int j = 0; j < data.get(i).details.size(); j++) {
                            data.get(i).details.get(j).isSelector = isSelector;
                            allListBeen.add(data.get(i).details.get(j));
                        }
                        adapter.setAllSelector(isSelector, allListBeen);
                        // A scroll state of 0 is idle. RecyclerView throws if it is notified while
                        // computing layout, so the refresh is skipped while the list is busy.
                        if (goodsList.getScrollState() == 0 && !goodsList.isComputingLayout()) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (isCan) {
                        // Unchecking clears every flag only while isCan is true and every shop is
                        // still marked selected. If one shop was deselected first, isAll is false
                        // and the other selections stay.
                        if (isAll()) {
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).isSelector = isSelector;
                                for (int j = 0; j < data.get(i).details.size(); j++) {
                                    data.get(i).details.get(j).isSelector = isSelector;
                                    allListBeen.remove(data.get(i).details.get(j));
                                }
                            }
                            adapter.setAllSelector(isSelector, allListBeen);
                            if (goodsList.getScrollState() == 0 && !goodsList.isComputingLayout()) {
                                adapter.notifyDataSetChanged();
                            }
                            // The list is emptied only after the adapter has received it, so the
                            // adapter is handed the same list object, now empty.
                            allListBeen.clear();
                        }
                    }
                }
                Log.d("ContentValues", "checkAdd: setOnCheckedChangeListener");
                // Runs after either branch, so the total always matches allListBeen. After a full
                // uncheck it shows ¥0.00.
                numChange();
            }
        });
        initData();
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
    }

    //订单是否全部选择
    public boolean isAll() {
        // Checks only the shop-level flags, not the items. An empty cart counts as all selected.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelector) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.buy, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy:// 结算
                selecterData.clear();
                boolean isCross = false;
                // Builds one new bean per shop that has at least one checked item, copying its org
                // fields and only the checked details. Shops with no checked item are left out.
                for (int j = 0; j < data.size(); j++) {
                    RealHomeShoppingCarBean dataBean = new RealHomeShoppingCarBean();
                    dataBean.details = new ArrayList<>();
                    RealHomeShoppingCarBean datas = data.get(j);
                    List<RealHomeShoppingCarBean.RealHomeSpListBean> details = datas.details;
                    boolean isAdd = false;
                    for (int i = 0; i < details.size(); i++) {
                        RealHomeShoppingCarBean.RealHomeSpListBean listBean = details.get(i);
                        if (allListBeen.contains(listBean)) {
                            dataBean.details.add(listBean);
                            dataBean.isSelector = datas.isSelector;
                            dataBean.orgId = datas.orgId;
                            dataBean.orgName = datas.orgName;
                            isAdd = true;
                        }
                    }
                    if (isAdd) {
                        selecterData.add(dataBean);
                    }
                }

                if (selecterData.size() > 0) {
                    boolean moreShop = false;
                    // More than one shop in the selection counts as a cross-shop order.
                    if (selecterData.size() > 1) {
                        moreShop = true;
                    }
                    StringBuilder ids = new StringBuilder();
                    for (RealHomeShoppingCarBean bean : selecterData) {
                        for (RealHomeShoppingCarBean.RealHomeSpListBean listBean : bean.details) {
                            // Any checked item whose iscross is "1" marks the whole selection.
                            // Combined with moreShop, this blocks checkout with a toast before any
                            // activity starts.
                            if ("1".equals(listBean.iscross)) {
                                isCross = true;
                            }
                            ids.append(listBean.id);
                            // The trailing comma is kept here. For items 5 and 7 the extra is
                            // "5,7,".
                            ids.append(",");
                        }
                    }
                    if(isCross&&moreShop){
                        ToastDialog.show(getActivity(),"跨境商品不能跨店购买");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                    intent.putExtra("isCross", isCross);
                    intent.putExtra("ids", ids.toString());
                    startActivity(intent);
                    selecterData.clear();

                } else {
                    ToastDialog.show(getActivity(), "请先选择商品");
                }
                break;
            case R.id.tv_delete:
                // Nothing is sent when no item is checked.
                if (allListBeen.size() == 0) {
                    return;
                }
                StringBuilder delID = new StringBuilder();
                for (RealHomeShoppingCarBean.RealHomeSpListBean bean : allListBeen) {
                    delID.append(bean.id);
                    delID.append(",");
                }
                // Drops the final comma, so items 5 and 7 give "5,7" for the delete request.
                delID.deleteCharAt(delID.length() - 1);
                delShoppingCar(delID.toString());
                break;
        }
    }


    @Override
    public void checkAdd(RealHomeShoppingCarBean.RealHomeSpListBean item) {
        // Skips duplicates, so checking the same item twice cannot count its price twice.
        if (!allListBeen.contains(item)) {
            allListBeen.add(item);
        }
        Log.d("ContentValues", "checkAdd: checkAdd");
        numChange();

    }

    @Override
    public void checkMinus(RealHomeShoppingCarBean.RealHomeSpListBean item) {
        // The contains check makes removing an item that is not in the list a no-op.
        if (allListBeen.contains(item)) {
            allListBeen.remove(item);
        }
        Log.d("ContentValues", "checkAdd: checkMinus");

        numChange();
    }

    @Override
    public void numChange() {
        // Starts from zero and sums price times goodscount over the checked items. For prices
        // 12.5×3 and 4×1 the label reads ¥41.50, and with no checked items it reads ¥0.00.
        money = 0;
        if (allListBeen.size() > 0) {
            for (RealHomeShoppingCarBean.RealHomeSpListBean bean : allListBeen) {
                money = money + bean.price * bean.goodscount;
            }
        }
        allMoney.getVisibility();
        allMoney.setText("¥" + new DecimalFormat("0.00").format(money));
    }

    //角标改变要时时请求修改后台
    @Override
    public void upNum(RealHomeShoppingCarBean.RealHomeSpListBean item, int isMinus) {
        // Sends the item's current goodscount to the server with both orgId spellings filled. The
        // empty onNext ignores the reply, and the dialog is passed to the wrapper with the
        // request.
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.orgId = item.orgid;
        bean.orgid = item.orgid;
        bean.goodsCount = item.goodscount;
        bean.id = item.id;
        compositeDisposable.add(Api.getInstance().getApiService()
                .realHomeShoppingCartUpData(bean)
                .compose(new SimpleTransFormer<>(RealHomeShoppingCartNumberInfo.class))
                .subscribeWith(new DisposableWrapper<RealHomeShoppingCartNumberInfo>(dialog) {
                    @Override
                    public void onNext(RealHomeShoppingCartNumberInfo result) {
                    }
                }));
    }

    @Override
    public void del(RealHomeShoppingCarBean.RealHomeSpListBean item) {
        // Deleting a single row goes through the same request as a batch delete, so it also clears
        // the checked items and reloads from page 1.
        delShoppingCar(item.id);
    }

    @Override
    public void shopSelectorAdd(List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen) {
        // From here the field refers to the adapter's list, so later clear and remove calls in
        // this class change that same list.
        this.allListBeen = allListBeen;
        if (isAll()) {
            // Ticks select-all only when every shop is now flagged. Because the box is already
            // checked or the listener runs the checked branch, selections are rebuilt from data.
            allSelecter.setChecked(true);
        }
        Log.d("ContentValues", "checkAdd: shopSelectorAdd");

        numChange();
    }

    @Override
    public void shopSelectorMinus(List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen) {
        this.allListBeen = allListBeen;
        // Setting isCan to true lets the listener run. When this shop is already unflagged, isAll
        // returns false and the other shops keep their selections.
        isCan = true;
        allSelecter.setChecked(false);
        Log.d("ContentValues", "checkAdd: shopSelectorMinus");

        numChange();
    }

    private Dialog dialog;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment drops all selections and leaves edit mode, so it is shown again with
        // a clean state.
        if (hidden) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelector= false;
                for (int j = 0; j < data.get(i).details.size(); j++) {
                    data.get(i).details.get(j).isSelector = false;
                }
            }
            allListBeen.clear();
            allSelecter.setChecked(false);
            adapter.setHidden(hidden);
            if (goodsList.getScrollState() == 0 && !goodsList.isComputingLayout()) {
                adapter.notifyDataSetChanged();
            }

            if (isEdit) {
                allMoney.setVisibility(View.VISIBLE);
                freight.setVisibility(View.VISIBLE);
                isEdit = false;
                adapter.setEdit(isEdit);
                if (goodsList.getScrollState() == 0 && !goodsList.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }
                buy.setText("立即购买");
                buy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }

        } else {
            // Without a network a dialog is shown, but the reload below is still requested.
            if (!NetWorkUtils.isNetworkConnected(getContext())) {
                dialog = CustomDialog.HintNoTitleLongDialog(getActivity(), "请打开网络连接", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
            }

            // Each time the fragment is shown again, the cart reloads from page 1.
            pageNo = 1;
            data.clear();
            adapter.setNewData(data);
            gwcInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 11 also clears checked items before reloading, because
        // the old item objects are replaced.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            pageNo = 1;
            allListBeen.clear();
            this.data.clear();
            adapter.setNewData(this.data);
            gwcInfo();
        } else if (requestCode == 904) {
            if (data == null) {
                return;
            }
            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String saoResult = bundle.getString("result_string");
            if (bundle.getInt("result_type") == 3) {
            } else if (bundle.getInt("result_type") == 4) {
                // Result type 4 strips the leading marker from the scan text by its length: 8
                // characters for the first marker, 6 for the second.
                if (saoResult.contains("dptgEwm#")) {
                    saoResult = saoResult.substring(8, saoResult.length());
                } else if (saoResult.contains("dpEwm#")) {
                    saoResult = saoResult.substring(6, saoResult.length());
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastDialog.show(getActivity(), "无法识别");
            }
        }
    }


    /**
     * Shows the refresh spinner if it is not already showing, then requests page pageNo with a
     * page size of 20.
     */
    public void gwcInfo() {
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.pageNo = pageNo;
        bean.pageSize = 20;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRealHomeShoppingCarInfo(bean)
                .compose(new SimpleTransFormer<>(RealHomeShoppingCarBean.class))
                .subscribeWith(new DisposableWrapper<List<RealHomeShoppingCarBean>>() {
                    @Override
                    public void onNext(List<RealHomeShoppingCarBean> result) {
                        if (result != null && result.size() > 0) {
                            adapter.loadMoreComplete();
                            // On a later page, a shop whose name and id match an existing group
                            // has its items appended to that group. Shops with a blank name or id,
                            // or with null details, are always added as new groups.
                            if (data.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    RealHomeShoppingCarBean result1 = result.get(i);
                                    boolean addData = true;
                                    for (int j = 0; j < data.size(); j++) {
                                        RealHomeShoppingCarBean resultNew = data.get(j);
                                        if (!TextUtils.isEmpty(result1.orgName) && !TextUtils.isEmpty(result1.orgId) && result1.details != null) {
                                            if (result1.orgName.equals(resultNew.orgName) && result1.orgId.equals(resultNew.orgId) && resultNew.details != null) {
                                                resultNew.details.addAll(result1.details);
                                                addData = false;
                                            }
                                        }
                                    }
                                    if (addData) {
                                        data.add(result1);
                                    }
                                }
                            } else {
                                data.addAll(result);
                            }
                            // The size counts shop groups, not items. Fewer than 20 groups means
                            // this was the last page, so load more is disabled.
                            if (result.size() < 20) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        //计算总价格
                        isCan = false;
                        allSelecter.setChecked(false);
                        numChange();
                        adapter.notifyDataSetChanged();
                        isCan = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //加载更多失败
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                        // Stops the spinner directly on error as well.
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    //删除购物车
    public void delShoppingCar(String ids) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.ids = ids;
        compositeDisposable.add(Api.getInstance().getApiService()
                .delShoppingCartGoods(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String result) {
                        // After a successful delete the cart clears its selections and reloads
                        // from the first page, so the deleted rows disappear.
                        allListBeen.clear();
                        pageNo = 1;
                        data.clear();
                        adapter.setNewData(data);
                        gwcInfo();
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh path: resets paging and selections, empties the adapter, then loads
        // page 1.
        pageNo = 1;
        allListBeen.clear();
        data.clear();
        adapter.setNewData(data);

        gwcInfo();
    }
}
