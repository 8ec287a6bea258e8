/*
 * Connects CWLTActivity's annotated fields and click handler to views in its layout, in the form
 * ButterKnife's annotation processor produces. The constructor looks up each view, assigns the two
 * view fields, and gives ten views a debouncing listener that forwards every click to
 * onViewClicked. It keeps each clicked view so that unbind can detach the listeners and drop every
 * reference. unbind works once; a second call throws.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CWLTActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CWLTActivity target;

  /**
   * Each kept view exists only so unbind can remove the listener set on it.
   */
  private View xctgRelView;

  private View todayTabView;

  private View recordTabView;

  private View contactTabView;

  private View tvBackView;

  private View tvBack2View;

  private View tv477View;

  private View cw120TxtView;

  private View tcYc77View;

  private View llmTxtView;

  @UiThread
  public CWLTActivity_ViewBinding(CWLTActivity target) {
    // With only the activity given, lookups start from the window's decor view, so every id is
    // searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CWLTActivity_ViewBinding(final CWLTActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent, and the string names the field or method
    // in that error.
    target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabRadioGroup'", RadioGroup.class);
    // xctgRel is both a field and a click target, so one lookup serves both, and castView checks
    // that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.xctgRel, "field 'xctgRel' and method 'onViewClicked'");
    target.xctgRel = Utils.castView(view, R.id.xctgRel, "field 'xctgRel'", RelativeLayout.class);
    xctgRelView = view;
    // DebouncingOnClickListener drops clicks arriving before the main thread has handled the
    // previous one, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RadioButton still toggles its checked state when clicked even with this listener set, so
    // the RadioGroup listener keeps switching tabs.
    view = Utils.findRequiredView(source, R.id.today_tab, "method 'onViewClicked'");
    todayTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tab, "method 'onViewClicked'");
    recordTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_tab, "method 'onViewClicked'");
    contactTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back2, "method 'onViewClicked'");
    tvBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onViewClicked'");
    tv477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    cw120TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onViewClicked'");
    tcYc77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmTxt, "method 'onViewClicked'");
    llmTxtView = view;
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
    CWLTActivity target = this.target;
    // A second unbind fails at once instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity meets null.
    target.mTabRadioGroup = null;
    target.xctgRel = null;

    // Listeners are removed before the references drop, so the views no longer call back into the
    // activity.
    xctgRelView.setOnClickListener(null);
    xctgRelView = null;
    todayTabView.setOnClickListener(null);
    todayTabView = null;
    recordTabView.setOnClickListener(null);
    recordTabView = null;
    contactTabView.setOnClickListener(null);
    contactTabView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvBack2View.setOnClickListener(null);
    tvBack2View = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    llmTxtView.setOnClickListener(null);
    llmTxtView = null;
  }
}
