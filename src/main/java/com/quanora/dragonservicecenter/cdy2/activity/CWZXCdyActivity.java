/*
 * Hosts three fragment tabs in a bottom navigation bar and remembers the last chosen tab in num. A
 * tab click is stopped when NetStarUtils.shouldLogin2 reports that login is needed; otherwise num
 * records the position. onRestart goes back to tab 0 when the online sign is empty and otherwise
 * reselects the tab in num, while onNewIntent selects the tab given in the "tab" extra. Each
 * resume clears the launcher badge and the stored badge counter.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.cdy2.frag.CWZXCdyFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.cdy2.ZNewOrderFragment2;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZRealHomeShoppingCarFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class CWZXCdyActivity extends BaseActivity {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both icon arrays line up index for index with the fragments and tab titles, three entries
     * each.
     */
    private int[] normalIcon = {R.mipmap.fqhshome,R.mipmap.fqhsdd,R.mipmap.fqhsgwc};
    private int[] selectIcon = {R.mipmap.fqcshome,R.mipmap.fqcsdd,R.mipmap.fqcsgwc};
    @BindView(R.id.navigitionBar)
    EasyNavigationBar navigitionBar;

    /**
     * Index of the last selected tab, 0 by default, read by onRestart to restore the selection.
     */
    private int num;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "tab" extra selects tab 0.
        int type = intent.getIntExtra("tab", 0);
        navigitionBar.selectTab(type);
        num = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_c);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        fragments.add(new CWZXCdyFragment());
        fragments.add(new ZNewOrderFragment2());
        fragments.add(new ZRealHomeShoppingCarFragment());
        String[] tabText = getResources().getStringArray(R.array.title_bottom);
        navigitionBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager()).build();
        // With three pages, an off-screen limit of 2 keeps every fragment alive while switching
        // tabs.
        navigitionBar.getmViewPager().setOffscreenPageLimit(2);

        navigitionBar.onTabClickListener((view, position) -> {
            // When login is needed the listener returns true without recording the tab; otherwise
            // it stores the position in num and returns false.
            if(NetStarUtils.shouldLogin2(getApplicationContext())){//去登陆
                Log.d("gogogo", "return: true");
                return true;
            }
            Log.d("gogogo", "initView: 走了？"+num);
            switch (position){
                case 0:
                    num = 0;
                    break;
                case 1:
                    num = 1;
                    break;
                case 2:
                    num = 2;
                    break;
                case 3:
                    num = 3;
                    break;
            }
            Log.d("luntan", "initView: "+position+"--num:"+num);
            return false;
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        final String onlingeSign = SP.getOnlingeSign();//标识
        // With no sign the user is sent back to tab 0; with a sign, a remembered tab 1 to 3 is
        // reselected and tab 0 needs no action.
        if (onlingeSign.equals("") || onlingeSign.isEmpty()){//如果为空
            navigitionBar.selectTab(0);
        }else {//不是空了。返回就跳转页面
            if(num == 1){
                navigitionBar.selectTab(1);
            }else if(num == 2){
                navigitionBar.selectTab(2);
            }else if(num == 3){
                navigitionBar.selectTab(3);
            }

        }
    }

    private void initData() {

    }

    /**
     * 清除角标数字
     */
    @Override
    protected void onResume() {
        // Both the launcher badge and the saved badge count are reset to zero so they stay in
        // step.
        ShortcutBadger.applyCount(this, 0);
        SharedPreferencesUtil.getInstance().setPrefInt("badgeCount", 0);
        super.onResume();
    }
}
