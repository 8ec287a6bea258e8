/*
 * Connects LivePreviewActivity to its layout. The constructor fills the activity's five view
 * fields and attaches one click listener to each of eight clickable views. All of these listeners
 * forward to onViewClicked, which tells them apart by id. tv_time and iv_cover are both fields and
 * clickable, so each is looked up once and then cast. The back and share buttons are kept only in
 * this object's own fields, so their listeners can be detached later. unbind clears the activity
 * fields and detaches every listener, and it may run only once.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LivePreviewActivity_ViewBinding implements Unbinder {
  private LivePreviewActivity target;

  private View tvTimeView;

  private View ivCoverView;

  private View ivBackView;

  private View tvWeixinView;

  private View tvPyqView;

  private View tvQqView;

  private View tvQzoneView;

  private View tvWeiboView;

  @UiThread
  public LivePreviewActivity_ViewBinding(LivePreviewActivity target) {
    // Binding against the decor view requires setContentView to have run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePreviewActivity_ViewBinding(final LivePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent; the quoted text names the field or method in that
    // error.
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it, so the one lookup
    // serves both the field and the listener.
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // After an accepted click, the debouncing listener drops further clicks on any such listener
    // until the next frame, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClicked'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // The back and share buttons have no field in the activity, so only the listener is attached
    // and the view is kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pyq, "method 'onViewClicked'");
    tvPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'onViewClicked'");
    tvQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onViewClicked'");
    tvWeiboView = view;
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
    LivePreviewActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_msg = null;
    target.tv_time = null;
    target.tv_name = null;
    target.iv_cover = null;
    target.iv_head = null;

    // Each listener is detached so the views no longer reach the activity through this binding.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvPyqView.setOnClickListener(null);
    tvPyqView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvQzoneView.setOnClickListener(null);
    tvQzoneView = null;
    tvWeiboView.setOnClickListener(null);
    tvWeiboView = null;
  }
}
