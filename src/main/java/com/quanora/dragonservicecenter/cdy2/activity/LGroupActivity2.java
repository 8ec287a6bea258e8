/*
 * Shows a single member list for an organization. start() puts orgid and shoplevel into the
 * launching intent, and onCreate reads them back along with an optional goodsorgid1 extra to
 * choose which list fragment to build and which title to show. That one fragment is wrapped in a
 * pager adapter that is tied to the tab layout, and the back icon closes the activity.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.quanora.dragonservicecenter.cdy2.frag.OpcListFragmentZSHY;
import com.quanora.dragonservicecenter.fragment.OpcListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 直属平台普通集团
 */
public class LGroupActivity2 extends BaseActivity {
    private List<Fragment> fragList = new ArrayList<>();

    /**
     * Only orgid and shoplevel are set here. An activity started through this method therefore
     * never carries goodsorgid1, so onCreate always takes its else branch.
     */
    public static void start(Context context, String orgid,String shoplevel) {
        Intent starter = new Intent(context, LGroupActivity2.class);
        starter.putExtra("orgid", orgid);
        starter.putExtra("shoplevel", shoplevel);
        context.startActivity(starter);
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }


    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_group2);
        ButterKnife.bind(this);
        String orgid = getIntent().getStringExtra("orgid");
        String shoplevel = getIntent().getStringExtra("shoplevel");
        String goodsorgid1 = getIntent().getStringExtra("goodsorgid1");
        Log.d("xptgo", "Lgroup onCreate: orgid:" + orgid + "--goodsorgid1:" + goodsorgid1);
        // Only presence is tested: any non-null goodsorgid1, even an empty string, selects the
        // ZSHY fragment and the 直属会员 title.
        if (goodsorgid1 != null) {
            Log.d("denglugo", "goodsorgid1!=null:直属会员OpcListFragmentZSHY");
            fragList.add(OpcListFragmentZSHY.newInstance(orgid, shoplevel));
            tv_title.setText("直属会员");
        } else {
            Log.d("xptgo", "goodsorgid1==null:OpcListFragment");
            Log.d("denglugo", "goodsorgid1==null:OpcListFragment");
            fragList.add(OpcListFragment.newInstance(orgid, shoplevel));
            tv_title.setText("平台会员");
        }
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList));
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of 1 the pager keeps one page on each side of the current one; the adapter
        // here holds just one fragment.
        mViewPager.setOffscreenPageLimit(1);
        //修改tablayout 第一个，当前为下面的内容
        mTabLayout.post(() -> mTabLayout.getTabAt(0).setText("平台会员"));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
