/*
 * Builds the selling home screen: a fixed three-image banner, a banner of supremeList goods, three
 * entry images and a two-column goods grid. onCreate sets up the grid and the fixed banner through
 * init, then initData fetches the home data once. That response stores sellingHomeBean, fills the
 * goods banner, loads the entry images and replaces the grid rows. Taps open goods details, the
 * search screen or SellingInShopActivity, all with the same fixed orgId and, for the shop screen,
 * a csFlag that depends on what was tapped.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.BannerList;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SellingHomeActivity extends BaseActivity {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    SellingGoodsAdapter adapter;
    List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    @BindView(R.id.iv_selling_cross)
    ImageView ivSellingCross;
    @BindView(R.id.iv_selling_distribution)
    ImageView ivSellingDistribution;
    @BindView(R.id.iv_selling_discount)
    ImageView ivSellingDiscount;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.banner_selling_1)
    BGABanner supremeBanner;
    SellingHomeBean sellingHomeBean;
    /**
     * Counts banner item fills over the activity's life; only the first five fills pass true as
     * the last argument to loadImageNoCache, and later fills pass false.
     */
    int skipNumber = 0;
    /**
     * Fixed banner items, filled by getBannerData before the banner is given them.
     */
    List<BannerList.NewsListBean> newsListBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_home);
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().sellingHome()
                        .compose(new SimpleTransFormer<>(SellingHomeBean.class))
                        .subscribeWith(new DisposableWrapper<SellingHomeBean>(dialog) {
                            @Override
                            public void onNext(SellingHomeBean sellingHomeBean) {
                                // Stored before initSupremeBanner runs, because that method reads
                                // supremeList from this field, not from the parameter.
                                SellingHomeActivity.this.sellingHomeBean = sellingHomeBean;
                                initSupremeBanner();
                                GlideUtils.loadImageViewSimple(SellingHomeActivity.this, sellingHomeBean.crossPicurl, ivSellingCross);
                                GlideUtils.loadImageViewSimple(SellingHomeActivity.this, sellingHomeBean.netShopPicurl, ivSellingDistribution);
                                GlideUtils.loadImageViewSimple(SellingHomeActivity.this, sellingHomeBean.clearStorePicurl, ivSellingDiscount);
                                // Grid rows are replaced as a whole; this screen has no paging.
                                list.clear();
                                list.addAll(sellingHomeBean.allList);
                                adapter.notifyDataSetChanged();
                            }
                        })
        );
    }

    private void initSupremeBanner() {
        // Every item in this banner opens the same shop screen with csFlag "2", whichever item was
        // tapped.
        supremeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                Intent intent = new Intent(SellingHomeActivity.this, SellingInShopActivity.class);
                intent.putExtra("orgId", "1101000001");
                intent.putExtra("orgName", "示例店铺");
                intent.putExtra("csFlag", "2");
                startActivity(intent);
            }
        });
        List<View> views = new ArrayList<>();
        // Inflates one view per supremeList item, each showing its picture, name and price.
        for (SellingHomeBean.SellingGoodsBean sellingGoodsBean : sellingHomeBean.supremeList) {
            View view = View.inflate(this, R.layout.supreme_banner_item, null);
            ImageView ivPic = view.findViewById(R.id.iv_pic);
            GlideUtils.loadImageViewSimple(SellingHomeActivity.this, sellingGoodsBean.goodsPicurl, ivPic);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(sellingGoodsBean.goodsName);
            TextView price = view.findViewById(R.id.tv_price);
            // Always two decimals: a price of 12.5 shows "12.50" and 3 shows "3.00".
            price.setText(new DecimalFormat("0.00").format(sellingGoodsBean.price));
            views.add(view);
        }
        supremeBanner.setData(views);
    }

    protected void init() {
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SellingGoodsAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SellingHomeActivity.this, RealHomeGoodsDetailsActivity.class);
                // Same detail extras as the column screen, but with the fixed orgId in place of
                // one passed in.
                SellingHomeBean.SellingGoodsBean sellingGoodsBean = list.get(position);
                intent.putExtra("goodsId", sellingGoodsBean.goodsId);
                intent.putExtra("orgId", "1101000001");
                intent.putExtra("csId", sellingGoodsBean.changshiid);

                intent.putExtra("spTag", sellingGoodsBean.spTag);
                startActivity(intent);
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
        initBanner();
    }


    private void initBanner() {
        // Runs before the setData call below, so the three fixed items already exist when the
        // banner receives the list.
        getBannerData();
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerList.NewsListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerList.NewsListBean model, int position) {
                GlideUtils.loadImageNoCache(SellingHomeActivity.this, model.logoUrl, itemView, R.mipmap.ic_launcher, skipNumber < 5);
                skipNumber++;
            }
        });
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Uri uri = Uri.parse("http://www.shop.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The null last argument gives the banner no tip texts.
        banner.setData(R.layout.bga_banner_item_image, newsListBeen, null);
    }

    /**
     * 填充固定的轮播图地址
     */
    public void getBannerData() {
        // Builds exactly three items, with i choosing the image address; each run appends to
        // newsListBeen without clearing it.
        for (int i = 0; i < 3; i++) {
            BannerList.NewsListBean newsListBean = new BannerList.NewsListBean();
            switch (i) {
                case 0:
                    newsListBean.logoUrl = "http://203.0.113.10:8080/indexjpg/indexone.jpg";
                    break;
                case 1:
                    newsListBean.logoUrl = "http://203.0.113.10:8080/indexjpg/indextwo.jpg";
                    break;
                case 2:
                    newsListBean.logoUrl = "http://203.0.113.10:8080/indexjpg/indexthree.jpg";
                    break;
            }
            newsListBeen.add(newsListBean);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_selling_cross, R.id.iv_selling_distribution, R.id.iv_selling_discount})
    public void onClick(View view) {
        // The three entry images all open SellingInShopActivity for the same shop and differ only
        // in csFlag: iv_selling_cross sends "0", iv_selling_distribution "1" and
        // iv_selling_discount "3".
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, SellingSearchActivity.class);
                // Search gets the same fixed orgId as every other link on this screen.
                intent.putExtra("orgId", "1101000001");
                startActivity(intent);
                break;
            case R.id.iv_selling_cross:
                Intent intent1 = new Intent(this, SellingInShopActivity.class);
                intent1.putExtra("orgId", "1101000001");
                intent1.putExtra("orgName", "示例店铺");
                intent1.putExtra("csFlag", "0");
                startActivity(intent1);
                break;
            case R.id.iv_selling_distribution:
                Intent intent3 = new Intent(this, SellingInShopActivity.class);
                intent3.putExtra("orgId", "1101000001");
                intent3.putExtra("orgName", "示例店铺");
                intent3.putExtra("csFlag", "1");
                startActivity(intent3);
                break;
            case R.id.iv_selling_discount:
                Intent intent2 = new Intent(this, SellingInShopActivity.class);
                intent2.putExtra("orgId", "1101000001");
                intent2.putExtra("orgName", "示例店铺");
                intent2.putExtra("csFlag", "3");
                startActivity(intent2);
                break;
        }
    }
}
