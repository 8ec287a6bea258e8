/*
 * Shows a paged shopping cart grouped by shop. The user can select single items, whole shops or
 * everything, and the selected items' total price is kept up to date. The chosen item ids can be
 * sent to one of three order screens or to a delete request. gwcInfo loads pages into data, and
 * the adapter reports item and shop checkbox changes back through the listener methods, which
 * maintain allListBeen, the selection that numChange totals and that setBuy and delete read.
 * Refresh, resume, showing the fragment, a successful delete and an OK result for request code 11
 * all reset paging to 1, clear the lists and reload.
 */
package com.quanora.dragonservicecenter.cdy2;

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
import java.util.Iterator;
import java.util.List;

/**
 * Implements the adapter's item checkbox, quantity and shop selection callbacks plus
 * pull-to-refresh, so selection state lives here while the adapter drives it.
 */
public class ZRealHomeShoppingCarFragment2 extends BaseFragment implements RealHomeShoppingCarGoodsListAdapter.CheckedChangeListener, RealHomeShoppingCarGoodsListAdapter.NumChangeListener, RealHomeShoppingCarAdapter.ShopSelector, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.all_selecter)
    CheckBox allSelecter;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.m_root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    private RealHomeShoppingCarAdapter adapter;

    /**
     * When this is true as the fragment is hidden, the price views and buy button are restored and
     * the adapter is told to leave edit mode.
     */
    boolean isEdit = false;
    /**
     * While false, unchecking the select-all box does not clear selections; gwcInfo sets it false
     * around its own setChecked(false), and shopSelectorMinus sets it true before unchecking.
     */
    boolean isCan = true;//是否可以判断全选

    /**
     * Selected items that numChange totals and that buy and delete read; shopSelectorAdd and
     * shopSelectorMinus replace it with the list object the adapter passes, so later clear() calls
     * empty that same object.
     */
    List<RealHomeShoppingCarBean.RealHomeSpListBean> allListBeen = new ArrayList<>();

    //实时价格
    double money = 0;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    /**
     * Shop groups loaded so far across all pages; the adapter is built on this list, and
     * setNewData(data) hands it back the same list after it is cleared.
     */
    List<RealHomeShoppingCarBean> data = new ArrayList<>();

    /**
     * Rebuilt by setBuy with one copy per shop that has selected items, holding only those items.
     */
    ArrayList<RealHomeShoppingCarBean> selecterData = new ArrayList<>();

    /**
     * Page to request next: load-more increments it, a failed load above page 1 decrements it, and
     * every refresh path resets it to 1.
     */
    private int pageNo = 1;

    /**
     * Set false by setBuy when a selected item's tag1 matches neither the requested type nor "3",
     * which blocks the order.
     */
    private boolean bFlag = true;

    private static ZRealHomeShoppingCarFragment2 home;

    /**
     * Lazily creates one shared instance with double-checked locking, so every call returns the
     * same fragment.
     */
    public static BaseFragment getInstance() {
        if (home == null) {
            synchronized (ZRealHomeShoppingCarFragment2.class) {
                if (home == null) {
                    home = new ZRealHomeShoppingCarFragment2();
                }
            }
        }
        return home;
    }

    /**
     * Returns a new fragment with empty arguments, separate from the shared instance.
     */
    public static ZRealHomeShoppingCarFragment2 newInstance() {
        Bundle args = new Bundle();

        ZRealHomeShoppingCarFragment2 fragment = new ZRealHomeShoppingCarFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_car_z2, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Uses the caller's "goodsorgid" extra as the shop filter for loading, falling back to the
        // stored sub-org id when the extra is missing or empty.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        String tradecode = getActivity().getIntent().getStringExtra("tradecode");
        // Code "100002" shows the takeaway and dine-in buttons and hides buy; every other listed
        // code shows only buy, and an unlisted code leaves the inflated layout as it is.
        switch (tradecode) {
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
        }
        // Must follow ButterKnife.bind, because init uses the bound views.
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


    @BindView(R.id.tv_wm)
    TextView tv_wm;
    @BindView(R.id.tv_dc)
    TextView tv_dc;

    /**
     * onRefresh only requests data when this is true; lazyLoadData and onResume set it before
     * calling onRefresh.
     */
    private boolean frist;

    protected Unbinder mUnbinder;

    private String orgId = "";

    private void setVisibleLayout() {
        tv_dc.setVisibility(View.GONE);
        tv_wm.setVisibility(View.GONE);
        buy.setVisibility(View.VISIBLE);
    }

    @Override
    protected void lazyLoadData() {
        data.clear();
        frist = true;
        onRefresh();
    }


    /**
     * Creates the adapter over data with this fragment as both item listeners; load-more moves to
     * the next page and gwcInfo appends it.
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

    /**
     * Sets up the list, the select-all behaviour, the adapter and pull-to-refresh.
     */
    protected void init(Bundle savedInstanceState) {
        //盛放商品的list
        goodsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        goodsList.setHasFixedSize(true);
        //避免滑动卡顿
        goodsList.setFocusable(false);
        //全选(正向)
        allSelecter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSelector) {
                if (isSelector) {//选中全选钮，要进行自动全选子条目操作（先全清了在全选）
                    allListBeen.clear();//全清
                    for (int i = 0; i < data.size(); i++) {//双重for 循环，全选
                        data.get(i).isSelector = isSelector;
                        for (int j = 0; j < data.get(i).details.size(); j++) {
                            data.get(i).details.get(j).isSelector = isSelector;
                            allListBeen.add(data.get(i).details.get(j));//把选中的商品加入集合
                        }
                        // Runs once per shop inside the loop with the list built so far, so after
                        // the last shop the adapter holds every item.
                        adapter.setAllSelector(isSelector, allListBeen);
                        //界面和数据状态没有不同直接刷新会崩掉提示不它不一致
                        if (goodsList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !goodsList.isComputingLayout()) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {//取消全选钮
                    // When one shop is deselected and the box is unchecked programmatically, isAll
                    // is false, so the other shops keep their selection.
                    if (isCan) {
                        if (isAll()) { //判断全选中了 ,(防递归)
                            //将全部数据取消全选状态
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).isSelector = isSelector;
                                for (int j = 0; j < data.get(i).details.size(); j++) {
                                    data.get(i).details.get(j).isSelector = isSelector;
                                    //把选中的商品移除集合
                                    allListBeen.remove(data.get(i).details.get(j));
                                }
                            }
                            adapter.setAllSelector(isSelector, allListBeen);
                            //界面和数据状态没有不同直接刷新会崩掉提示不它不一致
                            if (goodsList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !goodsList.isComputingLayout()) {
                                adapter.notifyDataSetChanged();
                            }
                            // Cleared only after the adapter has been given the emptied list and
                            // refreshed.
                            allListBeen.clear();
                        }
                    }
                }
                Log.d("ContentValues", "checkAdd: setOnCheckedChangeListener");
                //统计金额以及数量
                numChange();
            }
        });
        initData();
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(),R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Checks only the shop-level flags, not each item; with no shops loaded it returns true.
     */
    public boolean isAll() {
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelector) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tags passed to setBuy: "1" opens takeaway, "2" dine-in and "0" the plain order screen.
     */
    @OnClick({R.id.buy, R.id.tv_dc, R.id.tv_wm, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wm:
                setBuy("1");//点击跳转到外卖
                break;
            case R.id.tv_dc:
                setBuy("2");//点击跳转到堂食
                break;
            case R.id.buy:
                setBuy("0");
                break;
            case R.id.tv_delete://删除购物车商品
                // With nothing selected, no delete request is sent.
                if (allListBeen.size() == 0) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (RealHomeShoppingCarBean.RealHomeSpListBean bean : allListBeen) {
                    stringBuilder.append(bean.id).append(",");
                }
                // Drops the trailing comma, so selected ids 5 and 9 become "5,9"; the size check
                // above guarantees there is one to drop.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                delShoppingCar(stringBuilder.toString());
                break;
        }
    }


    /**
     * Collects the selected items shop by shop, rejects a mix of incompatible tags, and otherwise
     * starts the matching order screen with the ids.
     */
    private void setBuy(String type) {
        bFlag = true;
        selecterData.clear();
        for (int i = 0; i < data.size(); i++) {
            RealHomeShoppingCarBean raw = new RealHomeShoppingCarBean();
            raw.details = new ArrayList<>();
            RealHomeShoppingCarBean entity = data.get(i);
            List<RealHomeShoppingCarBean.RealHomeSpListBean> list = entity.details;
            boolean isAdd = false;
            for (int j = 0; j < list.size(); j++) {
                RealHomeShoppingCarBean.RealHomeSpListBean single = list.get(j);
                // Keeps an item only if it is in the current selection, so shops with nothing
                // selected are skipped.
                if (allListBeen.contains(single)) {
                    raw.details.add(single);
                    raw.isSelector = entity.isSelector;
                    raw.orgId = entity.orgId;
                    raw.orgName = entity.orgName;
                    isAdd = true;
                }
            }
            if (isAdd) {
                selecterData.add(raw);
            }
        }
        if (selecterData.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<RealHomeShoppingCarBean> iterator = selecterData.iterator();
            while (iterator.hasNext()) {
                List<RealHomeShoppingCarBean.RealHomeSpListBean> list = iterator.next().details;
                for (int j = 0; j < list.size(); j++) {
                    RealHomeShoppingCarBean.RealHomeSpListBean single = list.get(j);
                    // An item passes when its tag1 equals the type or is "3"; for type "1", tags
                    // "1" and "3" pass, but a "2" sets bFlag false and only the toast is shown.
                    if (!type.equals(single.tag1)) {
                        if (!"3".equals(single.tag1)) {

                            bFlag = false;
                        }
                    }
                    // Unlike delete, the trailing comma stays, so ids 5 and 9 are sent as "5,9,".
                    stringBuilder.append(single.id).append(",");
                }
            }
            Intent intent = null;
            switch (type) {
                case "0":
                    intent = new Intent(getActivity(), OrderDetailsXdActivity.class);
                    break;
                case "1":
                    intent = new Intent(getActivity(), CateringGoodsXdWmActivity.class);
                    break;
                case "2":
                    intent = new Intent(getActivity(), CateringGoodsXdActivity.class);
                    break;

            }
            if (!bFlag) {
                ToastDialog.show(getActivity(), "外卖菜品与到店订餐菜品不可同时下单！");
            } else {
                intent.putExtra("ids", stringBuilder.toString());
                startActivity(intent);
                // Cleared only after a launch; on a tag mismatch the rebuilt groups remain until
                // the next call.
                selecterData.clear();
            }

        } else {
            ToastDialog.show(getActivity(), "请先选择商品");
        }
    }


    /**
     * Adds the item only if absent, so repeated callbacks for one item do not count its price
     * twice.
     */
    @Override
    public void checkAdd(RealHomeShoppingCarBean.RealHomeSpListBean bean) {
        if (!allListBeen.contains(bean)) {
            allListBeen.add(bean);
        }
        Log.d("ContentValues", "checkAdd: checkAdd");
        numChange();
    }

    @Override
    public void checkMinus(RealHomeShoppingCarBean.RealHomeSpListBean bean) {

        if (allListBeen.contains(bean)) {
            allListBeen.remove(bean);
        }
        Log.d("ContentValues", "checkAdd: checkMinus");
        numChange();
    }

    /**
     * Recomputes the total from scratch as the sum of price times goodscount; items at 12.5 x 2
     * and 3 x 1 give 28, shown as "¥28.00".
     */
    @Override
    public void numChange() {
        money = 0;
        if (allListBeen.size() > 0) {
            for (RealHomeShoppingCarBean.RealHomeSpListBean bean : allListBeen) {
                money += bean.price * bean.goodscount;
            }
        }
        allMoney.getVisibility();
        allMoney.setText("¥" + new DecimalFormat("0.00").format(money));
    }

    /**
     * Sends the item's id, shop id and current goodscount to the server, shows a loading dialog
     * handed to the wrapper, and does nothing with the response.
     */
    @Override
    public void upNum(RealHomeShoppingCarBean.RealHomeSpListBean realHomeShopping, int type) {
        LoadingDialog loading = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.orgId = realHomeShopping.orgid;
        bean.orgid = realHomeShopping.orgid;
        bean.goodsCount = realHomeShopping.goodscount;
        bean.id = realHomeShopping.id;
        bean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService().realHomeShoppingCartUpData(bean)
                .compose(new SimpleTransFormer<RealHomeShoppingCartNumberInfo>(RealHomeShoppingCartNumberInfo.class))
                .subscribeWith(new DisposableWrapper<RealHomeShoppingCartNumberInfo>(loading) {
                    @Override
                    public void onNext(RealHomeShoppingCartNumberInfo realHomeShoppingCartNumberInfo) {
                    }
                }));
    }


    /**
     * Deletes one item by its id through the same request as multi-delete, which then reloads the
     * cart.
     */
    @Override
    public void del(RealHomeShoppingCarBean.RealHomeSpListBean realHomeShopping2) {
        delShoppingCar(realHomeShopping2.id);
    }

    /**
     * Checking the select-all box here fires its listener, which rebuilds the selection from every
     * item of every shop.
     */
    @Override
    public void shopSelectorAdd(List<RealHomeShoppingCarBean.RealHomeSpListBean> shopSelectors) {
        allListBeen = shopSelectors;
        if (isAll()) { //判断全选中了
            allSelecter.setChecked(true);
        }
        Log.d("ContentValues", "checkAdd: shopSelectorAdd");
        numChange();
    }

    /**
     * Unchecking select-all with isCan true lets the listener run, but it clears nothing unless
     * every shop is still flagged.
     */
    @Override
    public void shopSelectorMinus(List<RealHomeShoppingCarBean.RealHomeSpListBean> shopSelectors) {
        allListBeen = shopSelectors;
        isCan = true;
        allSelecter.setChecked(false);
        Log.d("ContentValues", "checkAdd: shopSelectorMinus");
        numChange();
    }

    /**
     * Held in a field so the dialog's own click listener can dismiss it.
     */
    private Dialog dialog;

    /**
     * Hiding clears every item and shop selection and leaves edit mode; showing again reloads from
     * page 1 even when the network hint is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            for (int i = 0; i < data.size(); i++) {//双重for 循环，取消选中
                data.get(i).isSelector = false;
                for (int j = 0; j < data.get(i).details.size(); j++) {
                    data.get(i).details.get(j).isSelector = false;
                }
            }
            allListBeen.clear();
            allSelecter.setChecked(false);
            adapter.setHidden(hidden);
            //界面和数据状态没有不同直接刷新会崩掉提示不它不一致
            if (goodsList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !goodsList.isComputingLayout()) {
                adapter.notifyDataSetChanged();
            }
            if (isEdit) {
                allMoney.setVisibility(View.VISIBLE);
                freight.setVisibility(View.VISIBLE);
                isEdit = false;
                adapter.setEdit(isEdit);
                if (goodsList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !goodsList.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }
                buy.setText("立即购买");
                buy.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            }
        } else {//显示时重新加载数据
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
     * Each resume drops the loaded cart and reloads page 1, so changes made on other screens show
     * up.
     */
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
        // An OK result for request code 11 resets the selection and reloads page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            pageNo = 1;
            allListBeen.clear();
            this.data.clear();
            adapter.setNewData(this.data);
            gwcInfo();
        } else if (requestCode == 904 && data != null) {
            //如果是设备返回数据拿去判断
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("result_string");
            if (bundle.getInt("result_type") == 3) {
            } else if (bundle.getInt("result_type") == 4) {
                if (result.contains("dptgEwm#")) {
                    String replace = result.substring("dptgEwm#".length(), result.length());
                } else if (result.contains("dpEwm#")) {
                    String replace = result.substring("dpEwm#".length(), result.length());
                }
            } else if (bundle.getInt("result_type") == 2) {//无法识别
                // Result type 2 shows an unrecognised-code toast.
                ToastDialog.show(getActivity(), "无法识别");
            }
        }
    }

    /**
     * Requests one page of 20 cart groups for orgId; it returns without a request when the stored
     * sign is empty.
     */
    public void gwcInfo() {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            return;
        }
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.pageNo = pageNo;
        bean.pageSize = 20;
        bean.orgId = orgId;
        bean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService().getRealHomeShoppingCarInfo(bean)
                .compose(new SimpleTransFormer<List<RealHomeShoppingCarBean>>(RealHomeShoppingCarBean.class))
                .subscribeWith(new DisposableWrapper<List<RealHomeShoppingCarBean>>() {
                    @Override
                    public void onNext(List<RealHomeShoppingCarBean> realHomeShoppingCarBean) {
                        if (realHomeShoppingCarBean != null && realHomeShoppingCarBean.size() > 0) {
                            adapter.loadMoreComplete();
                            // A later page may continue a shop from the previous page; a group
                            // whose orgName and orgId match an existing group has its details
                            // appended there instead of adding a new row.
                            if (data.size() > 0) {
                                for (int i = 0; i < realHomeShoppingCarBean.size(); i++) {
                                    RealHomeShoppingCarBean entity = realHomeShoppingCarBean.get(i);
                                    boolean isAdded = true;
                                    for (int j = 0; j < data.size(); j++) {
                                        RealHomeShoppingCarBean entity1 = data.get(j);
                                        // Groups with an empty name or id or null details never
                                        // match, so they are always added as new rows.
                                        if (!TextUtils.isEmpty(entity.orgName) && !TextUtils.isEmpty(entity.orgId) && entity.details != null) {
                                            if (entity.orgName.equals(entity1.orgName) && entity.orgId.equals(entity1.orgId)) {
                                                entity1.details.addAll(entity.details);
                                                isAdded = false;
                                            }
                                        }
                                    }
                                    if (isAdded) {
                                        data.add(entity);
                                    }
                                }
                            } else {
                                data.addAll(realHomeShoppingCarBean);
                            }
                            // A full page of 20 leaves load-more active; a page of 7, or an empty
                            // page, ends it.
                            if (realHomeShoppingCarBean.size() < 20) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        // Unchecks select-all without clearing selections and then restores isCan;
                        // the total is recomputed from allListBeen.
                        isCan = false;
                        allSelecter.setChecked(false);
                        numChange();
                        adapter.notifyDataSetChanged();
                        isCan = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps back so the next load-more retries the page that failed.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, stopping the pull-to-refresh spinner.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    /**
     * Sends comma-separated ids; on success it clears the selection and reloads the cart from page
     * 1.
     */
    public void delShoppingCar(String ids) {
        LoadingDialog loading = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.ids = ids;
        bean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService().delShoppingCartGoods(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loading) {
                    @Override
                    public void onNext(String string) {
                        //删除成功 刷新购物车数据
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
        if (frist) {
            gwcInfo();
        }
    }
}
