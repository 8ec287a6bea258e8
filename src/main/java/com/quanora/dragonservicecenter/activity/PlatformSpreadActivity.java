/*
 * Hosts three pages in a ViewPager linked to a TabLayout: two spread fragments and a QR fragment.
 * Tab titles are set in code after the tabs exist, and the back view closes the activity.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.fragment.PlatformQrFragment;
import com.quanora.dragonservicecenter.fragment.PlatformSpread1Fragment;
import com.quanora.dragonservicecenter.fragment.PlatformSpread2Fragment;

import java.util.ArrayList;
import java.util.List;

public class PlatformSpreadActivity extends BaseActivity {

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page order here fixes the tab order, so the titles set by index below must follow it.
     */
    private List<Fragment> fragList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_spread);
        ButterKnife.bind(this);
        fragList.add(new PlatformSpread1Fragment());
        fragList.add(new PlatformSpread2Fragment());
        fragList.add(new PlatformQrFragment());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every fragment attached while swiping between them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Posted so the title changes run after this onCreate pass, when setupWithViewPager has
        // created one tab per page; getTabAt returns null for an index with no tab.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(0).setText("代理商业绩");
                mTabLayout.getTabAt(1).setText("代理商查询");
                mTabLayout.getTabAt(2).setText("推广专码");
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
