/*
 * Hosts three pages in a tabbed ViewPager (QrFragment, a profit summary and a paged query) for the
 * organisation passed in through start(). start() packs the first page index and "orgid" into the
 * Intent. onCreate reads the index to choose the opening page, and the profit and query fragments
 * read "orgid" from this same Intent themselves. Both the back arrow and the system back key go
 * through back().
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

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

public class InvestmentManagerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<Fragment> fragList = new ArrayList<>();
    private int position = 0;


    /**
     * position is the page to open first, 0 to 2 for the three pages; orgid reaches the fragments
     * only through this Intent extra.
     */
    public static void start(Context context, int position,String orgid) {
        Intent intent = new Intent(context, InvestmentManagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("orgid", orgid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_manager);
        ButterKnife.bind(this);
        tvTitle.setText("招商顾问");
        // Sets the shared static ApiConstant.orgtype before any page is built, so code reading it
        // from here on sees "6".
        ApiConstant.orgtype = "6";
        fragList.add(new QrFragment());
        fragList.add(new InvestmentProfitFragment());
        fragList.add(new InvestmentQueryFragment());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList));
        // A limit of 2 keeps all three pages alive once they are created, so switching tabs does
        // not rebuild the profit or query fragment and rerun its request.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);

        mViewPager.setOffscreenPageLimit(2);
        // When the caller gave no position, the first page, index 0, is shown.
        mViewPager.setCurrentItem(position);

        // The labels are set after setupWithViewPager has made one tab per fragment, so indexes 0
        // to 2 exist; they overwrite whatever titles the adapter supplied.
        mTabLayout.post(()->{
            mTabLayout.getTabAt(0).setText("推广专码");
            mTabLayout.getTabAt(1).setText("收益");
            mTabLayout.getTabAt(2).setText("业绩");
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        back();
    }

    /**
     * If appManager reports more than one entry, finishing just uncovers the previous screen;
     * otherwise the home activity is started first so that closing this one does not leave the app
     * with no screen.
     */
    private void back() {
        if (appManager.getSize() > 1) {
            finish();
        } else {
            startActivity(new Intent(this, LHomeActivity.class));
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        back();
    }
}
