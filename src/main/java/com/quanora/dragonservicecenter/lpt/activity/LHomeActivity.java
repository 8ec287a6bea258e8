package com.quanora.dragonservicecenter.lpt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.fragment.HomeFragment2;
import com.quanora.dragonservicecenter.fragment.MineFragment;
import com.quanora.dragonservicecenter.utils.SP;

/**
 * The platform home (龙平台首页): where a start without a stored sign lands, where roles without a
 * home of their own are routed, and what the hubs' 龙平台 entries open. It hosts the platform home
 * tab (HomeFragment2) and the account tab (MineFragment); the account tab needs a login first.
 */
public class LHomeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG_HOME = "home";
    private static final String TAG_MINE = "mine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_home);
        findViewById(R.id.tv_home).setOnClickListener(this);
        findViewById(R.id.tv_mine).setOnClickListener(this);
        if (savedInstanceState == null) {
            select(TAG_HOME);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_home) {
            select(TAG_HOME);
        } else if (v.getId() == R.id.tv_mine) {
            if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                LoginActivity.startForBack(this);
                return;
            }
            select(TAG_MINE);
        }
    }

    /**
     * Shows the tab with the given tag, creating its fragment on first use, and hides the other.
     */
    private void select(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment shown = fm.findFragmentByTag(tag);
        if (shown == null) {
            shown = TAG_HOME.equals(tag) ? new HomeFragment2() : new MineFragment();
            ft.add(R.id.container, shown, tag);
        } else {
            ft.show(shown);
        }
        Fragment other = fm.findFragmentByTag(TAG_HOME.equals(tag) ? TAG_MINE : TAG_HOME);
        if (other != null) {
            ft.hide(other);
        }
        ft.commit();
        findViewById(R.id.tv_home).setSelected(TAG_HOME.equals(tag));
        findViewById(R.id.tv_mine).setSelected(TAG_MINE.equals(tag));
    }
}
