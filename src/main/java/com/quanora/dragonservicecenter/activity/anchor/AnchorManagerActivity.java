/*
 * Hosts three fragments (promotion QR code, earnings, performance) in a ViewPager tied to a
 * TabLayout. start() opens it on a chosen page index. onCreate writes the static
 * ApiConstant.orgtype, so any code that reads it afterwards sees "3". Both the back icon and the
 * system back key go through back(), which opens LHomeActivity first when appManager reports at
 * most one entry.
 */
package com.quanora.dragonservicecenter.activity.anchor;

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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.fragment.QrFragment;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播推送商管理
 */
public class AnchorManagerActivity extends BaseActivity {

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Fragment> fragList = new ArrayList<>();
    private int position = 0;

    /**
     * `position` is a page index into fragList, so valid values are 0 to 2.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, AnchorManagerActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_manager);
        ButterKnife.bind(this);
        tvTitle.setText("主播推送商");
        // The value is written to a static field, so it applies to any later code that reads
        // ApiConstant.orgtype, not only to this screen.
        ApiConstant.orgtype = "3";
        fragList.add(new QrFragment());//推广二维码
        fragList.add(new AnchorProfitFragment());//收益
        fragList.add(new AnchorQueryFragment());//业绩
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList));
        // A limit of 2 on each side of the current page keeps all three fragments alive whichever
        // page is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        position = getIntent().getIntExtra("position", 0);

        mViewPager.setOffscreenPageLimit(2);
        // The index from the intent, defaulting to 0, selects the opening page.
        mViewPager.setCurrentItem(position);

        // The tab labels are set in a posted Runnable, after setupWithViewPager has built the
        // tabs, and they replace any titles the adapter supplied. getTabAt(2) relies on fragList
        // holding three fragments.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(0).setText("推广专码");
                mTabLayout.getTabAt(1).setText("收益");
                mTabLayout.getTabAt(2).setText("业绩");
            }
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
        // With more than one entry in appManager the activity just finishes. Otherwise it starts
        // LHomeActivity first so the user does not leave the app.
        if (appManager.getSize() > 1) {
            finish();
        } else {
            Intent intent = new Intent(AnchorManagerActivity.this, LHomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
