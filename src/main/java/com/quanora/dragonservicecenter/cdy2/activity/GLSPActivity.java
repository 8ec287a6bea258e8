/*
 * Builds the goods-management screen. It reads the org id from the launching intent, hands it to
 * two page fragments, and puts them in a ViewPager whose TabLayout follows the fragment order. The
 * multi-select button reaches the pages only through the default EventBus, so every subscribed
 * page receives the event. The activity keeps no reference to the fragments.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.cdy2.frag.SJFragment;
import com.quanora.dragonservicecenter.cdy2.frag.XJFragment;
import com.quanora.dragonservicecenter.cdy2.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the self-supplied goods of the org in the "goodsorgid" extra: goods on the shelf and off
 * it, one tab each. 多选 posts the "duoxuan" event that switches the lists' multi-select mode.
 */
public class GLSPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glsp);
        // May be null when the extra is absent; it is passed unchanged to both fragments.
        String goodsorgid = getIntent().getStringExtra("goodsorgid");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_duoxuan).setOnClickListener(v -> EventBus.getDefault().post(new MessageEvent("duoxuan")));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SJFragment.newInstance(goodsorgid));
        fragments.add(XJFragment.newInstance(goodsorgid));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pager shows pages in list order, so index 0 is the on-shelf list and index 1 the
        // off-shelf one.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabLayout = findViewById(R.id.m_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager, because that call rebuilds the tabs from the
        // adapter. getTabAt(0) and getTabAt(1) rely on the two fragments added above.
        tabLayout.getTabAt(0).setText("已上架");
        tabLayout.getTabAt(1).setText("已下架");
    }
}
