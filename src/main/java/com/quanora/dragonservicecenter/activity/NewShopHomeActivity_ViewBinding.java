/*
 * Connects NewShopHomeActivity to its layout: it finds the pager and the three tab radio buttons
 * by id and stores them in the activity's fields. Each button's click goes to onViewClicked with
 * the clicked view passed through, so the activity can switch on its id. unbind reverses this,
 * clearing the fields and detaching the three click listeners whose views it kept.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NewShopHomeActivity_ViewBinding implements Unbinder {
  private NewShopHomeActivity target;

  private View mainTab1View;

  private View mainTab2View;

  private View mainTab3View;

  @UiThread
  public NewShopHomeActivity_ViewBinding(NewShopHomeActivity target) {
    // Searches from the window's decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShopHomeActivity_ViewBinding(final NewShopHomeActivity target, View source) {
    this.target = target;

    View view;
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    // One lookup serves both the field and the click binding; the quoted description is what the
    // error shows if the id is missing.
    view = Utils.findRequiredView(source, R.id.main_tab_1, "field 'mainTab1' and method 'onViewClicked'");
    // Fails with that description if the view at this id is not a RadioButton.
    target.mainTab1 = Utils.castView(view, R.id.main_tab_1, "field 'mainTab1'", RadioButton.class);
    mainTab1View = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_2, "field 'mainTab2' and method 'onViewClicked'");
    target.mainTab2 = Utils.castView(view, R.id.main_tab_2, "field 'mainTab2'", RadioButton.class);
    mainTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_3, "field 'mainTab3' and method 'onViewClicked'");
    target.mainTab3 = Utils.castView(view, R.id.main_tab_3, "field 'mainTab3'", RadioButton.class);
    mainTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopHomeActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the references cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.mainTab1 = null;
    target.mainTab2 = null;
    target.mainTab3 = null;

    mainTab1View.setOnClickListener(null);
    mainTab1View = null;
    mainTab2View.setOnClickListener(null);
    mainTab2View = null;
    mainTab3View.setOnClickListener(null);
    mainTab3View = null;
  }
}
