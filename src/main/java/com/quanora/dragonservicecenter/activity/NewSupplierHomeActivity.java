/*
 * Hosts three fragments in a ViewPager behind three radio-button tabs and keeps the checked tab in
 * step with the visible page. initNewMainFragment builds the fragment list, and its order fixes
 * the page indexes 0 to 2 that both onPageSelected and onViewClicked rely on. A swipe updates the
 * buttons through onPageSelected. A button tap calls setCurrentItem, which then reports back
 * through onPageSelected, so both paths end with the matching button checked.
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
import com.quanora.dragonservicecenter.fragment.GDataStatisticsFragment;
import com.quanora.dragonservicecenter.fragment.SubnetShopFragment;
import com.quanora.dragonservicecenter.fragment.WarehouseDispatchFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSupplierHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.main_tab_1)
    RadioButton mainTab1;
    @BindView(R.id.main_tab_2)
    RadioButton mainTab2;
    @BindView(R.id.main_tab_3)
    RadioButton mainTab3;
    private List<Fragment> FragmentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_supplier_home);
        // Binding needs the content view set above, since the lookup starts from the window's
        // decor view.
        ButterKnife.bind(this);
        // Pan mode moves the window up for the keyboard instead of resizing the pager's layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initNewMainFragment();
    }

    private void initNewMainFragment() {
        FragmentList = new ArrayList<>();
        FragmentList.add(new SubnetShopFragment());
        FragmentList.add(new WarehouseDispatchFragment());
        FragmentList.add(new GDataStatisticsFragment());
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentList);
        vpHome.setAdapter(fragmentPagerAdapter);
        vpHome.setOnPageChangeListener(this);
        // Three fragments minus 2 gives a limit of 1, one neighbour kept on each side, so from the
        // middle tab all three pages stay created.
        vpHome.setOffscreenPageLimit(FragmentList.size() - 2);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Every branch writes all three buttons, so the checked state never depends on which tab
        // was checked before; index 3 clears all three.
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
            case 3:
                mainTab1.setChecked(false);
                mainTab2.setChecked(false);
                mainTab3.setChecked(false);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3})
    public void onViewClicked(View view) {
        // This mapping from id to index must agree with the fragment list order set in
        // initNewMainFragment.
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
