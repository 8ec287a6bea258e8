/*
 * Binds the form views of ApplyShowerXPTActivity. Each id is found under the root passed in, cast
 * to the field's type and set on the activity. The ten clickable views get debounced listeners
 * that all lead to one onViewClicked(View), which tells them apart by id. The clicked views are
 * also held here so that unbind can take their listeners off. One binding serves one activity:
 * after unbind its target is null, and another unbind throws.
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
 * ApplyShowerXPTActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class ApplyShowerXPTActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared at the start of unbind. A null value means the bindings are
   * already gone.
   */
  private ApplyShowerXPTActivity target;

  /**
   * The ...View fields exist only for unbind. iv_back has no activity field, so ivBackView is the
   * only reference to it kept in this class.
   */
  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  private View tvPickViewView;

  private View tvWomanView;

  private View tvManView;

  private View ivCardPersonView;

  private View ivCardView;

  private View ivRequestLocationView;

  private View containerAddrsView;

  /**
   * For an activity, the window's decor view is used as the search root, so every id of the
   * content layout is reachable.
   */
  @UiThread
  public ApplyShowerXPTActivity_ViewBinding(ApplyShowerXPTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the main thread. A missing id, or a view of another type, makes ButterKnife's Utils
   * throw IllegalStateException naming the quoted field or method.
   */
  @UiThread
  public ApplyShowerXPTActivity_ViewBinding(final ApplyShowerXPTActivity target, View source) {
    this.target = target;

    // Holds the current clicked view, so the activity field, the kept reference and the listener
    // all use the same instance.
    View view;
    // The lookups are independent of each other, so their order here does not matter; only the set
    // of ids does.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    // Unlike in the minister form, next and cancel are fields of the activity here, typed
    // TextView. The activity can therefore change them as well as receive their clicks.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been processed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_card and iv_card_person each get their own listener instance, but all of them forward to
    // the same method.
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
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The address container as a whole receives the click.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push-name and fee rows are bound as plain fields with no listener, so unbind only resets
    // the fields for them.
    target.container_push_name = Utils.findRequiredViewAsType(source, R.id.container_push_name, "field 'container_push_name'", LinearLayout.class);
    target.tv_push_name = Utils.findRequiredViewAsType(source, R.id.tv_push_name, "field 'tv_push_name'", TextView.class);
    target.container_fee = Utils.findRequiredViewAsType(source, R.id.container_fee, "field 'container_fee'", LinearLayout.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_fee_info = Utils.findRequiredViewAsType(source, R.id.tv_fee_info, "field 'tv_fee_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_shower_type = Utils.findRequiredViewAsType(source, R.id.tv_shower_type, "field 'tv_shower_type'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // A LinearLayout despite the iv_ prefix. castView fails if the layout gives this id another
    // class.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; there is no activity field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // Taken into a local before this.target is cleared, so the field resets below still reach the
    // activity.
    ApplyShowerXPTActivity target = this.target;
    // A second unbind fails here rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field releases the activity's hold on views of the layout being torn down.
    target.etName = null;
    target.etCardId = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNickname = null;
    target.et_age = null;
    target.tv1 = null;
    target.et_zhifubao = null;
    target.ck = null;
    target.btn_next = null;
    target.btn_cancel = null;
    target.ivCard = null;
    target.ivCardPerson = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tvPickView = null;
    target.container = null;
    target.container_addrs = null;
    target.container_push_name = null;
    target.tv_push_name = null;
    target.container_fee = null;
    target.containerBtns = null;
    target.tv_fee = null;
    target.tv_fee_info = null;
    target.tv_title = null;
    target.tv_shower_type = null;
    target.tv_location = null;
    target.recycleView = null;
    target.iv_request_location = null;

    // Each listener captured target, so removing the listeners cuts the views' link back to the
    // activity. The kept references are then nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
  }
}
