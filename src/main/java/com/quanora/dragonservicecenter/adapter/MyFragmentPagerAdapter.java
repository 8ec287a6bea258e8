package com.quanora.dragonservicecenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments: BasePagerAdapter without titles (the screens label their tabs
 * after setupWithViewPager).
 */
public class MyFragmentPagerAdapter extends BasePagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
