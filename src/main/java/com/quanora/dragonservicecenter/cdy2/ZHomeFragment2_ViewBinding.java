/*
 * Serves as the fragment's mUnbinder: the constructor runs from ButterKnife.bind in onCreateView,
 * and unbind is called in onDestroyView. Each clickable view is kept in a field so that unbind can
 * detach its listener later.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Binds ZHomeFragment2's views and routes clicks on iv_top, iv_close, tv_search and im_hom3 to its onClick
 * through debouncing listeners. Binding throws if a required view is missing from the layout.
 */
public class ZHomeFragment2_ViewBinding implements Unbinder {
  private ZHomeFragment2 target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view2131299473;

  private View view2131297416;

  private View view2131297604;

  private View imHom3View;

  @UiThread
  public ZHomeFragment2_ViewBinding(final ZHomeFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description that is used in the error message when the view is missing
    // or has the wrong type.
    target.ns_goods = Utils.findRequiredViewAsType(source, R.id.ns_goods, "field 'ns_goods'", NestedScrollView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rvTabs, "field 'rvTabs'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    // iv_top is both assigned to a fragment field and given a click listener; the other three
    // views only get listeners.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view2131299473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom3, "method 'onClick'");
    imHom3View = view;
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
    ZHomeFragment2 target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null lets the fragment's late callbacks detect through mRefresh that the
    // view is gone.
    target.ns_goods = null;
    target.rvGoods = null;
    target.rvTabs = null;
    target.mRefresh = null;
    target.tv_qymc = null;
    target.iv_top = null;

    // Removing the listeners drops the references the listeners hold to the fragment.
    view2131299473.setOnClickListener(null);
    view2131299473 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
  }
}
