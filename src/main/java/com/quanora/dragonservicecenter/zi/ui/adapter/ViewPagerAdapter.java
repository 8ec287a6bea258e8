package com.quanora.dragonservicecenter.zi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The retail management pages of SalesManagerActivity, titled in the order it adds them: all
 * orders, not yet received, not yet shipped, unhandled complaints, password, sales statistics.
 */
public class ViewPagerAdapter extends BasePagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList("全部", "待接单", "待发货", "未受理", "修改密码", "业绩统计"));
    }
}
