/*
 * Shows four statistics fragments in a tabbed ViewPager. onCreate builds the fragment list, hands
 * it with matching tab titles to BasePagerAdapter, and links the TabLayout to the pager.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;
import com.quanora.dragonservicecenter.fragment.PlatformManagement1Fragment;
import com.quanora.dragonservicecenter.fragment.PlatformManagement2Fragment;
import com.quanora.dragonservicecenter.fragment.PlatformManagement3Fragment;
import com.quanora.dragonservicecenter.fragment.PlatformManagement4Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Platform staff console: user, order, goods and finance statistics, one tab each.
 */
public class PlatformManagement2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_management2);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PlatformManagement1Fragment());
        fragments.add(new PlatformManagement2Fragment());
        fragments.add(new PlatformManagement3Fragment());
        fragments.add(new PlatformManagement4Fragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Titles are matched to fragments by position, so both lists must keep the same order and
        // length.
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("用户统计", "订单统计", "商品统计", "财务统计")));
        // With four pages, a limit of 3 keeps every fragment alive on both sides of the current
        // one, so changing tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        ((TabLayout) findViewById(R.id.m_tab_layout)).setupWithViewPager(viewPager);
    }
}
