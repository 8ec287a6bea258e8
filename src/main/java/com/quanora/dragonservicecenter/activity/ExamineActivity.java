/*
 * Shows three review lists as swipeable pages under a sliding tab strip, with a back button that
 * closes the screen. onCreate inflates the layout, binds the views, then builds three fragments in
 * a fixed order and hands them to an adapter set on the pager. The tab strip is then linked to the
 * pager with three titles that pair with the fragments by index.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.ExamineFailFragment;
import com.quanora.dragonservicecenter.fragment.ExamineFragment;
import com.quanora.dragonservicecenter.fragment.ExamineSuccessFragment;
import com.quanora.dragonservicecenter.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ExamineActivity extends BaseActivity {

    @BindView(R.id.vg_my)
    MyViewPager vgMy;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;


    /**
     * The index order must match mTitles: pending at 0, failed at 1, succeeded at 2.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {"待审", "审核失败", "审核成功"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        ButterKnife.bind(this);
        initView();
    }



    private void initView() {
        fragments.add(new ExamineFragment());
        fragments.add(new ExamineFailFragment());
        fragments.add(new ExamineSuccessFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vgMy.setAdapter(adapter);
        tablayout.setViewPager(vgMy, mTitles);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as gone whenever the
            // adapter reports a change, so it rebuilds all pages from getItem instead of keeping
            // the existing ones.
            return POSITION_NONE;
        }
    }
}
