/*
 * Shows one user's follows and fans as two pages of a ViewPager under a TabLayout. start() puts
 * the name, id and first tab into the intent. onCreate reads them back, builds both fragments for
 * that user id, and wires the tabs to the pager.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.fragment.longshi.NetStarFansFragment;
import com.quanora.dragonservicecenter.fragment.longshi.NetStarFollowsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's follows and fans, one tab each. start opens the tab given (0 follows, 1 fans) under the
 * user's name.
 */
public class NetStarFriendsActivity extends BaseActivity {

    /**
     * The tab index is an index into the fragment list built in onCreate: 0 shows follows and 1
     * shows fans.
     */
    public static void start(Activity activity, String userName, String userId, int tab) {
        Intent intent = new Intent(activity, NetStarFriendsActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        intent.putExtra("tab", tab);
        activity.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_star_friends);
        // Must come after setContentView, since the fields are looked up in the window's views.
        ButterKnife.bind(this);
        String userId = getIntent().getStringExtra("userId");
        tvTitle.setText(getIntent().getStringExtra("userName"));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NetStarFollowsFragment.get(userId));
        fragments.add(NetStarFansFragment.get(userId));
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels below only stick if
        // they are set after it; getTabAt(1) is non-null because there are two fragments.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText("关注");
        mTabLayout.getTabAt(1).setText("粉丝");
        // ViewPager clamps the index to the pages that exist, so a tab of 5 opens fans and a
        // missing extra opens follows.
        mViewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
