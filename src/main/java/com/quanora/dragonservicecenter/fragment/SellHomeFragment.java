/*
 * Shows a two-column grid of selling goods that reloads whenever the user changes one of three
 * filters: a banner flag picked by tapping one of three images, a first-level category tab, or a
 * second-level category tab. Category data is fetched into classifyList, whose indexes line up
 * with the positions of the two TabLayouts. The current filter values are kept in csFlag,
 * firTypeCode and secTypeCode, and getSellingColumnGoods reads them on each request. onRefresh
 * resets paging to page 1 and fetches, the adapter's load-more callback advances pageNo, and a
 * sequence counter lets only the latest request's reply change the list.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.SellingColumnBean;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SellHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    protected Unbinder mUnbinder;
    @BindView(R.id.banner_type)
    BGABanner bannerType;
    private ImageView ivKuaJing, ivJingPin, ivGuoJi;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    SellingGoodsAdapter adapter;
    /**
     * pageNo is 1-based and goes up by one per load-more; pageSize also serves as the end-of-data
     * test, because a page shorter than 30 items ends paging.
     */
    private int pageNo = 1, pageSize = 30;
    @BindView(R.id.tl_classify)
    TabLayout tlClassify;
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;
    /**
     * Both codes are sent as filters with each list request; an empty secTypeCode is what the
     * inserted second-level "all" entry carries.
     */
    String firTypeCode = "", secTypeCode = "";
    /**
     * Entry i matches tab i of tlClassify, and while an entry is selected its secondCodeList index
     * matches the tab positions of tlClassifySecond.
     */
    ArrayList<Classification> classifyList = new ArrayList<>();
    private String csFlag = "1";
    String orgId = "1101000001";
    /**
     * Stays false until the first list reply or finish arrives; until then, selecting a
     * second-level tab only records secTypeCode and does not fetch.
     */
    private boolean isCreaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sell_home, container, false);
        mUnbinder = ButterKnife.bind(this, inflate);
        context = getActivity();

        // The recycler view and adapter must exist before onRefresh runs, since onRefresh calls
        // adapter.setNewData. The onRefresh below fetches with empty category codes, and
        // getClassification's reply triggers another refresh once categories are known.
        initRecyclerView();
        initTypeBanner();
        getClassification();
        initTabLayout();
        onRefresh();
        return inflate;
    }

    private void initTypeBanner() {
        List<View> views = new ArrayList<>();

        // The banner holds a single page whose three images act as mutually exclusive selectors.
        View inflate = View.inflate(context, R.layout.banner_goods_type_1, null);
        ivKuaJing = inflate.findViewById(R.id.iv_kuajing);
        ivJingPin = inflate.findViewById(R.id.iv_jingpin);
        ivGuoJi = inflate.findViewById(R.id.iv_guoji);

        // Each tap sets csFlag and swaps the three images so that only the tapped one shows its
        // selected drawable. It then restarts the list from page one.
        ivKuaJing.setOnClickListener(v -> {
            csFlag = "1";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing_selected);
            ivJingPin.setImageResource(R.mipmap.img_jingpin);
            ivGuoJi.setImageResource(R.mipmap.img_guoji);
            onRefresh();
        });
        ivJingPin.setOnClickListener(v -> {
            csFlag = "2";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing);
            ivJingPin.setImageResource(R.mipmap.img_jingpin_selected);
            ivGuoJi.setImageResource(R.mipmap.img_guoji);
            onRefresh();
        });
        ivGuoJi.setOnClickListener(v -> {
            csFlag = "0";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing);
            ivJingPin.setImageResource(R.mipmap.img_jingpin);
            ivGuoJi.setImageResource(R.mipmap.img_guoji_selected);
            onRefresh();
        });

        views.add(inflate);

        bannerType.setData(views);
    }

    private void getClassification() {
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().getGoodsClassification()
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(loadingDialog) {

                    @Override
                    public void onNext(ArrayList<Classification> o) {
                        // A null reply leaves the existing tabs and list untouched.
                        if (o == null) return;
                        classifyList.clear();
                        // A synthetic first category with an empty second-level list is placed
                        // before the server's categories, so it always sits at tab 0.
                        Classification c = new Classification();
                        c.cateName = "全部";
                        c.secondCodeList = new ArrayList<>();
                        classifyList.add(c);
                        classifyList.addAll(o);
                        // Every category, including the synthetic one, gets an entry with empty
                        // cateCode inserted at position 0 of its second-level list, and one
                        // first-level tab. Each server category must arrive with a non-null
                        // secondCodeList or the insert throws.
                        for (Classification classification : classifyList) {
                            Classification classification2 = new Classification();
                            classification2.cateName = "全部";
                            classification2.cateCode = "";
                            classification.secondCodeList.add(0, classification2);
                            // Adding the first tab to an empty TabLayout selects it, so the
                            // listener registered in initTabLayout can fire here and fill the
                            // second-level row.
                            tlClassify.addTab(tlClassify.newTab().setText(classification.cateName));
                        }
                        firTypeCode = classifyList.get(0).cateCode;
                        secTypeCode = "";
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
                // The tab position is used as an index into classifyList, so tab order must stay
                // equal to list order.
                firTypeCode = classifyList.get(tab.getPosition()).cateCode;
                // Rebuilding the row selects its first tab, the "all" entry, and that listener
                // sets secTypeCode to empty and reloads once isCreaded is true. This is how a
                // first-level change reaches the list.
                tlClassifySecond.removeAllTabs();
                for (Classification classification1 : classifyList.get(tab.getPosition()).secondCodeList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(classification1.cateName));
                }
                // Posted so the scroll reset runs after the new tabs have been laid out.
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0, 0);
                        tlClassifySecond.setVisibility(View.VISIBLE);
                    }
                });
                secTypeCode = "";
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected first-level tab toggles the second-level row.
                if (tlClassifySecond.getVisibility() == View.VISIBLE) {
                    tlClassifySecond.setVisibility(View.GONE);
                } else {
                    tlClassifySecond.setVisibility(View.VISIBLE);
                }
            }
        });
        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The second-level position is resolved against the selected first-level category.
                // For example, first tab 2 and second tab 1 read
                // classifyList.get(2).secondCodeList.get(1).cateCode.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded)
                    onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting also reloads, so tapping the current second-level tab refreshes the
                // list with unchanged filters.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded)
                    onRefresh();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(context, SellingSearchActivity.class);
                intent.putExtra("orgId", "1101000001");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the binder makes a repeated call skip unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }


    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter is built on the same list instance that the fetch callbacks clear and append
        // to, so each change must be followed by an adapter notify.
        adapter = new SellingGoodsAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, RealHomeGoodsDetailsActivity.class);
                SellingHomeBean.SellingGoodsBean entity = list.get(position);
                intent.putExtra("goodsId", entity.goodsId);
                intent.putExtra("orgId", orgId);
                intent.putExtra("csId", entity.changshiid);
                intent.putExtra("spTag", entity.spTag);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before fetching, and onError rolls it back if the request
                // fails.
                pageNo++;
                getSellingColumnGoods();
            }
        }, rvGoods);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the second-level row.
                tlClassifySecond.setVisibility(View.GONE);
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    // Incremented for every list request; only the reply of the latest one is applied.
    private int requestSeq = 0;

    private void getSellingColumnGoods() {
        // This avoids re-triggering the indicator when a pull-to-refresh is already showing it.
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        // Example: two quick banner taps give seq 1 and seq 2. If reply 1 arrives after request 2
        // was sent, it returns early and cannot overwrite the list or paging state.
        final int seq = ++requestSeq;
        compositeDisposable.add(Api.getInstance().getSellingColumnGoods(orgId, csFlag, pageNo, pageSize, firTypeCode, secTypeCode, "0")
                .compose(new SimpleTransFormer<>(SellingColumnBean.class))
                .subscribeWith(new DisposableWrapper<SellingColumnBean>() {
                    @Override
                    public void onNext(SellingColumnBean sellingColumnBean) {
                        if (seq != requestSeq) return;
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (sellingColumnBean.allList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(sellingColumnBean.allList);
                            // With pageSize 30, a page of 12 items is added and load-more is then
                            // ended. An empty page ends load-more without adding anything.
                            if (sellingColumnBean.allList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq != requestSeq) return;
                        // Example: a failed load of page 3 sets pageNo back to 2, so the next
                        // load-more asks for page 3 again. A failed first page leaves pageNo at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This repeats the indicator stop and the isCreaded update for a finish
                        // that arrives without onNext for this request.
                        if (seq != requestSeq) return;
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Clearing the shared list and handing it back to the adapter empties the grid before the
        // fetch. The fetch bumps requestSeq, so any older page reply still in flight is ignored.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);

        getSellingColumnGoods();
    }
}
