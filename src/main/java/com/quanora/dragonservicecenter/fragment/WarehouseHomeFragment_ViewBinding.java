/*
 * Binds the nine annotated view fields of the home fragment to views found by id in the inflated
 * layout, and unbind sets them all back to null. ButterKnife.bind returns this object as the
 * Unbinder kept in mUnbinder, which onDestroyView calls. Assigning the fields directly works
 * because they are package-private and this class sits in the same package.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehouseHomeFragment_ViewBinding implements Unbinder {
  private WarehouseHomeFragment target;

  @UiThread
  public WarehouseHomeFragment_ViewBinding(WarehouseHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or
    // holds another view type. A layout change that drops a view therefore fails at bind time, not
    // later.
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    target.maxListHome = Utils.findRequiredViewAsType(source, R.id.max_list_home, "field 'maxListHome'", MaxHeightListView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", TextView.class);
    target.tvDeliveryToCnt = Utils.findRequiredViewAsType(source, R.id.tv_deliveryToCnt, "field 'tvDeliveryToCnt'", TextView.class);
    target.tvDeliveredCnt = Utils.findRequiredViewAsType(source, R.id.tv_deliveredCnt, "field 'tvDeliveredCnt'", TextView.class);
    target.tvAccessTimes = Utils.findRequiredViewAsType(source, R.id.tv_accessTimes, "field 'tvAccessTimes'", TextView.class);
    target.tvUsersCnt = Utils.findRequiredViewAsType(source, R.id.tv_usersCnt, "field 'tvUsersCnt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    // Releasing the views lets them be collected once the view hierarchy is destroyed, even though
    // the fragment object itself may live on.
    target.imUser = null;
    target.maxListHome = null;
    target.tvUserName = null;
    target.tvUserName2 = null;
    target.tvDeliveryToCnt = null;
    target.tvDeliveredCnt = null;
    target.tvAccessTimes = null;
    target.tvUsersCnt = null;
    target.smartRefreshLayout = null;
  }
}
