/*
 * Hosts five order-list pages in a swipeable pager with a sliding tab strip above it, plus a back
 * button that finishes the host activity. initView rebuilds the page fragments on each
 * onCreateView and wires them into a FragmentStatePagerAdapter backed by the child fragment
 * manager. It then binds the tab strip to the pager with the five titles in the same index order.
 * Selecting a tab posts a String on the default EventBus, which is how pages such as
 * WareStayShopFragment and WareRefuseShopFragment learn to reload from page 1.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarehouseDispatchFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vg_my)
    MyViewPager vgMy;
    @BindView(R.id.tv_back)
    TextView tvBack;
    protected Unbinder mUnbinder;
    private Context context;
    /**
     * Pages by position. getItem and getCount read straight from this list, so it must hold
     * exactly one fragment per title.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Indexed like fragments: setViewPager pairs title i with page i.
     */
    private String[] mTitles = {"新订单", "待发货", "已发货", "已完成","已拒绝"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehouse_dispatch, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        return view;
    }

    private void initView() {
        // Cleared first because initView runs again with each new view while this list outlives
        // it. Without the clear, a second onCreateView would leave ten pages.
        fragments.clear();
        fragments.add(new WareNewOrderFragment());
        fragments.add(new WareAlreadyShopFragment());
        fragments.add(new WareStayShopFragment());
        fragments.add(new WareFinishShopFragment());
        fragments.add(new WareRefuseShopFragment());

        // The child manager makes this fragment, not the activity, the owner of the pages.
        FragmentManager manager = getChildFragmentManager();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(manager);
        vgMy.setAdapter(myPagerAdapter);
        tablayout.setViewPager(vgMy, mTitles);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each position maps to the event string its page listens for. For example, tab 2
                // posts "ware_stay_update", which WareStayShopFragment handles.
                if (position == 0) {
                    EventBus.getDefault().post("ware_new_update");
                } else if (position == 1) {
                    EventBus.getDefault().post("ware_already_update");
                } else if (position == 2) {
                    EventBus.getDefault().post("ware_stay_update");
                } else if (position == 3) {
                    EventBus.getDefault().post("ware_finish_update");
                }else if (position == 4) {
                    EventBus.getDefault().post("ware_refuse_update");
                }
            }

            // Left empty, so tapping the current tab again triggers no reload.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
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

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever the adapter is
         * notified, so pages are recreated instead of reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
