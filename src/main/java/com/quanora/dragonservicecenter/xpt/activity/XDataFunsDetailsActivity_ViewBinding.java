/*
 * Connects XDataFunsDetailsActivity to its layout. The constructor looks up each required view in
 * source and assigns it to the matching activity field with a type check. It gives m_btn, iv_back,
 * iv_msg and iv_phone a DebouncingOnClickListener that forwards to onViewClicked. The four view
 * fields keep those clickable views so that unbind can later clear their listeners and null every
 * binding.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class XDataFunsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private XDataFunsDetailsActivity target;

  private View view7f09064b;

  private View view7f0904d5;

  private View view7f09046a;

  private View view7f0904e8;

  @UiThread
  public XDataFunsDetailsActivity_ViewBinding(XDataFunsDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XDataFunsDetailsActivity_ViewBinding(final XDataFunsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
    // names the field in the error message.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_zbcomm = Utils.findRequiredViewAsType(source, R.id.tv_zbcomm, "field 'tv_zbcomm'", TextView.class);
    target.tv_orderamtzpt = Utils.findRequiredViewAsType(source, R.id.tv_orderamtzpt, "field 'tv_orderamtzpt'", TextView.class);
    target.tv_orderamtkj = Utils.findRequiredViewAsType(source, R.id.tv_orderamtkj, "field 'tv_orderamtkj'", TextView.class);
    target.tv_totalcomm = Utils.findRequiredViewAsType(source, R.id.tv_totalcomm, "field 'tv_totalcomm'", TextView.class);
    target.iv_starhead = Utils.findRequiredViewAsType(source, R.id.iv_starhead, "field 'iv_starhead'", ImageView.class);
    target.iv_startype = Utils.findRequiredViewAsType(source, R.id.iv_startype, "field 'iv_startype'", ImageView.class);
    // m_btn needs both a field and a click method, so the view is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'm_btn' and method 'onViewClicked'");
    target.m_btn = Utils.castView(view, R.id.m_btn, "field 'm_btn'", Button.class);
    view7f09064b = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_switch = Utils.findRequiredViewAsType(source, R.id.m_switch, "field 'm_switch'", Switch.class);
    // iv_back, iv_msg and iv_phone have only the click method and no field on the activity, so
    // they are found but never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    view7f0904e8 = view;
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
    XDataFunsDetailsActivity target = this.target;
    // A second call to unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickname = null;
    target.tv_info = null;
    target.tv_zbcomm = null;
    target.tv_orderamtzpt = null;
    target.tv_orderamtkj = null;
    target.tv_totalcomm = null;
    target.iv_starhead = null;
    target.iv_startype = null;
    target.m_btn = null;
    target.m_switch = null;

    // Removing the listeners drops their references to target, so these views stop holding the
    // activity.
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
  }
}
