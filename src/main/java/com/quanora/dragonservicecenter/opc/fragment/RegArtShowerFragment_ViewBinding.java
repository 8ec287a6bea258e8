/*
 * Wires RegArtShowerFragment to its inflated layout and later undoes that wiring. The constructor
 * finds each view by id with required lookups and assigns it to the fragment's field. Five of
 * these views get a debouncing click listener that forwards to onViewClicked. Those five views are
 * also kept here so unbind can detach their listeners. unbind nulls every field it set and may run
 * only once.
 */
package com.quanora.dragonservicecenter.opc.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Holds the fragment until unbind; a null target marks the bindings as already cleared.
 */
public class RegArtShowerFragment_ViewBinding implements Unbinder {
  private RegArtShowerFragment target;

  /**
   * These five fields keep the views given click listeners (btn_cancel, btn_next, tv_man,
   * tv_woman, tv_pick_view, in whatever order matches their ids) so unbind can reach them after
   * the fragment's fields are gone.
   */
  private View view7f09013d;

  private View view7f090159;

  private View view7f090b7c;

  private View view7f090d7a;

  private View view7f090c18;

  @UiThread
  public RegArtShowerFragment_ViewBinding(final RegArtShowerFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from the layout or the view is not
    // of the requested type, instead of leaving a null field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept in
    // a holder field for later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    view7f090b7c = view;
    // The debouncing listener filters rapid repeat taps before calling the fragment's shared click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    view7f090d7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_domicile = Utils.findRequiredViewAsType(source, R.id.et_domicile, "field 'et_domicile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tv_pick_view' and method 'onViewClicked'");
    target.tv_pick_view = Utils.castView(view, R.id.tv_pick_view, "field 'tv_pick_view'", TextView.class);
    view7f090c18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two buttons have no fragment field, so the holder field is their only reference.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegArtShowerFragment target = this.target;
    // A second unbind call is rejected with an exception instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.container = null;
    target.etName = null;
    target.et_age = null;
    target.etCardId = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNickname = null;
    target.ck = null;
    target.tv1 = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.et_domicile = null;
    target.tv_pick_view = null;

    // Detaching listeners drops the anonymous listeners' reference to the fragment held through
    // the views.
    view7f090b7c.setOnClickListener(null);
    view7f090b7c = null;
    view7f090d7a.setOnClickListener(null);
    view7f090d7a = null;
    view7f090c18.setOnClickListener(null);
    view7f090c18 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
