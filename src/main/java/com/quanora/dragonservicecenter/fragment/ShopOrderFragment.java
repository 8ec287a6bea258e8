/*
 * Hosts three order-list pages in a swipeable pager under a sliding tab strip, with a back button
 * that finishes the host activity. initView fills the fragment list, wraps it in MyPagerAdapter on
 * the child fragment manager, and connects the tab strip to the pager with mTitles. Titles and
 * fragments pair by index, so their order must match.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vg_my)
    MyViewPager vgMy;
    @BindView(R.id.tv_back)
    TextView tvBack;
    protected Unbinder mUnbinder;

    /**
     * Fragment 集合
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab labels, matched by index to the fragments added in initView; the two must keep the same
     * order and count.
     */
    private String[] mTitles = {"全部", "已完成", "已退款"};
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shop_order, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        context = getActivity();
        initView();

        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();


            }
        });


        return contentView;
    }

    private void initView() {

        // Clearing first keeps the list at exactly three pages when the view is created again,
        // instead of adding a second set.
        fragments.clear();
        //全部
        fragments.add(new ShopOrderAllFragment());
        //已完成
        fragments.add(new ShopOrderFinishFragment());
        //已退款
        fragments.add(new ShopOrderTuiFragment());
        // The child manager is used because the pages live inside this fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(childFragmentManager);

        vgMy.setAdapter(pagerAdapter);
        // The tab strip takes its labels from mTitles by position in the pager.
        tablayout.setViewPager(vgMy, mTitles);


    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Serves the prebuilt fragments by position; getCount follows the fragments list size.
     */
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

        /**
         * POSITION_NONE marks every page as changed, so the pager rebuilds all pages when the
         * adapter reports a data change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
