/*
 * Connects StarSkyActivity to its layout. The constructor looks up the views by id, stores six of
 * them in the activity's fields, and gives six a click listener that forwards to the activity's
 * onViewClicked, which tells them apart by view. It keeps its own reference to each clickable
 * view, including two the activity has no field for, so that unbind can later detach every
 * listener. Binding and unbinding run on the UI thread, and unbind may be called only once per
 * binding.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class StarSkyActivity_ViewBinding implements Unbinder {
  private StarSkyActivity target;

  private View view7f09046a;

  private View view7f090168;

  private View view7f090d2e;

  private View view7f0904bb;

  private View view7f0904c2;

  private View view7f0904cf;

  @UiThread
  public StarSkyActivity_ViewBinding(StarSkyActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarSkyActivity_ViewBinding(final StarSkyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so every view named
    // here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09046a = view;
    // The debouncing listener keeps a burst of quick taps from running onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = view;
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tv_trade' and method 'onViewClicked'");
    target.tv_trade = Utils.castView(view, R.id.tv_trade, "field 'tv_trade'", TextView.class);
    view7f090d2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_join_sky, "field 'containerJoinSky' and method 'onViewClicked'");
    target.containerJoinSky = Utils.castView(view, R.id.iv_join_sky, "field 'containerJoinSky'", ImageView.class);
    view7f0904bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_live and iv_mine only get a listener and have no field in the activity; the reference
    // kept here is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onViewClicked'");
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onViewClicked'");
    view7f0904cf = view;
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
    StarSkyActivity target = this.target;
    // Clearing target first makes a second unbind call hit this check instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btnSearch = null;
    target.tv_trade = null;
    target.rvVideo = null;
    target.containerJoinSky = null;

    // Detaching listeners stops a click that arrives after unbind from calling into an activity
    // whose fields are now null.
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090d2e.setOnClickListener(null);
    view7f090d2e = null;
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
  }
}
