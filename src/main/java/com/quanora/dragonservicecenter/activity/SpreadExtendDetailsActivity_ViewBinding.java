/*
 * ButterKnife binding for SpreadExtendDetailsActivity. The constructor looks up eight required
 * views by id and writes them into the activity's package-visible fields, including the manager
 * section, radio group, user label, three count labels, list and refresh layout. It also wires the
 * iv_back view to target.onClick through a DebouncingOnClickListener. unbind nulls every field and
 * detaches that listener so the activity's views are no longer referenced.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SpreadExtendDetailsActivity_ViewBinding implements Unbinder {
  private SpreadExtendDetailsActivity target;

  /**
   * Reference to the back view, held only so that unbind can clear its click listener.
   */
  private View view7f09046a;

  @UiThread
  public SpreadExtendDetailsActivity_ViewBinding(SpreadExtendDetailsActivity target) {
    // Binds against the window's decor view, so the lookups below search the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadExtendDetailsActivity_ViewBinding(final SpreadExtendDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when a view is absent or of the
    // wrong type.
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.m_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvExperienceNumber = Utils.findRequiredViewAsType(source, R.id.tv_experience_number, "field 'tvExperienceNumber'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.rvExtendDetails = Utils.findRequiredViewAsType(source, R.id.rv_extend_details, "field 'rvExtendDetails'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The back view is only clicked and never stored on the activity, so it is looked up without a
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09046a = view;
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
    SpreadExtendDetailsActivity target = this.target;
    // Guards against a second unbind, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llManager = null;
    target.mRadioGroup = null;
    target.tvUser = null;
    target.tvExperienceNumber = null;
    target.tvShopNumber = null;
    target.tvTotalNumber = null;
    target.rvExtendDetails = null;
    target.mRefresh = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
