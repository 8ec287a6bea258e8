/*
 * Connects PersonAgentActivity's form to its layout. The constructor looks up every bound id under
 * the source view and assigns each view to the activity's field. Clickable views get a debouncing
 * listener that forwards to onViewClicked(View), and they are also kept in this object's own
 * fields so unbind can detach them. unbind may run only once, after binding: it nulls the
 * activity's fields, then removes and drops each listener.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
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
 * PersonAgentActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class PersonAgentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PersonAgentActivity target;

  /**
   * Each of these holds a view that got a click listener, including btn_cancel, which has no field
   * on the activity.
   */
  private View btnNextView;

  private View tvBackView;

  private View tvManView;

  private View tvWomanView;

  private View tvPickViewView;

  private View imIdentityCardView;

  private View btnCancelView;

  @UiThread
  public PersonAgentActivity_ViewBinding(PersonAgentActivity target) {
    // Binds against the window's decor view, so the activity must have called setContentView first
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAgentActivity_ViewBinding(final PersonAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is missing under source or the view is not a CheckBox.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    // For clickable fields the lookup and the cast are split, so the raw view can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until its re-enabling
    // step has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one onViewClicked method can tell the seven click
        // targets apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_real_Name = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'et_real_Name'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_titleOne = Utils.findRequiredViewAsType(source, R.id.tv_titleOne, "field 'tv_titleOne'", TextView.class);
    target.tv_titleTwo = Utils.findRequiredViewAsType(source, R.id.tv_titleTwo, "field 'tv_titleTwo'", TextView.class);
    target.tv_picture_title = Utils.findRequiredViewAsType(source, R.id.tv_picture_title, "field 'tv_picture_title'", TextView.class);
    // btn_cancel only forwards clicks; no activity field is set for it.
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
    PersonAgentActivity target = this.target;
    // A second unbind call throws here instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so code on the activity must not touch these views after
    // unbind.
    target.ck = null;
    target.btnNext = null;
    target.tvBack = null;
    target.et_shop_name = null;
    target.et_real_Name = null;
    target.et_age = null;
    target.et_phone = null;
    target.tvPickView = null;
    target.et_address = null;
    target.et_card_id = null;
    target.imIdentityCard = null;
    target.et_zhifubao = null;
    target.tv_woman = null;
    target.tv_man = null;
    target.tv1 = null;
    target.container = null;
    target.tv_titleName = null;
    target.tv_titleOne = null;
    target.tv_titleTwo = null;
    target.tv_picture_title = null;

    // Removing the listeners matters because each anonymous listener captures target; without this
    // the views would keep the activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    imIdentityCardView.setOnClickListener(null);
    imIdentityCardView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
