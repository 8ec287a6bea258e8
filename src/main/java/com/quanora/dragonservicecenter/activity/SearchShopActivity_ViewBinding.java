/*
 * Finds SearchShopActivity's annotated views in a root view and stores them in its fields. It also
 * routes clicks on the eight listed views to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind undoes all of this, clearing the
 * fields and the listeners, and may be called only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private SearchShopActivity target;

  /**
   * Each view7f field keeps a clicked view so unbind can detach its listener; the back button has
   * no target field, so its view7f field is the only reference to it.
   */
  private View view7f0908d1;

  private View view7f090dab;

  private View view7f090da8;

  private View view7f090b46;

  private View view7f090b47;

  private View view7f090b48;

  private View view7f090b49;

  private View view7f09046a;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view is not an EditText; the
    // quoted text names the field in that message.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    view7f0908d1 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.type_shop, "field 'tvTypeShop' and method 'onViewClicked'");
    target.tvTypeShop = Utils.castView(view, R.id.type_shop, "field 'tvTypeShop'", TextView.class);
    view7f090dab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_goods, "field 'tvTypeGoods' and method 'onViewClicked'");
    target.tvTypeGoods = Utils.castView(view, R.id.type_goods, "field 'tvTypeGoods'", TextView.class);
    view7f090da8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_km_1, "field 'tvKm1' and method 'onViewClicked'");
    target.tvKm1 = Utils.castView(view, R.id.tv_km_1, "field 'tvKm1'", TextView.class);
    view7f090b46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_km_1_5, "field 'tvKm15' and method 'onViewClicked'");
    target.tvKm15 = Utils.castView(view, R.id.tv_km_1_5, "field 'tvKm15'", TextView.class);
    view7f090b47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_km_2, "field 'tvKm2' and method 'onViewClicked'");
    target.tvKm2 = Utils.castView(view, R.id.tv_km_2, "field 'tvKm2'", TextView.class);
    view7f090b48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_km_2_5, "field 'tvKm25' and method 'onViewClicked'");
    target.tvKm25 = Utils.castView(view, R.id.tv_km_2_5, "field 'tvKm25'", TextView.class);
    view7f090b49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound only to the click method, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the view tree after unbinding.
    target.searchEdit = null;
    target.searchText = null;
    target.container = null;
    target.tvTypeShop = null;
    target.tvTypeGoods = null;
    target.llType = null;
    target.tvKm1 = null;
    target.tvKm15 = null;
    target.tvKm2 = null;
    target.tvKm25 = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the unbound activity.
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f090dab.setOnClickListener(null);
    view7f090dab = null;
    view7f090da8.setOnClickListener(null);
    view7f090da8 = null;
    view7f090b46.setOnClickListener(null);
    view7f090b46 = null;
    view7f090b47.setOnClickListener(null);
    view7f090b47 = null;
    view7f090b48.setOnClickListener(null);
    view7f090b48 = null;
    view7f090b49.setOnClickListener(null);
    view7f090b49 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
