/*
 * Connects a ShopHomeFragment to its inflated layout: the constructor looks up each bound view by
 * id under the root, casts it to the field type and stores it, and gives four menu rows and the
 * share button debounced click listeners. The rows forward the tapped view to onViewClicked, which
 * switches on its id, while the share button calls shareShop with no argument. unbind clears all
 * eleven fields and detaches all five listeners, and it may run only once.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ShopHomeFragment target;

  /**
   * One field for each view that received a listener, kept so unbind can detach them.
   */
  private View view7f0905f3;

  private View view7f0905f4;

  private View view7f0905f5;

  private View view7f0905f6;

  private View view7f090ca4;

  /**
   * Must run on the main thread; a missing id or a view of another type makes the lookup throw
   * with the quoted description. tvChongzhi is only looked up here because its listener is set by
   * the fragment itself.
   */
  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    View view;
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view7f0905f3 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view, whose id
    // onViewClicked uses to pick a destination.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home2, "field 'llHome2' and method 'onViewClicked'");
    target.llHome2 = Utils.castView(view, R.id.ll_home2, "field 'llHome2'", LinearLayout.class);
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home3, "field 'llHome3' and method 'onViewClicked'");
    target.llHome3 = Utils.castView(view, R.id.ll_home3, "field 'llHome3'", LinearLayout.class);
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home5, "field 'llHome5' and method 'onViewClicked'");
    target.llHome5 = Utils.castView(view, R.id.ll_home5, "field 'llHome5'", LinearLayout.class);
    view7f0905f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // The share button has no field on the fragment, so it is fetched only to attach the listener
    // and is remembered solely in view7f090ca4.
    view = Utils.findRequiredView(source, R.id.tv_share_shop, "method 'shareShop'");
    view7f090ca4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareShop();
      }
    });
  }

  /**
   * A second call finds target null and throws; subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment and marks
    // itself spent.
    this.target = null;

    target.imUser = null;
    target.tvUserName = null;
    target.tvUserName2 = null;
    target.tvYue = null;
    target.tvChongzhi = null;
    target.smartRefreshLayout = null;
    target.llHome = null;
    target.llHome2 = null;
    target.llHome3 = null;
    target.llHome5 = null;
    target.tvShop = null;

    // Detaching the listeners drops the captured fragment reference from views that may outlive
    // the binding.
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f090ca4.setOnClickListener(null);
    view7f090ca4 = null;
  }
}
