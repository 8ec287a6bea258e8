/*
 * Binds ValidateFragment's views by id and routes their clicks, then undoes all of it in unbind.
 * The constructor looks up each required view in the inflated source, stores the typed ones in the
 * fragment's fields, and sends clicks on the three clickable views to onViewClicked. It keeps its
 * own reference to each clickable view so that unbind can detach the listeners. unbind may run
 * only once per binding.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ValidateFragment_ViewBinding implements Unbinder {
  private ValidateFragment target;

  private View viewBtnGetCode;

  private View viewBtnNext;

  private View viewTvBack;

  @UiThread
  public ValidateFragment_ViewBinding(final ValidateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewBtnGetCode = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back has no field in the fragment, so this binding holds the only reference it needs to
    // clear the listener later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    ValidateFragment target = this.target;
    // Clearing target right after the check is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are released.
    target.mBtnGetCode = null;
    target.mEdtCode = null;
    target.mBtnNext = null;

    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
