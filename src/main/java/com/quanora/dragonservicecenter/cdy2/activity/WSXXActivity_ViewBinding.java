/*
 * Connects WSXXActivity to its layout by looking up each view by id under a source view and
 * storing it in the matching activity field. Four of those views get debounced click listeners
 * that all forward to target.onClick. The binder keeps its own references to those four clickable
 * views so that unbind can detach their listeners, including the three that have no activity
 * field. unbind clears every field it set and can run only once per binder.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class WSXXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected and rejected.
   */
  private WSXXActivity target;

  /**
   * Held only so unbind can reach this view again to remove its listener; the three fields below
   * serve the same purpose.
   */
  private View ivStarHeadView;

  private View ivLeftView;

  private View chushengRelView;

  private View btnNextView;

  @UiThread
  public WSXXActivity_ViewBinding(WSXXActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSXXActivity_ViewBinding(final WSXXActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the requested class; the quoted description appears in that error message.
    target.chushengTxt = Utils.findRequiredViewAsType(source, R.id.chushengTxt, "field 'chushengTxt'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // iv_star_head is both a field and a click source, so it is found once, cast for the field,
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_star_head, "field 'ivStarHead' and method 'onClick'");
    target.ivStarHead = Utils.castView(view, R.id.iv_star_head, "field 'ivStarHead'", ImageView.class);
    ivStarHeadView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced listener until the main
    // thread has run once more, so a quick double tap reaches onClick a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onClick, which must tell the sources apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    target.et_real_Name = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'et_real_Name'", EditText.class);
    target.et_leibie = Utils.findRequiredViewAsType(source, R.id.et_leibie, "field 'et_leibie'", EditText.class);
    target.publish_ed_desc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'publish_ed_desc'", TextView.class);
    target.et_real_Name2 = Utils.findRequiredViewAsType(source, R.id.et_real_Name2, "field 'et_real_Name2'", EditText.class);
    target.et_real_Name3 = Utils.findRequiredViewAsType(source, R.id.et_real_Name3, "field 'et_real_Name3'", EditText.class);
    target.et_real_Name4 = Utils.findRequiredViewAsType(source, R.id.et_real_Name4, "field 'et_real_Name4'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.et_real_Namezr = Utils.findRequiredViewAsType(source, R.id.et_real_Namezr, "field 'et_real_Namezr'", EditText.class);
    target.zfbrealNameEd = Utils.findRequiredViewAsType(source, R.id.zfbrealNameEd, "field 'zfbrealNameEd'", EditText.class);
    target.et_weixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'et_weixin'", EditText.class);
    target.fbrName = Utils.findRequiredViewAsType(source, R.id.fbrName, "field 'fbrName'", TextView.class);
    // Click-only binding: no activity field receives this view, so only the binder's own field
    // keeps it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chushengRel, "method 'onClick'");
    chushengRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WSXXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.chushengTxt = null;
    target.container = null;
    target.ivStarHead = null;
    target.et_real_Name = null;
    target.et_leibie = null;
    target.publish_ed_desc = null;
    target.et_real_Name2 = null;
    target.et_real_Name3 = null;
    target.et_real_Name4 = null;
    target.et_zhifubao = null;
    target.et_real_Namezr = null;
    target.zfbrealNameEd = null;
    target.et_weixin = null;
    target.fbrName = null;

    // Removing the listeners drops their hidden reference to the activity, so views that outlive
    // it do not keep it in memory.
    ivStarHeadView.setOnClickListener(null);
    ivStarHeadView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    chushengRelView.setOnClickListener(null);
    chushengRelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
