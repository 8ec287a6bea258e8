/*
 * Serves a list of Fragments to a ViewPager through FragmentPagerAdapter, with optional page
 * titles, and lets the whole list be swapped for a new one with addFragmentList.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<?> mFragment;
    private List<String> mTitleList;

    // 只有Fragment列表，没有标题
    public BasePagerAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        mFragment = fragments;
    }

    // Fragment列表加标题列表
    public BasePagerAdapter(FragmentManager fm, List<?> fragments, List<String> titleList) {
        super(fm);
        mFragment = fragments;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Elements are cast to Fragment, so a list holding any other type throws
        // ClassCastException when that page is requested.
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        // With a null list the pager shows no pages instead of failing.
        return mFragment == null ? 0 : mFragment.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list must have at least as many entries as there are fragments, or get throws
        // IndexOutOfBoundsException. Without a title list, every page title is empty.
        return mTitleList != null ? mTitleList.get(position) : "";
    }

    // 清空旧的Fragment列表并换成新的
    public void addFragmentList(List<?> mFragment) {
        // mFragment must not be null here. Unless the same list is passed again, clearing it also
        // empties the list the caller passed in earlier.
        if (this.mFragment != mFragment) {
            this.mFragment.clear();
        }
        this.mFragment = null;
        this.mFragment = mFragment;
        notifyDataSetChanged();
    }
}
