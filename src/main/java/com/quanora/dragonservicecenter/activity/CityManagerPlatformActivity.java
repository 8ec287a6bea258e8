/*
 * Builds a two-page swipe screen with a tab strip. The data fragment and the QR fragment sit in a
 * ViewPager through BasePagerAdapter, and the TabLayout is tied to that pager so tabs and pages
 * move together. The back text only finishes the activity.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;
import com.quanora.dragonservicecenter.fragment.CityManagerDataFragment;
import com.quanora.dragonservicecenter.fragment.CityManagerQrFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * City-manager console, opened once the city-manager application is approved: account data and
 * the share QR code, one tab each.
 */
public class CityManagerPlatformActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_manager_platform);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CityManagerDataFragment());
        fragments.add(new CityManagerQrFragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Titles are matched to fragments by position, so a new page needs its title added at the
        // same index in this list.
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("账户数据", "二维码")));
        // With two pages this evaluates to 1, so the page not on screen stays created rather than
        // being rebuilt on each tab switch.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        ((TabLayout) findViewById(R.id.m_tab_layout)).setupWithViewPager(viewPager);
    }
}
