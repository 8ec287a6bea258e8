/*
 * Shows four child pages in a swipeable pager with a tab strip linked to it. Views are bound in
 * onCreateView, then onViewCreated fills the pager and connects the tabs. Tab labels are set
 * afterwards in a task posted to the tab strip. The bindings are released in onDestroyView.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class XDataFragment extends BaseFragment {
    @BindView(R.id.m_tab_layout)
    TabLayout m_tab_layout;
    @BindView(R.id.m_view_pager)
    ViewPager m_view_pager;
    Unbinder unbinder;
    List<Fragment> list=new ArrayList<>();

    /**
     * Factory that attaches an empty argument bundle.
     */
    public static XDataFragment get() {
        Bundle bundle = new Bundle();
        XDataFragment fragment = new XDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_data, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses the bound fields, so it must run after the binding done in onCreateView.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings so the fields stop referring to the destroyed view.
        unbinder.unbind();
    }

    private void initView() {
        // Clearing first keeps exactly four pages when the view is recreated on the same fragment
        // instance, instead of appending duplicates.
        list.clear();
        list.add(XDataUserFragment.get());
        list.add(XDataShowerFragment.get());
        list.add(XDataAchievementFragment.get());
        list.add(XDataFunsFragment.get());

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        m_view_pager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), list));
        m_tab_layout.setupWithViewPager(m_view_pager);

        // Runs after setupWithViewPager has built the tabs; indexes 0 to 3 follow the order pages
        // were added above, so changing the pages needs matching changes here.
        m_tab_layout.post(new Runnable() {
            @Override
            public void run() {
                m_tab_layout.getTabAt(0).setText("推广用户");
                m_tab_layout.getTabAt(1).setText("推广主播");
                m_tab_layout.getTabAt(2).setText("个人业绩");
                m_tab_layout.getTabAt(3).setText("个人粉丝");
            }
        });

    }
}
