/*
 * Shows a paged two-column grid of goods, filtered by a source tab, a first-level category and a
 * second-level category, with two horizontal category strips above it. onCreateView binds the
 * views, then initRecyclerView builds the three adapters and initTypeBanner builds the tab row;
 * only after that does getClassification fetch the first-level categories, because its success
 * handler uses those adapters. Tapping a tab changes goodfrom and cstype and reloads the
 * categories. Every successful category load, category tap, "all" tap and pull-to-refresh ends in
 * onRefresh, which restarts at page 1 and calls getSellingColumnGoods. The filter codes, page
 * number and selected positions are fields shared by all these callbacks, so each request reads
 * whatever values the last tap left.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationOne;
import com.quanora.dragonservicecenter.bean.Classificationtwo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.adapter.YCOneAdapter;
import com.quanora.dragonservicecenter.cdy2.adapter.YCSYAdapter;
import com.quanora.dragonservicecenter.cdy2.adapter.YCTwoAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean2;
import com.quanora.dragonservicecenter.cdy2.bean.SellingHomeBean2;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class YCSYFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    YCSYAdapter adapter;
    /**
     * Goods shown in the grid. The same list object is given to YCSYAdapter's constructor and to
     * setNewData in onRefresh; page 1 replaces its contents and later pages append to it.
     */
    List<SellingHomeBean2.SellingGoodsBean2> list = new ArrayList<>();
    //one  two 数据
    String firTypeCode = "";
    /**
     * Code of the selected second-level category. It is handled the same way as firTypeCode but
     * drives qbTxttwo; only a second-level row tap sets it to a non-empty value.
     */
    String secTypeCode = "";
    ArrayList<Classification> classifyList = new ArrayList<>();
    ArrayList<ClassificationOne> oneList = new ArrayList<>();
    ArrayList<Classificationtwo> twoList = new ArrayList<>();
    /**
     * Goods-source value sent with each goods request. The five tab handlers set it to "4", "2",
     * "1", "0" and "5", each paired with a cstype value.
     */
    private String goodfrom = "4";//商品来自标识
    private String goodfrom2 = "1";
    /**
     * Organisation id sent with each goods request and passed to the detail screen;
     * getClassification and the search button use the same literal directly.
     */
    String orgId = "1101000001";
    /**
     * Page to request next. onRefresh resets it to 1, load-more increments it before fetching, and
     * onError rolls it back.
     */
    private int pageNo = 1;
    /**
     * Page size, also used as the end test: a page with fewer than 30 items ends load-more.
     */
    private int pageSize = 30;

    private List<String> orgtypeList = new ArrayList<>();
    private boolean isCreaded = false;
    private String goodsorgid = "";//从预览进入的商家id
    /**
     * Category set sent to getClassification. Each tab sets it from "1" to "5" together with
     * goodfrom.
     */
    private String cstype = "1";
    private TextView cwTxt;
    private TextView gcTxt;
    private ImageView ivGuoJi;
    private ImageView ivJingPin;
    private TextView jkTxt;
    private TextView kjTxt;
    private TextView wmTxt;
    private TextView jsTxt;

    private ImageView ivKuaJing;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.banner_type)
    BGABanner bannerType;
    @BindView(R.id.rv_goodsOne)
    RecyclerView rv_goodsOne;
    @BindView(R.id.rv_goodsTwo)
    RecyclerView rv_goodsTwo;
    //一级、二级分类点击时的位置
    private int currentPosition = 100;
    private int currentPositionTwo = 100;
    @BindView(R.id.qbTxt)//一级分类全部
            TextView qbTxt;
    @BindView(R.id.qbTxttwo)//二级分类全部
            TextView qbTxttwo;
    protected Unbinder mUnbinder;
    /**
     * Latitude and longitude as strings, written by initLocation's success callback; both start as
     * "0".
     */
    private String mLat = "0";
    private String mLon = "0";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything else here, since initRecyclerView and
        // initTypeBanner dereference the @BindView fields.
        View view = inflater.inflate(R.layout.fragment_ycsy2, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        goodsorgid = getActivity().getIntent().getStringExtra("goodsorgid");
        // Must come before getClassification: its onNext calls oneadapter, twoadapter and
        // onRefresh, which uses adapter, and all three are created in initRecyclerView.
        initRecyclerView();
        initTypeBanner();
        getClassification();//一级分类 二级分类
        return view;
    }


    /**
     * Builds a one-page banner from a single inflated layout. Each of the five source tabs paints
     * itself blue and the other four grey, stores its goodfrom/cstype pair, clears both category
     * codes and refetches categories, which in turn reloads the goods.
     */
    private void initTypeBanner() {
        List<View> list = new ArrayList<>();

        View view = View.inflate(context, R.layout.banner_goods_type_112, null);
        cwTxt = view.findViewById(R.id.cwTxt);
        gcTxt = view.findViewById(R.id.gcTxt);
        jkTxt = view.findViewById(R.id.jkTxt);
        kjTxt = view.findViewById(R.id.kjTxt);
        wmTxt = view.findViewById(R.id.wmTxt);
        jsTxt = view.findViewById(R.id.jsTxt);
        // Tab mapping for the handlers below: cwTxt gives goodfrom 4 and cstype 1, gcTxt 2/2,
        // jkTxt 1/3, kjTxt 0/4, wmTxt 5/5.
        cwTxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodfrom = "4";
                        cstype = "1";
                        currentPosition = 100;
                        wmTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                        gcTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        jkTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        kjTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        // The codes are cleared before the request, so the onRefresh triggered by
                        // getClassification's success fetches the new source without a stale
                        // category filter.
                        firTypeCode = "";
                        secTypeCode = "";
                        getClassification();
                    }
                }
        );
        gcTxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodfrom = "2";
                        cstype = "2";
                        currentPosition = 100;
                        cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        wmTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        gcTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                        jkTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        kjTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        firTypeCode = "";
                        secTypeCode = "";
                        getClassification();
                    }
                }
        );
        jkTxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodfrom = "1";
                        cstype = "3";
                        currentPosition = 100;
                        cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        wmTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        gcTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        jkTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                        kjTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        firTypeCode = "";
                        secTypeCode = "";
                        getClassification();
                    }
                }
        );
        kjTxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodfrom = "0";
                        cstype = "4";
                        currentPosition = 100;
                        cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        gcTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        jkTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        kjTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                        wmTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        firTypeCode = "";
                        secTypeCode = "";
                        getClassification();
                    }
                }
        );
        wmTxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodfrom = "5";
                        cstype = "5";
                        currentPosition = 100;
                        cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        gcTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        jkTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        kjTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                        wmTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                        firTypeCode = "";
                        secTypeCode = "";
                        getClassification();
                    }
                }
        );

        // jsTxt only shows a toast and changes no filter state or colours.
        jsTxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastDialog.show(getActivity(), "正在开发中！");
                    }
                }
        );

        // This local list holds banner pages; it shadows the goods field of the same name only
        // inside this method.
        list.add(view);

        bannerType.setData(list);

    }

    /**
     * Loads first-level categories for the current cstype, with a loading dialog handed to the
     * DisposableWrapper. On success it replaces oneList, empties twoList, shows or hides both
     * "all" labels, and calls onRefresh to reload page 1 of the goods.
     */
    private void getClassification() {
        //一级 二级分类
        LoadingDialog dialog1 = LoadingDialog.show(context);
        RequestBean bean = new RequestBean();
        bean.orgtype = "L";
        bean.orgid = "1101000001";
        bean.cstype = cstype;//1城外 2城内 3进口
        // The subscription is added to the compositeDisposable inherited from BaseFragment.
        compositeDisposable.add(Api.getInstance().getGoodsClassificationOne(bean)
                .compose(new SimpleTransFormer<ArrayList<ClassificationOne>>(ClassificationOne.class))
                .subscribeWith(new DisposableWrapper<ArrayList<ClassificationOne>>(dialog1) {
                    @Override
                    public void onNext(ArrayList<ClassificationOne> classificationOnes) {

                        GsonCdy.gsonCdy("yuncangyiji", classificationOnes);


                        // A null result returns before anything is cleared, so the old categories
                        // and goods stay on screen and no goods reload happens.
                        if (classificationOnes == null) {
                            return;
                        }
                        oneList.clear();
                        // twoList is emptied because second-level entries belong to a first-level
                        // row that must be tapped again after a reload.
                        twoList.clear();
                        oneList.addAll(classificationOnes);
                        // With no categories both "all" labels are hidden. Otherwise both are
                        // shown, including qbTxttwo, although twoList is empty at this point.
                        if (oneList.size() == 0) {
                            qbTxt.setVisibility(View.GONE);
                            qbTxttwo.setVisibility(View.GONE);

                        } else {
                            qbTxt.setVisibility(View.VISIBLE);
                            qbTxttwo.setVisibility(View.VISIBLE);
                        }
                        Log.d("yuncangyiji", "onNext: " + oneList.size());
                        oneadapter.setNewData(oneList);
                        twoadapter.setNewData(twoList);
                        oneadapter.notifyDataSetChanged();
                        twoadapter.notifyDataSetChanged();
                        onRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("yuncangyiji", "onError: yuncangyiji" + e);
                    }
                }));
    }


    /**
     * Handles the toolbar and "all" buttons bound through ButterKnife. The two "all" buttons reset
     * selection state and reload page 1 through onRefresh.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.qbTxt, R.id.qbTxttwo, R.id.iv_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top:

                rvGoods.scrollToPosition(0);


                break;

            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(context, SellingSearchActivity.class);
                // The search screen receives the same fixed org id used by the requests, not the
                // goodsorgid read from the intent.
                intent.putExtra("orgId", "1101000001");
                startActivity(intent);
                break;

            case R.id.qbTxt://一级分类全部
                // Choosing "all" at the first level clears both levels. oneList itself is kept, so
                // the first-level strip stays, but with currentPosition 100 no row is blue.
                twoList.clear();
                firTypeCode = "";
                secTypeCode = "";
                currentPosition = 100;
                currentPositionTwo = 100;
                qbTxttwo.setVisibility(View.GONE);
                // notifyDataSetChanged makes the adapters rebind, which runs the convert callbacks
                // and recolours rows and labels from the reset fields.
                twoadapter.notifyDataSetChanged();
                oneadapter.notifyDataSetChanged();
                onRefresh();
                break;
            case R.id.qbTxttwo://二级分类全部
                // Clears only the second level. firTypeCode is kept, so the reload still filters
                // by the chosen first-level category.
                secTypeCode = "";
                currentPositionTwo = 100;
                twoadapter.notifyDataSetChanged();
                onRefresh();
                break;

            default:
                break;
        }
    }

    YCOneAdapter oneadapter;
    YCTwoAdapter twoadapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Sets up the two horizontal category strips and the goods grid, and wires every selection,
     * click and load-more callback to the shared filter and page fields.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(
                context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A second manager is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager manager1 = new LinearLayoutManager(
                context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_goodsOne.setLayoutManager(manager);
        rv_goodsTwo.setLayoutManager(manager1);

        oneadapter = new YCOneAdapter(oneList);
        twoadapter = new YCTwoAdapter(twoList);
        rv_goodsOne.setAdapter(oneadapter);
        rv_goodsTwo.setAdapter(twoadapter);
        // Colours a first-level row blue only when its position is currentPosition, and colours
        // qbTxt blue only when firTypeCode is empty. For example, after tapping row 2, row 2 is
        // blue and qbTxt grey; after tapping "all", position 100 matches no row of a short list
        // and qbTxt turns blue.
        oneadapter.setItemSelectedCallBack(
                new YCOneAdapter.ItemSelectedCallBack() {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, int position) {
                        TextView cwTxt = helper.getView(R.id.cwTxt);
                        if (position == currentPosition) {
                            if (firTypeCode.equals("")) {
                                qbTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                                cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                            } else {
                                qbTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                                cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                            }


                        } else {
                            if (firTypeCode.equals("")) {
                                qbTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                                cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                            } else {
                                qbTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                                cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));

                            }
                        }
                    }
                }
        );

        // Same colouring rule for the second-level strip, driven by currentPositionTwo and
        // secTypeCode, with qbTxttwo as the "all" label.
        twoadapter.setItemSelectedCallBackTwo(
                new YCTwoAdapter.ItemSelectedCallBackTwo() {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, int position) {
                        TextView cwTxt = helper.getView(R.id.cwTxt);
                        if (position == currentPositionTwo) {
                            if (secTypeCode.equals("")) {
                                qbTxttwo.setTextColor(getResources().getColor(R.color.color2_0080ff));
                                cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                            } else {
                                qbTxttwo.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                                cwTxt.setTextColor(getResources().getColor(R.color.color2_0080ff));
                            }


                        } else {
                            if (secTypeCode.equals("")) {
                                qbTxttwo.setTextColor(getResources().getColor(R.color.color2_0080ff));
                                cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                            } else {
                                qbTxttwo.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                                cwTxt.setTextColor(getResources().getColor(R.color.color_4a4a4a));

                            }
                        }
                    }
                }
        );


        // A tap on a first-level row fills the second strip with that category's secondCodeList,
        // selects the row, clears any second-level choice and reloads page 1.
        oneadapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                        ClassificationOne oneListone = oneList.get(position);
                        List<Classificationtwo> secondCodeList = oneListone.secondCodeList;
                        switch (view.getId()) {
                            case R.id.cwTxt:
                                Log.d(
                                        "yuncangerji",
                                        "oneadapter setOnItemClickListener: " + oneListone.cateName
                                );
                                twoList.clear();
                                twoList.addAll(secondCodeList);
                                firTypeCode = oneListone.cateCode;
                                secTypeCode = "";
                                // Resetting currentPositionTwo stops the old highlight index being
                                // applied to the new second-level rows.
                                currentPositionTwo = 100;
                                currentPosition = position;
                                qbTxttwo.setVisibility(View.VISIBLE);
                                twoadapter.notifyDataSetChanged();
                                oneadapter.notifyDataSetChanged();
                                onRefresh();
                                break;
                        }
                    }
                }
        );

        // A tap on a second-level row sets only secTypeCode and its highlight, so the reload
        // combines it with the current firTypeCode.
        twoadapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {


                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                        String cateCode = twoList.get(position).cateCode;

                        switch (view.getId()) {
                            case R.id.cwTxt:

                                Log.d(
                                        "yuncangerji",
                                        "twoadapter setOnItemClickListener: " + cateCode
                                );
                                secTypeCode = cateCode;
                                currentPositionTwo = position;
                                twoadapter.notifyDataSetChanged();
                                onRefresh();
                                break;
                        }
                    }
                }
        );

        // Pull-to-refresh goes through onRefresh, the same page-1 reset used by the filter taps.
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new YCSYAdapter(list);
        adapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        SellingHomeBean2.SellingGoodsBean2 bean = list.get(position);
                        Intent intent = new Intent(context, ZRealHomeGoodsDetailsActivity.class);


                        // The detail screen gets the tapped item's own goodfrom as spTag, not the
                        // tab's goodfrom field.
                        intent.putExtra("goodsId", bean.goodsid);
                        intent.putExtra("orgId", orgId);
                        intent.putExtra("csId", "");

                        intent.putExtra("spTag", bean.goodfrom);

                        startActivity(intent);
                    }
                }
        );
        adapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // pageNo is advanced before the request; onError moves it back if the
                        // fetch fails, so a retry asks for the same page.
                        pageNo++;
                        getSellingColumnGoods();
                    }
                }, rvGoods
        );
        rvGoods.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                }
        );
        rvGoods.setAdapter(adapter);
        // Nested scrolling is turned off here and again after each loaded page.
        rvGoods.setNestedScrollingEnabled(false);


    }


    /**
     * Fetches one page of goods for the current filters and page number. The page number is
     * captured in reqPage so a response can be matched to the request that produced it.
     */
    private void getSellingColumnGoods() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        Log.d(
                "yuncang", "getSellingColumnGoods: firTypeCode:" + firTypeCode + "--secTypeCode:" + secTypeCode + "--goodfrom:" + goodfrom
        );
        // Snapshot of the page being requested. For example, if load-more asks for page 3 and a
        // filter tap then resets pageNo to 1, the late page-3 response fails the check in onNext
        // and is not appended.
        final int reqPage = pageNo;
        compositeDisposable.add(
                Api.getInstance()
                        .getSellingColumnGoods2(
                                orgId, pageNo, pageSize, firTypeCode, secTypeCode,
                                "0", "", goodfrom, SP.getUserId(), "0"
                        ).compose(new SimpleTransFormer<SellingColumnBean2>(SellingColumnBean2.class)).subscribeWith(
                        new DisposableWrapper<SellingColumnBean2>() {
                            @Override
                            public void onNext(SellingColumnBean2 sellingColumnBean) {
                                if (reqPage != pageNo) {
                                    return;
                                }
                                isCreaded = true;
                                mRefresh.setRefreshing(false);
                                Log.d("yuncang", "onNext: " + sellingColumnBean.goodsList.size());

                                // Log the JSON in chunks to stay under logcat's line limit
                                String ssss = new Gson().toJson(sellingColumnBean);
                                // Example: a 5000-character JSON is logged as 1992 and 1992
                                // characters, and the remaining 1016 are logged after the loop.
                                while (ssss.length() > 1992) {
                                    Log.e("yuncanggo", ssss.substring(0, 1992));
                                    ssss = ssss.substring(1992);
                                }
                                Log.e("yuncanggo", ssss);

                                // Page 1 replaces the grid contents rather than appending to them.
                                if (pageNo == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // A non-empty page is appended. If it is shorter than pageSize,
                                // load-more is ended: 30 items leave it open, 12 close it. An
                                // empty page also ends it, and on page 1 shows the empty-goods
                                // layout.
                                if (sellingColumnBean.goodsList.size() > 0) {
                                    adapter.loadMoreComplete();
                                    list.addAll(sellingColumnBean.goodsList);
                                    if (sellingColumnBean.goodsList.size() < pageSize) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                    if (pageNo == 1) {
                                        adapter.setEmptyView(R.layout.zwshangp_layout);
                                    }
                                }
                                rvGoods.setNestedScrollingEnabled(false);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d("yuncangyiji", "getsellonError: " + e);
                                // The rollback runs only when no newer request has changed pageNo,
                                // and never on page 1. For example, a failed page 3 sets pageNo to
                                // 2, and the next load-more asks for page 3 again.
                                if (reqPage == pageNo && pageNo > 1) {
                                    pageNo--;
                                }
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                // Stops the spinner here too, whatever onNext or onError did.
                                super.onFinish();
                                isCreaded = true;
                                mRefresh.setRefreshing(false);
                            }
                        }
                )
        );
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getSellingColumnGoods();
    }

    /**
     * Starts the spinner and asks LocationUtil for the current position. Both outcomes go on to
     * getSellingColumnGoods, so the goods are fetched whether or not location succeeds; only
     * success stores mLat and mLon.
     */
    private void initLocation() {
        Log.d("yuncang", "initLocation: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double lat, double lon, String addr, String country, String state, String city) {

                mLat = String.valueOf(lat);
                mLon = String.valueOf(lon);
                Log.d("yuncang", "YCSY getCurtLocation: onSuccess:" + mLon + mLat);

                getSellingColumnGoods();

            }

            @Override
            public void onFail() {
                // The goods fetch runs before the failure toast, and mLat/mLon keep their previous
                // values.
                getSellingColumnGoods();
                ToastDialog.show(getActivity(), "定位失败");
            }
        });
    }
}
