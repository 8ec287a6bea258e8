/*
 * Connects JoinZPTActivity to its layout. The constructor looks up each required view by id and
 * casts it into the activity's fields. It gives the four containers and the back view a debouncing
 * listener that forwards to the activity's onClick. unbind reverses all of this. Views are
 * searched under the given source, or under the window's decor view when only the activity is
 * passed. A missing view or a wrong type makes Butterknife's Utils throw IllegalStateException,
 * using the description string in the message.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinZPTActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private JoinZPTActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View container1View;
  private View container2View;
  private View container3View;
  private View container4View;
  private View tvBackView;

  @UiThread
  public JoinZPTActivity_ViewBinding(JoinZPTActivity target) {
    // Uses the decor view as the search root, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinZPTActivity_ViewBinding(final JoinZPTActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the error raised when the view is missing or of
    // another type.
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_name4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tv_name4'", TextView.class);
    target.tv_content4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tv_content4'", TextView.class);
    target.iv_13 = Utils.findRequiredViewAsType(source, R.id.iv_13, "field 'iv_13'", ImageView.class);
    target.iv_14 = Utils.findRequiredViewAsType(source, R.id.iv_14, "field 'iv_14'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container1, "method 'onClick'");
    container1View = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.container2, "method 'onClick'");
    container2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.container3, "method 'onClick'");
    container3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.container4, "method 'onClick'");
    container4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    JoinZPTActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views.
    target.tv_name1 = null;
    target.tv_content1 = null;
    target.tv_name2 = null;
    target.tv_content2 = null;
    target.tv_name3 = null;
    target.tv_content3 = null;
    target.tv_name4 = null;
    target.tv_content4 = null;
    target.iv_13 = null;
    target.iv_14 = null;

    // Removing listeners stops later taps from calling into an unbound activity.
    container1View.setOnClickListener(null);
    container1View = null;
    container2View.setOnClickListener(null);
    container2View = null;
    container3View.setOnClickListener(null);
    container3View = null;
    container4View.setOnClickListener(null);
    container4View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
