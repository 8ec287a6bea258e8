/*
 * Fills RegSocShowerActivity's view fields from its layout by resource id. It also routes clicks
 * on eight views to the activity's one onViewClicked method through debounced listeners. All
 * binding happens in the constructor, which stores the activity and each clickable view on this
 * object. unbind() uses those stored references to null the activity's fields and strip the
 * listeners. Both are UI-thread calls, and unbind() works only once per instance.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * RegSocShowerActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class RegSocShowerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Once unbind() sets it to null, any further unbind() throws.
   */
  private RegSocShowerActivity target;

  /**
   * Plain View handles to the clickable views, kept only so unbind() can detach their listeners
   * later.
   */
  private View ivBackView;

  private View tvWomanView;

  private View tvManView;

  private View tvPickViewView;

  private View btnCancelView;

  private View btnNextView;

  private View ivCardPersonView;

  private View ivCardView;

  @UiThread
  public RegSocShowerActivity_ViewBinding(RegSocShowerActivity target) {
    // Searches from the window's decor view, which requires the content view to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegSocShowerActivity_ViewBinding(final RegSocShowerActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one call. A missing id or mismatched type throws IllegalStateException
    // quoting the field, leaving earlier assignments in place.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    // The description names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    // Casting after the lookup lets the untyped view be kept in tvManView while the activity field
    // gets a TextView.
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    // All eight listeners call onViewClicked, so the activity can tell the clicks apart only by
    // the view argument. The debouncing base ignores a click that arrives before the main thread
    // re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // iv_back, btn_cancel and btn_next are bound only to the click method; the activity keeps no
    // field for them.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RegSocShowerActivity target = this.target;
    // Rejects a repeated unbind(), because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views. Reads of these fields
    // after unbind() give null.
    target.tv1 = null;
    target.tv2 = null;
    target.etName = null;
    target.etCardId = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNickname = null;
    target.et_age = null;
    target.et_zhifubao = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.ivCardPerson = null;
    target.ivCard = null;
    target.ck = null;
    target.tvPickView = null;
    target.containerBtns = null;
    target.container = null;

    // The listeners hold the activity through their captured target, so clearing them stops views
    // from keeping the activity alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
  }
}
