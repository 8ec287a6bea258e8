/*
 * Shows a paged shopping cart grouped by shop, tracks which line items are ticked, totals their
 * price, and sends the ticked ids either to an order screen or to a delete request. Cart pages
 * come from gwcInfo, which merges each page into data by shop. Refresh, resume, showing the
 * fragment, a delete, and an OK result for request 11 each reset pageNo to 1 and clear data before
 * reloading. allListBeen holds the ticked items; the adapter callbacks and the select-all box feed
 * it, and numChange recomputes the total after every change. init must run after the ButterKnife
 * binding in onCreateView, because it creates the adapter and wires the listeners that the other
 * methods rely on.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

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
import com.quanora.dragonservicecenter.adapter.RealHomeShoppingCarAdapter;
import com.quanora.dragonservicecenter.adapter.RealHomeShoppingCarGoodsListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCarBean;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCartNumberInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.NetWorkUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsXdActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsXdWmActivity;
import com.quanora.dragonservicecenter.zi.ui.order.OrderDetailsXdActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ZRealHomeShoppingCarFragment extends BaseFragment implements RealHomeShoppingCarGoodsListAdapter.CheckedChangeListener, RealHomeShoppingCarGoodsListAdapter.NumChangeListener, RealHomeShoppingCarAdapter.ShopSelector, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared instance, created lazily by getInstance; newInstance builds separate fragments and
     * never touches it.
     */
    private static ZRealHomeShoppingCarFragment home;

    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.all_selecter)
    CheckBox allSelecter;
    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.tv_dc)
    TextView tv_dc;
    @BindView(R.id.tv_wm)
    TextView tv_wm;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.m_root_view)
    LinearLayout mRootView;
    /**
     * Gates onRefresh: gwcInfo is called only after lazyLoadData or onResume has set this to true,
     * so an earlier refresh only clears the list.
     */
    private boolean frist;
    /**
     * Kept in a field so that the hint dialog's own click listener can dismiss it.
     */
    private Dialog dialog;
    /**
     * When true, hiding the fragment turns edit mode off and restores the price views and the buy
     * button.
     */
    boolean isEdit = false;
    /**
     * While false, unchecking the select-all box leaves the selection alone; gwcInfo sets it to
     * false around its own setChecked(false) call.
     */
    boolean isCan = true;
    /**
     * Ticked line items across all shops, used for the total, the delete ids and the order ids;
     * the shop selector callbacks replace it with the adapter's list.
     */
    List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen = new ArrayList<>();
    double money = 0.0;
    /**
     * The shop groups on screen; this same list object is given to the adapter, so changing it
     * needs notifyDataSetChanged.
     */
    List<RealHomeShoppingCarBean> data = new ArrayList<>();

    /**
     * Per-shop copies that hold only the ticked items, rebuilt on every setBuy call.
     */
    ArrayList<RealHomeShoppingCarBean> selecterData = new ArrayList<>();

    private RealHomeShoppingCarAdapter adapter;

    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;

    /**
     * 1-based page of the cart request; load-more increments it and a failed load steps it back.
     */
    private int pageNo = 1;
    /**
     * setBuy clears this when any ticked item's tag1 does not fit the chosen order type.
     */
    private boolean bFlag = true;
    /**
     * Shop id sent with each cart request: the intent extra goodsorgid if it is not empty,
     * otherwise SP.getSubOrgId().
     */
    private String orgId = "";
    protected Unbinder mUnbinder;

    /**
     * On hide, every shop and item is unticked and the selection emptied. On show, the cart
     * reloads from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelector = false;
                for (int j = 0; j < data.get(i).details.size(); j++) {
                    data.get(i).details.get(j).isSelector = false;
                }
            }
            allListBeen.clear();
            // This fires the select-all listener; with every shop now unticked, isAll() is false
            // unless data is empty, so in effect the listener only runs numChange and the total
            // drops to ¥0.00.
            allSelecter.setChecked(false);
            adapter.setHidden(hidden);
            // The list is redrawn only when the RecyclerView is idle (scroll state 0) and not in
            // the middle of a layout pass, because notifying during layout makes RecyclerView
            // throw.
            if (goodsList.getScrollState() == 0) {
                if (!goodsList.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (isEdit) {
                allMoney.setVisibility(View.VISIBLE);
                freight.setVisibility(View.VISIBLE);
                isEdit = false;
                adapter.setEdit(isEdit);
                if (goodsList.getScrollState() == 0) {
                    if (!goodsList.isComputingLayout()) {
                        adapter.notifyDataSetChanged();
                    }
                }
                buy.setText("立即购买");
                buy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        } else if (!hidden) {
            // The network hint is a warning only; the reload below runs either way.
            if (!NetWorkUtils.isNetworkConnected(getContext())) {
                dialog = CustomDialog.HintNoTitleLongDialog(getActivity(), "请打开网络连接", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            pageNo = 1;
            data.clear();
            adapter.setNewData(data);
            gwcInfo();
        }
    }

    /**
     * Returns the one shared instance; the null check is repeated inside the class lock so that
     * two threads cannot both create it.
     */
    public static BaseFragment getInstance() {
        if (home == null) {
            synchronized (ZRealHomeShoppingCarFragment.class) {
                if (home == null) {
                    home = new ZRealHomeShoppingCarFragment();
                }
            }
        }
        return home;
    }

    /**
     * A new fragment with empty arguments on every call, independent of the shared instance.
     */
    public static ZRealHomeShoppingCarFragment newInstance() {
        Bundle args = new Bundle();
        ZRealHomeShoppingCarFragment fragment = new ZRealHomeShoppingCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_car_z, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        // tradecode chooses the buttons: "100002" shows the two catering buttons and hides buy,
        // the other listed codes show only buy, and any other code keeps the layout's defaults.
        String code = getActivity().getIntent().getStringExtra("tradecode");
        Log.d("zgouwuche", "ZRealHomeShoppingCarFragment--onCreateView:tradecode :" + code + "--orgid:" + orgId);
        switch (code) {
            case "100001":
                setVisibleLayout();
                break;
            case "100002":
                tv_dc.setVisibility(View.VISIBLE);
                tv_wm.setVisibility(View.VISIBLE);
                buy.setVisibility(View.GONE);
                break;
            case "100003":
                setVisibleLayout();
                break;
            case "100004":
                setVisibleLayout();
                break;
            case "100005":
                setVisibleLayout();
                break;
            case "100006":
                setVisibleLayout();
                break;
            default:
                break;
        }

        // Must follow ButterKnife.bind, because init uses the bound views.
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings; the next onCreateView binds again.
        mUnbinder.unbind();
    }

    private void setVisibleLayout() {
        tv_dc.setVisibility(View.GONE);
        tv_wm.setVisibility(View.GONE);
        buy.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as onResume: clear, allow loading through frist, then refresh.
     */
    @Override
    protected void lazyLoadData() {
        data.clear();
        frist = true;
        onRefresh();
    }

    /**
     * The adapter gets this fragment as its check, count and shop-selector listener. Its load-more
     * callback advances pageNo and calls gwcInfo, which merges the new page into data.
     */
    protected void initData() {
        adapter = new RealHomeShoppingCarAdapter(data, this, this);
        adapter.setShopSelector(this);
        goodsList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                gwcInfo();
            }
        }, goodsList);
    }


    protected void init(Bundle savedInstanceState) {
        goodsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        goodsList.setHasFixedSize(true);
        goodsList.setFocusable(false);
        allSelecter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSelector) {
                //全选按钮被点击
                if (isSelector) {
                    // Checking rebuilds allListBeen from scratch with every item of every shop, in
                    // list order; for example, shops with 3 and 2 items give 5 entries.
                    // setAllSelector runs once per shop with the list built so far.
                    allListBeen.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isSelector = isSelector;
                        for (int j = 0; j < data.get(i).details.size(); j++) {
                            data.get(i).details.get(j).isSelector = isSelector;
                            allListBeen.add(data.get(i).details.get(j));
                        }
                        adapter.setAllSelector(isSelector, allListBeen);
                        if (goodsList.getScrollState() == 0) {
                            if (!goodsList.isComputingLayout()) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    //全不选按钮被点击
                } else {
                    // Unchecking clears the selection only when isCan is true and every shop is
                    // still ticked. The reload in gwcInfo sets isCan to false first, and
                    // shopSelectorMinus unchecks the box only after a shop has been unticked, so
                    // in those cases the rest of the selection survives.
                    if (isCan && isAll()) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isSelector = isSelector;
                            for (int j = 0; j < data.get(i).details.size(); j++) {
                                data.get(i).details.get(j).isSelector = isSelector;
                                allListBeen.remove(data.get(i).details.get(j));
                            }
                        }
                        adapter.setAllSelector(isSelector, allListBeen);
                        if (goodsList.getScrollState() == 0) {
                            if (!goodsList.isComputingLayout()) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Every selected item was just removed in the loop; this clear also drops
                        // any entry that is no longer in data.
                        allListBeen.clear();
                    }
                }
                Log.d("ContentValues", "checkAdd: setOnCheckedChangeListener");
                // The total is recomputed on both branches, including when the unchecking branch
                // was skipped.
                numChange();
            }
        });
        initData();
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
    }

    //    判断数据是否全选
    public boolean isAll() {
        boolean isSelecter = true;
        boolean hasFalse = false;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelector) {
                isSelecter = false;
                hasFalse = true;
                break;
            }
        }
        if (!hasFalse) {
            isSelecter = true;
        }
        return isSelecter;
    }

    @OnClick({R.id.tv_delete, R.id.buy, R.id.tv_dc, R.id.tv_wm})
    public void onViewClicked(View view) {
        // buy, tv_dc and tv_wm map to order types "0", "2" and "1", as listed in setBuy's
        // parameter note.
        switch (view.getId()) {
            case R.id.buy:
                setBuy("0");
                break;
            case R.id.tv_dc:
                setBuy("2");
                break;
            case R.id.tv_wm:
                setBuy("1");
                break;
            case R.id.tv_delete:
                // With nothing ticked, delete does nothing. Otherwise the ids are joined and the
                // last comma dropped; ids 12 and 15 give "12,15".
                if (allListBeen.size() == 0) return;
                StringBuilder stringBuilder = new StringBuilder();
                for (RealHomeShoppingCarBean.RealHomeSpListBean bean : allListBeen) {
                    stringBuilder.append(bean.id);
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                delShoppingCar(stringBuilder.toString());
                break;
            default:
                break;
        }
    }

    /**
     * @param type 0  普通下单
     *             1  外卖
     *             2  点餐
     */
    private void setBuy(String type) {
        // Groups the ticked items by shop into new beans that copy orgId, orgName and isSelector,
        // and skips shops with no ticked item. The order screen opens only when every ticked item
        // fits the type; otherwise a toast is shown.
        bFlag = true;
        selecterData.clear();
        for (int i = 0; i < data.size(); i++) {
            RealHomeShoppingCarBean bean1 = new RealHomeShoppingCarBean();
            bean1.details = new ArrayList<>();
            RealHomeShoppingCarBean bean = data.get(i);
            List<RealHomeShoppingCarBean.RealHomeSpListBean> list = bean.details;
            boolean hasIt = false;
            for (int j = 0; j < list.size(); j++) {
                RealHomeShoppingCarBean.RealHomeSpListBean l = list.get(j);
                // contains relies on the item's equals, so an item matches only if it is in
                // allListBeen.
                if (allListBeen.contains(l)) {
                    hasIt = true;
                    bean1.details.add(l);
                    bean1.isSelector = bean.isSelector;
                    bean1.orgId = bean.orgId;
                    bean1.orgName = bean.orgName;
                }
            }
            if (hasIt) {
                selecterData.add(bean1);
            }
        }
        if (selecterData.size() > 0) {
            final StringBuilder gwcIDs = new StringBuilder();
            for (RealHomeShoppingCarBean bean : selecterData) {
                for (RealHomeShoppingCarBean.RealHomeSpListBean l : bean.details) {
                    // 商品类型须与下单方式一致，"3" 表示两种方式都可
                    if (!type.equals(l.tag1) && !"3".equals(l.tag1)) {
                        bFlag = false;
                    }
                    // Each id is followed by a comma, the last one included; ids 7 and 9 give
                    // "7,9,".
                    gwcIDs.append(l.id);
                    gwcIDs.append(",");
                }
            }
            Intent intent = null;
            switch (type) {
                case "0":
                    intent = new Intent(getActivity(), OrderDetailsXdActivity.class);
                    break;
                case "1": //外卖
                    intent = new Intent(getActivity(), CateringGoodsXdWmActivity.class);
                    break;
                case "2": //点餐
                    intent = new Intent(getActivity(), CateringGoodsXdActivity.class);
                    break;
                default:
                    break;
            }
            // All ids are collected before the check, so one item that does not fit blocks the
            // whole order.
            if (bFlag) {
                intent.putExtra("ids", gwcIDs.toString());
                startActivity(intent);
                // Cleared only after a launch; it is rebuilt on the next call anyway.
                selecterData.clear();
            } else {
                ToastDialog.show(getActivity(), "外卖菜品与到店订餐菜品不可同时下单！");
            }
        } else {
            ToastDialog.show(getActivity(), "请先选择商品");
        }
    }

    /**
     * Adds an item at most once, then refreshes the total.
     */
    @Override
    public void checkAdd(RealHomeShoppingCarBean.RealHomeSpListBean bean) {
        if (!allListBeen.contains(bean)) {
            allListBeen.add(bean);
        }
        Log.d("ContentValues", "checkAdd: checkAdd");
        numChange();
    }

    /**
     * Removes the item if present, then refreshes the total.
     */
    @Override
    public void checkMinus(RealHomeShoppingCarBean.RealHomeSpListBean bean) {
        if (allListBeen.contains(bean)) {
            allListBeen.remove(bean);
        }
        Log.d("ContentValues", "checkAdd: checkMinus");
        numChange();
    }

    @Override
    public void numChange() {
        money = 0.0;
        if (allListBeen.size() > 0) {
            for (RealHomeShoppingCarBean.RealHomeSpListBean bean : allListBeen) {
                money += bean.price * bean.goodscount;
            }
        }
        allMoney.setText("¥" + new DecimalFormat("0.00").format(money));
    }

    @Override
    public void upNum(final RealHomeShoppingCarBean.RealHomeSpListBean bean, final int count) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = bean.orgid;
        requestBean.orgid = bean.orgid;
        requestBean.goodsCount = bean.goodscount;
        requestBean.id = bean.id;
        requestBean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .realHomeShoppingCartUpData(requestBean)
                .compose(new SimpleTransFormer<>(RealHomeShoppingCartNumberInfo.class))
                .subscribeWith(new DisposableWrapper<RealHomeShoppingCartNumberInfo>(dialog) {
                    @Override
                    public void onNext(RealHomeShoppingCartNumberInfo list) {
                    }
                }));
    }

    @Override
    public void del(RealHomeShoppingCarBean.RealHomeSpListBean bean) {
        delShoppingCar(bean.id);
    }

    @Override
    public void shopSelectorAdd(List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen) {
        this.allListBeen = allListBeen;
        if (isAll()) {
            allSelecter.setChecked(true);
        }
        Log.d("ContentValues", "checkAdd: shopSelectorAdd");
        numChange();
    }

    @Override
    public void shopSelectorMinus(List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen) {
        this.allListBeen = allListBeen;
        isCan = true;
        allSelecter.setChecked(false);
        Log.d("ContentValues", "checkAdd: shopSelectorMinus");
        numChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        data.clear();
        frist = true;
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            pageNo = 1;
            allListBeen.clear();
            this.data.clear();
            adapter.setNewData(this.data);
            gwcInfo();
        } else if (requestCode == 904 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("result_string");
            // result_type 3 skips all handling.
            if (bundle.getInt("result_type") != 3) {
                if (bundle.getInt("result_type") == 4) {
                    if (result.contains("dptgEwm#")) {
                        result = result.substring(8, result.length());
                    } else if (result.contains("dpEwm#")) {
                        result = result.substring(6, result.length());
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastDialog.show(getActivity(), "无法识别");
                }
            }
        }
    }

    /**
     * 购物车信息
     */
    public void gwcInfo() {
        // Returns early if SP.getOnlingeSign() is empty. Otherwise it fetches page pageNo, 20
        // rows, for orgId, and merges the page into data.
        Log.d("zgouwuche", "gwcInfo: 获取购物车信息：");
        if (TextUtils.isEmpty(SP.getOnlingeSign())) return;
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        final RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = 20;
        requestBean.orgId = orgId;
        requestBean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRealHomeShoppingCarInfo(requestBean)
                .compose(new SimpleTransFormer<>(RealHomeShoppingCarBean.class))
                .subscribeWith(new DisposableWrapper<List<RealHomeShoppingCarBean>>() {
                    @Override
                    public void onNext(List<RealHomeShoppingCarBean> list) {
                        if (list != null && list.size() > 0) {
                            adapter.loadMoreComplete();
                            // On page 1 data is empty, so the page is added as it is; later pages
                            // are merged shop by shop.
                            if (data.size() > 0) {
                                // 同一店铺的商品合并到已有分组
                                for (int i = 0; i < list.size(); i++) {
                                    boolean add = true;
                                    RealHomeShoppingCarBean bean = list.get(i);
                                    for (int j = 0; j < data.size(); j++) {
                                        RealHomeShoppingCarBean oldBean = data.get(j);
                                        // A group is merged only if it has orgName, orgId and
                                        // details, and it matches an existing group only when both
                                        // orgName and orgId are equal. Its items are then appended
                                        // to that group instead of creating a new one.
                                        if (!TextUtils.isEmpty(bean.orgName) && !TextUtils.isEmpty(bean.orgId) &&
                                                bean.details != null) {
                                            if (bean.orgName.equals(oldBean.orgName) && bean.orgId.equals(oldBean.orgId)) {
                                                add = false;
                                                oldBean.details.addAll(bean.details);
                                            }
                                        }
                                    }
                                    if (add) {
                                        data.add(bean);
                                    }
                                }
                            } else {
                                data.addAll(list);
                            }
                            // A page shorter than the page size of 20 is treated as the last one.
                            if (list.size() < 20) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        // isCan is false while the box is unchecked, so the listener skips the
                        // deselect loop. The selection was already cleared by the caller before
                        // the load.
                        isCan = false;
                        allSelecter.setChecked(false);
                        numChange();
                        adapter.notifyDataSetChanged();
                        isCan = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("zgouwuche", "onError: " + e);
                        // Steps pageNo back so that the next load-more asks for the same page
                        // again; for example, a failed page 3 leaves pageNo at 2.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the refresh spinner that gwcInfo started.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * ids is one id or a comma-separated list. On success the selection is cleared and the cart
     * reloads from page 1.
     */
    public void delShoppingCar(String ids) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean requestBean = new RequestBean();
        requestBean.ids = ids;
        requestBean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .delShoppingCartGoods(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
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
        pageNo = 1;
        allListBeen.clear();
        data.clear();
        adapter.setNewData(data);
        if (frist) gwcInfo();
    }

}
