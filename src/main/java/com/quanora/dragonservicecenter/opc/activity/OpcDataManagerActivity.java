/*
 * Hosts two tabbed fragment pages for one opcId passed in through start. onCreate reads the id,
 * builds both fragments with it, and wires them to the ViewPager and TabLayout. It then posts a
 * task that sets the two tab titles.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.opc.fragment.OpcIncomeFragment;
import com.quanora.dragonservicecenter.opc.fragment.OpcSpreadDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class OpcDataManagerActivity extends BaseActivity {
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<Fragment> fragList = new ArrayList<>();

    /**
     * The extra key opcId must match the one read in onCreate. Without it, getStringExtra yields
     * null and both fragments receive null.
     */
    public static void start(Context context,String opcId){
        Intent intent= new Intent(context,OpcDataManagerActivity.class);
        intent.putExtra("opcId",opcId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opc_data_manager);
        ButterKnife.bind(this);
        opcId=getIntent().getStringExtra("opcId");
        fragList.add(OpcIncomeFragment.get(opcId));
        fragList.add(OpcSpreadDetailsFragment.get(opcId));

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList));
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of 2 and only two pages, neither fragment is destroyed while the other tab
        // is shown.
        mViewPager.setOffscreenPageLimit(2);

        // Posting makes the titles run after setupWithViewPager has created the tabs from the
        // adapter, replacing the titles it gave them. getTabAt(0) and getTabAt(1) rely on exactly
        // the two fragments added above.
        mTabLayout.post(taskTab);
    }

    private String opcId;
    private Runnable taskTab = () -> {
        mTabLayout.getTabAt(0).setText("OPC收入明细");
        mTabLayout.getTabAt(1).setText("OPC推广明细");
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
