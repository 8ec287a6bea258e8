/*
 * Pages through a fixed list of prebuilt views in a ViewPager, using each view itself as the page
 * key. instantiateItem adds the view at that position to the container and returns it.
 * isViewFromObject matches by identity, so a view can belong to only one page at a time.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 商品购物适配器
 */
public class GoodsDetailsViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public GoodsDetailsViewPagerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal goes by list position, so the list must not be reordered while its pages are
        // attached.
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }
}
