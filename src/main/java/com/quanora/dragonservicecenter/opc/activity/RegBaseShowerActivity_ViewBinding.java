/*
 * Ties the views of a RegBaseShowerActivity layout to that activity's fields and sends clicks on
 * eight of them to its onViewClicked method. Construction finds each view by id under a root,
 * casts it to the expected widget type and stores it on the target; for clickable ones it also
 * keeps a local reference and attaches a debouncing listener. unbind, allowed only once, nulls the
 * target's fields and then strips the listeners using the kept references. Any required id missing
 * from the layout aborts construction.
 */
package com.quanora.dragonservicecenter.opc.activity;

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

public class RegBaseShowerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind throw.
   */
  private RegBaseShowerActivity target;

  /**
   * Held only for unbind, which needs each clickable view to clear its listener; the back, cancel
   * and next views are kept nowhere else.
   */
  private View ivCardPersonView;

  private View ivCardView;

  private View tvManView;

  private View tvWomanView;

  private View tvPickViewView;

  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  @UiThread
  public RegBaseShowerActivity_ViewBinding(RegBaseShowerActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegBaseShowerActivity_ViewBinding(final RegBaseShowerActivity target, View source) {
    this.target = target;

    // Shared holder for views that get both a field and a listener, or a listener alone.
    View view;
    // Lookups run in this order, so the first absent or wrongly typed id is the one reported in
    // the exception.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // Looked up once, then cast, saved and wired, so the field and the listener refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    // Debounced so a burst of taps yields one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls this same method, which receives the tapped view to decide
        // what to do.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound after the gender views here; the resulting fields and listeners do not depend on that
    // order.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    // Only a listener is attached; the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegBaseShowerActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.container = null;
    target.etName = null;
    target.et_age = null;
    target.etCardId = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNickname = null;
    target.ivCardPerson = null;
    target.ivCard = null;
    target.ck = null;
    target.tv1 = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tvPickView = null;
    target.et_zhifubao = null;

    // Detaching listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
