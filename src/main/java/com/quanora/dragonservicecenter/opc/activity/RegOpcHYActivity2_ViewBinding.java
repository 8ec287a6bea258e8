/*
 * Wires the views of RegOpcHYActivity2's layout into the activity's fields and routes clicks from
 * seven of them to its single onViewClicked(View). The constructor looks up each id under a root
 * view, casts it and assigns it, and keeps a private reference to every clickable view. unbind()
 * later nulls the activity's fields and uses those references to detach the listeners. Both run on
 * the UI thread, construction first and unbind() at most once.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * RegOpcHYActivity2's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class RegOpcHYActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. It is non-null from construction until unbind(), where null marks
   * the bindings as cleared and makes any later unbind() throw.
   */
  private RegOpcHYActivity2 target;

  /**
   * Kept only so unbind() can remove the listener. btn_next, iv_back and btn_cancel have no
   * activity field here, so these references are the only handle on those views.
   */
  private View btnNextView;

  private View ivBackView;

  private View btnCancelView;

  private View tvPickViewView;

  private View ivCardPersonView;

  private View tvManView;

  private View tvWomanView;

  @UiThread
  public RegOpcHYActivity2_ViewBinding(RegOpcHYActivity2 target) {
    // Searches the whole window from the decor view, so the layout must already be set. If
    // et_real_Name is not yet in the hierarchy, the first lookup throws IllegalStateException
    // naming field 'etName'.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegOpcHYActivity2_ViewBinding(final RegOpcHYActivity2 target, View source) {
    this.target = target;

    // Holds each view that needs both a typed field and a listener: it is looked up once, cast for
    // the field, then stored and given the listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description string is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    // Debounced: after a bound click fires, clicks arriving before the main thread re-enables them
    // are dropped. The activity can tell the seven clickable views apart only by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // btn_next is bound for its click only, and no activity field receives it, unlike in
    // RegOpcHYActivity_ViewBinding.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    // Clears target before anything else, so a second call fails at the guard instead of touching
    // views already released. @CallSuper requires an override to call this method.
    RegOpcHYActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that dereferences these fields gets a NullPointerException.
    target.etName = null;
    target.etCardId = null;
    target.etAddress = null;
    target.etPhone = null;
    target.tvPickView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ck = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.ivCardPerson = null;
    target.et_age = null;
    target.et_zhifubao = null;
    target.sp_household = null;
    target.container = null;

    // The stored views are never null here, because the required lookups would have thrown
    // otherwise. Removing each listener stops clicks reaching the activity through the captured
    // target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
  }
}
