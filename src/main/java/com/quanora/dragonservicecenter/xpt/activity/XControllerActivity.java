/*
 * Hosts five fragments in an EasyNavigationBar bottom tab bar, each with a title and a normal and
 * selected icon. The static start helper passes a tab index as an Intent extra, and onCreate
 * selects that tab once the bar is built. Tab clicks change the header text in xczTxt. The top
 * buttons open the message list or the settings screen, or close the activity.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.NetStarConfigActivity;
import com.quanora.dragonservicecenter.xpt.fragment.LiveEditFragment;
import com.quanora.dragonservicecenter.xpt.fragment.RePlayFragment;
import com.quanora.dragonservicecenter.xpt.fragment.XDataAchievementFragment2;
import com.quanora.dragonservicecenter.xpt.fragment.XDataFunsFragment;
import com.quanora.dragonservicecenter.xpt.fragment.XDataUserFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class XControllerActivity extends BaseActivity {

    @BindView(R.id.navigitionBar)
    EasyNavigationBar navigitionBar;
    @BindView(R.id.xczTxt)
    TextView xczTxt;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * normalIcon and selectIcon run parallel to the title array and to the fragments added in
     * initView: entry i of each belongs to tab i, so all must keep five entries in the same order.
     */
    private int[] normalIcon = new int[]{R.mipmap.ic_live, R.mipmap.ic_data, R.mipmap.ic_x_user, R.mipmap.ic_tribe, R.mipmap.ic_replay};
    private int[] selectIcon = new int[]{R.mipmap.ic_live_p, R.mipmap.ic_data_p, R.mipmap.ic_x_user_p, R.mipmap.ic_tribe_p, R.mipmap.ic_replay_p};

    /**
     * Tab to show first; 0 is the first tab, LiveEditFragment.
     */
    private int index = 0;

    /**
     * For example, start(ctx, 2) opens the screen on the third tab, XDataUserFragment.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, XControllerActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_controller);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, as when launched without start.
        index = getIntent().getIntExtra("index", 0);
        Log.d("dianbudain", "onCreate: "+index);
        initView();
        // The bar already shows tab 0 after build, so no explicit selection is needed.
        if (index == 0) {
            return;
        }
        // Deferred with post so selectTab runs after onCreate returns, once the built bar is
        // attached, instead of during setup.
        navigitionBar.post(new Runnable() {
            @Override
            public void run() {
                navigitionBar.selectTab(index);
            }
        });

    }

    private void initView() {
        // The order of these adds fixes each fragment's tab position.
        fragments.add(LiveEditFragment.get());
        fragments.add(XDataAchievementFragment2.get());
        fragments.add(XDataUserFragment.get());
        fragments.add(XDataFunsFragment.get());
        fragments.add(RePlayFragment.get());
        // One title per tab, in the same order as the fragments and icon arrays.
        String[] title = getResources().getStringArray(R.array.x_controller_navigation);
        navigitionBar.normalTextColor(ContextCompat.getColor(this, R.color.text_info_hint));
        navigitionBar.selectTextColor(ContextCompat.getColor(this, R.color.red_primary));
        navigitionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_x_controller_navigation));
        navigitionBar.navigationBackground(ContextCompat.getColor(this, R.color.bg_x_controller_navigation));
        navigitionBar.lineColor(ContextCompat.getColor(this, R.color.bg_x_controller_navigation));
        // The color setters above are applied before build, which assembles tabs from the titles,
        // icons and fragments.
        navigitionBar.titleItems(title)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        // With five pages, a limit of 4 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        navigitionBar.getmViewPager().setOffscreenPageLimit(4);
        navigitionBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabClickEvent(View view, int position) {
                Log.d("dianbudain", "onTabClickEvent: "+view.getId());
                // Switches on the clicked view's id, not position; the header text changes only
                // when that id is 0 through 4, and any other id leaves it as it was.
                switch (view.getId()) {
                    case 0:
                        xczTxt.setText("开直播");
                        break;
                    case 1:
                        xczTxt.setText("业绩统计");
                        break;
                    case 2:
                        xczTxt.setText("用户管理");
                        break;
                    case 3:
                        xczTxt.setText("粉丝管理");
                        break;
                    case 4:
                        xczTxt.setText("回放操作");
                        break;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_setting, R.id.iv_back, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                // Opens the message list, which reloads itself whenever it is returned to.
                startActivity(new Intent(this, MsgListActivity.class));
                break;
            case R.id.iv_setting:
                // Same request code 20 as in MsgListActivity; the result is only passed on to
                // super below.
                startActivityForResult(new Intent(this, NetStarConfigActivity.class), 20);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
