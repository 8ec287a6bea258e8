/*
 * Connects SpreadHomeActivity's annotated fields and click handler to real views. The constructor
 * looks up each bound view under a root, assigns the activity fields, and gives a debounced
 * listener to each of the six views named in the activity's @OnClick. Every listener forwards to
 * onClick. unbind clears the fields and removes those listeners, and may be called only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class SpreadHomeActivity_ViewBinding implements Unbinder {
  private SpreadHomeActivity target;

  /**
   * The six held views let unbind remove their listeners. The back view has no activity field, so
   * this is its only reference.
   */
  private View view2131296816;

  private View view2131297078;

  private View view2131297080;

  private View view2131296589;

  private View view2131296592;

  private View view2131296593;

  @UiThread
  public SpreadHomeActivity_ViewBinding(SpreadHomeActivity target) {
    // Uses the decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadHomeActivity_ViewBinding(final SpreadHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, if the id is missing from the
    // layout or the view has the wrong type.
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast to its declared type,
    // kept for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_manager, "field 'tvShopManager' and method 'onClick'");
    target.tvShopManager = Utils.castView(view, R.id.tv_shop_manager, "field 'tvShopManager'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extend_detail, "field 'tvExtendDetails' and method 'onClick'");
    target.tvExtendDetails = Utils.castView(view, R.id.tv_extend_detail, "field 'tvExtendDetails'", TextView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extend_summary, "field 'tvExtendSummary' and method 'onClick'");
    target.tvExtendSummary = Utils.castView(view, R.id.tv_extend_summary, "field 'tvExtendSummary'", TextView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extend_query, "field 'tvExtendQuery' and method 'onClick'");
    target.tvExtendQuery = Utils.castView(view, R.id.tv_extend_query, "field 'tvExtendQuery'", TextView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and ll_1 are fields only and get no listener.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadHomeActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQR = null;
    target.tvShare = null;
    target.tvUser = null;
    target.tvShopManager = null;
    target.tvExtendDetails = null;
    target.tvExtendSummary = null;
    target.tvExtendQuery = null;
    target.mTabLayout = null;
    target.ll_1 = null;

    // Listeners are removed through the held views rather than the target fields, which were
    // nulled above.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
