/*
 * Hosts two child pages, a DataFragment and a DataRebateFragment, in a swipeable pager with a
 * sliding tab strip above it. onCreateView inflates the layout, binds the tab strip and pager
 * through ButterKnife, and keeps the Unbinder. It then calls initView, which builds the page list
 * and wires the adapter and tabs. The inner adapter reads the shared fragments list, so page order
 * and count come from that list. The titles array must stay in the same order as the list.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class PlatformDataFragment extends BaseFragment {
    private Context                   context;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null only
     * if the view was never created.
     */
    protected Unbinder mUnbinder;


   @BindView(R.id.tablayout)
   SlidingTabLayout tablayout;
   @BindView(R.id.vg_my)
   MyViewPager vgMy;
    /**
     * Read by MyPagerAdapter for both page count and page lookup; index 0 is the first tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Two titles, one per page in the same order as the fragments list; setViewPager pairs them by
     * position.
     */
    private String[] mTitles = {

            "推广统计", "订单佣金统计"
    };



    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.fragment_platform_data, container, false);
        mUnbinder=ButterKnife.bind(this, rootView);
        // The host activity serves as the context.
        context = getActivity();
       initView();
       return rootView;
    }





    private void initView() {

        // Cleared first so that recreating the view does not append a second pair of pages to the
        // existing list.
        fragments.clear();
        fragments.add(new DataFragment());
        fragments.add(new DataRebateFragment());

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(fragmentManager);
        vgMy.setAdapter(adapter);

        // The tab strip is attached only after the adapter is set, because it reads the pager's
        // adapter to build its tabs.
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
     * An inner, non-static class, so it shares the outer fragment's list instead of holding its
     * own copy.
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

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as POSITION_NONE makes the pager destroy and recreate all pages
            // whenever the adapter signals a data change.
            return POSITION_NONE;
        }
    }

}
