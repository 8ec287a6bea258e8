/*
 * Binds TFCQHYActivity's form views from the source tree and sends clicks from tv_location,
 * btn_next, btn_cancel and iv_back to the activity's onViewClicked(View), which tells them apart
 * by the view passed in. The constructor fills fourteen activity fields and keeps the four clicked
 * views privately. unbind() later nulls the same fourteen fields and detaches the four listeners,
 * and it can succeed only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * TFCQHYActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class TFCQHYActivity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this field and uses it to detect a second call.
   */
  private TFCQHYActivity target;

  /**
   * These are kept only so unbind() can remove their listeners. btn_next, btn_cancel and iv_back
   * have no activity field, so these are their only references here.
   */
  private View btnNextView;

  private View btnCancelView;

  private View ivBackView;

  private View tvLocationView;

  /**
   * Looks up views under the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public TFCQHYActivity_ViewBinding(TFCQHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TFCQHYActivity_ViewBinding(final TFCQHYActivity target, View source) {
    this.target = target;

    View view;
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.ck2 = Utils.findRequiredViewAsType(source, R.id.ck2, "field 'ck2'", CheckBox.class);
    target.qymcTxt = Utils.findRequiredViewAsType(source, R.id.qymcTxt, "field 'qymcTxt'", TextView.class);
    target.sjsTxt = Utils.findRequiredViewAsType(source, R.id.sjsTxt, "field 'sjsTxt'", TextView.class);
    // flow_layout_class must be a com.zhy TagFlowLayout in the layout; castView rejects any other
    // type with an IllegalStateException.
    target.flow_layout_class = Utils.findRequiredViewAsType(source, R.id.flow_layout_class, "field 'flow_layout_class'", TagFlowLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.tv_words_count = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'tv_words_count'", TextView.class);
    // tv_location is both a field and a click target, so the one found view serves the cast, the
    // private copy and the listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a double tap on the location text triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // These views are bound only to the method: the description names no field, and the view is
    // not written into the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    TFCQHYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address = null;
    target.et_phone = null;
    target.et_info = null;
    target.et_name = null;
    target.ck = null;
    target.ck2 = null;
    target.qymcTxt = null;
    target.sjsTxt = null;
    target.flow_layout_class = null;
    target.tv1 = null;
    target.tv12 = null;
    target.tv_words_count = null;
    target.tv_location = null;
    target.tv_money = null;

    // Detaching the listeners drops the reference these views hold, through the anonymous
    // listeners, to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
