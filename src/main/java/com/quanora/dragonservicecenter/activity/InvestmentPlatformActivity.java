/*
 * Shows a two-page tabbed screen whose header is filled from a statistics request. onCreate places
 * two fragments in a pager, links the tabs to it and relabels the tabs. It also shows the
 * real-name label only on the first tab. It then calls initData, which fetches the department name
 * and real name while a loading dialog is shown.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.MyFragmentPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.InvestmentPlatformBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.InvestmentPlatformFragment;
import com.quanora.dragonservicecenter.fragment.InvestmentPlatformQrFragment;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资平台
 */
public class InvestmentPlatformActivity extends com.quanora.dragonservicecenter.activity.BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_realname)
  TextView tv_realname;
  @BindView(R.id.m_tab_layout)
  TabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  /**
   * List order sets tab order: index 0 is the QR fragment and index 1 the other fragment. The tab
   * labels and the visibility rule below both rely on this order.
   */
  private List<Fragment> fragList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_investment_platform);
    // Binding must follow setContentView, because the binding looks the views up in the window's
    // decor view.
    ButterKnife.bind(this);
    fragList.add(new InvestmentPlatformQrFragment());
    fragList.add(new InvestmentPlatformFragment());
    mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList));
    mTabLayout.setupWithViewPager(mViewPager);
    // With two pages and a limit of 2, neither fragment is torn down while the user switches tabs.
    mViewPager.setOffscreenPageLimit(2);
    // The labels are set in a posted runnable, after setupWithViewPager has created the tabs from
    // the adapter. getTabAt returns null for an index that does not exist, so this code depends on
    // the two pages added above.
    mTabLayout.post(() -> {
      mTabLayout.getTabAt(0).setText("推广专码");
      mTabLayout.getTabAt(1).setText("个人业绩与收入");
    });
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // INVISIBLE rather than GONE keeps the label's layout space, so the header does not shift
        // when switching tabs.
        if (tab.getPosition() == 0) {
          tv_realname.setVisibility(View.VISIBLE);
        } else {
          tv_realname.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    initData();
  }

  private void initData() {
    // Sends an empty RequestBean. The subscription is added to compositeDisposable from the base
    // activity, and the wrapper is given the dialog it was shown with.
    RequestBean requestBean = new RequestBean();
    LoadingDialog dialog = LoadingDialog.show(InvestmentPlatformActivity.this);
    compositeDisposable.add(
        Api.getInstance().getApiService().zsStatistic(requestBean).compose(
            new SimpleTransFormer<>(InvestmentPlatformBean.class)).subscribeWith(
            new DisposableWrapper<InvestmentPlatformBean>(dialog) {
              @Override
              public void onNext(InvestmentPlatformBean bean) {
                tvTitle.setText(bean.deptname);
                tv_realname.setText(bean.realname);
              }
            }));
  }

  /**
   * The back arrow closes the screen.
   */
  @OnClick({R.id.iv_back})
  public void onViewClicked() {
    finish();
  }
}
