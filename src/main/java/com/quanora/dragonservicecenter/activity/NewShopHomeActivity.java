/*
 * Hosts three fragments in a ViewPager, with three radio buttons acting as tabs, and keeps the
 * pager and buttons in step. initNewMainFragment fills the pager from a fragment list whose order
 * fixes page indexes 0 to 2. A swipe reports through onPageSelected, which checks the matching
 * button and unchecks the others. A tap goes through onViewClicked, which moves the pager, and
 * that move in turn fires onPageSelected.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.fragment.DataRebateFragment;
import com.quanora.dragonservicecenter.fragment.NewShopOrderFragment;
import com.quanora.dragonservicecenter.fragment.ShopOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class NewShopHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_home) ViewPager vpHome;
    @BindView(R.id.main_tab_1) RadioButton mainTab1;
    @BindView(R.id.main_tab_2) RadioButton mainTab2;
    @BindView(R.id.main_tab_3) RadioButton mainTab3;
    private List<Fragment> FragmentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop_home);
        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the pager
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        initNewMainFragment();
    }

    private void initNewMainFragment() {
        FragmentList = new ArrayList<>();
        FragmentList.add(new NewShopOrderFragment());
        FragmentList.add(new ShopOrderFragment());
        FragmentList.add(new DataRebateFragment());
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentList);
        vpHome.setAdapter(fragmentPagerAdapter);
        vpHome.setOnPageChangeListener(this);
        // With three fragments this is 3 − 2 = 1, so one page on each side of the current one
        // stays alive; from the middle page, that covers all three.
        vpHome.setOffscreenPageLimit(FragmentList.size() - 2);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Each case sets all three buttons explicitly, so exactly one stays checked whatever was
        // checked before.
        switch (i) {
            case 0:
                mainTab1.setChecked(true);
                mainTab2.setChecked(false);
                mainTab3.setChecked(false);
                break;
            case 1:
                mainTab1.setChecked(false);
                mainTab2.setChecked(true);
                mainTab3.setChecked(false);
                break;
            case 2:
                mainTab1.setChecked(false);
                mainTab2.setChecked(false);
                mainTab3.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3})
    public void onViewClicked(View view) {
        // The button order must match the fragment list order: button 1 maps to index 0, button 2
        // to index 1 and button 3 to index 2.
        switch (view.getId()) {
            case R.id.main_tab_1:
                vpHome.setCurrentItem(0);
                break;
            case R.id.main_tab_2:
                vpHome.setCurrentItem(1);
                break;
            case R.id.main_tab_3:
                vpHome.setCurrentItem(2);
                break;
        }
    }
}
