package com.quanora.dragonservicecenter.zi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The restaurant management pages, titled in the order SalesManagerActivity adds them: not yet
 * received, not yet delivered, dine-in orders, to be consumed, password.
 */
public class CateringViewPagerAdapter extends BasePagerAdapter {

    public CateringViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList("待接单", "待发货", "订餐", "待消费", "修改密码"));
    }
}
