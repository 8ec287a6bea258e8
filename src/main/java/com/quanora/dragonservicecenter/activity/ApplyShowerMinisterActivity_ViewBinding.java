/*
 * Binds the application form of ApplyShowerMinisterActivity. Each view is looked up under the root
 * given to the constructor, cast to the field's type and stored on the activity. Ten clickable
 * views get debounced listeners, and all of them call the single onViewClicked(View), which must
 * tell them apart by id. The clickable views are also kept in private fields so that unbind can
 * detach their listeners. A binding serves one activity once: after unbind its target is null, and
 * a second unbind throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * ApplyShowerMinisterActivity's @BindView fields and sends the bound clicks to its @OnClick
 * method; unbind() clears them again.
 */
public class ApplyShowerMinisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ApplyShowerMinisterActivity target;

  /**
   * Each ...View field holds a clicked view only so that unbind can remove its listener. For
   * iv_back, btn_next and btn_cancel, which have no field on the activity, this is the only
   * reference the binding keeps.
   */
  private View ivBackView;

  private View btnNextView;

  private View btnCancelView;

  private View tvPickViewView;

  private View tvWomanView;

  private View tvManView;

  private View ivCardView;

  private View ivCardPersonView;

  private View ivRequestLocationView;

  private View containerAddrsView;

  /**
   * Used for an activity. The decor view is the window's root, so every id in the content layout
   * can be found under it.
   */
  @UiThread
  public ApplyShowerMinisterActivity_ViewBinding(ApplyShowerMinisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. Every view named here has to exist in source, or ButterKnife's
   * Utils throws IllegalStateException with the quoted description in its message.
   */
  @UiThread
  public ApplyShowerMinisterActivity_ViewBinding(final ApplyShowerMinisterActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the cast field, the kept
    // reference and the listener all point to the same view.
    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // findRequiredView followed by castView is the two-step form used for views that take clicks.
    // Views without a click use findRequiredViewAsType directly.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id is the only thing that tells the ten sources apart.
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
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
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // The location control is a LinearLayout, not an image. castView fails if the layout gives
    // this id another type.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_arg1 = Utils.findRequiredViewAsType(source, R.id.tv_arg1, "field 'tv_arg1'", TextView.class);
    target.tv_arg2 = Utils.findRequiredViewAsType(source, R.id.tv_arg2, "field 'tv_arg2'", TextView.class);
    target.tv_arg3 = Utils.findRequiredViewAsType(source, R.id.tv_arg3, "field 'tv_arg3'", TextView.class);
    target.tv_arg4 = Utils.findRequiredViewAsType(source, R.id.tv_arg4, "field 'tv_arg4'", TextView.class);
    target.tv_arg5 = Utils.findRequiredViewAsType(source, R.id.tv_arg5, "field 'tv_arg5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    // The whole address container takes the click, not a text view inside it.
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next and cancel, like back, go to the same onViewClicked, and the activity decides by id
    // what each one does.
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
    // Read into a local first, so the fields can still be cleared after this.target is nulled.
    ApplyShowerMinisterActivity target = this.target;
    // Calling unbind twice fails fast here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views of a layout that is going
    // away.
    target.tv1 = null;
    target.etName = null;
    target.etCardId = null;
    target.tvPickView = null;
    target.etAddress = null;
    target.tv_man = null;
    target.etPhone = null;
    target.etNickname = null;
    target.et_zhifubao = null;
    target.ck = null;
    target.ivCard = null;
    target.ivCardPerson = null;
    target.containerBtns = null;
    target.tv_woman = null;
    target.tv_location = null;
    target.iv_request_location = null;
    target.container = null;
    target.et_age = null;
    target.tv_dept_name = null;
    target.tv_apply_time = null;
    target.tv_fee = null;
    target.tv_arg1 = null;
    target.tv_arg2 = null;
    target.tv_arg3 = null;
    target.tv_arg4 = null;
    target.tv_arg5 = null;
    target.container_addrs = null;
    target.recycleView = null;

    // Every listener captured target, so removing them breaks the link from each view back to the
    // activity. The kept view references are then dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
  }
}
