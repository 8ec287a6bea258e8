/*
 * Wires VideosPlayActivity to its layout. The constructor stores the vertical pager in the
 * activity's field and routes clicks on the back view to onViewClicked. It keeps that view so
 * unbind can detach the listener and clear both references.
 */
package com.quanora.dragonservicecenter.video.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideosPlayActivity_ViewBinding implements Unbinder {
  private VideosPlayActivity target;

  private View view7f09046a;

  @UiThread
  public VideosPlayActivity_ViewBinding(VideosPlayActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideosPlayActivity_ViewBinding(final VideosPlayActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the id is absent or the view has another type, rather than
    // leaving a null field.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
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
    VideosPlayActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
