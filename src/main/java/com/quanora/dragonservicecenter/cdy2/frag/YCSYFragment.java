/*
 * Shows a two-column grid of goods for a fixed organization, filtered by a source picked from
 * three banner images and by a two-level category picked from two tab rows, with swipe-to-refresh
 * and paged load-more. onCreateView builds the grid, then the banner, then requests the
 * categories, and the category callback fills the first tab row and starts the first page load.
 * The filter state is held in firTypeCode, secTypeCode and goodfrom. onRefresh resets pageNo to 1,
 * and both it and load-more go through initLocation into getSellingColumnGoods, whose response
 * replaces or extends the list the adapter shares. isCreaded stays false until a goods request
 * finishes, so automatic tab selection during setup sends no extra request.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.adapter.YCSYAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean2;
import com.quanora.dragonservicecenter.cdy2.bean.SellingHomeBean2;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:
 * 云仓首页.
 */
public class YCSYFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.banner_type)
    BGABanner bannerType;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tl_classify)
    TabLayout tlClassify;

    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;

    YCSYAdapter adapter;
    /**
     * Backing list shared by reference with the adapter and read by position in the item click
     * handler; refreshes clear it in place rather than replacing it.
     */
    List<SellingHomeBean2.SellingGoodsBean2> list = new ArrayList<>();
    /**
     * Selected first- and second-level category codes, sent with each goods request; the synthetic
     * "全部:" second-level entries carry an empty code.
     */
    String firTypeCode = "";
    String secTypeCode = "";
    /**
     * First-level categories, index-aligned with the tabs of tlClassify: index 0 is a locally
     * built "全部:" entry, and each entry's secondCodeList is index-aligned with tlClassifySecond.
     */
    ArrayList<Classification> classifyList = new ArrayList<>();
    private Context context;
    private ImageView ivKuaJing, ivJingPin, ivGuoJi;
    protected Unbinder mUnbinder;
    private String goodfrom = "2";
    private String goodfrom2 = "1";
    /**
     * Organization id sent with goods requests and passed to the detail screen.
     */
    String orgId = "1101000001";
    private int pageNo = 1;//页码
    private int pageSize = 30;//每页数量
    private List<String> orgtypeList = new ArrayList<>();
    /**
     * False until a goods request finishes; the second tab row triggers a refresh only once it is
     * true.
     */
    private boolean isCreaded = false;
    private String goodsorgid = "";
    private String mLat = "0";
    private String mLon = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ycsy, container, false);
        //绑定framgent
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        goodsorgid = getActivity().getIntent().getStringExtra("goodsorgid");
        // Runs first because every refresh path uses the adapter this creates.
        initRecyclerView();
        initTypeBanner();
        getClassification();
        initTabLayout();
        return view;
    }


    /**
     * Builds the single banner page with three source images; each click stores the source code,
     * swaps all three images so only the clicked one shows its selected variant, and reloads from
     * page 1.
     */
    private void initTypeBanner() {
        List<View> list = new ArrayList<>();
        View view = View.inflate(context, R.layout.banner_goods_type_11, null);
        ivKuaJing = view.findViewById(R.id.iv_kuajing);
        ivJingPin = view.findViewById(R.id.iv_jingpin);
        ivGuoJi = view.findViewById(R.id.iv_guoji);
        ivKuaJing.setOnClickListener(view1 -> {
            goodfrom = "2";
            goodfrom2 = "1";
            ivKuaJing.setImageResource(R.mipmap.gcspcs);
            ivJingPin.setImageResource(R.mipmap.jksp);
            ivGuoJi.setImageResource(R.mipmap.kjbs);
            onRefresh();
        });
        ivJingPin.setOnClickListener(view1 -> {
            goodfrom = "1";
            goodfrom2 = "2";
            ivKuaJing.setImageResource(R.mipmap.gcsp);
            ivJingPin.setImageResource(R.mipmap.jkspcs);
            ivGuoJi.setImageResource(R.mipmap.kjbs);
            onRefresh();
        });
        ivGuoJi.setOnClickListener(view1 -> {
            goodfrom = "0";
            goodfrom2 = "0";
            ivKuaJing.setImageResource(R.mipmap.gcsp);
            ivJingPin.setImageResource(R.mipmap.jksp);
            ivGuoJi.setImageResource(R.mipmap.kjbscs);
            onRefresh();
        });
        list.add(view);
        bannerType.setData(list);
    }

    /**
     * 获取商品分类接口
     */
    private void getClassification() {
        LoadingDialog dialog = LoadingDialog.show(context);
        RequestBean bean = new RequestBean();
        bean.orgtype = "L";
        bean.orgid = "1101000001";
        compositeDisposable.add(Api.getInstance()
                .getGoodsClassification2(bean)
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(dialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classifications) {
                        // A null result leaves the tabs empty and skips the first goods load.
                        if (classifications == null) {
                            return;
                        }
                        classifyList.clear();
                        // Synthetic first tab with no category filter; its cateCode is not
                        // assigned here.
                        Classification zerofaiscation = new Classification();
                        zerofaiscation.cateName = "全部:";
                        zerofaiscation.secondCodeList = new ArrayList<>();
                        classifyList.add(zerofaiscation);
                        classifyList.addAll(classifications);
                        // Each entry, the synthetic one included, gets a "全部:" child with empty
                        // code at index 0. Example: 3 server categories give 4 first-level tabs;
                        // one with 2 children gets a second row of 3 tabs, while the synthetic
                        // entry ends with only 1 child, so its row stays hidden.
                        for (Classification classification : classifyList) {
                            Classification classification1 = new Classification();
                            classification1.cateName = "全部:";
                            classification1.cateCode = "";
                            classification.secondCodeList.add(0, classification1);
                            // Adding the first tab selects it, which runs onTabSelected from
                            // initTabLayout and builds the matching second row.
                            tlClassify.addTab(tlClassify.newTab().setText(classification.cateName));
                        }
                        //加载的是全部
                        String fircatecode = classifyList.get(0).cateCode;
                        firTypeCode = fircatecode;
                        secTypeCode = "";
                        // The initial page load; the second-row selection caused above is gated by
                        // isCreaded, which is false until a goods request finishes.
                        onRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    private void initTabLayout() {
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("yuncang", "onTabSelected: " + classifyList.get(tab.getPosition()).secondCodeList.size());
                // Hides the row at once for an entry whose only child is "全部:".
                if (classifyList.get(tab.getPosition()).secondCodeList.size() == 1) {
                    tlClassifySecond.setVisibility(View.GONE);
                }
                // Set before the second row is rebuilt: adding its first tab selects it, and that
                // listener sets secTypeCode to "" and, once isCreaded is true, refreshes using
                // this new first-level code.
                firTypeCode = classifyList.get(tab.getPosition()).cateCode;
                tlClassifySecond.removeAllTabs();
                for (Classification classification : classifyList.get(tab.getPosition()).secondCodeList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(classification.cateName));
                }
                // The second-row listener hides the row on every selection during the rebuild, so
                // visibility is decided after that, showing the row only when the entry has real
                // children, and the row is scrolled back to its start.
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0, 0);
                        if (classifyList.get(tab.getPosition()).secondCodeList.size() == 1) {
                            tlClassifySecond.setVisibility(View.GONE);
                        } else {
                            tlClassifySecond.setVisibility(View.VISIBLE);
                        }

                    }
                });

                secTypeCode = "";
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a first-level tab toggles the second row, never showing it for an
                // entry whose only child is "全部:".
                if (tlClassifySecond.getVisibility() == View.VISIBLE) {
                    tlClassifySecond.setVisibility(View.GONE);
                } else {
                    if (classifyList.get(tab.getPosition()).secondCodeList.size() == 1) {
                        tlClassifySecond.setVisibility(View.GONE);
                    } else {
                        tlClassifySecond.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the child list of the currently selected first-level entry at this tab's
                // position, which relies on both lists matching their tab rows.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                // Skipped until isCreaded, so rebuilding the row during setup sends no request
                // before the first load.
                if (isCreaded)
                    onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reapplies the same code and reloads.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded)
                    onRefresh();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_top, R.id.tv_search})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_top:
                rvGoods.scrollToPosition(0);
                break;
            // Search is opened with the same organization id literal used for the category
            // request.
            case R.id.tv_search:
                Intent in = new Intent(context, SellingSearchActivity.class);
                in.putExtra("orgId", "1101000001");
                startActivity(in);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the destroyed views are no longer referenced.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new YCSYAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the shared list directly, which works because the adapter holds
                // that same list object.
                SellingHomeBean2.SellingGoodsBean2 bean = list.get(position);
                Intent in = new Intent(context, ZRealHomeGoodsDetailsActivity.class);
                in.putExtra("goodsId", bean.goodsid);
                in.putExtra("orgId", orgId);
                in.putExtra("csId", "");
                // Passes the item's own goodfrom as spTag, independent of the current banner
                // filter.
                in.putExtra("spTag", bean.goodfrom);
                startActivity(in);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading; onError steps it back if this page fails, and
                // onNext drops a result whose page no longer matches.
                pageNo++;
                initLocation();
            }
        }, rvGoods);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change collapses the second category row.
                tlClassifySecond.setVisibility(View.GONE);
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    private void getSellingColumnGoods() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        Log.d("yuncang", "getSellingColumnGoods: firTypeCode:" + firTypeCode + "--secTypeCode:" + secTypeCode);
        // Captured so the callbacks can tell whether pageNo moved, for example a refresh resetting
        // it to 1, while this request was in flight.
        final int requestPage = pageNo;
        compositeDisposable.add(Api.getInstance()
                .getSellingColumnGoods2(orgId, pageNo, pageSize, firTypeCode, secTypeCode, "0",
                        "", goodfrom, SP.getUserId(), "0")

                .compose(new SimpleTransFormer<>(SellingColumnBean2.class))
                .subscribeWith(new DisposableWrapper<SellingColumnBean2>() {
                    @Override
                    public void onNext(SellingColumnBean2 sellingColumnBean2) {
                        // Drops a stale response: page 3 requested, then onRefresh sets pageNo to
                        // 1, so the page-3 result is ignored.
                        if (requestPage != pageNo) {
                            return;
                        }
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                        Log.d("yuncang", "onNext: " + sellingColumnBean2.goodsList.size());
                        String gsonStr = new Gson().toJson(sellingColumnBean2);
                        // Logs the response as JSON in 1992-character chunks; a 5000-character
                        // string logs as 1992, 1992 and 1016.
                        while (gsonStr.length() > 1992) {
                            Log.e("yuncanggo", gsonStr.substring(0, 1992));
                            gsonStr = gsonStr.substring(1992);
                        }
                        Log.e("yuncanggo", gsonStr);
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();

                        }
                        // A full page of 30 keeps load-more open; a short page such as 12 items,
                        // or an empty one, ends it.
                        if (sellingColumnBean2.goodsList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(sellingColumnBean2.goodsList);
                            if (sellingColumnBean2.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        rvGoods.setNestedScrollingEnabled(false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("yuncang", "onError: " + e);
                        // Marks the load-more footer as failed so the user can retry. pageNo steps
                        // back so the retry asks for the same page.
                        if (requestPage == pageNo && pageNo > 1) {
                            // Only a current request past page 1 is stepped back; a stale failure
                            // or a failed first page leaves pageNo unchanged.
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Also set here so the second tab row starts refreshing whenever this
                        // callback runs, even if onNext dropped a stale result.
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                    }
                }));
    }


    @Override
    public void onRefresh() {
        // Shared reset path for swipe-to-refresh, banner clicks, second-row selection and the
        // category load: back to page 1 with an empty list before requesting.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        Log.d("yuncang", "initLocation: ");
        // Shows the swipe spinner for load-more and programmatic refreshes too, then requests the
        // current pageNo.
        if (!mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }
        getSellingColumnGoods();
    }

}
