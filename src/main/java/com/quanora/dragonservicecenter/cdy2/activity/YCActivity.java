/*
 * Shows three fragments behind an EasyNavigationBar and remembers the last chosen tab in num. Tab
 * clicks and the "tab" extra of a newly delivered intent both update num. On restart, the bar
 * returns to tab 0 when the stored sign is empty and otherwise reselects the remembered tab. Four
 * views route their clicks to onViewClicked, which opens other screens, two of them only after a
 * login check. Each time the activity comes to the foreground, the launcher badge and the stored
 * badge count are set to zero.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.frag.YCSYFragment2;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.cdy2.ZNewOrderFragment2;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZRealHomeShoppingCarFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class YCActivity extends BaseActivity {

    @BindView(R.id.navigitionBar)
    EasyNavigationBar navigitionBar;
    /**
     * Position in this list is the tab index, matching normalIcon, selectIcon and the title array.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last selected tab position; starts at 0 and is read by onRestart.
     */
    private int num;
    private void initData() {
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cw120Txt, R.id.tv_477, R.id.tv_lm,R.id.tc_hyss})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.cw120Txt:
                // cw120Txt checks with shouldLogin2 and the application context, while tv_477 uses
                // shouldLogin with the activity; a true result cancels the navigation.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                startActivity(new Intent(YCActivity.this, CW120Activity.class));
                break;
            case R.id.tc_hyss:
                // tc_hyss opens the same screen as tv_lm but keeps this activity on the back
                // stack, because only tv_lm calls finish().
                startActivity(new Intent(YCActivity.this, LHomeActivity.class));
                break;
            case R.id.tv_477:
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                Intent intent4 = new Intent(YCActivity.this, JoinOpcActivity2Cdy.class);
                intent4.putExtra("fwlaizi", "pingtai");
                startActivity(intent4);
                break;
            case R.id.tv_lm:
                startActivity(new Intent(YCActivity.this, LHomeActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
    //声明定义
    private int[] normalIcon = {R.mipmap.fqhshome, R.mipmap.fqhsdd, R.mipmap.fqhsgwc};
    /**
     * Parallel to normalIcon: entry i is the selected-state icon for tab i.
     */
    private int[] selectIcon = {R.mipmap.fqcshome, R.mipmap.fqcsdd, R.mipmap.fqcsgwc};

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an intent reaches this existing instance; a missing "tab" extra selects tab 0.
        int tab = intent.getIntExtra("tab", 0);
        navigitionBar.selectTab(tab);
        num = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_c);
        ButterKnife.bind(this);
        // Logs null when the intent carries no tradecode extra.
        Log.d("zgouwuche", "YCActivity--onCreate:tradecode: "+getIntent().getStringExtra("tradecode"));

        initData();
        // Must follow ButterKnife.bind, because navigitionBar is null until the binding assigns
        // it.
        initView();
    }
    private void initView() {
        fragments.add(new YCSYFragment2());//养车2
        fragments.add(new ZNewOrderFragment2());//订单
        fragments.add(new ZRealHomeShoppingCarFragment());//购物车

        String[] stringArray = getResources().getStringArray(R.array.title_bottom);

        navigitionBar
                .titleItems(stringArray)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        // With three pages, a limit of 2 keeps every fragment alive while the user switches tabs.
        navigitionBar.getmViewPager().setOffscreenPageLimit(2);//设置缓存页面数量
        // num mirrors the clicked position for 0 through 3; any other position leaves it
        // unchanged.
        navigitionBar.onTabClickListener((view, position) -> {
            switch (position) {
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
            return false;
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // SP.getOnlingeSign() must not return null here, since equals is called on its result; an
        // empty sign forces the home tab.
        if (SP.getOnlingeSign().equals("") || SP.getOnlingeSign().isEmpty()) {
            navigitionBar.selectTab(0);
        } else {
            // A remembered num of 0 leaves the bar on whatever tab it currently shows.
            if (num == 1) {
                navigitionBar.selectTab(1);
            } else if (num == 2) {
                navigitionBar.selectTab(2);
            } else if (num == 3) {
                navigitionBar.selectTab(3);
            }
        }
    }

    /**
     * 清除角标数据
     */
    @Override
    protected void onResume() {
        // Both the launcher icon count and the "badgeCount" preference are reset on every resume,
        // not only the first.
        ShortcutBadger.applyCount(YCActivity.this, 0);
        SharedPreferencesUtil.getInstance().setPrefInt("badgeCount", 0);
        super.onResume();
    }
}
