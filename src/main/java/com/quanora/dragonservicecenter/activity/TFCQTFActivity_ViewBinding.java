/*
 * Binds TFCQTFActivity's form views and routes eight clickable views to its onViewClicked(View):
 * iv_business_license, tv_invitation_man, tv_location, iv_back, btn_cancel, btn_next, btn_cancel2
 * and btn_next2. The constructor writes sixteen activity fields and keeps each of the eight
 * clicked views in a private field. unbind() nulls those sixteen fields, then removes the eight
 * listeners, and can succeed only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
 * TFCQTFActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class TFCQTFActivity_ViewBinding implements Unbinder {
  /**
   * unbind() resets this to null, and its null check turns a repeated unbind() into an
   * IllegalStateException.
   */
  private TFCQTFActivity target;

  /**
   * Private copies of the eight clicked views, kept only to detach their listeners later. iv_back
   * and the four buttons are referenced here alone because the activity has no field for them.
   */
  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  private View tvInvitationManView;

  private View tvLocationView;

  private View btnCancel2View;

  private View btnNext2View;

  private View ivBusinessLicenseView;

  /**
   * Finds everything under the window's decor view; calling this before the activity's content
   * view is set makes the first required lookup throw.
   */
  @UiThread
  public TFCQTFActivity_ViewBinding(TFCQTFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a view absent from the layout, or one of another type, stops binding
   * with an IllegalStateException whose message includes the description string.
   */
  @UiThread
  public TFCQTFActivity_ViewBinding(final TFCQTFActivity target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.tv_words_count = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'tv_words_count'", TextView.class);
    // iv_business_license is found once and used three ways: it is cast into the activity field,
    // stored for unbind(), and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseView = view;
    // onViewClicked receives the tapped view as p0 and is the one place where these eight click
    // sources can be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_man, "field 'tv_invitation_man' and method 'onViewClicked'");
    target.tv_invitation_man = Utils.castView(view, R.id.tv_invitation_man, "field 'tv_invitation_man'", TextView.class);
    tvInvitationManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qymcTxt = Utils.findRequiredViewAsType(source, R.id.qymcTxt, "field 'qymcTxt'", TextView.class);
    target.sjsTxt = Utils.findRequiredViewAsType(source, R.id.sjsTxt, "field 'sjsTxt'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.ck2 = Utils.findRequiredViewAsType(source, R.id.ck2, "field 'ck2'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.flow_layout_class = Utils.findRequiredViewAsType(source, R.id.flow_layout_class, "field 'flow_layout_class'", TagFlowLayout.class);
    // These four views are bound for clicks only; the description names just the method because no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel2 and btn_next2 use the same onViewClicked handler as btn_cancel and btn_next and
    // differ only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_cancel2, "method 'onViewClicked'");
    btnCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next2, "method 'onViewClicked'");
    btnNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is taken and cleared first, then the activity fields, then the listeners. The
   * constructor set every private field unconditionally, so none is null here on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    TFCQTFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.et_info = null;
    target.tv_words_count = null;
    target.iv_business_license = null;
    target.tv_invitation_man = null;
    target.qymcTxt = null;
    target.sjsTxt = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.tv_location = null;
    target.ck = null;
    target.ck2 = null;
    target.tv1 = null;
    target.tv12 = null;
    target.flow_layout_class = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvInvitationManView.setOnClickListener(null);
    tvInvitationManView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnCancel2View.setOnClickListener(null);
    btnCancel2View = null;
    btnNext2View.setOnClickListener(null);
    btnNext2View = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
  }
}
