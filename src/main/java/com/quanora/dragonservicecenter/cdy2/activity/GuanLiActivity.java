/*
 * Shows a screen with two swipeable tabs, a YJTJFragment and an OpcListFragment, under a custom
 * tab strip, and closes on the back icon. onCreate sets the layout and binds the views before
 * building the pager, since initFragmentList4 uses the bound vp4 and tab4. The title list and the
 * fragment list are built in the same order and passed together to the pager adapter, so entries
 * at the same position belong together. Adding a tab means adding to both lists.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.cdy2.adapter.BasePagerAdapter;
import com.quanora.dragonservicecenter.cdy2.frag.YJTJFragment;
import com.quanora.dragonservicecenter.cdy2.util.CustomTabLayout3;
import com.quanora.dragonservicecenter.fragment.OpcListFragment;

import java.util.ArrayList;

public class GuanLiActivity extends BaseActivity {
    @BindView(R.id.vp4)
    ViewPager vp4;
    @BindView(R.id.tab4)
    CustomTabLayout3 tab4;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    BasePagerAdapter myAdapter;
    ArrayList<Fragment> mFragments;
    String result  = "55";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_guanli);

        // Binding must come before initFragmentList4, which dereferences vp4 and tab4 and would
        // otherwise hit null fields.
        ButterKnife.bind(this);

        initFragmentList4();
        init();

    }

    private void initFragmentList4() {
        Log.d("kbkbkb", "initFragmentList4: ");
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("业绩统计" );
        mTitles.add("会员查询");


        mFragments = new ArrayList<>();
        // The string passed here matches the first tab title, but the two are set separately, so
        // renaming one does not change the other.
        mFragments.add(YJTJFragment.newInstance("业绩统计"));
        mFragments.add(OpcListFragment.newInstance(null, null));
        FragmentManager fragmentManager = getSupportFragmentManager();
        myAdapter = new BasePagerAdapter(fragmentManager, mFragments, mTitles);
        vp4.setAdapter(myAdapter);
        // A limit of one keeps the neighbouring page alive, so with two tabs both fragments stay
        // created while the user swipes between them.
        vp4.setOffscreenPageLimit(1);
        myAdapter.notifyDataSetChanged();
        // 0 = scrollable tab mode
        tab4.setTabMode(0);
        tab4.setupWithViewPager(vp4);

    }

    /**
     * Only iv_back is routed here. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    public void init() {


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
