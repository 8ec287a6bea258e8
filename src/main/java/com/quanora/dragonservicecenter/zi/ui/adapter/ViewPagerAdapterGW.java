package com.quanora.dragonservicecenter.zi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The management pages of SalesManagerActivityGW, titled in the order it adds them: sales
 * statistics, password, staff authorisation, platform members (that tab opens LGroupActivity2).
 */
public class ViewPagerAdapterGW extends FragmentPagerAdapter {

    private static final String[] TITLES = {"业绩统计", "修改密码", "业务授权", "平台会员"};
    private List<Fragment> fragments;

    public ViewPagerAdapterGW(FragmentManager fm, List<Fragment> fragments) {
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
