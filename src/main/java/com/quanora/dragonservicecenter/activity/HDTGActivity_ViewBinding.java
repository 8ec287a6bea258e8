/*
 * Wires HDTGActivity's views. Twenty fields are filled by required id lookups under a source view.
 * Six views (the location text, the images spImg and tpImg, back, next and cancel) forward clicks
 * to the activity's single onViewClicked. Back, next and cancel have no field in the activity, so
 * this binding is what keeps them to detach later. unbind() nulls all twenty fields, then removes
 * all six listeners, and throws if called a second time.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * HDTGActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class HDTGActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and a null here means the binding was already released.
   */
  private HDTGActivity target;

  /**
   * iv_back, btn_next and btn_cancel are bound by method only, so these fields are the only
   * references through which unbind() can detach their listeners.
   */
  private View ivBackView;

  private View tvLocationView;

  private View btnNextView;

  private View btnCancelView;

  private View spImgView;

  private View tpImgView;

  @UiThread
  public HDTGActivity_ViewBinding(HDTGActivity target) {
    // Looks up from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDTGActivity_ViewBinding(final HDTGActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // absent, or, for the typed form, when the view is not of the given class.
    target.tv_invitation_man = Utils.findRequiredViewAsType(source, R.id.tv_invitation_man, "field 'tv_invitation_man'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // Only checked to be a TextView, so the layout may use an EditText or any other TextView
    // subclass under et_phone.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    // The description names both the field and the method, so a missing tv_location produces an
    // error that points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the previous accepted click, across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spImg, "field 'spImg' and method 'onViewClicked'");
    target.spImg = Utils.castView(view, R.id.spImg, "field 'spImg'", ImageView.class);
    spImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If a lookup throws part way, the fields set above stay on the activity and no binding exists
    // to clear them.
    target.publish_ed_desc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'publish_ed_desc'", TextView.class);
    target.spImg2 = Utils.findRequiredViewAsType(source, R.id.spImg2, "field 'spImg2'", ImageView.class);
    target.sjsTxt = Utils.findRequiredViewAsType(source, R.id.sjsTxt, "field 'sjsTxt'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.edcard = Utils.findRequiredViewAsType(source, R.id.edcard, "field 'edcard'", EditText.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.ck2 = Utils.findRequiredViewAsType(source, R.id.ck2, "field 'ck2'", CheckBox.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.etwxnum = Utils.findRequiredViewAsType(source, R.id.etwxnum, "field 'etwxnum'", EditText.class);
    target.yhmcTxt = Utils.findRequiredViewAsType(source, R.id.yhmcTxt, "field 'yhmcTxt'", TextView.class);
    target.qymcTxt = Utils.findRequiredViewAsType(source, R.id.qymcTxt, "field 'qymcTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tpImg, "field 'tpImg' and method 'onViewClicked'");
    target.tpImg = Utils.castView(view, R.id.tpImg, "field 'tpImg'", ImageView.class);
    tpImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_words_count = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'tv_words_count'", TextView.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    // Bound by method only, so the activity receives clicks from iv_back but gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    HDTGActivity target = this.target;
    // A second unbind() on the same binding throws here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invitation_man = null;
    target.container = null;
    target.et_address = null;
    target.et_phone = null;
    target.tv_location = null;
    target.spImg = null;
    target.publish_ed_desc = null;
    target.spImg2 = null;
    target.sjsTxt = null;
    target.et_name = null;
    target.edcard = null;
    target.tv12 = null;
    target.ck2 = null;
    target.tv_money = null;
    target.etwxnum = null;
    target.yhmcTxt = null;
    target.qymcTxt = null;
    target.tpImg = null;
    target.tv_words_count = null;
    target.et_info = null;

    // Detaching the listeners means no later click can call onViewClicked on the activity whose
    // fields were just nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    spImgView.setOnClickListener(null);
    spImgView = null;
    tpImgView.setOnClickListener(null);
    tpImgView = null;
  }
}
