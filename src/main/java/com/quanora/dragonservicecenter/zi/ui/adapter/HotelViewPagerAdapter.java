package com.quanora.dragonservicecenter.zi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The hotel management pages, titled in the order SalesManagerActivity adds them: not yet
 * received, to be consumed, password.
 */
public class HotelViewPagerAdapter extends BasePagerAdapter {

    public HotelViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList("待接单", "待消费", "修改密码"));
    }
}
