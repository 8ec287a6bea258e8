package com.quanora.dragonservicecenter.zi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The management pages of SalesManagerActivityGW, titled in the order it adds them: sales
 * statistics, password, staff authorisation, platform members (that tab opens LGroupActivity2).
 */
public class ViewPagerAdapterGW extends BasePagerAdapter {

    public ViewPagerAdapterGW(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList("业绩统计", "修改密码", "业务授权", "平台会员"));
    }
}
