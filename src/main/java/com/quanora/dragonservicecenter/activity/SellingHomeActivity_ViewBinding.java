/*
 * Connects SellingHomeActivity's fields to views in its layout through ButterKnife, and sends
 * clicks on five views to the activity's onClick. The constructor looks up each view by id and
 * fails at once if a required id is missing or has the wrong type. It keeps the clickable views so
 * that unbind can later detach their listeners and clear the target's fields. unbind may run only
 * once per binding.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanora.dragonservicecenter.R;

public class SellingHomeActivity_ViewBinding implements Unbinder {
  private SellingHomeActivity target;

  /**
   * Clickable views are kept here rather than read back from the target, because iv_back and
   * tv_search have no field on the activity yet still need their listeners removed in unbind.
   */
  private View ivSellingCrossView;

  private View ivSellingDistributionView;

  private View ivSellingDiscountView;

  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public SellingHomeActivity_ViewBinding(SellingHomeActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingHomeActivity_ViewBinding(final SellingHomeActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.supremeBanner = Utils.findRequiredViewAsType(source, R.id.banner_selling_1, "field 'supremeBanner'", BGABanner.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the same instance gets the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_selling_cross, "field 'ivSellingCross' and method 'onClick'");
    target.ivSellingCross = Utils.castView(view, R.id.iv_selling_cross, "field 'ivSellingCross'", ImageView.class);
    ivSellingCrossView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs its
    // next queued task. It passes the clicked view on, and the activity's onClick tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selling_distribution, "field 'ivSellingDistribution' and method 'onClick'");
    target.ivSellingDistribution = Utils.castView(view, R.id.iv_selling_distribution, "field 'ivSellingDistribution'", ImageView.class);
    ivSellingDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selling_discount, "field 'ivSellingDiscount' and method 'onClick'");
    target.ivSellingDiscount = Utils.castView(view, R.id.iv_selling_discount, "field 'ivSellingDiscount'", ImageView.class);
    ivSellingDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // The description names only the method because this view is bound just for its click; Utils
    // puts that text into the exception when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    SellingHomeActivity target = this.target;
    // Clearing target first means a second call fails with this IllegalStateException instead of a
    // NullPointerException on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.supremeBanner = null;
    target.ivSellingCross = null;
    target.ivSellingDistribution = null;
    target.ivSellingDiscount = null;
    target.rvGoods = null;

    // The listeners are removed so the views stop holding the anonymous classes, which reference
    // the activity.
    ivSellingCrossView.setOnClickListener(null);
    ivSellingCrossView = null;
    ivSellingDistributionView.setOnClickListener(null);
    ivSellingDistributionView = null;
    ivSellingDiscountView.setOnClickListener(null);
    ivSellingDiscountView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
