package com.quanora.dragonservicecenter.zi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The hotel management pages, titled in the order SalesManagerActivity adds them: not yet
 * received, to be consumed, password.
 */
public class HotelViewPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待接单", "待消费", "修改密码"};
    private List<Fragment> fragments;

    public HotelViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : "";
    }
}
