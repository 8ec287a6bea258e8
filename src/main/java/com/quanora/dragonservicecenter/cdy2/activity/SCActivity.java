package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easynavigation.view.EasyNavigationBar;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.cdy2.ZNewOrderFragment2;
import com.quanora.dragonservicecenter.cdy2.frag.SCFragment;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZRealHomeShoppingCarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's mall (the "tradecode" and "goodsorgid" extras name it): the mall page, its orders and
 * the cart in the bottom bar, as in the other store shells.
 */
public class SCActivity extends BaseActivity {

    private final int[] normalIcon = {R.mipmap.fqhshome, R.mipmap.fqhsdd, R.mipmap.fqhsgwc};
    private final int[] selectIcon = {R.mipmap.fqcshome, R.mipmap.fqcsdd, R.mipmap.fqcsgwc};
    @BindView(R.id.navigitionBar)
    EasyNavigationBar navigitionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc);
        ButterKnife.bind(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SCFragment());
        fragments.add(new ZNewOrderFragment2());
        fragments.add(new ZRealHomeShoppingCarFragment());
        navigitionBar.titleItems(getResources().getStringArray(R.array.title_bottom))
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager()).build();
        navigitionBar.getmViewPager().setOffscreenPageLimit(2);
        // Returning true keeps the current tab: switching tabs needs a login, as in the other shells.
        navigitionBar.onTabClickListener((view, position) -> NetStarUtils.shouldLogin2(getApplicationContext()));
    }
}
