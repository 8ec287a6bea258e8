/*
 * Shows three fragments (QR, profit, query, in that order) in a ViewPager linked to a TabLayout,
 * and opens on the page index the caller passes to start(). The toolbar back icon and the system
 * back key both run back(), which opens LHomeActivity when appManager reports at most one entry.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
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
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.fragment.AgentProfitFragment;
import com.quanora.dragonservicecenter.fragment.AgentQueryFragment;
import com.quanora.dragonservicecenter.fragment.QrFragment;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class AgentManagerActivity extends BaseActivity {

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<Fragment> fragList = new ArrayList<>();

    /**
     * Index i picks the opening page (0, 1 or 2 for the pages added in onCreate) and travels as
     * the "position" extra.
     */
    public static void start(Context context, int i, String orgId) {
        Intent intent = new Intent(context, AgentManagerActivity.class);
        intent.putExtra("position", i);
        intent.putExtra("orgid", orgId);
        context.startActivity(intent);
    }

    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_manager);
        ButterKnife.bind(this);

        tvTitle.setText("运营代理商");
        ApiConstant.orgtype = "2";
        fragList.add(new QrFragment());
        fragList.add(new AgentProfitFragment());
        fragList.add(new AgentQueryFragment());

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList));
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 both
        // stay built, so switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        position = getIntent().getIntExtra("position", 0);
        mViewPager.setOffscreenPageLimit(2);
        // ViewPager clamps an out-of-range index, so a position of 5 opens the last page (index
        // 2).
        mViewPager.setCurrentItem(position);
        // Runs on a later pass of the UI loop and overwrites the titles setupWithViewPager took
        // from the adapter; indexes 0 to 2 exist only because exactly three pages were added
        // above.
        mTabLayout.post(() -> {
            mTabLayout.getTabAt(0).setText("推广专码");
            mTabLayout.getTabAt(1).setText("收益");
            mTabLayout.getTabAt(2).setText("业绩");
        });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // With more than one entry the screen just closes; with a count of 1 it starts
        // LHomeActivity first, so that screen is shown once this one finishes.
        if (appManager.getSize() > 1)
            finish();
        else {
            startActivity(new Intent(this, LHomeActivity.class));
            finish();
        }
    }
}
