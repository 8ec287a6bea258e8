/*
 * Binds six fields of the activity from its window and gives three of them debouncing click
 * listeners that call onViewClicked. unbind clears those fields, removes the listeners and throws
 * if the binding was already cleared.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SQJDActivity_ViewBinding implements Unbinder {
  private SQJDActivity target;

  private View chongxinshenqingTxtView;

  private View bigRelreView;

  private View tvBackView;

  /**
   * Uses the window's decor view as the root, so the content view must be set first or the
   * required lookups throw.
   */
  @UiThread
  public SQJDActivity_ViewBinding(SQJDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQJDActivity_ViewBinding(final SQJDActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view once and then casts it, so the same instance goes into the field and gets
    // the listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.chongxinshenqingTxt, "field 'tv_chongxinshenqing' and method 'onViewClicked'");
    target.tv_chongxinshenqing = Utils.castView(view, R.id.chongxinshenqingTxt, "field 'tv_chongxinshenqing'", TextView.class);
    chongxinshenqingTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only, so they are bound by type and get no listener.
    target.tv_zhuceTxt = Utils.findRequiredViewAsType(source, R.id.shenheshijianTxt, "field 'tv_zhuceTxt'", TextView.class);
    target.shenhezhongTxt2 = Utils.findRequiredViewAsType(source, R.id.shenhezhongTxt2, "field 'shenhezhongTxt2'", TextView.class);
    target.miaoshuTxt = Utils.findRequiredViewAsType(source, R.id.miaoshuTxt, "field 'miaoshuTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bigRelre, "field 'bigRelre' and method 'onViewClicked'");
    target.bigRelre = Utils.castView(view, R.id.bigRelre, "field 'bigRelre'", RelativeLayout.class);
    bigRelreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * As in the constructor, the local copy and nulled field make a second call throw "Bindings
   * already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    SQJDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chongxinshenqing = null;
    target.tv_zhuceTxt = null;
    target.shenhezhongTxt2 = null;
    target.miaoshuTxt = null;
    target.bigRelre = null;
    target.tv_back = null;

    // Removes each listener before dropping the view, since the listener holds the activity.
    chongxinshenqingTxtView.setOnClickListener(null);
    chongxinshenqingTxtView = null;
    bigRelreView.setOnClickListener(null);
    bigRelreView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
